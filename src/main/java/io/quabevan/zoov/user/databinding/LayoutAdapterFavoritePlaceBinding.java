/*
 * Gives typed access to the views of the layout_adapter_favorite_place layout. The inflate
 * overloads build the view tree from the layout resource, and bind looks up the address, chevron,
 * icon and label by id. It throws with the name of the first missing one. Unlike the other fields,
 * the background is not looked up: it is the root view itself, so rootView and
 * favoritePlaceBackground refer to one object.
 */
package io.quabevan.zoov.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.zoov.user.R;

public final class LayoutAdapterFavoritePlaceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView favoritePlaceAddress;

  /**
   * Always the same object as rootView, because bind takes it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout favoritePlaceBackground;

  @NonNull
  public final AppCompatImageView favoritePlaceChevron;

  @NonNull
  public final AppCompatImageView favoritePlaceIcon;

  @NonNull
  public final AppCompatTextView favoritePlaceLabel;

  public LayoutAdapterFavoritePlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView favoritePlaceAddress,
      @NonNull ConstraintLayout favoritePlaceBackground,
      @NonNull AppCompatImageView favoritePlaceChevron,
      @NonNull AppCompatImageView favoritePlaceIcon,
      @NonNull AppCompatTextView favoritePlaceLabel) {
    this.rootView = rootView;
    this.favoritePlaceAddress = favoritePlaceAddress;
    this.favoritePlaceBackground = favoritePlaceBackground;
    this.favoritePlaceChevron = favoritePlaceChevron;
    this.favoritePlaceIcon = favoritePlaceIcon;
    this.favoritePlaceLabel = favoritePlaceLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterFavoritePlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterFavoritePlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind must
    // receive; attaching is done below only when asked, and a null parent with attachToParent true
    // fails in addView.
    View root = inflater.inflate(R.layout.layout_adapter_favorite_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterFavoritePlaceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.favoritePlaceAddress;
      AppCompatTextView favoritePlaceAddress = ViewBindings.findChildViewById(rootView, id);
      if (favoritePlaceAddress == null) {
        break missingId;
      }

      // No lookup and no id change here: the root itself is cast, so a root that is not a
      // ConstraintLayout throws ClassCastException after the address check but before the chevron,
      // icon and label are checked.
      ConstraintLayout favoritePlaceBackground = (ConstraintLayout) rootView;

      id = R.id.favoritePlaceChevron;
      AppCompatImageView favoritePlaceChevron = ViewBindings.findChildViewById(rootView, id);
      if (favoritePlaceChevron == null) {
        break missingId;
      }

      id = R.id.favoritePlaceIcon;
      AppCompatImageView favoritePlaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoritePlaceIcon == null) {
        break missingId;
      }

      id = R.id.favoritePlaceLabel;
      AppCompatTextView favoritePlaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (favoritePlaceLabel == null) {
        break missingId;
      }

      return new LayoutAdapterFavoritePlaceBinding((ConstraintLayout) rootView,
          favoritePlaceAddress, favoritePlaceBackground, favoritePlaceChevron, favoritePlaceIcon,
          favoritePlaceLabel);
    }
    // Turns the id left by the failed step into a resource name, such as one ending in
    // id/favoritePlaceIcon when only the icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

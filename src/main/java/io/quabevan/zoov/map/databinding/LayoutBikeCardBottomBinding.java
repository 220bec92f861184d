/*
 * Holds typed references to the views of the bottom section of the bike card, which includes a
 * loader layout with its own binding. Both inflate overloads end in bind, which looks up the
 * address text, the call-to-action button, the included loader and the location card by ID. bind
 * wraps the loader view in its own binding and throws a NullPointerException naming the first
 * missing ID. LayoutBikeCardBinding calls bind on the child it finds under the ID bottom, so this
 * layout's root must be a ConstraintLayout.
 */
package io.quabevan.zoov.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.quabevan.zoov.map.R;
import io.ui_components.databinding.IncludeLoaderLightBinding;

/**
 * A view binding class for the layout file layout_bike_card_bottom.xml.
 */
public final class LayoutBikeCardBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final MaterialButton bikeCardCTA;

  /**
   * Wrapper around the included loader layout, so its inner views are reached through this nested
   * binding rather than directly.
   */
  @NonNull
  public final IncludeLoaderLightBinding includeLoader;

  @NonNull
  public final MaterialCardView locationCard;

  public LayoutBikeCardBottomBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull MaterialButton bikeCardCTA, @NonNull IncludeLoaderLightBinding includeLoader,
      @NonNull MaterialCardView locationCard) {
    this.rootView = rootView;
    this.address = address;
    this.bikeCardCTA = bikeCardCTA;
    this.includeLoader = includeLoader;
    this.locationCard = locationCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBikeCardBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBikeCardBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is added below only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bike_card_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBikeCardBottomBinding bind(@NonNull View rootView) {
    // Any missing child view falls through to the exception naming its ID.
    int id;
    // The IDs are checked in the order address, bikeCardCTA, includeLoader, locationCard, and id
    // always holds the one currently being checked.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.bikeCardCTA;
      MaterialButton bikeCardCTA = ViewBindings.findChildViewById(rootView, id);
      if (bikeCardCTA == null) {
        break missingId;
      }

      id = R.id.includeLoader;
      View includeLoader = ViewBindings.findChildViewById(rootView, id);
      if (includeLoader == null) {
        break missingId;
      }
      // Binding the included view can itself throw if the loader layout lacks one of its own
      // required children, before locationCard is checked.
      IncludeLoaderLightBinding bindingIncludeLoader = IncludeLoaderLightBinding.bind(includeLoader);

      id = R.id.locationCard;
      MaterialCardView locationCard = ViewBindings.findChildViewById(rootView, id);
      if (locationCard == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root of the wrong type shows up as
      // ClassCastException rather than a missing-ID error.
      return new LayoutBikeCardBottomBinding((ConstraintLayout) rootView, address, bikeCardCTA,
          bindingIncludeLoader, locationCard);
    }
    // Reached only by breaking out of the block above; the resource name of the first missing ID
    // goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

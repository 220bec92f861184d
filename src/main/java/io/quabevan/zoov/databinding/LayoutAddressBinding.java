/*
 * Wraps an inflated address row, a ConstraintLayout holding an arrow image and three text views,
 * in one object with a typed field per view. Callers either inflate the layout through one of the
 * two inflate overloads, which both end in bind, or pass an existing root view straight to bind.
 * bind resolves every child once and fails fast if any is absent, so after construction every
 * field is non-null and can be read without further lookups.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.zoov.R;

public final class LayoutAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewArrow;

  /**
   * Same object as rootView: bind casts the root into both fields.
   */
  @NonNull
  public final ConstraintLayout layoutAddressContainer;

  @NonNull
  public final TextView textViewAddressPrimary;

  @NonNull
  public final TextView textViewAddressSecondary;

  @NonNull
  public final TextView textViewOverline;

  public LayoutAddressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageViewArrow,
      @NonNull ConstraintLayout layoutAddressContainer,
      @NonNull TextView textViewAddressPrimary, @NonNull TextView textViewAddressSecondary,
      @NonNull TextView textViewOverline) {
    this.rootView = rootView;
    this.imageViewArrow = imageViewArrow;
    this.layoutAddressContainer = layoutAddressContainer;
    this.textViewAddressPrimary = textViewAddressPrimary;
    this.textViewAddressSecondary = textViewAddressSecondary;
    this.textViewOverline = textViewOverline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // the parent, while parent still supplies layout parameters. When attachToParent is true,
    // parent must be non-null, or addView below throws.
    View root = inflater.inflate(R.layout.layout_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the first view found missing; with
    // primary and overline both absent, the message cites textViewAddressPrimary.
    int id;
    missingId: {
      id = R.id.imageViewArrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      // The container is the root itself, not a child, because findChildViewById only searches
      // beneath rootView; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutAddressContainer = (ConstraintLayout) rootView;

      id = R.id.textViewAddressPrimary;
      TextView textViewAddressPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddressPrimary == null) {
        break missingId;
      }

      id = R.id.textViewAddressSecondary;
      TextView textViewAddressSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddressSecondary == null) {
        break missingId;
      }

      id = R.id.textViewOverline;
      TextView textViewOverline = ViewBindings.findChildViewById(rootView, id);
      if (textViewOverline == null) {
        break missingId;
      }

      return new LayoutAddressBinding((ConstraintLayout) rootView, imageViewArrow,
          layoutAddressContainer, textViewAddressPrimary, textViewAddressSecondary,
          textViewOverline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

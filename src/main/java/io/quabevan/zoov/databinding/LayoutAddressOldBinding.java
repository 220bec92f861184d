/*
 * Binds the address layout variant whose root ConstraintLayout carries an overline, a primary and
 * a secondary text view, with no arrow image. inflate builds the view tree and hands its root to
 * bind, and bind can also take a root inflated elsewhere. Each lookup that comes back null breaks
 * out of the labeled block to a single throw, so a binding is only ever built with all three text
 * views present.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.zoov.R;

public final class LayoutAddressOldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutAddressContainer;

  @NonNull
  public final TextView layoutAddressTextViewOverline;

  @NonNull
  public final TextView layoutAddressTextViewPrimary;

  @NonNull
  public final TextView layoutAddressTextViewSecondary;

  public LayoutAddressOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutAddressContainer,
      @NonNull TextView layoutAddressTextViewOverline,
      @NonNull TextView layoutAddressTextViewPrimary,
      @NonNull TextView layoutAddressTextViewSecondary) {
    this.rootView = rootView;
    this.layoutAddressContainer = layoutAddressContainer;
    this.layoutAddressTextViewOverline = layoutAddressTextViewOverline;
    this.layoutAddressTextViewPrimary = layoutAddressTextViewPrimary;
    this.layoutAddressTextViewSecondary = layoutAddressTextViewSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddressOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply parent's layout parameters
    // while still returning the layout root that bind expects.
    View root = inflater.inflate(R.layout.layout_address_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressOldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view message; the result is also reused as
      // rootView in the constructor.
      ConstraintLayout layoutAddressContainer = (ConstraintLayout) rootView;

      id = R.id.layoutAddress_textViewOverline;
      TextView layoutAddressTextViewOverline = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressTextViewOverline == null) {
        break missingId;
      }

      id = R.id.layoutAddress_textViewPrimary;
      TextView layoutAddressTextViewPrimary = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressTextViewPrimary == null) {
        break missingId;
      }

      id = R.id.layoutAddress_textViewSecondary;
      TextView layoutAddressTextViewSecondary = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressTextViewSecondary == null) {
        break missingId;
      }

      return new LayoutAddressOldBinding((ConstraintLayout) rootView, layoutAddressContainer,
          layoutAddressTextViewOverline, layoutAddressTextViewPrimary,
          layoutAddressTextViewSecondary);
    }
    // getResourceName turns the failing int ID into its package:type/entry name, such as the
    // layoutAddress_textViewPrimary entry, so the message names a view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

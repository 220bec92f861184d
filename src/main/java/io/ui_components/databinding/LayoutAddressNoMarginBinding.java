/*
 * Gives typed access to layout_address_no_margin: an overline and two address text views inside a
 * ConstraintLayout root. Both inflate overloads end in bind, which checks each text view by id and
 * builds the instance. The root is exposed twice, as root and as layoutAddressContainer, and both
 * fields refer to the same object.
 */
package io.ui_components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ui_components.R;

public final class LayoutAddressNoMarginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout layoutAddressContainer;

  @NonNull
  public final TextView textViewAddressPrimary;

  @NonNull
  public final TextView textViewAddressSecondary;

  @NonNull
  public final TextView textViewOverline;

  /**
   * root and layoutAddressContainer are meant to be the same view; bind passes the one rootView
   * for both.
   */
  public LayoutAddressNoMarginBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout layoutAddressContainer,
      @NonNull TextView textViewAddressPrimary, @NonNull TextView textViewAddressSecondary,
      @NonNull TextView textViewOverline) {
    this.root = root;
    this.layoutAddressContainer = layoutAddressContainer;
    this.textViewAddressPrimary = textViewAddressPrimary;
    this.textViewAddressSecondary = textViewAddressSecondary;
    this.textViewOverline = textViewOverline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutAddressNoMarginBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddressNoMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the layout's own ConstraintLayout, with parent
    // only lending layout parameters.
    View root = inflater.inflate(R.layout.layout_address_no_margin, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddressNoMarginBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The container is the root view itself, not a looked-up child. Because this cast runs
      // first, a root of the wrong type fails with ClassCastException before any missing-child
      // check.
      ConstraintLayout layoutAddressContainer = (ConstraintLayout) rootView;

      // The three lookups go primary, secondary, then overline; if several are absent the message
      // names the earliest, for example textViewAddressPrimary when the primary and overline views
      // are both missing.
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

      // The same rootView fills both the root and the container fields.
      return new LayoutAddressNoMarginBinding((ConstraintLayout) rootView, layoutAddressContainer,
          textViewAddressPrimary, textViewAddressSecondary, textViewOverline);
    }
    // The id still holds the first absent view, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

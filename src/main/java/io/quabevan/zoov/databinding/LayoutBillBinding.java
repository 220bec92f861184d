/*
 * Binds the layout_bill tree, a LinearLayout root with two TextViews, billDate and billPrice.
 * bind() resolves them in that order and builds the binding only when the second is found;
 * otherwise it throws naming the first missing id.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.zoov.R;

/**
 * Holds the views of the layout_bill layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class LayoutBillBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView billDate;

  @NonNull
  public final TextView billPrice;

  /**
   * billDate and billPrice are both TextViews. Passing them in swapped order would still compile
   * and bind each view to the other's field.
   */
  public LayoutBillBinding(@NonNull LinearLayout rootView, @NonNull TextView billDate, @NonNull TextView billPrice) {
    this.rootView = rootView;
    this.billDate = billDate;
    this.billPrice = billPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBillBinding bind(@NonNull View rootView) {
    int id;
    // If billDate is missing, the block exits at once, so billPrice is never searched and the
    // message names billDate alone.
    missingId: {
      id = R.id.billDate;
      TextView billDate = ViewBindings.findChildViewById(rootView, id);
      if (billDate == null) {
        break missingId;
      }

      id = R.id.billPrice;
      TextView billPrice = ViewBindings.findChildViewById(rootView, id);
      if (billPrice == null) {
        break missingId;
      }

      return new LayoutBillBinding((LinearLayout) rootView, billDate, billPrice);
    }
    // Reached only through a break, with id holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

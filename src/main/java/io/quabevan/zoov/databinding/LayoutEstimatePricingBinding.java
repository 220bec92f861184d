/*
 * Binds the layout_estimate_pricing tree: a LinearLayout root holding an ImageButton and a
 * RecyclerView. Both inflate overloads end in bind, which looks up each child by id in a fixed
 * order. It returns a binding only when both are found; otherwise it throws, naming the first id
 * it could not find.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.zoov.R;

/**
 * Holds the views of the layout_estimate_pricing layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class LayoutEstimatePricingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton imageButtonMinimumPrice;

  @NonNull
  public final RecyclerView recyclerViewPricingItems;

  public LayoutEstimatePricingBinding(@NonNull LinearLayout rootView, @NonNull ImageButton imageButtonMinimumPrice, @NonNull RecyclerView recyclerViewPricingItems) {
    this.rootView = rootView;
    this.imageButtonMinimumPrice = imageButtonMinimumPrice;
    this.recyclerViewPricingItems = recyclerViewPricingItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEstimatePricingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEstimatePricingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching, so the layout's root comes back for bind.
    // Parent must be non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_estimate_pricing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEstimatePricingBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so when a lookup breaks out of the labelled block, the
    // message names exactly the view that was missing. For example, if both children are absent,
    // it names imageButtonMinimumPrice only, since that lookup runs first.
    int id;
    missingId: {
      id = R.id.imageButtonMinimumPrice;
      ImageButton imageButtonMinimumPrice = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonMinimumPrice == null) {
        break missingId;
      }

      id = R.id.recyclerViewPricingItems;
      RecyclerView recyclerViewPricingItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPricingItems == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException even
      // when both children exist.
      return new LayoutEstimatePricingBinding((LinearLayout) rootView, imageButtonMinimumPrice, recyclerViewPricingItems);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

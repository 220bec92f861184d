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

public final class LayoutEstimatePriceItemPromoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Uses the same id name as the separator in the bottom map card binding. Lookups search only
   * below this root, so the two do not clash.
   */
  @NonNull
  public final View mapCardViewSeparatorAddress;

  @NonNull
  public final TextView textViewCode;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewSummary;

  public LayoutEstimatePriceItemPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View mapCardViewSeparatorAddress, @NonNull TextView textViewCode,
      @NonNull TextView textViewName, @NonNull TextView textViewSummary) {
    this.rootView = rootView;
    this.mapCardViewSeparatorAddress = mapCardViewSeparatorAddress;
    this.textViewCode = textViewCode;
    this.textViewName = textViewName;
    this.textViewSummary = textViewSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEstimatePriceItemPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEstimatePriceItemPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the item view. When attachToParent is true the view is
    // added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_estimate_price_item_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEstimatePriceItemPromoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.map_card_viewSeparatorAddress;
      View mapCardViewSeparatorAddress = ViewBindings.findChildViewById(rootView, id);
      if (mapCardViewSeparatorAddress == null) {
        break missingId;
      }

      id = R.id.textViewCode;
      TextView textViewCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewCode == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewSummary;
      TextView textViewSummary = ViewBindings.findChildViewById(rootView, id);
      if (textViewSummary == null) {
        break missingId;
      }

      // The cast to ConstraintLayout follows all lookups and throws ClassCastException if the root
      // is of another type.
      return new LayoutEstimatePriceItemPromoBinding((ConstraintLayout) rootView,
          mapCardViewSeparatorAddress, textViewCode, textViewName, textViewSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

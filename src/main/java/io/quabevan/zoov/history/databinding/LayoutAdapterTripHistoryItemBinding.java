/*
 * Gives typed access to layout_adapter_trip_history_item, a MaterialCardView wrapping one included
 * trip summary. bind() finds the include root and wraps it with LayoutTripHistorySummaryBinding,
 * so this class adds only the card root on top of the shared summary views.
 */
package io.quabevan.zoov.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.quabevan.zoov.history.R;

/**
 * Holds the views of the layout_adapter_trip_history_item layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class LayoutAdapterTripHistoryItemBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * The same summary binding type that fragment_trip_history_item uses, so both layouts fill the
   * summary through identical fields.
   */
  @NonNull
  public final LayoutTripHistorySummaryBinding tripSummary;

  public LayoutAdapterTripHistoryItemBinding(@NonNull MaterialCardView rootView, @NonNull LayoutTripHistorySummaryBinding tripSummary) {
    this.rootView = rootView;
    this.tripSummary = tripSummary;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterTripHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterTripHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_adapter_trip_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterTripHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tripSummary;
      View tripSummary = ViewBindings.findChildViewById(rootView, id);
      if (tripSummary == null) {
        break missingId;
      }
      // Any summary view missing inside the include makes this call throw, with the message naming
      // that inner view rather than tripSummary.
      LayoutTripHistorySummaryBinding binding_tripSummary = LayoutTripHistorySummaryBinding.bind(tripSummary);

      // Fails with ClassCastException unless the layout root is a MaterialCardView.
      return new LayoutAdapterTripHistoryItemBinding((MaterialCardView) rootView, binding_tripSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

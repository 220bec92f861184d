/*
 * Gives typed access to layout_trip_history_summary: ten text views for a trip's price, date and
 * time, and value and unity pairs for calories, carbon, distance and duration, under a
 * LinearLayout root. Both the trip history list item and the trip detail layout bind an included
 * copy of it through bind(), which finds each text view in a fixed order and refuses to build a
 * partial binding.
 */
package io.quabevan.zoov.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.zoov.history.R;

/**
 * Holds the views of the layout_trip_history_summary layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class LayoutTripHistorySummaryBinding implements ViewBinding {
  /**
   * The layout's root, also what the including layouts find by id and pass to bind().
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tripHistoryResultPrice;

  /**
   * Value and Unity views come in pairs per measure (calories, carbon, distance, duration), each a
   * separate TextView.
   */
  @NonNull
  public final TextView tripSummaryBottomCaloriesUnity;

  @NonNull
  public final TextView tripSummaryBottomCaloriesValue;

  @NonNull
  public final TextView tripSummaryBottomCarbonUnity;

  @NonNull
  public final TextView tripSummaryBottomCarbonValue;

  @NonNull
  public final TextView tripSummaryBottomDistanceUnity;

  @NonNull
  public final TextView tripSummaryBottomDistanceValue;

  @NonNull
  public final TextView tripSummaryBottomDurationUnity;

  @NonNull
  public final TextView tripSummaryBottomDurationValue;

  @NonNull
  public final TextView tripSummaryBottomTextViewDateTime;

  /**
   * All ten text views must already be found; bind() is the path that guarantees none is null.
   */
  public LayoutTripHistorySummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView tripHistoryResultPrice, @NonNull TextView tripSummaryBottomCaloriesUnity, @NonNull TextView tripSummaryBottomCaloriesValue, @NonNull TextView tripSummaryBottomCarbonUnity, @NonNull TextView tripSummaryBottomCarbonValue, @NonNull TextView tripSummaryBottomDistanceUnity, @NonNull TextView tripSummaryBottomDistanceValue, @NonNull TextView tripSummaryBottomDurationUnity, @NonNull TextView tripSummaryBottomDurationValue, @NonNull TextView tripSummaryBottomTextViewDateTime) {
    this.rootView = rootView;
    this.tripHistoryResultPrice = tripHistoryResultPrice;
    this.tripSummaryBottomCaloriesUnity = tripSummaryBottomCaloriesUnity;
    this.tripSummaryBottomCaloriesValue = tripSummaryBottomCaloriesValue;
    this.tripSummaryBottomCarbonUnity = tripSummaryBottomCarbonUnity;
    this.tripSummaryBottomCarbonValue = tripSummaryBottomCarbonValue;
    this.tripSummaryBottomDistanceUnity = tripSummaryBottomDistanceUnity;
    this.tripSummaryBottomDistanceValue = tripSummaryBottomDistanceValue;
    this.tripSummaryBottomDurationUnity = tripSummaryBottomDurationUnity;
    this.tripSummaryBottomDurationValue = tripSummaryBottomDurationValue;
    this.tripSummaryBottomTextViewDateTime = tripSummaryBottomTextViewDateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind(); when bound through an include this is the include's root
    // view.
    return rootView;
  }

  @NonNull
  public static LayoutTripHistorySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params apply and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTripHistorySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and returns the new root for binding; parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.layout_trip_history_summary, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTripHistorySummaryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in name order; the first null breaks out with id still set to that view's id,
    // skipping the rest.
    missingId: {
      id = R.id.tripHistoryResultPrice;
      // Ids are searched under the given root, so binding through an include finds these views
      // inside that include only.
      TextView tripHistoryResultPrice = ViewBindings.findChildViewById(rootView, id);
      if (tripHistoryResultPrice == null) {
        break missingId;
      }

      id = R.id.tripSummaryBottomCaloriesUnity;
      TextView tripSummaryBottomCaloriesUnity = ViewBindings.findChildViewById(rootView, id);
      if (tripSummaryBottomCaloriesUnity == null) {
        break missingId;
      }

      id = R.id.tripSummaryBottomCaloriesValue;
      TextView tripSummaryBottomCaloriesValue = ViewBindings.findChildViewById(rootView, id);
      if (tripSummaryBottomCaloriesValue == null) {
        break missingId;
      }

      id = R.id.tripSummaryBottomCarbonUnity;
      TextView tripSummaryBottomCarbonUnity = ViewBindings.findChildViewById(rootView, id);
      if (tripSummaryBottomCarbonUnity == null) {
        break missingId;
      }

      id = R.id.tripSummaryBottomCarbonValue;
      TextView tripSummaryBottomCarbonValue = ViewBindings.findChildViewById(rootView, id);
      if (tripSummaryBottomCarbonValue == null) {
        break missingId;
      }

      id = R.id.tripSummaryBottomDistanceUnity;
      TextView tripSummaryBottomDistanceUnity = ViewBindings.findChildViewById(rootView, id);
      if (tripSummaryBottomDistanceUnity == null) {
        break missingId;
      }

      id = R.id.tripSummaryBottomDistanceValue;
      TextView tripSummaryBottomDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tripSummaryBottomDistanceValue == null) {
        break missingId;
      }

      id = R.id.tripSummaryBottomDurationUnity;
      TextView tripSummaryBottomDurationUnity = ViewBindings.findChildViewById(rootView, id);
      if (tripSummaryBottomDurationUnity == null) {
        break missingId;
      }

      id = R.id.tripSummaryBottomDurationValue;
      TextView tripSummaryBottomDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tripSummaryBottomDurationValue == null) {
        break missingId;
      }

      // Last of ten checks; reaching the return below means every text view was found.
      id = R.id.tripSummaryBottomTextViewDateTime;
      TextView tripSummaryBottomTextViewDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tripSummaryBottomTextViewDateTime == null) {
        break missingId;
      }

      // The given root must be a LinearLayout, otherwise this cast throws ClassCastException even
      // though all ten views were found.
      return new LayoutTripHistorySummaryBinding((LinearLayout) rootView, tripHistoryResultPrice, tripSummaryBottomCaloriesUnity, tripSummaryBottomCaloriesValue, tripSummaryBottomCarbonUnity, tripSummaryBottomCarbonValue, tripSummaryBottomDistanceUnity, tripSummaryBottomDistanceValue, tripSummaryBottomDurationUnity, tripSummaryBottomDurationValue, tripSummaryBottomTextViewDateTime);
    }
    // Example: if tripSummaryBottomCarbonValue is absent, the first four lookups succeed, id is
    // left at R.id.tripSummaryBottomCarbonValue, and the message ends
    // id/tripSummaryBottomCarbonValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

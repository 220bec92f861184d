/*
 * Gives typed access to fragment_trip_history_item: an included app bar, an included trip summary
 * and a Mapbox MapView inside a LinearLayout root. bind() builds the two nested bindings as their
 * include roots are found, then finds the map, and inflate() creates the tree and defers to
 * bind().
 */
package io.quabevan.zoov.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;

import io.quabevan.zoov.history.R;
import io.ui_components.databinding.LayoutAppBarBinding;

/**
 * Holds the views of the fragment_trip_history_item layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class FragmentTripHistoryItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutAppBarBinding appbar;

  /**
   * Built by LayoutTripHistorySummaryBinding.bind, so this include's root must be a LinearLayout
   * holding all ten summary text views.
   */
  @NonNull
  public final LayoutTripHistorySummaryBinding tripSummary;

  @NonNull
  public final MapView tripSummaryActivityMap;

  public FragmentTripHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull LayoutAppBarBinding appbar, @NonNull LayoutTripHistorySummaryBinding tripSummary, @NonNull MapView tripSummaryActivityMap) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.tripSummary = tripSummary;
    this.tripSummaryActivityMap = tripSummaryActivityMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind() always gets the new root rather than parent; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_trip_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutAppBarBinding binding_appbar = LayoutAppBarBinding.bind(appbar);

      id = R.id.tripSummary;
      View tripSummary = ViewBindings.findChildViewById(rootView, id);
      if (tripSummary == null) {
        break missingId;
      }
      // LayoutTripHistorySummaryBinding.bind throws its own NullPointerException naming the
      // missing summary view, so such a failure surfaces here before the map is looked up.
      LayoutTripHistorySummaryBinding binding_tripSummary = LayoutTripHistorySummaryBinding.bind(tripSummary);

      id = R.id.tripSummaryActivityMap;
      // The map view is required too; a layout without it fails even though both includes bound.
      MapView tripSummaryActivityMap = ViewBindings.findChildViewById(rootView, id);
      if (tripSummaryActivityMap == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to hold.
      return new FragmentTripHistoryItemBinding((LinearLayout) rootView, binding_appbar, binding_tripSummary, tripSummaryActivityMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

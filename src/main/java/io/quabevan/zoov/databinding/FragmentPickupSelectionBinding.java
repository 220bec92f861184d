/*
 * Binds the pickup selection layout: two floating action buttons, a card under the id noPickup, a
 * scan button, and a station bottom sheet of the app's own layout type. bind resolves the five
 * views under the root in order and builds the holder, or throws naming the first one it cannot
 * find.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.quabevan.zoov.R;
import io.quabevan.zoov.view.map.pickup_click.StationBottomSheetLayout;

public final class FragmentPickupSelectionBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton baseFabReturn;

  @NonNull
  public final FloatingActionButton baseFabSupport;

  @NonNull
  public final MaterialCardView noPickup;

  @NonNull
  public final MaterialButton scan;

  /**
   * A custom view type; because the lookup is generic, a view of another class under
   * station_bottomSheet fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final StationBottomSheetLayout stationBottomSheet;

  public FragmentPickupSelectionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton baseFabReturn, @NonNull FloatingActionButton baseFabSupport,
      @NonNull MaterialCardView noPickup, @NonNull MaterialButton scan,
      @NonNull StationBottomSheetLayout stationBottomSheet) {
    this.rootView = rootView;
    this.baseFabReturn = baseFabReturn;
    this.baseFabSupport = baseFabSupport;
    this.noPickup = noPickup;
    this.scan = scan;
    this.stationBottomSheet = stationBottomSheet;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickupSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root; attaching is done by hand when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pickup_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickupSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.baseFabReturn;
      FloatingActionButton baseFabReturn = ViewBindings.findChildViewById(rootView, id);
      if (baseFabReturn == null) {
        break missingId;
      }

      id = R.id.baseFabSupport;
      FloatingActionButton baseFabSupport = ViewBindings.findChildViewById(rootView, id);
      if (baseFabSupport == null) {
        break missingId;
      }

      id = R.id.noPickup;
      MaterialCardView noPickup = ViewBindings.findChildViewById(rootView, id);
      if (noPickup == null) {
        break missingId;
      }

      id = R.id.scan;
      MaterialButton scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.station_bottomSheet;
      StationBottomSheetLayout stationBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (stationBottomSheet == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout or the cast throws.
      return new FragmentPickupSelectionBinding((CoordinatorLayout) rootView, baseFabReturn,
          baseFabSupport, noPickup, scan, stationBottomSheet);
    }
    // For example, if both buttons and noPickup are found but scan is absent, the message ends
    // with the resource name of R.id.scan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

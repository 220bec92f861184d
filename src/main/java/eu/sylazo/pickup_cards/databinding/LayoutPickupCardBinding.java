/*
 * Inflates or wraps the pickup card layout and binds three nested layouts by id, each through its
 * own binding class, so callers reach their views through fields. inflate() creates the view tree
 * detached, adds it to the parent only when asked, then passes it to bind(). bind() checks each id
 * in turn and fails on the first one that is absent.
 */
package eu.sylazo.pickup_cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import eu.sylazo.pickup_cards.R;
import io.quabevan.zoov.map.databinding.LayoutBikeCardBinding;
import io.quabevan.zoov.map.databinding.LayoutBikeCardBottomBinding;

/**
 * Holds the views of the layout_pickup_card layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class LayoutPickupCardBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final LayoutBikeCardBinding bikeHeader;

  @NonNull
  public final LayoutStationCardBinding stationHeader;

  @NonNull
  public final LayoutBikeCardBottomBinding bottom;

  public LayoutPickupCardBinding(@NonNull MaterialCardView rootView, @NonNull LayoutBikeCardBinding bikeHeader, @NonNull LayoutStationCardBinding stationHeader, @NonNull LayoutBikeCardBottomBinding bottom) {
    this.rootView = rootView;
    this.bikeHeader = bikeHeader;
    this.stationHeader = stationHeader;
    this.bottom = bottom;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPickupCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPickupCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated card, not parent, and the parent still supplies layout
    // params; attaching happens below only when requested.
    View root = inflater.inflate(R.layout.layout_pickup_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPickupCardBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block holds the success path; any break leaves id set to the missing view,
    // which the code after the block reports.
    missingId: {
      id = R.id.bikeHeader;
      View bikeHeader = ViewBindings.findChildViewById(rootView, id);
      if (bikeHeader == null) {
        break missingId;
      }
      LayoutBikeCardBinding binding_bikeHeader = LayoutBikeCardBinding.bind(bikeHeader);

      id = R.id.stationHeader;
      View stationHeader = ViewBindings.findChildViewById(rootView, id);
      if (stationHeader == null) {
        break missingId;
      }
      LayoutStationCardBinding binding_stationHeader = LayoutStationCardBinding.bind(stationHeader);

      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      LayoutBikeCardBottomBinding binding_bottom = LayoutBikeCardBottomBinding.bind(bottom);

      // The root itself must be a MaterialCardView, otherwise this cast throws ClassCastException
      // instead of the missing-view error.
      return new LayoutPickupCardBinding((MaterialCardView) rootView, binding_bikeHeader, binding_stationHeader, binding_bottom);
    }
    // getResourceName turns the id into a readable name, and only the first missing view is ever
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

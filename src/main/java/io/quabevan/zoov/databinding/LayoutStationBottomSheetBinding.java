/*
 * Gives typed access to every view of the station bottom sheet layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build the tree from
 * R.layout.layout_station_bottom_sheet and pass its root to bind. bind finds 26 child views by id
 * in a fixed order and hands them, with the root, to the constructor. bind can also be called on
 * its own for a tree that was inflated elsewhere. If any child is missing, bind throws a
 * NullPointerException naming the first absent id, so a binding returned by bind never holds a
 * null field.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.quabevan.ui.BatteryView;
import io.quabevan.zoov.R;

/**
 * Every field is final and is set once in the constructor, so an instance stays tied to the one
 * view tree it was bound from; binding another tree needs a new instance.
 */
public final class LayoutStationBottomSheetBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; it is the view passed to bind, not a
   * child found under it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView battery;

  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ConstraintLayout clBooking;

  @NonNull
  public final CardView cvPreferredBike;

  /**
   * Typed as plain View, so the lookup accepts a view of any class that carries this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBottomSheetIndicator;

  @NonNull
  public final LinearLayoutCompat llAvailBike;

  @NonNull
  public final LinearLayoutCompat llAvailPlace;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final CardView rlAddressBooking;

  @NonNull
  public final RelativeLayout rlBooked;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvAvailBike;

  @NonNull
  public final TextView tvAvailBikeNumber;

  @NonNull
  public final TextView tvAvailPlace;

  @NonNull
  public final TextView tvAvailPlaceNumber;

  @NonNull
  public final TextView tvBooked;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvPreferredBike;

  @NonNull
  public final TextView tvPreferredBikeNumber;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeExpired;

  public LayoutStationBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull TextView battery, @NonNull BatteryView batteryView,
      @NonNull MaterialButton button, @NonNull ConstraintLayout clAddress,
      @NonNull ConstraintLayout clBooking, @NonNull CardView cvPreferredBike, @NonNull View divider,
      @NonNull ImageView ivBottomSheetIndicator, @NonNull LinearLayoutCompat llAvailBike,
      @NonNull LinearLayoutCompat llAvailPlace, @NonNull FrameLayout loader,
      @NonNull CardView rlAddressBooking, @NonNull RelativeLayout rlBooked,
      @NonNull TextView tvAddressTitle, @NonNull TextView tvAvailBike,
      @NonNull TextView tvAvailBikeNumber, @NonNull TextView tvAvailPlace,
      @NonNull TextView tvAvailPlaceNumber, @NonNull TextView tvBooked,
      @NonNull TextView tvDistance, @NonNull TextView tvPreferredBike,
      @NonNull TextView tvPreferredBikeNumber, @NonNull TextView tvStationName,
      @NonNull TextView tvTime, @NonNull TextView tvTimeExpired) {
    this.rootView = rootView;
    this.address = address;
    this.battery = battery;
    this.batteryView = batteryView;
    this.button = button;
    this.clAddress = clAddress;
    this.clBooking = clBooking;
    this.cvPreferredBike = cvPreferredBike;
    this.divider = divider;
    this.ivBottomSheetIndicator = ivBottomSheetIndicator;
    this.llAvailBike = llAvailBike;
    this.llAvailPlace = llAvailPlace;
    this.loader = loader;
    this.rlAddressBooking = rlAddressBooking;
    this.rlBooked = rlBooked;
    this.tvAddressTitle = tvAddressTitle;
    this.tvAvailBike = tvAvailBike;
    this.tvAvailBikeNumber = tvAvailBikeNumber;
    this.tvAvailPlace = tvAvailPlace;
    this.tvAvailPlaceNumber = tvAvailPlaceNumber;
    this.tvBooked = tvBooked;
    this.tvDistance = tvDistance;
    this.tvPreferredBike = tvPreferredBike;
    this.tvPreferredBikeNumber = tvPreferredBikeNumber;
    this.tvStationName = tvStationName;
    this.tvTime = tvTime;
    this.tvTimeExpired = tvTimeExpired;
  }

  /**
   * Returns the same root object on every call; this is the view to place in a window or
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root's layout attributes get no parent to
   * resolve against and the caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static LayoutStationBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout params for the root even when it is not attached; when
   * attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static LayoutStationBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root; with true it would
    // return parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.layout_station_bottom_sheet, parent, false);
    // Attaching by hand after inflation ends with the same tree as attaching during inflation,
    // while root stays the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStationBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; a binding is
    // returned only when control reaches the end of the block.
    missingId: {
      id = R.id.address;
      // findChildViewById returns a generic type inferred from the target variable, so a view with
      // this id that is not a TextView fails with ClassCastException at the assignment rather than
      // with the missing-view error.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.battery;
      TextView battery = ViewBindings.findChildViewById(rootView, id);
      if (battery == null) {
        break missingId;
      }

      id = R.id.batteryView;
      BatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.cl_booking;
      ConstraintLayout clBooking = ViewBindings.findChildViewById(rootView, id);
      if (clBooking == null) {
        break missingId;
      }

      id = R.id.cv_preferred_bike;
      CardView cvPreferredBike = ViewBindings.findChildViewById(rootView, id);
      if (cvPreferredBike == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_bottom_sheet_indicator;
      ImageView ivBottomSheetIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomSheetIndicator == null) {
        break missingId;
      }

      id = R.id.ll_avail_bike;
      LinearLayoutCompat llAvailBike = ViewBindings.findChildViewById(rootView, id);
      if (llAvailBike == null) {
        break missingId;
      }

      id = R.id.ll_avail_place;
      LinearLayoutCompat llAvailPlace = ViewBindings.findChildViewById(rootView, id);
      if (llAvailPlace == null) {
        break missingId;
      }

      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.rl_address_booking;
      CardView rlAddressBooking = ViewBindings.findChildViewById(rootView, id);
      if (rlAddressBooking == null) {
        break missingId;
      }

      id = R.id.rl_booked;
      RelativeLayout rlBooked = ViewBindings.findChildViewById(rootView, id);
      if (rlBooked == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_avail_bike;
      TextView tvAvailBike = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailBike == null) {
        break missingId;
      }

      id = R.id.tv_avail_bike_number;
      TextView tvAvailBikeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailBikeNumber == null) {
        break missingId;
      }

      id = R.id.tv_avail_place;
      TextView tvAvailPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailPlace == null) {
        break missingId;
      }

      id = R.id.tv_avail_place_number;
      TextView tvAvailPlaceNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailPlaceNumber == null) {
        break missingId;
      }

      id = R.id.tv_booked;
      TextView tvBooked = ViewBindings.findChildViewById(rootView, id);
      if (tvBooked == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_preferred_bike;
      TextView tvPreferredBike = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferredBike == null) {
        break missingId;
      }

      id = R.id.tv_preferred_bike_number;
      TextView tvPreferredBikeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferredBikeNumber == null) {
        break missingId;
      }

      id = R.id.tv_station_name;
      TextView tvStationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_expired;
      TextView tvTimeExpired = ViewBindings.findChildViewById(rootView, id);
      // Example: a layout that has tv_time but lacks tv_time_expired passes every earlier check,
      // breaks here with id equal to R.id.tv_time_expired, and the message names that id.
      if (tvTimeExpired == null) {
        break missingId;
      }

      // All 26 children were found; the root is cast only now, so a root that is not a
      // ConstraintLayout throws ClassCastException after every lookup has succeeded.
      return new LayoutStationBottomSheetBinding((ConstraintLayout) rootView, address, battery,
          batteryView, button, clAddress, clBooking, cvPreferredBike, divider, ivBottomSheetIndicator,
          llAvailBike, llAvailPlace, loader, rlAddressBooking, rlBooked, tvAddressTitle, tvAvailBike,
          tvAvailBikeNumber, tvAvailPlace, tvAvailPlaceNumber, tvBooked, tvDistance,
          tvPreferredBike, tvPreferredBikeNumber, tvStationName, tvTime, tvTimeExpired);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // error readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout and binding that are out of step fail at bind time, not later at
    // the first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

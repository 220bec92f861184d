/*
 * Holds typed references to the views of the bike card layout, so callers look each view up once
 * instead of searching by ID. Either inflate overload inflates the layout and hands its root to
 * bind. bind finds each required child by ID, builds the nested bottom binding from the included
 * view, and constructs this object. bind throws a NullPointerException naming the first ID it
 * cannot find. The root must be a MaterialCardView, and it doubles as bottomcard.
 */
package io.quabevan.zoov.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import io.quabevan.ui.BatteryView;
import io.quabevan.zoov.map.R;

/**
 * A view binding class for the layout file layout_bike_card.xml.
 */
public final class LayoutBikeCardBinding implements ViewBinding {
  @NonNull
  public final com.google.android.material.card.MaterialCardView rootView;

  @NonNull
  public final TextView battery;

  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final LinearLayout bikeInfo;

  @NonNull
  public final TextView bikeName;

  /**
   * Binding for the included bottom section, built from the child with ID bottom so that section's
   * own children are reached through it.
   */
  @NonNull
  public final LayoutBikeCardBottomBinding bottom;

  /**
   * Same object as rootView: bind casts the root itself into this field rather than looking up a
   * child.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView bottomcard;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ExtendedFloatingActionButton swapping;

  public LayoutBikeCardBinding(@NonNull com.google.android.material.card.MaterialCardView rootView,
      @NonNull TextView battery, @NonNull BatteryView batteryView, @NonNull LinearLayout bikeInfo,
      @NonNull TextView bikeName, @NonNull LayoutBikeCardBottomBinding bottom,
      @NonNull com.google.android.material.card.MaterialCardView bottomcard,
      @NonNull TextView distance, @NonNull ExtendedFloatingActionButton swapping) {
    this.rootView = rootView;
    this.battery = battery;
    this.batteryView = batteryView;
    this.bikeInfo = bikeInfo;
    this.bikeName = bikeName;
    this.bottom = bottom;
    this.bottomcard = bottomcard;
    this.distance = distance;
    this.swapping = swapping;
  }

  @Override
  @NonNull
  public com.google.android.material.card.MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBikeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBikeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root the parent's layout
    // parameters without adding it; attaching is done separately below so bind always receives the
    // inflated root itself.
    View root = inflater.inflate(R.layout.layout_bike_card, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBikeCardBinding bind(@NonNull View rootView) {
    // Any missing child view falls through to the exception naming its ID.
    int id;
    // Lookups run in field order, and id is reassigned before each one, so after a break it holds
    // the first ID that was not found.
    missingId: {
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

      id = R.id.bikeInfo;
      LinearLayout bikeInfo = ViewBindings.findChildViewById(rootView, id);
      if (bikeInfo == null) {
        break missingId;
      }

      id = R.id.bikeName;
      TextView bikeName = ViewBindings.findChildViewById(rootView, id);
      if (bikeName == null) {
        break missingId;
      }

      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // The nested bind runs its own checks and throws for its own missing IDs before distance and
      // swapping are looked up here.
      LayoutBikeCardBottomBinding bindingBottom = LayoutBikeCardBottomBinding.bind(bottom);

      // A root that is not a MaterialCardView fails here with ClassCastException, after the
      // earlier children have already been found.
      com.google.android.material.card.MaterialCardView bottomcard =
          (com.google.android.material.card.MaterialCardView) rootView;

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.swapping;
      ExtendedFloatingActionButton swapping = ViewBindings.findChildViewById(rootView, id);
      if (swapping == null) {
        break missingId;
      }

      return new LayoutBikeCardBinding((com.google.android.material.card.MaterialCardView) rootView,
          battery, batteryView, bikeInfo, bikeName, bindingBottom, bottomcard, distance, swapping);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

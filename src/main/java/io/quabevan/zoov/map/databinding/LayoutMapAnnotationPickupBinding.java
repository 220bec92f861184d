/*
 * Holds typed references to the views of the pickup annotation layout: battery display,
 * walking-duration items, bike number, pickup label and two separators. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up all ten children by ID in field
 * order, stopping at the first absent one with a NullPointerException that names it. Only when all
 * ten are present does it cast the root to ConstraintLayout and build the binding.
 */
package io.quabevan.zoov.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.ui.BatteryView;
import io.quabevan.zoov.map.R;

/**
 * A view binding class for the layout file layout_map_annotation_pickup.xml.
 */
public final class LayoutMapAnnotationPickupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BatteryView batteryView;

  /**
   * A ConstraintLayout Group, which lets the visibility of the views it references be set together
   * through this one field.
   */
  @NonNull
  public final Group groupWalkingDuration;

  @NonNull
  public final ImageView imageViewStackIcon;

  @NonNull
  public final ImageView imageViewWalkingDuration;

  @NonNull
  public final TextView textViewBattery;

  @NonNull
  public final TextView textViewBikeNumber;

  @NonNull
  public final TextView textViewPickup;

  @NonNull
  public final TextView textViewWalkingDuration;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup; only its presence is
   * checked.
   */
  @NonNull
  public final View viewSeparatorEnd;

  /**
   * Same plain-View typing as viewSeparatorEnd; it is the last child bind looks up.
   */
  @NonNull
  public final View viewSeparatorStart;

  public LayoutMapAnnotationPickupBinding(@NonNull ConstraintLayout rootView,
      @NonNull BatteryView batteryView, @NonNull Group groupWalkingDuration,
      @NonNull ImageView imageViewStackIcon, @NonNull ImageView imageViewWalkingDuration,
      @NonNull TextView textViewBattery, @NonNull TextView textViewBikeNumber,
      @NonNull TextView textViewPickup, @NonNull TextView textViewWalkingDuration,
      @NonNull View viewSeparatorEnd, @NonNull View viewSeparatorStart) {
    this.rootView = rootView;
    this.batteryView = batteryView;
    this.groupWalkingDuration = groupWalkingDuration;
    this.imageViewStackIcon = imageViewStackIcon;
    this.imageViewWalkingDuration = imageViewWalkingDuration;
    this.textViewBattery = textViewBattery;
    this.textViewBikeNumber = textViewBikeNumber;
    this.textViewPickup = textViewPickup;
    this.textViewWalkingDuration = textViewWalkingDuration;
    this.viewSeparatorEnd = viewSeparatorEnd;
    this.viewSeparatorStart = viewSeparatorStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapAnnotationPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapAnnotationPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added below only when attachToParent is true; in that case parent must
    // be non-null or addView fails.
    View root = inflater.inflate(R.layout.layout_map_annotation_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapAnnotationPickupBinding bind(@NonNull View rootView) {
    // Any missing child view falls through to the exception naming its ID.
    int id;
    // Ten lookups share one id variable, so a break at any step leaves id on the first missing
    // view. For example, if textViewBikeNumber is absent, the views before it are found, id holds
    // R.id.textViewBikeNumber, and the remaining lookups never run.
    missingId: {
      id = R.id.batteryView;
      BatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.groupWalkingDuration;
      // Group is looked up like any other child, so it must carry this ID in the inflated layout
      // or binding stops here.
      Group groupWalkingDuration = ViewBindings.findChildViewById(rootView, id);
      if (groupWalkingDuration == null) {
        break missingId;
      }

      id = R.id.imageViewStackIcon;
      ImageView imageViewStackIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewStackIcon == null) {
        break missingId;
      }

      id = R.id.imageViewWalkingDuration;
      ImageView imageViewWalkingDuration = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWalkingDuration == null) {
        break missingId;
      }

      id = R.id.textViewBattery;
      TextView textViewBattery = ViewBindings.findChildViewById(rootView, id);
      if (textViewBattery == null) {
        break missingId;
      }

      id = R.id.textViewBikeNumber;
      TextView textViewBikeNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewBikeNumber == null) {
        break missingId;
      }

      id = R.id.textViewPickup;
      TextView textViewPickup = ViewBindings.findChildViewById(rootView, id);
      if (textViewPickup == null) {
        break missingId;
      }

      id = R.id.textViewWalkingDuration;
      TextView textViewWalkingDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewWalkingDuration == null) {
        break missingId;
      }

      // The two separators are checked end first, then start, matching the order of the fields.
      id = R.id.viewSeparatorEnd;
      View viewSeparatorEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorEnd == null) {
        break missingId;
      }

      id = R.id.viewSeparatorStart;
      View viewSeparatorStart = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparatorStart == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a root of another type throws ClassCastException
      // only after all ten children were found.
      return new LayoutMapAnnotationPickupBinding((ConstraintLayout) rootView, batteryView,
          groupWalkingDuration, imageViewStackIcon, imageViewWalkingDuration, textViewBattery,
          textViewBikeNumber, textViewPickup, textViewWalkingDuration, viewSeparatorEnd,
          viewSeparatorStart);
    }
    // Reached only from a break; getResourceName turns the stored numeric ID into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

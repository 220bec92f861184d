/*
 * Binds the include_bike_card layout, a CardView with battery, title, chronometer, distance and
 * pause views, to one final field per view. The inflate overloads funnel into bind, which searches
 * the root for fifteen child IDs in a fixed order. It breaks out at the first null, so the
 * exception names only the first missing view. cardBike is not searched: bind reuses the root for
 * it, so it and rootView are the same object.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.ui.BatteryView;
import io.quabevan.zoov.R;

public final class IncludeBikeCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView battery;

  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final ImageView bikeImage;

  @NonNull
  public final LinearLayout bikeInfo;

  @NonNull
  public final TextView bikeTitle;

  /**
   * When built by bind this is the same object as rootView. It has no lookup of its own, so it can
   * never cause a missing-ID error.
   */
  @NonNull
  public final CardView cardBike;

  @NonNull
  public final Chronometer chrono;

  @NonNull
  public final ImageView chronoIcon;

  @NonNull
  public final LinearLayout chronoInfo;

  @NonNull
  public final TextView distance;

  /**
   * A ConstraintLayout Group drives the visibility of the views it references rather than holding
   * them as children.
   */
  @NonNull
  public final Group groupPause;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final TextView pause;

  @NonNull
  public final CardView preferredLabel;

  @NonNull
  public final TextView separator;

  @NonNull
  public final View view4;

  /**
   * Takes all seventeen references in field order. bind passes cardBike as a separate argument
   * even though it equals rootView.
   */
  public IncludeBikeCardBinding(@NonNull CardView rootView, @NonNull TextView battery,
      @NonNull BatteryView batteryView, @NonNull ImageView bikeImage,
      @NonNull LinearLayout bikeInfo, @NonNull TextView bikeTitle, @NonNull CardView cardBike,
      @NonNull Chronometer chrono, @NonNull ImageView chronoIcon,
      @NonNull LinearLayout chronoInfo, @NonNull TextView distance, @NonNull Group groupPause,
      @NonNull View guideline, @NonNull TextView pause, @NonNull CardView preferredLabel,
      @NonNull TextView separator, @NonNull View view4) {
    this.rootView = rootView;
    this.battery = battery;
    this.batteryView = batteryView;
    this.bikeImage = bikeImage;
    this.bikeInfo = bikeInfo;
    this.bikeTitle = bikeTitle;
    this.cardBike = cardBike;
    this.chrono = chrono;
    this.chronoIcon = chronoIcon;
    this.chronoInfo = chronoInfo;
    this.distance = distance;
    this.groupPause = groupPause;
    this.guideline = guideline;
    this.pause = pause;
    this.preferredLabel = preferredLabel;
    this.separator = separator;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeBikeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached card; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeBikeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflated CardView is returned and not the parent. The
    // explicit addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_bike_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeBikeCardBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. It is read only after a break, to name the missing view.
    int id;
    missingId: {
      id = R.id.battery;
      // findChildViewById is generic, so the declared type acts as an unchecked cast. A view of
      // another type fails with ClassCastException at the assignment, not with the missing-ID
      // error.
      TextView battery = ViewBindings.findChildViewById(rootView, id);
      if (battery == null) {
        break missingId;
      }

      id = R.id.batteryView;
      BatteryView batteryView = ViewBindings.findChildViewById(rootView, id);
      if (batteryView == null) {
        break missingId;
      }

      id = R.id.bikeImage;
      ImageView bikeImage = ViewBindings.findChildViewById(rootView, id);
      if (bikeImage == null) {
        break missingId;
      }

      id = R.id.bikeInfo;
      LinearLayout bikeInfo = ViewBindings.findChildViewById(rootView, id);
      if (bikeInfo == null) {
        break missingId;
      }

      id = R.id.bikeTitle;
      TextView bikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (bikeTitle == null) {
        break missingId;
      }

      // Takes the root directly with no null check. The cast throws ClassCastException if rootView
      // is not a CardView, before any later child is searched.
      CardView cardBike = (CardView) rootView;

      id = R.id.chrono;
      Chronometer chrono = ViewBindings.findChildViewById(rootView, id);
      if (chrono == null) {
        break missingId;
      }

      id = R.id.chronoIcon;
      ImageView chronoIcon = ViewBindings.findChildViewById(rootView, id);
      if (chronoIcon == null) {
        break missingId;
      }

      id = R.id.chronoInfo;
      LinearLayout chronoInfo = ViewBindings.findChildViewById(rootView, id);
      if (chronoInfo == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.groupPause;
      Group groupPause = ViewBindings.findChildViewById(rootView, id);
      if (groupPause == null) {
        break missingId;
      }

      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.pause;
      TextView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.preferredLabel;
      CardView preferredLabel = ViewBindings.findChildViewById(rootView, id);
      if (preferredLabel == null) {
        break missingId;
      }

      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The root cast repeats the one done for cardBike, so it cannot fail here.
      return new IncludeBikeCardBinding((CardView) rootView, battery, batteryView, bikeImage,
          bikeInfo, bikeTitle, cardBike, chrono, chronoIcon, chronoInfo, distance, groupPause,
          guideline, pause, preferredLabel, separator, view4);
    }
    // Example: if chrono is absent, id still holds R.id.chrono when the block is left. The message
    // names chrono even if later views such as pause are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

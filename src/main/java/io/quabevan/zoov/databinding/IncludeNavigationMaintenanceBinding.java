/*
 * Binds include_navigation_maintenance, a ConstraintLayout with a bottom MaterialCardView, an
 * endSoftUnlockTrip MaterialButton and a marker image. It also holds the same nav_cardDestination
 * and nav_layoutDestination IDs that IncludeMapActionsBinding uses. Both inflate overloads call
 * bind, which resolves five child IDs in order and wraps the address layout's root in its own
 * binding. The first null lookup aborts with an exception naming that ID.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.quabevan.zoov.R;
import io.ui_components.databinding.LayoutAddressNoMarginBinding;

public final class IncludeNavigationMaintenanceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under bottom_navigation_maintenance; the field name drops the underscores of the
   * resource ID.
   */
  @NonNull
  public final MaterialCardView bottomNavigationMaintenance;

  @NonNull
  public final MaterialButton endSoftUnlockTrip;

  @NonNull
  public final ImageView marker;

  @NonNull
  public final MaterialCardView navCardDestination;

  /**
   * Nested binding built from the view found under nav_layoutDestination; its inner views are
   * reached through it.
   */
  @NonNull
  public final LayoutAddressNoMarginBinding navLayoutDestination;

  /**
   * Stores the references as given, without null checks; only bind ensures they are non-null.
   */
  public IncludeNavigationMaintenanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView bottomNavigationMaintenance,
      @NonNull MaterialButton endSoftUnlockTrip, @NonNull ImageView marker,
      @NonNull MaterialCardView navCardDestination,
      @NonNull LayoutAddressNoMarginBinding navLayoutDestination) {
    this.rootView = rootView;
    this.bottomNavigationMaintenance = bottomNavigationMaintenance;
    this.endSoftUnlockTrip = endSoftUnlockTrip;
    this.marker = marker;
    this.navCardDestination = navCardDestination;
    this.navLayoutDestination = navLayoutDestination;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNavigationMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no container is involved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNavigationMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's root. The separate addView step
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.include_navigation_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNavigationMaintenanceBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so at the throw it holds the ID that failed.
    int id;
    missingId: {
      id = R.id.bottom_navigation_maintenance;
      MaterialCardView bottomNavigationMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationMaintenance == null) {
        break missingId;
      }

      id = R.id.endSoftUnlockTrip;
      MaterialButton endSoftUnlockTrip = ViewBindings.findChildViewById(rootView, id);
      if (endSoftUnlockTrip == null) {
        break missingId;
      }

      id = R.id.marker;
      ImageView marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }

      id = R.id.nav_cardDestination;
      MaterialCardView navCardDestination = ViewBindings.findChildViewById(rootView, id);
      if (navCardDestination == null) {
        break missingId;
      }

      id = R.id.nav_layoutDestination;
      // Found as a plain View because it is only handed to the nested binding's bind.
      View navLayoutDestination = ViewBindings.findChildViewById(rootView, id);
      if (navLayoutDestination == null) {
        break missingId;
      }
      // This is the last step before construction. Nothing here catches an exception from the
      // nested bind, so one would leave this method unchanged.
      LayoutAddressNoMarginBinding binding_navLayoutDestination = LayoutAddressNoMarginBinding.bind(navLayoutDestination);

      return new IncludeNavigationMaintenanceBinding((ConstraintLayout) rootView,
          bottomNavigationMaintenance, endSoftUnlockTrip, marker, navCardDestination,
          binding_navLayoutDestination);
    }
    // Example: if marker is missing, id is R.id.marker at the break, and the message ends with
    // that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

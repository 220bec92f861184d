/*
 * Binds a MaterialCardView root holding two included address rows, two icons, a swap button, a
 * progress bar, a constraint Group and three plain views. Each address row is an included layout,
 * so bind finds its root by include ID and passes it to LayoutAddressBinding.bind, giving the card
 * two independent nested bindings. All twelve fields are filled in one pass of bind, and any
 * missing view, inside an include or not, aborts the whole construction with a
 * NullPointerException naming the first missing ID.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.quabevan.zoov.R;

public final class LayoutBottomMapCardViewBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final FloatingActionButton mapCardFabSwap;

  /**
   * A Group is a ConstraintLayout helper view that applies its visibility and elevation to the
   * views it references; it is looked up by ID like any other child.
   */
  @NonNull
  public final Group mapCardGroupLoading;

  @NonNull
  public final ImageView mapCardImageViewIconEnd;

  @NonNull
  public final ImageView mapCardImageViewIconStart;

  /**
   * Nested binding for the end address row; its fields belong to that include only.
   */
  @NonNull
  public final LayoutAddressBinding mapCardIncludeEnd;

  @NonNull
  public final LayoutAddressBinding mapCardIncludeStart;

  @NonNull
  public final ProgressBar mapCardProgressBar;

  @NonNull
  public final View mapCardViewDashBetweenIcon;

  @NonNull
  public final View mapCardViewLoading;

  @NonNull
  public final View mapCardViewSeparatorAddress;

  /**
   * Same MaterialCardView as rootView, cast from the root in bind.
   */
  @NonNull
  public final MaterialCardView navCardDestination;

  public LayoutBottomMapCardViewBinding(@NonNull MaterialCardView rootView,
      @NonNull FloatingActionButton mapCardFabSwap, @NonNull Group mapCardGroupLoading,
      @NonNull ImageView mapCardImageViewIconEnd, @NonNull ImageView mapCardImageViewIconStart,
      @NonNull LayoutAddressBinding mapCardIncludeEnd,
      @NonNull LayoutAddressBinding mapCardIncludeStart, @NonNull ProgressBar mapCardProgressBar,
      @NonNull View mapCardViewDashBetweenIcon, @NonNull View mapCardViewLoading,
      @NonNull View mapCardViewSeparatorAddress, @NonNull MaterialCardView navCardDestination) {
    this.rootView = rootView;
    this.mapCardFabSwap = mapCardFabSwap;
    this.mapCardGroupLoading = mapCardGroupLoading;
    this.mapCardImageViewIconEnd = mapCardImageViewIconEnd;
    this.mapCardImageViewIconStart = mapCardImageViewIconStart;
    this.mapCardIncludeEnd = mapCardIncludeEnd;
    this.mapCardIncludeStart = mapCardIncludeStart;
    this.mapCardProgressBar = mapCardProgressBar;
    this.mapCardViewDashBetweenIcon = mapCardViewDashBetweenIcon;
    this.mapCardViewLoading = mapCardViewLoading;
    this.mapCardViewSeparatorAddress = mapCardViewSeparatorAddress;
    this.navCardDestination = navCardDestination;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomMapCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomMapCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the MaterialCardView root is what bind receives; parent, when
    // given, only supplies layout parameters unless attachToParent adds the root afterwards.
    View root = inflater.inflate(R.layout.layout_bottom_map_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomMapCardViewBinding bind(@NonNull View rootView) {
    // After a break, id names the view that was being looked up; lookups follow field order from
    // map_card_fabSwap to map_card_viewSeparatorAddress, so with the swap button and the separator
    // both missing the message cites map_card_fabSwap.
    int id;
    missingId: {
      id = R.id.map_card_fabSwap;
      FloatingActionButton mapCardFabSwap = ViewBindings.findChildViewById(rootView, id);
      if (mapCardFabSwap == null) {
        break missingId;
      }

      id = R.id.map_card_groupLoading;
      Group mapCardGroupLoading = ViewBindings.findChildViewById(rootView, id);
      if (mapCardGroupLoading == null) {
        break missingId;
      }

      id = R.id.map_card_imageViewIconEnd;
      ImageView mapCardImageViewIconEnd = ViewBindings.findChildViewById(rootView, id);
      if (mapCardImageViewIconEnd == null) {
        break missingId;
      }

      id = R.id.map_card_imageViewIconStart;
      ImageView mapCardImageViewIconStart = ViewBindings.findChildViewById(rootView, id);
      if (mapCardImageViewIconStart == null) {
        break missingId;
      }

      id = R.id.map_card_includeEnd;
      View mapCardIncludeEnd = ViewBindings.findChildViewById(rootView, id);
      if (mapCardIncludeEnd == null) {
        break missingId;
      }
      // Both includes reuse the same inner IDs such as textViewAddressPrimary, so each nested bind
      // searches only under its own include root; searching from the card root would find the same
      // first row for both. The nested bind also requires each include root to be a
      // ConstraintLayout.
      LayoutAddressBinding binding_mapCardIncludeEnd = LayoutAddressBinding.bind(mapCardIncludeEnd);

      id = R.id.map_card_includeStart;
      View mapCardIncludeStart = ViewBindings.findChildViewById(rootView, id);
      if (mapCardIncludeStart == null) {
        break missingId;
      }
      // The start row is bound after the end row, so a missing view inside the end row is reported
      // even when the start row is also broken.
      LayoutAddressBinding binding_mapCardIncludeStart = LayoutAddressBinding.bind(mapCardIncludeStart);

      id = R.id.map_card_progressBar;
      ProgressBar mapCardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mapCardProgressBar == null) {
        break missingId;
      }

      id = R.id.map_card_viewDashBetweenIcon;
      View mapCardViewDashBetweenIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapCardViewDashBetweenIcon == null) {
        break missingId;
      }

      id = R.id.map_card_viewLoading;
      View mapCardViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (mapCardViewLoading == null) {
        break missingId;
      }

      id = R.id.map_card_viewSeparatorAddress;
      View mapCardViewSeparatorAddress = ViewBindings.findChildViewById(rootView, id);
      if (mapCardViewSeparatorAddress == null) {
        break missingId;
      }

      // Taken from the root, not looked up: the cast sits after every child check, so a root that
      // is not a MaterialCardView throws ClassCastException only once all children exist.
      MaterialCardView navCardDestination = (MaterialCardView) rootView;

      return new LayoutBottomMapCardViewBinding((MaterialCardView) rootView, mapCardFabSwap,
          mapCardGroupLoading, mapCardImageViewIconEnd, mapCardImageViewIconStart,
          binding_mapCardIncludeEnd, binding_mapCardIncludeStart, mapCardProgressBar,
          mapCardViewDashBetweenIcon, mapCardViewLoading, mapCardViewSeparatorAddress,
          navCardDestination);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

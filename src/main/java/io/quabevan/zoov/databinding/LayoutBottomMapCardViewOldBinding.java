/*
 * Wraps an inflated card layout in an object that holds direct references to its child views,
 * including two nested address bindings. Callers either use one of the inflate overloads, which
 * hand the inflated view to bind, or pass an already inflated view to bind directly. bind resolves
 * every required child once, up front, and stops at the first missing one by throwing with that
 * view's resource name, so a binding returned by bind never holds a null view. The root must be a
 * MaterialCardView, and it backs both rootView and navCardDestination.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;

import io.quabevan.zoov.R;

/**
 * Instances are fixed holders: all fields are final and are set only by the constructor, which
 * bind calls after all its checks pass.
 */
public final class LayoutBottomMapCardViewOldBinding implements ViewBinding {
  /**
   * The inflated card itself, returned by getRoot; bind also stores the same object in
   * navCardDestination.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final Group mapCardGroupLoading;

  @NonNull
  public final ImageButton mapCardImageButtonSwap;

  @NonNull
  public final ImageView mapCardImageViewIconEnd;

  @NonNull
  public final ImageView mapCardImageViewIconStart;

  /**
   * Holds the binding for an included address sub-layout rather than a plain view; bind builds it
   * from the include view as soon as that view is found.
   */
  @NonNull
  public final LayoutAddressOldBinding mapCardIncludeEnd;

  @NonNull
  public final LayoutAddressOldBinding mapCardIncludeStart;

  @NonNull
  public final ConstraintLayout mapCardLayoutFooterSimple;

  @NonNull
  public final ProgressBar mapCardProgressBar;

  @NonNull
  public final TextView mapCardTextViewFooterSimpleBikeId;

  @NonNull
  public final Chip mapCardTextViewFooterSimpleChip;

  @NonNull
  public final TextView mapCardTextViewFooterSimpleTimeout;

  @NonNull
  public final View mapCardViewDashBetweenIcon;

  @NonNull
  public final View mapCardViewLoading;

  @NonNull
  public final View mapCardViewSeparatorAddress;

  /**
   * Not a separate child: bind fills it with the root cast to MaterialCardView, because a child
   * search never returns the root.
   */
  @NonNull
  public final MaterialCardView navCardDestination;

  public LayoutBottomMapCardViewOldBinding(@NonNull MaterialCardView rootView,
      @NonNull Group mapCardGroupLoading, @NonNull ImageButton mapCardImageButtonSwap,
      @NonNull ImageView mapCardImageViewIconEnd, @NonNull ImageView mapCardImageViewIconStart,
      @NonNull LayoutAddressOldBinding mapCardIncludeEnd,
      @NonNull LayoutAddressOldBinding mapCardIncludeStart,
      @NonNull ConstraintLayout mapCardLayoutFooterSimple, @NonNull ProgressBar mapCardProgressBar,
      @NonNull TextView mapCardTextViewFooterSimpleBikeId,
      @NonNull Chip mapCardTextViewFooterSimpleChip,
      @NonNull TextView mapCardTextViewFooterSimpleTimeout, @NonNull View mapCardViewDashBetweenIcon,
      @NonNull View mapCardViewLoading, @NonNull View mapCardViewSeparatorAddress,
      @NonNull MaterialCardView navCardDestination) {
    this.rootView = rootView;
    this.mapCardGroupLoading = mapCardGroupLoading;
    this.mapCardImageButtonSwap = mapCardImageButtonSwap;
    this.mapCardImageViewIconEnd = mapCardImageViewIconEnd;
    this.mapCardImageViewIconStart = mapCardImageViewIconStart;
    this.mapCardIncludeEnd = mapCardIncludeEnd;
    this.mapCardIncludeStart = mapCardIncludeStart;
    this.mapCardLayoutFooterSimple = mapCardLayoutFooterSimple;
    this.mapCardProgressBar = mapCardProgressBar;
    this.mapCardTextViewFooterSimpleBikeId = mapCardTextViewFooterSimpleBikeId;
    this.mapCardTextViewFooterSimpleChip = mapCardTextViewFooterSimpleChip;
    this.mapCardTextViewFooterSimpleTimeout = mapCardTextViewFooterSimpleTimeout;
    this.mapCardViewDashBetweenIcon = mapCardViewDashBetweenIcon;
    this.mapCardViewLoading = mapCardViewLoading;
    this.mapCardViewSeparatorAddress = mapCardViewSeparatorAddress;
    this.navCardDestination = navCardDestination;
  }

  /**
   * Narrows the ViewBinding return type to MaterialCardView so callers need no cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomMapCardViewOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomMapCardViewOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. This keeps
    // root as the inflated layout itself rather than the parent that an attaching inflate would
    // return. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_bottom_map_card_view_old, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomMapCardViewOldBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break out of the labeled block leaves the
    // failing id for the error message.
    int id;
    missingId: {
      id = R.id.map_card_groupLoading;
      // findChildViewById searches the root's descendants but not the root itself, and returns
      // null when the root is not a ViewGroup, in which case this first id is reported missing.
      Group mapCardGroupLoading = ViewBindings.findChildViewById(rootView, id);
      if (mapCardGroupLoading == null) {
        break missingId;
      }

      id = R.id.map_card_imageButtonSwap;
      ImageButton mapCardImageButtonSwap = ViewBindings.findChildViewById(rootView, id);
      if (mapCardImageButtonSwap == null) {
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
      // The nested binding is built right away, before the remaining lookups run.
      LayoutAddressOldBinding binding_mapCardIncludeEnd = LayoutAddressOldBinding.bind(mapCardIncludeEnd);

      id = R.id.map_card_includeStart;
      View mapCardIncludeStart = ViewBindings.findChildViewById(rootView, id);
      if (mapCardIncludeStart == null) {
        break missingId;
      }
      LayoutAddressOldBinding binding_mapCardIncludeStart = LayoutAddressOldBinding.bind(mapCardIncludeStart);

      id = R.id.map_card_layoutFooterSimple;
      ConstraintLayout mapCardLayoutFooterSimple = ViewBindings.findChildViewById(rootView, id);
      if (mapCardLayoutFooterSimple == null) {
        break missingId;
      }

      id = R.id.map_card_progressBar;
      ProgressBar mapCardProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mapCardProgressBar == null) {
        break missingId;
      }

      id = R.id.map_card_textViewFooterSimpleBikeId;
      TextView mapCardTextViewFooterSimpleBikeId = ViewBindings.findChildViewById(rootView, id);
      if (mapCardTextViewFooterSimpleBikeId == null) {
        break missingId;
      }

      id = R.id.map_card_textViewFooterSimpleChip;
      Chip mapCardTextViewFooterSimpleChip = ViewBindings.findChildViewById(rootView, id);
      if (mapCardTextViewFooterSimpleChip == null) {
        break missingId;
      }

      id = R.id.map_card_textViewFooterSimpleTimeout;
      TextView mapCardTextViewFooterSimpleTimeout = ViewBindings.findChildViewById(rootView, id);
      if (mapCardTextViewFooterSimpleTimeout == null) {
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

      // The cast comes after every child lookup has passed, so a root of the wrong type shows up
      // as a ClassCastException rather than a missing-view error.
      MaterialCardView navCardDestination = (MaterialCardView) rootView;

      return new LayoutBottomMapCardViewOldBinding((MaterialCardView) rootView, mapCardGroupLoading,
          mapCardImageButtonSwap, mapCardImageViewIconEnd, mapCardImageViewIconStart,
          binding_mapCardIncludeEnd, binding_mapCardIncludeStart, mapCardLayoutFooterSimple,
          mapCardProgressBar, mapCardTextViewFooterSimpleBikeId, mapCardTextViewFooterSimpleChip,
          mapCardTextViewFooterSimpleTimeout, mapCardViewDashBetweenIcon, mapCardViewLoading,
          mapCardViewSeparatorAddress, navCardDestination);
    }
    // Reached only through a break. For example, if map_card_includeEnd is absent, the four
    // earlier lookups succeed, id still holds R.id.map_card_includeEnd, and the message names that
    // resource. Lookups run in a fixed order, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to view_estimate_expandable, a FrameLayout whose views include a details
 * button, a summary card, a nested scroll view, two cycling text views and three included layouts.
 * bind() resolves eleven ids in name order; for each include it finds the root and immediately
 * builds that layout's own binding, so the returned object exposes both plain views and nested
 * bindings.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.quabevan.zoov.R;

/**
 * Holds the views of the view_estimate_expandable layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class ViewEstimateExpandableBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton buttonDetails;

  @NonNull
  public final MaterialCardView cardViewEstimateSummary;

  /**
   * Holds the binding of the included address layout, not the included view; its root is the view
   * found by id includeAddress.
   */
  @NonNull
  public final LayoutBottomMapCardViewBinding includeAddress;

  @NonNull
  public final LinearLayout layoutEstimateSummary;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LayoutEstimatePricingBinding layoutPricing;

  @NonNull
  public final LayoutEstimateTimelineBinding layoutTimeline;

  @NonNull
  public final NestedScrollView scrollViewDoublePanel;

  @NonNull
  public final TextView textViewCyclingDistance;

  @NonNull
  public final TextView textViewCyclingDuration;

  @NonNull
  public final View viewHeaderExtraPaddingBottom;

  /**
   * Takes already built nested bindings for the three includes; it does no lookups or checks of
   * its own.
   */
  public ViewEstimateExpandableBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton buttonDetails, @NonNull MaterialCardView cardViewEstimateSummary, @NonNull LayoutBottomMapCardViewBinding includeAddress, @NonNull LinearLayout layoutEstimateSummary, @NonNull LinearLayout layoutHeader, @NonNull LayoutEstimatePricingBinding layoutPricing, @NonNull LayoutEstimateTimelineBinding layoutTimeline, @NonNull NestedScrollView scrollViewDoublePanel, @NonNull TextView textViewCyclingDistance, @NonNull TextView textViewCyclingDuration, @NonNull View viewHeaderExtraPaddingBottom) {
    this.rootView = rootView;
    this.buttonDetails = buttonDetails;
    this.cardViewEstimateSummary = cardViewEstimateSummary;
    this.includeAddress = includeAddress;
    this.layoutEstimateSummary = layoutEstimateSummary;
    this.layoutHeader = layoutHeader;
    this.layoutPricing = layoutPricing;
    this.layoutTimeline = layoutTimeline;
    this.scrollViewDoublePanel = scrollViewDoublePanel;
    this.textViewCyclingDistance = textViewCyclingDistance;
    this.textViewCyclingDuration = textViewCyclingDuration;
    this.viewHeaderExtraPaddingBottom = viewHeaderExtraPaddingBottom;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout passed to bind(), typed so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ViewEstimateExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEstimateExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so the returned binding's
    // root is the new view even when attachToParent is true; parent must be non-null in that case.
    View root = inflater.inflate(R.layout.view_estimate_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEstimateExpandableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first absent id, so a missing buttonDetails
      // hides any later missing views from the error message.
      id = R.id.buttonDetails;
      MaterialButton buttonDetails = ViewBindings.findChildViewById(rootView, id);
      if (buttonDetails == null) {
        break missingId;
      }

      id = R.id.cardViewEstimateSummary;
      MaterialCardView cardViewEstimateSummary = ViewBindings.findChildViewById(rootView, id);
      if (cardViewEstimateSummary == null) {
        break missingId;
      }

      id = R.id.includeAddress;
      // Each include is found as a plain View and handed to its binding class's bind() before the
      // next id is looked up, so that bind's failures come before any later missing view here.
      View includeAddress = ViewBindings.findChildViewById(rootView, id);
      if (includeAddress == null) {
        break missingId;
      }
      LayoutBottomMapCardViewBinding binding_includeAddress = LayoutBottomMapCardViewBinding.bind(includeAddress);

      id = R.id.layoutEstimateSummary;
      LinearLayout layoutEstimateSummary = ViewBindings.findChildViewById(rootView, id);
      if (layoutEstimateSummary == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutPricing;
      View layoutPricing = ViewBindings.findChildViewById(rootView, id);
      if (layoutPricing == null) {
        break missingId;
      }
      LayoutEstimatePricingBinding binding_layoutPricing = LayoutEstimatePricingBinding.bind(layoutPricing);

      id = R.id.layoutTimeline;
      View layoutTimeline = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeline == null) {
        break missingId;
      }
      LayoutEstimateTimelineBinding binding_layoutTimeline = LayoutEstimateTimelineBinding.bind(layoutTimeline);

      id = R.id.scrollViewDoublePanel;
      // The view with this id must be an androidx NestedScrollView; the generic result is cast on
      // assignment, so another view type throws ClassCastException.
      NestedScrollView scrollViewDoublePanel = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewDoublePanel == null) {
        break missingId;
      }

      id = R.id.textViewCyclingDistance;
      TextView textViewCyclingDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewCyclingDistance == null) {
        break missingId;
      }

      id = R.id.textViewCyclingDuration;
      TextView textViewCyclingDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewCyclingDuration == null) {
        break missingId;
      }

      id = R.id.viewHeaderExtraPaddingBottom;
      // Unlike the other views this one is kept as a bare View, so any view type with this id
      // satisfies the lookup.
      View viewHeaderExtraPaddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderExtraPaddingBottom == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout root is a FrameLayout.
      return new ViewEstimateExpandableBinding((FrameLayout) rootView, buttonDetails, cardViewEstimateSummary, binding_includeAddress, layoutEstimateSummary, layoutHeader, binding_layoutPricing, binding_layoutTimeline, scrollViewDoublePanel, textViewCyclingDistance, textViewCyclingDuration, viewHeaderExtraPaddingBottom);
    }
    // Example: with layoutPricing absent, five lookups succeed, id stays R.id.layoutPricing, and
    // the message ends id/layoutPricing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

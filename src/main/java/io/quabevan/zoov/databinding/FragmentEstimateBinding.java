/*
 * Binds the fragment_estimate layout, whose CoordinatorLayout root holds a custom bottom sheet
 * frame, three material buttons, a bottom call-to-action container, and a loading row with its
 * text. It also holds a nested binding for an included map-actions layout. Both inflate methods
 * end in bind, which resolves the eight children in a fixed order and throws on the first missing
 * one. The included layout is found as a plain View and then handed to
 * LayoutBaseMapActionsBinding.bind, so this binding exposes that nested binding's fields instead
 * of the raw view. All fields are final and are set once when the binding is built.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.quabevan.zoov.R;
import io.quabevan.zoov.view_widget.FrameLayoutBottomSheet;

/**
 * View binding for layout.fragment_estimate
 */
public final class FragmentEstimateBinding implements ViewBinding {
  /**
   * The root CoordinatorLayout is the view that getRoot returns and that a host places on screen.
   */
  @NonNull
  public final CoordinatorLayout root;

  /**
   * id.base_bottomSheet
   */
  @NonNull
  public final FrameLayoutBottomSheet baseBottomSheet;

  /**
   * id.estimateButtonWithoutBooking
   */
  @NonNull
  public final MaterialButton estimateButtonWithoutBooking;

  /**
   * id.estimateNegative
   */
  @NonNull
  public final MaterialButton estimateNegative;

  /**
   * id.estimatePositive
   */
  @NonNull
  public final MaterialButton estimatePositive;

  /**
   * id.includeMapActionsPreTrip
   */
  @NonNull
  public final LayoutBaseMapActionsBinding includeMapActionsPreTrip;

  /**
   * id.layoutBottomCta
   */
  @NonNull
  public final ConstraintLayout layoutBottomCta;

  /**
   * id.loader
   */
  @NonNull
  public final LinearLayout loader;

  /**
   * id.textLoading
   */
  @NonNull
  public final TextView textLoading;

  /**
   * Accepts an already-built nested binding for the included layout; the constructor does not
   * check that it was made from a child of root.
   */
  public FragmentEstimateBinding(@NonNull CoordinatorLayout root,
      @NonNull FrameLayoutBottomSheet baseBottomSheet,
      @NonNull MaterialButton estimateButtonWithoutBooking,
      @NonNull MaterialButton estimateNegative, @NonNull MaterialButton estimatePositive,
      @NonNull LayoutBaseMapActionsBinding includeMapActionsPreTrip,
      @NonNull ConstraintLayout layoutBottomCta, @NonNull LinearLayout loader,
      @NonNull TextView textLoading) {
    this.root = root;
    this.baseBottomSheet = baseBottomSheet;
    this.estimateButtonWithoutBooking = estimateButtonWithoutBooking;
    this.estimateNegative = estimateNegative;
    this.estimatePositive = estimatePositive;
    this.includeMapActionsPreTrip = includeMapActionsPreTrip;
    this.layoutBottomCta = layoutBottomCta;
    this.loader = loader;
    this.textLoading = textLoading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentEstimateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEstimateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the estimate layout's root itself, which is what
    // bind expects to receive.
    View root = inflater.inflate(R.layout.fragment_estimate, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEstimateBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Lookups run top to bottom; for example, when the bottom sheet and the three buttons are
    // present but includeMapActionsPreTrip is absent, id holds that include id at the break and
    // the last three views are never searched.
    missingId: {
      id = R.id.base_bottomSheet;
      FrameLayoutBottomSheet baseBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (baseBottomSheet == null) {
        break missingId;
      }

      id = R.id.estimateButtonWithoutBooking;
      MaterialButton estimateButtonWithoutBooking = ViewBindings.findChildViewById(rootView, id);
      if (estimateButtonWithoutBooking == null) {
        break missingId;
      }

      id = R.id.estimateNegative;
      MaterialButton estimateNegative = ViewBindings.findChildViewById(rootView, id);
      if (estimateNegative == null) {
        break missingId;
      }

      id = R.id.estimatePositive;
      MaterialButton estimatePositive = ViewBindings.findChildViewById(rootView, id);
      if (estimatePositive == null) {
        break missingId;
      }

      id = R.id.includeMapActionsPreTrip;
      // Looked up as a plain View because it is not stored directly; only its nested binding is
      // kept.
      View includeMapActionsPreTrip = ViewBindings.findChildViewById(rootView, id);
      if (includeMapActionsPreTrip == null) {
        break missingId;
      }
      // The nested bind runs before layoutBottomCta, loader and textLoading are checked, so any
      // exception it throws escapes directly and does not go through the missing-id message below.
      LayoutBaseMapActionsBinding binding_includeMapActionsPreTrip = LayoutBaseMapActionsBinding.bind(includeMapActionsPreTrip);

      id = R.id.layoutBottomCta;
      ConstraintLayout layoutBottomCta = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomCta == null) {
        break missingId;
      }

      id = R.id.loader;
      LinearLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.textLoading;
      TextView textLoading = ViewBindings.findChildViewById(rootView, id);
      if (textLoading == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException after every
      // lookup has succeeded.
      return new FragmentEstimateBinding((CoordinatorLayout) rootView, baseBottomSheet,
          estimateButtonWithoutBooking, estimateNegative, estimatePositive,
          binding_includeMapActionsPreTrip, layoutBottomCta, loader, textLoading);
    }
    // id is left at the value of the failed lookup, so the message names one specific view of this
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

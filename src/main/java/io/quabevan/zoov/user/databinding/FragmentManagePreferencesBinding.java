/*
 * Wraps the manage-preferences layout, whose root is a NestedScrollView, exposing an app bar
 * binding, three GDPRItemLayout views and an inner ConstraintLayout. Inflation goes through
 * fragment_manage_preferences and then bind. bind resolves each child by ID in order and aborts
 * with a NullPointerException carrying the resource name of the first absent one.
 */
package io.quabevan.zoov.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.ui.GDPRItemLayout;
import io.quabevan.zoov.user.R;
import io.ui_components.databinding.LayoutAppBarBinding;

public final class FragmentManagePreferencesBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LayoutAppBarBinding appbar;

  /**
   * The three GDPRItemLayout fields share one view type and differ only by the ID they were found
   * under. Swapping those IDs in the layout swaps which field points at which view, and no error
   * is raised.
   */
  @NonNull
  public final GDPRItemLayout gdprBilling;

  @NonNull
  public final GDPRItemLayout gdprNewsletter;

  @NonNull
  public final GDPRItemLayout gdprTripHistory;

  @NonNull
  public final ConstraintLayout manageBillingRoot;

  public FragmentManagePreferencesBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutAppBarBinding appbar, @NonNull GDPRItemLayout gdprBilling,
      @NonNull GDPRItemLayout gdprNewsletter, @NonNull GDPRItemLayout gdprTripHistory,
      @NonNull ConstraintLayout manageBillingRoot) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.gdprBilling = gdprBilling;
    this.gdprNewsletter = gdprNewsletter;
    this.gdprTripHistory = gdprTripHistory;
    this.manageBillingRoot = manageBillingRoot;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManagePreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is returned without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManagePreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_manage_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManagePreferencesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutAppBarBinding binding_appbar = LayoutAppBarBinding.bind(appbar);

      id = R.id.gdpr_billing;
      // The local variable's declared type fixes the cast. A view under gdpr_billing that is not a
      // GDPRItemLayout fails with ClassCastException, not with the missing-view exception below.
      GDPRItemLayout gdprBilling = ViewBindings.findChildViewById(rootView, id);
      if (gdprBilling == null) {
        break missingId;
      }

      id = R.id.gdpr_newsletter;
      GDPRItemLayout gdprNewsletter = ViewBindings.findChildViewById(rootView, id);
      if (gdprNewsletter == null) {
        break missingId;
      }

      id = R.id.gdpr_trip_history;
      GDPRItemLayout gdprTripHistory = ViewBindings.findChildViewById(rootView, id);
      if (gdprTripHistory == null) {
        break missingId;
      }

      id = R.id.manageBillingRoot;
      ConstraintLayout manageBillingRoot = ViewBindings.findChildViewById(rootView, id);
      if (manageBillingRoot == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView here. A root that is not a ViewGroup never reaches
      // this point, because findChildViewById returns null for it at the appbar lookup.
      return new FragmentManagePreferencesBinding((NestedScrollView) rootView, binding_appbar,
          gdprBilling, gdprNewsletter, gdprTripHistory, manageBillingRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

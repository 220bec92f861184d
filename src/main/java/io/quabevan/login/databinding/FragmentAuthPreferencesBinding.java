/*
 * Binds the preferences layout, whose root is a NestedScrollView, to the app bar binding, an
 * action button, three GDPRItemLayout views and a ConstraintLayout. inflate builds the tree from
 * R.layout.fragment_auth_preferences and delegates to bind. bind finds each view by id, nests
 * LayoutAppBarProgressBinding for the app bar, and fails with a NullPointerException naming the
 * first missing id.
 */
package io.quabevan.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.quabevan.login.R;
import io.quabevan.ui.GDPRItemLayout;

public final class FragmentAuthPreferencesBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LayoutAppBarProgressBinding appbar;

  @NonNull
  public final MaterialButton authButton;

  /**
   * The three GDPRItemLayout fields are looked up and cast like plain views; this binding calls
   * nothing on them.
   */
  @NonNull
  public final GDPRItemLayout gdprBilling;

  @NonNull
  public final GDPRItemLayout gdprNewsletter;

  @NonNull
  public final GDPRItemLayout gdprTripHistory;

  @NonNull
  public final ConstraintLayout manageBillingRoot;

  public FragmentAuthPreferencesBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutAppBarProgressBinding appbar, @NonNull MaterialButton authButton,
      @NonNull GDPRItemLayout gdprBilling, @NonNull GDPRItemLayout gdprNewsletter,
      @NonNull GDPRItemLayout gdprTripHistory, @NonNull ConstraintLayout manageBillingRoot) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.authButton = authButton;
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
  public static FragmentAuthPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, so the
    // NestedScrollView cast in bind holds. Attaching, when asked, happens on the next line and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks six ids in the order appbar, authButton, gdpr_billing, gdpr_newsletter,
   * gdpr_trip_history, manageBillingRoot. For example, a layout missing gdpr_newsletter passes the
   * first three lookups, leaves id at R.id.gdpr_newsletter and throws with that name.
   */
  @NonNull
  public static FragmentAuthPreferencesBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Because the app bar is bound here, any missing inner view of it is reported before
      // authButton is even checked.
      LayoutAppBarProgressBinding binding_appbar = LayoutAppBarProgressBinding.bind(appbar);

      id = R.id.authButton;
      MaterialButton authButton = ViewBindings.findChildViewById(rootView, id);
      if (authButton == null) {
        break missingId;
      }

      id = R.id.gdpr_billing;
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

      // rootView must be a NestedScrollView; otherwise this cast throws ClassCastException after
      // every lookup has succeeded.
      return new FragmentAuthPreferencesBinding((NestedScrollView) rootView, binding_appbar,
          authButton, gdprBilling, gdprNewsletter, gdprTripHistory, manageBillingRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the subscription details layout, R.layout.fragment_subscription_details, to typed
 * references so callers never look views up themselves. Either inflate overload builds the view
 * tree and hands its root to bind. bind can also be called directly on an existing tree of that
 * layout. It finds each required child by id, wraps the four included sub-layouts in their own
 * binding objects and passes everything to the constructor. The first required view it cannot find
 * ends the build with a NullPointerException that names that view's resource.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.quabevan.zoov.R;
import io.quabevan.zoov.payment.view.PaymentMethodSpinner;
import io.ui_components.databinding.IncludeLoaderFullscreenDarkBinding;

/**
 * Each field is set once, through bind, and never reassigned, so reading a field never repeats a
 * view lookup.
 */
public final class FragmentSubscriptionDetailsBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the view it is given to ConstraintLayout, so a root of any other
   * class fails with ClassCastException before this is set.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the binding built over the included app bar view, not the view itself; that layout's
   * children are reached through this object.
   */
  @NonNull
  public final LayoutAppBarBinding appbar;

  @NonNull
  public final TextView billingDescription;

  /**
   * Also a nested binding, built from the view found under the billingError id.
   */
  @NonNull
  public final LayoutBillBinding billingError;

  @NonNull
  public final TextView billingTitle;

  /**
   * Nested binding over the loader layout from the ui_components module.
   */
  @NonNull
  public final IncludeLoaderFullscreenDarkBinding layoutLoader;

  @NonNull
  public final TextView paymentDescription;

  @NonNull
  public final TextView paymentError;

  /**
   * Typed as the app's own PaymentMethodSpinner, so the view under payment_method_spinner must be
   * of that class or the assignment in bind fails.
   */
  @NonNull
  public final PaymentMethodSpinner paymentMethodSpinner;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final RecyclerView proofCard;

  @NonNull
  public final TextView proofDescription;

  /**
   * A ConstraintLayout Group, so changing its visibility changes the visibility of every view it
   * references.
   */
  @NonNull
  public final Group proofGroup;

  @NonNull
  public final TextView proofTitle;

  @NonNull
  public final MaterialButton subscriptionDetailsSubscribe;

  @NonNull
  public final MaterialButton subscriptionDetailsUnsubscribe;

  /**
   * Nested binding over the included subscription item layout.
   */
  @NonNull
  public final LayoutSubscriptionBinding subscriptionItem;

  @NonNull
  public final TextView unsubscribeSubtitle;

  @NonNull
  public final TextView unsubscribeTitle;

  /**
   * Only stores its arguments and checks none for null; the non-null guarantee comes from bind,
   * which reaches this constructor only after every lookup has succeeded.
   */
  public FragmentSubscriptionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppBarBinding appbar, @NonNull TextView billingDescription,
      @NonNull LayoutBillBinding billingError, @NonNull TextView billingTitle,
      @NonNull IncludeLoaderFullscreenDarkBinding layoutLoader,
      @NonNull TextView paymentDescription, @NonNull TextView paymentError,
      @NonNull PaymentMethodSpinner paymentMethodSpinner, @NonNull TextView paymentTitle,
      @NonNull RecyclerView proofCard, @NonNull TextView proofDescription,
      @NonNull Group proofGroup, @NonNull TextView proofTitle,
      @NonNull MaterialButton subscriptionDetailsSubscribe,
      @NonNull MaterialButton subscriptionDetailsUnsubscribe,
      @NonNull LayoutSubscriptionBinding subscriptionItem, @NonNull TextView unsubscribeSubtitle,
      @NonNull TextView unsubscribeTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.billingDescription = billingDescription;
    this.billingError = billingError;
    this.billingTitle = billingTitle;
    this.layoutLoader = layoutLoader;
    this.paymentDescription = paymentDescription;
    this.paymentError = paymentError;
    this.paymentMethodSpinner = paymentMethodSpinner;
    this.paymentTitle = paymentTitle;
    this.proofCard = proofCard;
    this.proofDescription = proofDescription;
    this.proofGroup = proofGroup;
    this.proofTitle = proofTitle;
    this.subscriptionDetailsSubscribe = subscriptionDetailsSubscribe;
    this.subscriptionDetailsUnsubscribe = subscriptionDetailsUnsubscribe;
    this.subscriptionItem = subscriptionItem;
    this.unsubscribeSubtitle = unsubscribeSubtitle;
    this.unsubscribeTitle = unsubscribeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and nothing is attached.
   */
  @NonNull
  public static FragmentSubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static FragmentSubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that container
    // while the tree stays detached until the addView below.
    View root = inflater.inflate(R.layout.fragment_subscription_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in field order. An included layout's bind runs as soon as its view
   * is found, so an error inside an included layout surfaces before any later lookup runs.
   */
  @NonNull
  public static FragmentSubscriptionDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutAppBarBinding binding_appbar = LayoutAppBarBinding.bind(appbar);

      id = R.id.billingDescription;
      // findChildViewById returns the caller's type, so a view that has this id but is of another
      // class fails with ClassCastException here instead of taking the missing-view path.
      TextView billingDescription = ViewBindings.findChildViewById(rootView, id);
      if (billingDescription == null) {
        break missingId;
      }

      id = R.id.billingError;
      View billingError = ViewBindings.findChildViewById(rootView, id);
      if (billingError == null) {
        break missingId;
      }
      LayoutBillBinding binding_billingError = LayoutBillBinding.bind(billingError);

      id = R.id.billingTitle;
      TextView billingTitle = ViewBindings.findChildViewById(rootView, id);
      if (billingTitle == null) {
        break missingId;
      }

      id = R.id.layoutLoader;
      View layoutLoader = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoader == null) {
        break missingId;
      }
      IncludeLoaderFullscreenDarkBinding binding_layoutLoader = IncludeLoaderFullscreenDarkBinding.bind(layoutLoader);

      id = R.id.paymentDescription;
      TextView paymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (paymentDescription == null) {
        break missingId;
      }

      id = R.id.paymentError;
      TextView paymentError = ViewBindings.findChildViewById(rootView, id);
      if (paymentError == null) {
        break missingId;
      }

      // The id resource name uses underscores while the field is camelCase; the error message
      // shows the id name, not the field name.
      id = R.id.payment_method_spinner;
      PaymentMethodSpinner paymentMethodSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodSpinner == null) {
        break missingId;
      }

      id = R.id.paymentTitle;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.proofCard;
      RecyclerView proofCard = ViewBindings.findChildViewById(rootView, id);
      if (proofCard == null) {
        break missingId;
      }

      id = R.id.proofDescription;
      TextView proofDescription = ViewBindings.findChildViewById(rootView, id);
      if (proofDescription == null) {
        break missingId;
      }

      id = R.id.proof_group;
      Group proofGroup = ViewBindings.findChildViewById(rootView, id);
      if (proofGroup == null) {
        break missingId;
      }

      id = R.id.proofTitle;
      TextView proofTitle = ViewBindings.findChildViewById(rootView, id);
      if (proofTitle == null) {
        break missingId;
      }

      id = R.id.subscriptionDetailsSubscribe;
      MaterialButton subscriptionDetailsSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetailsSubscribe == null) {
        break missingId;
      }

      id = R.id.subscriptionDetailsUnsubscribe;
      MaterialButton subscriptionDetailsUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetailsUnsubscribe == null) {
        break missingId;
      }

      id = R.id.subscriptionItem;
      View subscriptionItem = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionItem == null) {
        break missingId;
      }
      LayoutSubscriptionBinding binding_subscriptionItem = LayoutSubscriptionBinding.bind(subscriptionItem);

      id = R.id.unsubscribeSubtitle;
      TextView unsubscribeSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeSubtitle == null) {
        break missingId;
      }

      id = R.id.unsubscribeTitle;
      TextView unsubscribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeTitle == null) {
        break missingId;
      }

      // The cast of rootView runs only after all eighteen child lookups have succeeded.
      return new FragmentSubscriptionDetailsBinding((ConstraintLayout) rootView, binding_appbar,
          billingDescription, binding_billingError, billingTitle, binding_layoutLoader,
          paymentDescription, paymentError, paymentMethodSpinner, paymentTitle, proofCard,
          proofDescription, proofGroup, proofTitle, subscriptionDetailsSubscribe,
          subscriptionDetailsUnsubscribe, binding_subscriptionItem, unsubscribeSubtitle,
          unsubscribeTitle);
    }
    // Example: a layout lacking billingTitle leaves id at R.id.billingTitle, so the message ends
    // with a resource name of the form package:id/billingTitle. An id unknown to these resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_auth_payment layout: a CoordinatorLayout root with an app
 * bar, continue and skip buttons, a scrolling content area, a loader container, a payment card
 * view and several labels, including an error label. The inflate overloads build the tree and then
 * call bind. bind resolves the app bar first and wraps it in its own sub-binding, then finds the
 * remaining nine views one by one. Any view missing along the way ends bind with a
 * NullPointerException that names that ID.
 */
package io.quabevan.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.quabevan.login.R;
import io.quabevan.zoov.payment.view.PaymentCardView;

public final class FragmentAuthPaymentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  /**
   * The appbar field is a nested binding rather than a view. Its root view is reached through
   * appbar.getRoot(), and its children through that binding's own fields.
   */
  @NonNull
  public final LayoutAppBarProgressBinding appbar;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final MaterialButton buttonSkip;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final FrameLayout layoutLoader;

  @NonNull
  public final PaymentCardView paymentCardView;

  @NonNull
  public final TextView textViewCardNumberLabel;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewPaymentInformation;

  @NonNull
  public final TextView textViewTitle;

  public FragmentAuthPaymentBinding(@NonNull CoordinatorLayout root,
      @NonNull LayoutAppBarProgressBinding appbar, @NonNull MaterialButton buttonContinue,
      @NonNull MaterialButton buttonSkip, @NonNull NestedScrollView content,
      @NonNull FrameLayout layoutLoader, @NonNull PaymentCardView paymentCardView,
      @NonNull TextView textViewCardNumberLabel, @NonNull TextView textViewError,
      @NonNull TextView textViewPaymentInformation, @NonNull TextView textViewTitle) {
    this.root = root;
    this.appbar = appbar;
    this.buttonContinue = buttonContinue;
    this.buttonSkip = buttonSkip;
    this.content = content;
    this.layoutLoader = layoutLoader;
    this.paymentCardView = paymentCardView;
    this.textViewCardNumberLabel = textViewCardNumberLabel;
    this.textViewError = textViewError;
    this.textViewPaymentInformation = textViewPaymentInformation;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAuthPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout parameters; it attaches afterwards, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auth_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthPaymentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the ID last looked up.
    int id;
    // Lookups run from appbar to textViewTitle, and id holds the ID last tried. For example, a
    // layout without buttonSkip breaks out with id equal to R.id.buttonSkip, and the thrown
    // message names that ID.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar is bound right after it is found, before the buttons are looked up. If a view
      // inside the app bar's layout is missing, that binding's bind throws its own exception
      // first, naming an ID from the app bar layout rather than this one.
      LayoutAppBarProgressBinding binding_appbar = LayoutAppBarProgressBinding.bind(appbar);

      id = R.id.buttonContinue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.buttonSkip;
      MaterialButton buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layoutLoader;
      FrameLayout layoutLoader = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoader == null) {
        break missingId;
      }

      id = R.id.paymentCardView;
      // The generic lookup casts at this assignment. A view under paymentCardView that is not a
      // PaymentCardView throws ClassCastException here instead of being treated as missing.
      PaymentCardView paymentCardView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardView == null) {
        break missingId;
      }

      id = R.id.textViewCardNumberLabel;
      TextView textViewCardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCardNumberLabel == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewPaymentInformation;
      TextView textViewPaymentInformation = ViewBindings.findChildViewById(rootView, id);
      if (textViewPaymentInformation == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast. binding_appbar is passed in place of
      // the raw app bar view.
      return new FragmentAuthPaymentBinding((CoordinatorLayout) rootView, binding_appbar,
          buttonContinue, buttonSkip, content, layoutLoader, paymentCardView,
          textViewCardNumberLabel, textViewError, textViewPaymentInformation, textViewTitle);
    }
    // getResourceName gives the package:type/entry name of the failing ID, or throws
    // Resources.NotFoundException if rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

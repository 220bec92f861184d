/*
 * Exposes the views of the fragment_payment_checkout layout, rooted in a ConstraintLayout, as
 * typed final fields. inflate creates the tree and hands the root to bind. bind looks up sixteen
 * children in the order of the field declarations, wraps the loader include in its own binding,
 * and passes the results to the constructor. The first id that cannot be found ends bind with a
 * NullPointerException naming that id, so a returned binding has every field set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.quabevan.zoov.R;
import io.quabevan.zoov.payment.view.PaymentMethodSpinner;
import io.ui_components.databinding.IncludeLoaderFullscreenDarkBinding;

/**
 * Holds the views of the fragment_payment_checkout layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class FragmentPaymentCheckoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it as a ConstraintLayout so callers need no cast.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonPay;

  @NonNull
  public final MaterialCardView cardViewTripInfo;

  /**
   * A ConstraintLayout Group: setting its visibility sets the visibility of every view it
   * references, which the layout defines, so those views can be shown or hidden as one.
   */
  @NonNull
  public final Group groupPriceInfo;

  /**
   * Binding of the included loader layout, so its views are reached through this field.
   */
  @NonNull
  public final IncludeLoaderFullscreenDarkBinding layoutLoader;

  /**
   * A PaymentMethodSpinner found directly under R.id.layoutSpinner, with no nested binding; the
   * view there must be of that class or bind fails with a ClassCastException.
   */
  @NonNull
  public final PaymentMethodSpinner layoutSpinner;

  /**
   * The eleven TextView fields from here on are declared, passed to the constructor and looked up
   * in bind in the same alphabetical order.
   */
  @NonNull
  public final TextView textViewAlreadyPayed;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewToPay;

  @NonNull
  public final TextView textViewTotal;

  @NonNull
  public final TextView textViewTripDate;

  @NonNull
  public final TextView textViewTripDistance;

  @NonNull
  public final TextView textViewTripDuration;

  @NonNull
  public final TextView textViewTripEnd;

  @NonNull
  public final TextView textViewTripStart;

  @NonNull
  public final TextView textViewTripTime;

  /**
   * Eleven parameters share the TextView type, so two passed in swapped order would still compile
   * but point fields at the wrong views; bind passes them in declaration order.
   */
  public FragmentPaymentCheckoutBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonPay, @NonNull MaterialCardView cardViewTripInfo, @NonNull Group groupPriceInfo, @NonNull IncludeLoaderFullscreenDarkBinding layoutLoader, @NonNull PaymentMethodSpinner layoutSpinner, @NonNull TextView textViewAlreadyPayed, @NonNull TextView textViewSubtitle, @NonNull TextView textViewTitle, @NonNull TextView textViewToPay, @NonNull TextView textViewTotal, @NonNull TextView textViewTripDate, @NonNull TextView textViewTripDistance, @NonNull TextView textViewTripDuration, @NonNull TextView textViewTripEnd, @NonNull TextView textViewTripStart, @NonNull TextView textViewTripTime) {
    this.rootView = rootView;
    this.buttonPay = buttonPay;
    this.cardViewTripInfo = cardViewTripInfo;
    this.groupPriceInfo = groupPriceInfo;
    this.layoutLoader = layoutLoader;
    this.layoutSpinner = layoutSpinner;
    this.textViewAlreadyPayed = textViewAlreadyPayed;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
    this.textViewToPay = textViewToPay;
    this.textViewTotal = textViewTotal;
    this.textViewTripDate = textViewTripDate;
    this.textViewTripDistance = textViewTripDistance;
    this.textViewTripDuration = textViewTripDuration;
    this.textViewTripEnd = textViewTripEnd;
    this.textViewTripStart = textViewTripStart;
    this.textViewTripTime = textViewTripTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the root is added to it by the next step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_payment_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentCheckoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so with textViewToPay and textViewTripEnd both missing, the
      // message names textViewToPay, which is checked first.
      id = R.id.buttonPay;
      MaterialButton buttonPay = ViewBindings.findChildViewById(rootView, id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.cardViewTripInfo;
      MaterialCardView cardViewTripInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTripInfo == null) {
        break missingId;
      }

      id = R.id.groupPriceInfo;
      Group groupPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupPriceInfo == null) {
        break missingId;
      }

      id = R.id.layoutLoader;
      View layoutLoader = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoader == null) {
        break missingId;
      }
      // The nested bind checks the loader's own required views and may throw for one of them
      // before layoutSpinner is looked up.
      IncludeLoaderFullscreenDarkBinding binding_layoutLoader = IncludeLoaderFullscreenDarkBinding.bind(layoutLoader);

      id = R.id.layoutSpinner;
      PaymentMethodSpinner layoutSpinner = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinner == null) {
        break missingId;
      }

      id = R.id.textViewAlreadyPayed;
      TextView textViewAlreadyPayed = ViewBindings.findChildViewById(rootView, id);
      if (textViewAlreadyPayed == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewToPay;
      TextView textViewToPay = ViewBindings.findChildViewById(rootView, id);
      if (textViewToPay == null) {
        break missingId;
      }

      id = R.id.textViewTotal;
      TextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      id = R.id.textViewTripDate;
      TextView textViewTripDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewTripDate == null) {
        break missingId;
      }

      id = R.id.textViewTripDistance;
      TextView textViewTripDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewTripDistance == null) {
        break missingId;
      }

      id = R.id.textViewTripDuration;
      TextView textViewTripDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewTripDuration == null) {
        break missingId;
      }

      id = R.id.textViewTripEnd;
      TextView textViewTripEnd = ViewBindings.findChildViewById(rootView, id);
      if (textViewTripEnd == null) {
        break missingId;
      }

      id = R.id.textViewTripStart;
      TextView textViewTripStart = ViewBindings.findChildViewById(rootView, id);
      if (textViewTripStart == null) {
        break missingId;
      }

      id = R.id.textViewTripTime;
      TextView textViewTripTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTripTime == null) {
        break missingId;
      }

      // Runs only once all sixteen children were found; the cast assumes the layout root is a
      // ConstraintLayout.
      return new FragmentPaymentCheckoutBinding((ConstraintLayout) rootView, buttonPay, cardViewTripInfo, groupPriceInfo, binding_layoutLoader, layoutSpinner, textViewAlreadyPayed, textViewSubtitle, textViewTitle, textViewToPay, textViewTotal, textViewTripDate, textViewTripDistance, textViewTripDuration, textViewTripEnd, textViewTripStart, textViewTripTime);
    }
    // getResourceName turns the numeric id left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

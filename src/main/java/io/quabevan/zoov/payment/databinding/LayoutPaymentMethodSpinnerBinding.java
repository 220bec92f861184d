/*
 * Binds the payment-method picker layout: a button, a text-input layout and a spinner under a
 * LinearLayout root. Both inflate overloads end in bind, which looks up the three children in a
 * fixed order. It builds the instance only when all three exist. The first missing child stops the
 * lookup and is named in the thrown NullPointerException.
 */
package io.quabevan.zoov.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import io.quabevan.zoov.payment.R;

/**
 * Holds the views of the layout_payment_method_spinner layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class LayoutPaymentMethodSpinnerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton addPaymentButton;

  @NonNull
  public final TextInputLayout inputLayoutPaymentMethods;

  @NonNull
  public final Spinner spinnerPaymentMethods;

  public LayoutPaymentMethodSpinnerBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton addPaymentButton, @NonNull TextInputLayout inputLayoutPaymentMethods, @NonNull Spinner spinnerPaymentMethods) {
    this.rootView = rootView;
    this.addPaymentButton = addPaymentButton;
    this.inputLayoutPaymentMethods = inputLayoutPaymentMethods;
    this.spinnerPaymentMethods = spinnerPaymentMethods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentMethodSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentMethodSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_payment_method_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentMethodSpinnerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.addPaymentButton;
      MaterialButton addPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentButton == null) {
        break missingId;
      }

      // Checked only after addPaymentButton was found, so if both are absent the error names
      // addPaymentButton.
      id = R.id.inputLayoutPaymentMethods;
      TextInputLayout inputLayoutPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPaymentMethods == null) {
        break missingId;
      }

      id = R.id.spinnerPaymentMethods;
      Spinner spinnerPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaymentMethods == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new LayoutPaymentMethodSpinnerBinding((LinearLayout) rootView, addPaymentButton, inputLayoutPaymentMethods, spinnerPaymentMethods);
    }
    // Turns the numeric id into its resource name, of the form package:id/spinnerPaymentMethods,
    // for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

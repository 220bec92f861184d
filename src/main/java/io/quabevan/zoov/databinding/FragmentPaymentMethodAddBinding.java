/*
 * Binds the views of the payment-method add screen to typed fields, so a fragment can reach them
 * without id lookups: the app bar, the card number, expiry and CVC inputs with their input
 * layouts, three card brand images, a checkbox, an error text, a submit button and a loader. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each required view
 * under that root in a fixed order and builds the holder, or throws naming the first view it could
 * not find. The app bar and the loader are included layouts, so they are kept as their own binding
 * objects.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.stripe.android.view.CardNumberEditText;
import com.stripe.android.view.CvcEditText;
import com.stripe.android.view.ExpiryDateEditText;

import io.quabevan.zoov.R;
import io.ui_components.databinding.IncludeLoaderFullscreenDarkBinding;

/**
 * Holds one reference per required view, each set once in the constructor and never reassigned, so
 * a new view tree needs a new binding from bind or inflate.
 */
public final class FragmentPaymentMethodAddBinding implements ViewBinding {
  /**
   * The layout's top view, also returned by getRoot; bind gets it by casting the view it was
   * given, not by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * A nested binding rather than a view: the app bar's own children are reached through this
   * object's fields.
   */
  @NonNull
  public final LayoutAppBarBinding appbar;

  @NonNull
  public final MaterialButton createPaymentMethodButton;

  @NonNull
  public final CheckBox createPaymentMethodCheckBox;

  @NonNull
  public final TextView createPaymentMethodTextViewError;

  /**
   * Nested binding for the included full-screen loader, built from the view found under the id
   * layoutLoader.
   */
  @NonNull
  public final IncludeLoaderFullscreenDarkBinding layoutLoader;

  @NonNull
  public final CardNumberEditText paymentMethodCreateEtCardNumber;

  @NonNull
  public final CvcEditText paymentMethodCreateEtCvc;

  @NonNull
  public final ExpiryDateEditText paymentMethodCreateEtExpiryDate;

  @NonNull
  public final ImageView paymentMethodCreateImageViewAmex;

  @NonNull
  public final ImageView paymentMethodCreateImageViewMasterCard;

  @NonNull
  public final ImageView paymentMethodCreateImageViewVisa;

  @NonNull
  public final NestedScrollView paymentMethodCreateLayoutScrollView;

  @NonNull
  public final TextInputLayout paymentMethodCreateTextInputLayoutCVC;

  @NonNull
  public final TextInputLayout paymentMethodCreateTextInputLayoutCardNumber;

  @NonNull
  public final TextInputLayout paymentMethodCreateTextInputLayoutExpiryDate;

  /**
   * Stores the references as given, with no checks; only bind guarantees they were all found, so
   * any other caller must pass non-null views from the same tree.
   */
  public FragmentPaymentMethodAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutAppBarBinding appbar, @NonNull MaterialButton createPaymentMethodButton,
      @NonNull CheckBox createPaymentMethodCheckBox,
      @NonNull TextView createPaymentMethodTextViewError,
      @NonNull IncludeLoaderFullscreenDarkBinding layoutLoader,
      @NonNull CardNumberEditText paymentMethodCreateEtCardNumber,
      @NonNull CvcEditText paymentMethodCreateEtCvc,
      @NonNull ExpiryDateEditText paymentMethodCreateEtExpiryDate,
      @NonNull ImageView paymentMethodCreateImageViewAmex,
      @NonNull ImageView paymentMethodCreateImageViewMasterCard,
      @NonNull ImageView paymentMethodCreateImageViewVisa,
      @NonNull NestedScrollView paymentMethodCreateLayoutScrollView,
      @NonNull TextInputLayout paymentMethodCreateTextInputLayoutCVC,
      @NonNull TextInputLayout paymentMethodCreateTextInputLayoutCardNumber,
      @NonNull TextInputLayout paymentMethodCreateTextInputLayoutExpiryDate) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.createPaymentMethodButton = createPaymentMethodButton;
    this.createPaymentMethodCheckBox = createPaymentMethodCheckBox;
    this.createPaymentMethodTextViewError = createPaymentMethodTextViewError;
    this.layoutLoader = layoutLoader;
    this.paymentMethodCreateEtCardNumber = paymentMethodCreateEtCardNumber;
    this.paymentMethodCreateEtCvc = paymentMethodCreateEtCvc;
    this.paymentMethodCreateEtExpiryDate = paymentMethodCreateEtExpiryDate;
    this.paymentMethodCreateImageViewAmex = paymentMethodCreateImageViewAmex;
    this.paymentMethodCreateImageViewMasterCard = paymentMethodCreateImageViewMasterCard;
    this.paymentMethodCreateImageViewVisa = paymentMethodCreateImageViewVisa;
    this.paymentMethodCreateLayoutScrollView = paymentMethodCreateLayoutScrollView;
    this.paymentMethodCreateTextInputLayoutCVC = paymentMethodCreateTextInputLayoutCVC;
    this.paymentMethodCreateTextInputLayoutCardNumber = paymentMethodCreateTextInputLayoutCardNumber;
    this.paymentMethodCreateTextInputLayoutExpiryDate = paymentMethodCreateTextInputLayoutExpiryDate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, because attaching here would make the inflater
    // return the parent instead of the layout root that bind needs; attaching is done on the next
    // lines instead.
    View root = inflater.inflate(R.layout.fragment_payment_method_add, parent, false);
    // When attachToParent is true, a null parent fails on addView, so the flag needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the descendants of rootView but skips rootView itself.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The nested bind checks the app bar's own required children and may throw with one of their
      // ids rather than one listed here.
      LayoutAppBarBinding binding_appbar = LayoutAppBarBinding.bind(appbar);

      id = R.id.create_payment_method_button;
      MaterialButton createPaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (createPaymentMethodButton == null) {
        break missingId;
      }

      id = R.id.create_payment_method_checkBox;
      CheckBox createPaymentMethodCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (createPaymentMethodCheckBox == null) {
        break missingId;
      }

      id = R.id.create_payment_method_textViewError;
      TextView createPaymentMethodTextViewError = ViewBindings.findChildViewById(rootView, id);
      if (createPaymentMethodTextViewError == null) {
        break missingId;
      }

      id = R.id.layoutLoader;
      View layoutLoader = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoader == null) {
        break missingId;
      }
      IncludeLoaderFullscreenDarkBinding binding_layoutLoader = IncludeLoaderFullscreenDarkBinding.bind(layoutLoader);

      id = R.id.payment_method_create_etCardNumber;
      CardNumberEditText paymentMethodCreateEtCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCreateEtCardNumber == null) {
        break missingId;
      }

      id = R.id.payment_method_create_etCvc;
      CvcEditText paymentMethodCreateEtCvc = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCreateEtCvc == null) {
        break missingId;
      }

      id = R.id.payment_method_create_etExpiryDate;
      ExpiryDateEditText paymentMethodCreateEtExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCreateEtExpiryDate == null) {
        break missingId;
      }

      id = R.id.payment_method_create_imageViewAmex;
      ImageView paymentMethodCreateImageViewAmex = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCreateImageViewAmex == null) {
        break missingId;
      }

      id = R.id.payment_method_create_imageViewMasterCard;
      ImageView paymentMethodCreateImageViewMasterCard = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCreateImageViewMasterCard == null) {
        break missingId;
      }

      id = R.id.payment_method_create_imageViewVisa;
      ImageView paymentMethodCreateImageViewVisa = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCreateImageViewVisa == null) {
        break missingId;
      }

      id = R.id.payment_method_create_layoutScrollView;
      NestedScrollView paymentMethodCreateLayoutScrollView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCreateLayoutScrollView == null) {
        break missingId;
      }

      id = R.id.payment_method_create_textInputLayoutCVC;
      TextInputLayout paymentMethodCreateTextInputLayoutCVC = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCreateTextInputLayoutCVC == null) {
        break missingId;
      }

      id = R.id.payment_method_create_textInputLayoutCardNumber;
      TextInputLayout paymentMethodCreateTextInputLayoutCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCreateTextInputLayoutCardNumber == null) {
        break missingId;
      }

      id = R.id.payment_method_create_textInputLayoutExpiryDate;
      TextInputLayout paymentMethodCreateTextInputLayoutExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodCreateTextInputLayoutExpiryDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a CoordinatorLayout,
      // for example when a child view is passed instead of the layout root.
      return new FragmentPaymentMethodAddBinding((CoordinatorLayout) rootView, binding_appbar,
          createPaymentMethodButton, createPaymentMethodCheckBox, createPaymentMethodTextViewError,
          binding_layoutLoader, paymentMethodCreateEtCardNumber, paymentMethodCreateEtCvc,
          paymentMethodCreateEtExpiryDate, paymentMethodCreateImageViewAmex,
          paymentMethodCreateImageViewMasterCard, paymentMethodCreateImageViewVisa,
          paymentMethodCreateLayoutScrollView, paymentMethodCreateTextInputLayoutCVC,
          paymentMethodCreateTextInputLayoutCardNumber,
          paymentMethodCreateTextInputLayoutExpiryDate);
    }
    // Reached only through a break, so id is the last id assigned. For example, if the app bar and
    // the button are found but the checkbox lookup returns null, id is
    // R.id.create_payment_method_checkBox and the message carries that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view shows up as a NullPointerException at bind time instead of as a null field
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

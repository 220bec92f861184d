/*
 * Binds the views of the payment-method list layout: a transparent app bar and a loader, each kept
 * as its own nested binding, a refreshable list, and a wallet area with a background, a title, a
 * value and a button. Both inflate overloads go through bind, which resolves each view under the
 * root in a fixed order and either builds the holder or throws naming the first absent id.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.quabevan.zoov.R;
import io.ui_components.databinding.IncludeLoaderFullscreenDarkBinding;

public final class FragmentPaymentMethodListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the transparent app bar; its type differs from the add screen's appbar
   * field even though both are found under R.id.appbar.
   */
  @NonNull
  public final LayoutAppBarTransparentBinding appbar;

  @NonNull
  public final IncludeLoaderFullscreenDarkBinding paymentMethodListLayoutLoader;

  @NonNull
  public final RecyclerView paymentMethodListRecyclerView;

  @NonNull
  public final SwipeRefreshLayout paymentMethodListSwipeRefreshLayout;

  /**
   * Found by id under the root, so wallet_background is a child layout distinct from rootView,
   * even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout walletBackground;

  @NonNull
  public final MaterialButton walletCta;

  @NonNull
  public final TextView walletTitle;

  @NonNull
  public final TextView walletValue;

  public FragmentPaymentMethodListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppBarTransparentBinding appbar,
      @NonNull IncludeLoaderFullscreenDarkBinding paymentMethodListLayoutLoader,
      @NonNull RecyclerView paymentMethodListRecyclerView,
      @NonNull SwipeRefreshLayout paymentMethodListSwipeRefreshLayout,
      @NonNull ConstraintLayout walletBackground, @NonNull MaterialButton walletCta,
      @NonNull TextView walletTitle, @NonNull TextView walletValue) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.paymentMethodListLayoutLoader = paymentMethodListLayoutLoader;
    this.paymentMethodListRecyclerView = paymentMethodListRecyclerView;
    this.paymentMethodListSwipeRefreshLayout = paymentMethodListSwipeRefreshLayout;
    this.walletBackground = walletBackground;
    this.walletCta = walletCta;
    this.walletTitle = walletTitle;
    this.walletValue = walletValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; when attachToParent is true,
    // parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_payment_method_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutAppBarTransparentBinding binding_appbar = LayoutAppBarTransparentBinding.bind(appbar);

      id = R.id.payment_method_list_layoutLoader;
      View paymentMethodListLayoutLoader = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodListLayoutLoader == null) {
        break missingId;
      }
      // The loader binding's bind checks the loader's own children and can throw for an id not
      // named in this method.
      IncludeLoaderFullscreenDarkBinding binding_paymentMethodListLayoutLoader = IncludeLoaderFullscreenDarkBinding.bind(paymentMethodListLayoutLoader);

      id = R.id.payment_method_list_recyclerView;
      RecyclerView paymentMethodListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodListRecyclerView == null) {
        break missingId;
      }

      id = R.id.payment_method_list_swipeRefreshLayout;
      // Found independently of the recycler view, so the lookup does not check that the list sits
      // inside the refresh layout.
      SwipeRefreshLayout paymentMethodListSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodListSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.wallet_background;
      ConstraintLayout walletBackground = ViewBindings.findChildViewById(rootView, id);
      if (walletBackground == null) {
        break missingId;
      }

      id = R.id.wallet_cta;
      MaterialButton walletCta = ViewBindings.findChildViewById(rootView, id);
      if (walletCta == null) {
        break missingId;
      }

      id = R.id.wallet_title;
      TextView walletTitle = ViewBindings.findChildViewById(rootView, id);
      if (walletTitle == null) {
        break missingId;
      }

      id = R.id.wallet_value;
      TextView walletValue = ViewBindings.findChildViewById(rootView, id);
      if (walletValue == null) {
        break missingId;
      }

      // Casting the given view to ConstraintLayout throws ClassCastException if bind was handed a
      // view of another type.
      return new FragmentPaymentMethodListBinding((ConstraintLayout) rootView, binding_appbar,
          binding_paymentMethodListLayoutLoader, paymentMethodListRecyclerView,
          paymentMethodListSwipeRefreshLayout, walletBackground, walletCta, walletTitle,
          walletValue);
    }
    // getResourceName turns the failing id into its resource name for the message; for example, if
    // the first five lookups succeed and wallet_cta is absent, the message reports that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

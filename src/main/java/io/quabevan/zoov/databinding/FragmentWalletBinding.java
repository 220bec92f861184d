/*
 * Binds the fragment_wallet tree: a LinearLayout root, a LinearLayout and a TextView looked up
 * directly, and two included sub-layouts that are each wrapped in their own binding class. bind()
 * resolves appbar, layoutLoader, walletAmounts and walletBalance in that order. It binds each
 * included view as soon as it is found and constructs the result only after the fourth lookup.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.zoov.R;
import io.ui_components.databinding.IncludeLoaderFullscreenDarkBinding;

/**
 * Holds the views of the fragment_wallet layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class FragmentWalletBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final IncludeLoaderFullscreenDarkBinding layoutLoader;

  @NonNull
  public final LinearLayout walletAmounts;

  @NonNull
  public final TextView walletBalance;

  public FragmentWalletBinding(@NonNull LinearLayout rootView, @NonNull LayoutToolbarBinding appbar, @NonNull IncludeLoaderFullscreenDarkBinding layoutLoader, @NonNull LinearLayout walletAmounts, @NonNull TextView walletBalance) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.layoutLoader = layoutLoader;
    this.walletAmounts = walletAmounts;
    this.walletBalance = walletBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      // Fetched as a plain View because only its presence is checked here. It is then passed whole
      // to LayoutToolbarBinding.bind, and the appbar field stores that call's result, not this
      // View.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // This nested bind runs before walletAmounts is searched, so anything it throws surfaces
      // before a missing walletAmounts or walletBalance could be reported.
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.layoutLoader;
      View layoutLoader = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoader == null) {
        break missingId;
      }
      // The same pattern applies to the loader include: the field keeps this binding rather than
      // the raw View.
      IncludeLoaderFullscreenDarkBinding binding_layoutLoader = IncludeLoaderFullscreenDarkBinding.bind(layoutLoader);

      id = R.id.walletAmounts;
      LinearLayout walletAmounts = ViewBindings.findChildViewById(rootView, id);
      if (walletAmounts == null) {
        break missingId;
      }

      id = R.id.walletBalance;
      TextView walletBalance = ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      return new FragmentWalletBinding((LinearLayout) rootView, binding_appbar, binding_layoutLoader, walletAmounts, walletBalance);
    }
    // id is whichever of the four was searched last before the break, for example
    // R.id.walletAmounts when both includes were found but walletAmounts was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the transparent app bar: an AppBarLayout root whose toolbar child is wrapped in
 * LayoutToolbarTransparentBinding rather than the plain toolbar binding. Only the toolbar ID is
 * checked here; checks on the toolbar's own children are left to the nested bind call.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import io.quabevan.zoov.R;

public final class LayoutAppBarTransparentBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as the transparent toolbar binding, so the included toolbar must match that binding's
   * layout or its bind throws.
   */
  @NonNull
  public final LayoutToolbarTransparentBinding toolbar;

  public LayoutAppBarTransparentBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LayoutToolbarTransparentBinding toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppBarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppBarTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned and bound even when attachToParent is false, leaving the caller
    // to add getRoot to a parent later.
    View root = inflater.inflate(R.layout.layout_app_bar_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppBarTransparentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      AppBarLayout appbar = (AppBarLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarTransparentBinding binding_toolbar = LayoutToolbarTransparentBinding.bind(toolbar);

      return new LayoutAppBarTransparentBinding((AppBarLayout) rootView, appbar, binding_toolbar);
    }
    // id still holds R.id.toolbar here, the only ID tried in this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to layout_app_bar, an AppBarLayout root with one child whose id is toolbar.
 * bind finds that child and wraps it by calling LayoutToolbarBinding.bind. The resulting instance
 * holds the root twice, as root and appbar, plus that nested binding.
 */
package io.ui_components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import io.ui_components.R;

public final class LayoutAppBarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout root;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  /**
   * toolbar is a nested binding, not a view; reach its views through its own fields.
   */
  public LayoutAppBarBinding(@NonNull AppBarLayout root, @NonNull AppBarLayout appbar,
      @NonNull LayoutToolbarBinding toolbar) {
    this.root = root;
    this.appbar = appbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so root is the AppBarLayout itself, then attaches only on request.
    View root = inflater.inflate(R.layout.layout_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppBarBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; with a single lookup, a failure always reports toolbar.
    int id;
    missingId: {
      // The appbar field is the root view itself, and this cast fails first if the root is not an
      // AppBarLayout.
      AppBarLayout appbar = (AppBarLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The found view is passed on to LayoutToolbarBinding.bind; anything it throws is not caught
      // here.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      return new LayoutAppBarBinding((AppBarLayout) rootView, appbar, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

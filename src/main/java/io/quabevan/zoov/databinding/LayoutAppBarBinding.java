/*
 * Binds an AppBarLayout root whose toolbar child is itself an included layout with its own
 * binding. bind finds the toolbar view under the root, then delegates to LayoutToolbarBinding.bind
 * so the nested fields are resolved in the same pass; appbar and rootView refer to the same
 * AppBarLayout.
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

public final class LayoutAppBarBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Nested binding for the included toolbar, not a view; its root is the view found under
   * R.id.toolbar.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  public LayoutAppBarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull LayoutToolbarBinding toolbar) {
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
  public static LayoutAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_app_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      AppBarLayout appbar = (AppBarLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // A view missing inside the toolbar layout makes this nested bind throw with that inner ID,
      // before this binding is built.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      return new LayoutAppBarBinding((AppBarLayout) rootView, appbar, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

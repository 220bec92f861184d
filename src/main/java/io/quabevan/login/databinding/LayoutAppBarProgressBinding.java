/*
 * Binds the app bar layout that the screen bindings in this package nest: an AppBarLayout root, a
 * step ProgressBar, a step TextView and a nested toolbar binding. bind is reached from inflate or
 * from those bindings, which pass their view with id appbar. That view must therefore be an
 * AppBarLayout whose descendants satisfy the three lookups below.
 */
package io.quabevan.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import io.quabevan.login.R;
import io.ui_components.databinding.LayoutToolbarBinding;

public final class LayoutAppBarProgressBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  /**
   * appbar is the same object as rootView; the root is exposed a second time under the appbar
   * name.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ProgressBar progressBarStep;

  @NonNull
  public final TextView textViewStep;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  public LayoutAppBarProgressBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ProgressBar progressBarStep,
      @NonNull TextView textViewStep, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.progressBarStep = progressBarStep;
    this.textViewStep = textViewStep;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppBarProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppBarProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_app_bar_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppBarProgressBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      // The root itself is the app bar, so it is cast instead of looked up. A root that is not an
      // AppBarLayout throws ClassCastException before any id is checked.
      AppBarLayout appbar = (AppBarLayout) rootView;

      id = R.id.progressBarStep;
      ProgressBar progressBarStep = ViewBindings.findChildViewById(rootView, id);
      if (progressBarStep == null) {
        break missingId;
      }

      id = R.id.textViewStep;
      TextView textViewStep = ViewBindings.findChildViewById(rootView, id);
      if (textViewStep == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is passed to LayoutToolbarBinding.bind, and only the resulting binding is
      // kept, not the raw view.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      return new LayoutAppBarProgressBinding((AppBarLayout) rootView, appbar, progressBarStep,
          textViewStep, binding_toolbar);
    }
    // With three lookups, id names progressBarStep, textViewStep or toolbar, whichever was first
    // found missing in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an app bar that adds a step progress bar and a step label beside the included toolbar.
 * inflate and bind follow the same path as LayoutAppBarBinding: the AppBarLayout root is cast into
 * appbar, each child is looked up by ID in a fixed order, and the toolbar child is handed to
 * LayoutToolbarBinding.bind.
 */
package io.quabevan.zoov.databinding;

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

import io.quabevan.zoov.R;

public final class LayoutAppBarProgressBinding implements ViewBinding {
  @NonNull
  public final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ProgressBar progressBarStep;

  @NonNull
  public final TextView textViewStep;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  public LayoutAppBarProgressBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ProgressBar progressBarStep, @NonNull TextView textViewStep,
      @NonNull LayoutToolbarBinding toolbar) {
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
    // Lookups run progressBarStep, textViewStep, then toolbar; the first null breaks out of the
    // block and the exception names that ID, so a layout missing both the label and the toolbar
    // reports textViewStep.
    int id;
    missingId: {
      // The cast comes first, so a root that is not an AppBarLayout throws ClassCastException
      // before any child is checked.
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
      // The toolbar's inner views are checked only after both step views are found, so errors
      // inside the toolbar surface last.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      return new LayoutAppBarProgressBinding((AppBarLayout) rootView, appbar, progressBarStep,
          textViewStep, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

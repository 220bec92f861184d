/*
 * Wraps include_loader_fullscreen_dark, whose root is a FrameLayout and whose children get no
 * fields. The inflate overloads pass the inflated root to bind, which null-checks it and casts it.
 */
package io.ui_components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.ui_components.R;

import java.util.Objects;

public final class IncludeLoaderFullscreenDarkBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  public IncludeLoaderFullscreenDarkBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeLoaderFullscreenDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoaderFullscreenDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned root is the layout's own FrameLayout, then attaches it
    // only on request.
    View root = inflater.inflate(R.layout.include_loader_fullscreen_dark, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoaderFullscreenDarkBinding bind(@NonNull View rootView) {
    // Rejects a null view with a NullPointerException carrying the message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a FrameLayout throws ClassCastException.
    return new IncludeLoaderFullscreenDarkBinding((FrameLayout) rootView);
  }
}

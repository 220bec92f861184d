/*
 * Wraps include_loader_dark, a layout whose root is a LottieAnimationView with no child views to
 * look up. Both inflate overloads end in bind, which only checks for null and casts.
 */
package io.ui_components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import io.ui_components.R;

import java.util.Objects;

public final class IncludeLoaderDarkBinding implements ViewBinding {
  @NonNull
  public final LottieAnimationView root;

  public IncludeLoaderDarkBinding(@NonNull LottieAnimationView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return root;
  }

  @NonNull
  public static IncludeLoaderDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLoaderDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_loader_dark, parent, false);
    // A null parent with attachToParent true makes this call throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLoaderDarkBinding bind(@NonNull View rootView) {
    // A null rootView fails here with a NullPointerException whose message is "rootView", before
    // the cast.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the root is not a LottieAnimationView.
    return new IncludeLoaderDarkBinding((LottieAnimationView) rootView);
  }
}

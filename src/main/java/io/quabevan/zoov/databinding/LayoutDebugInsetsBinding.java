/*
 * Wraps the layout_debug_insets view tree, whose FrameLayout root has no bound children, so the
 * binding holds only that root. Both inflate overloads build the tree and pass its root to bind,
 * which is the only place a binding is constructed.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.quabevan.zoov.R;

/**
 * Holds the views of the layout_debug_insets layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class LayoutDebugInsetsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutDebugInsetsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDebugInsetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDebugInsetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the root gets layout params from it. Attaching is left to addView
    // below, so this call returns the layout's own root for bind. Parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_debug_insets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDebugInsetsBinding bind(@NonNull View rootView) {
    // Annotations are not enforced at run time, so a null root is refused here. A root of any
    // other class fails the FrameLayout cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutDebugInsetsBinding((FrameLayout) rootView);
  }
}

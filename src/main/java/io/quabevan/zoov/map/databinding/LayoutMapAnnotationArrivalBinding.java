/*
 * Wraps the root of the arrival annotation layout, which has no child views to look up, so binding
 * only checks and casts the root. Either inflate overload inflates the layout and passes the root
 * to bind. The root must be a ConstraintLayout, or the cast throws ClassCastException.
 */
package io.quabevan.zoov.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.quabevan.zoov.map.R;

/**
 * A view binding class for the layout file layout_map_annotation_arrival.xml.
 */
public final class LayoutMapAnnotationArrivalBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  public LayoutMapAnnotationArrivalBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapAnnotationArrivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapAnnotationArrivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_map_annotation_arrival, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapAnnotationArrivalBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, so this check makes a null root fail at
    // once with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutMapAnnotationArrivalBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView);
  }
}

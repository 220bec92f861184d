/*
 * Gives typed access to include_error_message, whose root is a WindowInsetsFrameLayoutApply
 * holding one CoordinatorLayout with id snackbar_container. The inflate overloads create the tree
 * and hand it to bind, which checks for that single child and builds the instance.
 */
package io.ui_components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.ui.WindowInsetsFrameLayoutApply;
import io.ui_components.R;

public final class IncludeErrorMessageBinding implements ViewBinding {
  @NonNull
  public final WindowInsetsFrameLayoutApply root;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  /**
   * Keeps the root and its snackbar container; no check links the two here.
   */
  public IncludeErrorMessageBinding(@NonNull WindowInsetsFrameLayoutApply root,
      @NonNull CoordinatorLayout snackbarContainer) {
    this.root = root;
    this.snackbarContainer = snackbarContainer;
  }

  @Override
  @NonNull
  public WindowInsetsFrameLayoutApply getRoot() {
    return root;
  }

  @NonNull
  public static IncludeErrorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached even when parent is given; parent only shapes its layout
    // parameters.
    View root = inflater.inflate(R.layout.include_error_message, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeErrorMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Only one lookup happens, so a failure here always reports snackbar_container.
    missingId: {
      id = R.id.snackbar_container;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a WindowInsetsFrameLayoutApply.
      return new IncludeErrorMessageBinding((WindowInsetsFrameLayoutApply) rootView,
          snackbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

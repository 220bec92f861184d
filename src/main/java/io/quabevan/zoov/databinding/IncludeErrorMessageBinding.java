/*
 * Binds the include_error_message layout, whose root is a WindowInsetsFrameLayoutApply holding a
 * CoordinatorLayout under snackbar_container. inflate builds the view tree and hands it to bind.
 * bind checks the single required child and throws a NullPointerException naming its ID if it is
 * absent.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.ui.WindowInsetsFrameLayoutApply;
import io.quabevan.zoov.R;

public final class IncludeErrorMessageBinding implements ViewBinding {
  @NonNull
  public final WindowInsetsFrameLayoutApply rootView;

  @NonNull
  public final CoordinatorLayout snackbarContainer;

  public IncludeErrorMessageBinding(@NonNull WindowInsetsFrameLayoutApply rootView,
      @NonNull CoordinatorLayout snackbarContainer) {
    this.rootView = rootView;
    this.snackbarContainer = snackbarContainer;
  }

  @Override
  @NonNull
  public WindowInsetsFrameLayoutApply getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeErrorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself comes back; attachment happens through
    // addView only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.include_error_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeErrorMessageBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always reports snackbar_container.
    missingId: {
      id = R.id.snackbar_container;
      CoordinatorLayout snackbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (snackbarContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is of another view type, even when the
      // child lookup succeeded.
      return new IncludeErrorMessageBinding((WindowInsetsFrameLayoutApply) rootView,
          snackbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

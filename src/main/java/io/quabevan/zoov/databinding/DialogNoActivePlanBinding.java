/*
 * Binds the dialog_no_active_plan layout, whose root is a ModalDialogView; no child view is looked
 * up, so the binding holds just the root.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.ui.ModalDialogView;
import io.quabevan.zoov.R;

/**
 * Holds the views of the dialog_no_active_plan layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class DialogNoActivePlanBinding implements ViewBinding {
  @NonNull
  public final ModalDialogView rootView;

  public DialogNoActivePlanBinding(@NonNull ModalDialogView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ModalDialogView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoActivePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoActivePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout's own root, which the cast in bind()
    // expects.
    View root = inflater.inflate(R.layout.dialog_no_active_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoActivePlanBinding bind(@NonNull View rootView) {
    // The only validation: a non-null root of another type passes this check and fails at the cast
    // below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Anything inside the dialog is reached through getRoot().
    return new DialogNoActivePlanBinding((ModalDialogView) rootView);
  }
}

/*
 * Wraps the account-deleted layout, whose only required child is the positive button. inflate()
 * always ends in bind(), which either returns the binding or throws, naming the missing button.
 */
package io.quabevan.zoov.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.quabevan.zoov.user.R;

/**
 * Holds the views of the dialog_user_deleted layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class DialogUserDeletedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton positive;

  public DialogUserDeletedBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton positive) {
    this.rootView = rootView;
    this.positive = positive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches and passes no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching happens by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_user_deleted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserDeletedBinding bind(@NonNull View rootView) {
    int id;
    // If the button is not found, the break leads to the exception that names R.id.positive.
    missingId: {
      id = R.id.positive;
      MaterialButton positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new DialogUserDeletedBinding((LinearLayout) rootView, positive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

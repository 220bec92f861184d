/*
 * Wraps the delete-account feedback layout: a text field, an included loader, two buttons and a
 * warning title. inflate() creates the tree and hands it to bind(), which checks the children in a
 * fixed order and reports the first one that is absent. Changing that order changes which id a
 * layout with several missing views is blamed on.
 */
package io.quabevan.zoov.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.quabevan.zoov.user.R;
import io.ui_components.databinding.IncludeLoaderLightBinding;

/**
 * Holds the views of the dialog_delete_user_feedback layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class DialogDeleteUserFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final IncludeLoaderLightBinding loader;

  @NonNull
  public final MaterialButton negative;

  @NonNull
  public final MaterialButton positive;

  @NonNull
  public final TextView warningTitle;

  public DialogDeleteUserFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText editText, @NonNull IncludeLoaderLightBinding loader, @NonNull MaterialButton negative, @NonNull MaterialButton positive, @NonNull TextView warningTitle) {
    this.rootView = rootView;
    this.editText = editText;
    this.loader = loader;
    this.negative = negative;
    this.positive = positive;
    this.warningTitle = warningTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteUserFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteUserFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; with attachToParent true the root is
    // added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_user_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteUserFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so the exception after a break names exactly the view that
    // was not found.
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.loader;
      // The loader is an included layout, so it is found as a plain View and then wrapped in its
      // own binding.
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      IncludeLoaderLightBinding binding_loader = IncludeLoaderLightBinding.bind(loader);

      id = R.id.negative;
      MaterialButton negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      MaterialButton positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.warningTitle;
      TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new DialogDeleteUserFeedbackBinding((LinearLayout) rootView, editText, binding_loader, negative, positive, warningTitle);
    }
    // getResourceName turns the stored numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

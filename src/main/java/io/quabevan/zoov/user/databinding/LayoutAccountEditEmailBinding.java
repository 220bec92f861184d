/*
 * Gives typed handles for the account edit-email layout: a ConstraintLayout root holding an app
 * bar binding, a container, an AppCompatEditText, a save button and a title. Both inflate
 * overloads load layout_account_edit_email and delegate to bind, the single place where views are
 * looked up. bind can also be called directly on a root inflated elsewhere, and it verifies all
 * five children before constructing the object.
 */
package io.quabevan.zoov.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.quabevan.zoov.user.R;
import io.ui_components.databinding.LayoutAppBarBinding;

public final class LayoutAccountEditEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the app bar layout from the io.ui_components package, reached through this
   * object rather than as a plain View.
   */
  @NonNull
  public final LayoutAppBarBinding appbar;

  @NonNull
  public final ConstraintLayout editEmailContainer;

  @NonNull
  public final AppCompatEditText editEmailEditText;

  @NonNull
  public final MaterialButton editEmailSaveButton;

  @NonNull
  public final AppCompatTextView editEmailTitle;

  public LayoutAccountEditEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppBarBinding appbar, @NonNull ConstraintLayout editEmailContainer,
      @NonNull AppCompatEditText editEmailEditText, @NonNull MaterialButton editEmailSaveButton,
      @NonNull AppCompatTextView editEmailTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.editEmailContainer = editEmailContainer;
    this.editEmailEditText = editEmailEditText;
    this.editEmailSaveButton = editEmailSaveButton;
    this.editEmailTitle = editEmailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAccountEditEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams that match the parent's type. The false
    // flag keeps the returned View the layout root that bind needs.
    View root = inflater.inflate(R.layout.layout_account_edit_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountEditEmailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so the shared error path after the block knows which one
    // failed. A successful run returns from inside the block and never reaches that path.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutAppBarBinding binding_appbar = LayoutAppBarBinding.bind(appbar);

      id = R.id.editEmailContainer;
      ConstraintLayout editEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (editEmailContainer == null) {
        break missingId;
      }

      id = R.id.editEmailEditText;
      AppCompatEditText editEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (editEmailEditText == null) {
        break missingId;
      }

      id = R.id.editEmailSaveButton;
      MaterialButton editEmailSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (editEmailSaveButton == null) {
        break missingId;
      }

      id = R.id.editEmailTitle;
      AppCompatTextView editEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (editEmailTitle == null) {
        break missingId;
      }

      // Reaching this line means all five children were found; only the cast to ConstraintLayout
      // can still fail.
      return new LayoutAccountEditEmailBinding((ConstraintLayout) rootView, binding_appbar,
          editEmailContainer, editEmailEditText, editEmailSaveButton, editEmailTitle);
    }
    // If editEmailSaveButton is absent, appbar, editEmailContainer and editEmailEditText resolve
    // first and id stays at R.id.editEmailSaveButton. The message is then the fixed prefix
    // followed by that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

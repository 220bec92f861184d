/*
 * Gives the edit-name screen typed access to its views under a ConstraintLayout root: an app bar
 * binding, a container, a text field, a title and a save button, each held in a final field.
 * Callers either inflate fragment_edit_name through one of the two inflate overloads or hand an
 * existing root to bind. Both paths end in bind, which looks up each view in a fixed order and
 * returns an instance only when every one is found.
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

public final class FragmentEditNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutAppBarBinding appbar;

  @NonNull
  public final ConstraintLayout editNameContainer;

  @NonNull
  public final AppCompatEditText editNameEditText;

  @NonNull
  public final AppCompatTextView editNameTitle;

  @NonNull
  public final MaterialButton saveButton;

  public FragmentEditNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppBarBinding appbar, @NonNull ConstraintLayout editNameContainer,
      @NonNull AppCompatEditText editNameEditText, @NonNull AppCompatTextView editNameTitle,
      @NonNull MaterialButton saveButton) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.editNameContainer = editNameContainer;
    this.editNameEditText = editNameEditText;
    this.editNameTitle = editNameTitle;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_name, parent, false);
    // Attaching after inflation rather than inside inflate keeps the returned View the layout
    // root, since LayoutInflater returns the parent when it attaches. Parent must be non-null when
    // this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditNameBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, and id always
    // holds the ID of the lookup that failed. For example, if edit_name_title is absent, appbar,
    // editNameContainer and edit_name_edit_text resolve first, and id is R.id.edit_name_title when
    // the break happens.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutAppBarBinding binding_appbar = LayoutAppBarBinding.bind(appbar);

      id = R.id.editNameContainer;
      ConstraintLayout editNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (editNameContainer == null) {
        break missingId;
      }

      id = R.id.edit_name_edit_text;
      AppCompatEditText editNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (editNameEditText == null) {
        break missingId;
      }

      id = R.id.edit_name_title;
      AppCompatTextView editNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (editNameTitle == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new FragmentEditNameBinding((ConstraintLayout) rootView, binding_appbar,
          editNameContainer, editNameEditText, editNameTitle, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

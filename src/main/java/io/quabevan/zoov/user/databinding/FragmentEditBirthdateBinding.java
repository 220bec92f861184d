/*
 * Binds the edit birth date layout, rooted in a ConstraintLayout, to typed references for an app
 * bar binding, a container, an edit text, a Material save button and a title. Either inflate
 * overload inflates R.layout.fragment_edit_birthdate without attaching, adds the root to the
 * parent when asked, and then calls bind. bind finds each child by id in order, stops at the first
 * absent one and throws NullPointerException with its resource name, so it never returns a partial
 * binding.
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

public final class FragmentEditBirthdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutAppBarBinding appbar;

  @NonNull
  public final ConstraintLayout editBirthDateContainer;

  @NonNull
  public final AppCompatEditText editBirthDateEditText;

  @NonNull
  public final MaterialButton editBirthDateSaveButton;

  @NonNull
  public final AppCompatTextView editBirthDateTitle;

  /**
   * Stores the references without checks; only bind ensures they are non-null and come from one
   * inflated tree.
   */
  public FragmentEditBirthdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppBarBinding appbar, @NonNull ConstraintLayout editBirthDateContainer,
      @NonNull AppCompatEditText editBirthDateEditText,
      @NonNull MaterialButton editBirthDateSaveButton,
      @NonNull AppCompatTextView editBirthDateTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.editBirthDateContainer = editBirthDateContainer;
    this.editBirthDateEditText = editBirthDateEditText;
    this.editBirthDateSaveButton = editBirthDateSaveButton;
    this.editBirthDateTitle = editBirthDateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditBirthdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent generates layout params for the root and it is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditBirthdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_birthdate, parent, false);
    // Attaches after inflation so the binding's root is the layout root, not the parent. A null
    // parent here would fail on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditBirthdateBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      // Kept as a plain View because LayoutAppBarBinding.bind takes it as the root of its own
      // lookups.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutAppBarBinding binding_appbar = LayoutAppBarBinding.bind(appbar);

      id = R.id.editBirthDateContainer;
      ConstraintLayout editBirthDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (editBirthDateContainer == null) {
        break missingId;
      }

      id = R.id.editBirthDateEditText;
      AppCompatEditText editBirthDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (editBirthDateEditText == null) {
        break missingId;
      }

      id = R.id.editBirthDateSaveButton;
      // The assignment casts to MaterialButton, so a view of another type under this id throws
      // ClassCastException here rather than taking the missing-id path.
      MaterialButton editBirthDateSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (editBirthDateSaveButton == null) {
        break missingId;
      }

      id = R.id.editBirthDateTitle;
      AppCompatTextView editBirthDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (editBirthDateTitle == null) {
        break missingId;
      }

      return new FragmentEditBirthdateBinding((ConstraintLayout) rootView, binding_appbar,
          editBirthDateContainer, editBirthDateEditText, editBirthDateSaveButton,
          editBirthDateTitle);
    }
    // Resolves the id of the failed lookup to its full resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

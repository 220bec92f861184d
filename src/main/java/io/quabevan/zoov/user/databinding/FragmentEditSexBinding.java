/*
 * Provides typed access to the edit-sex screen: an app bar binding, an outer container, a title
 * text and a save button. It also exposes three option groups (female, male, undefined), each made
 * of a ConstraintLayout container plus an AppCompatImageView icon. The static inflate overloads
 * load fragment_edit_sex and pass its root to bind, which checks ten child IDs one after another
 * and builds the instance only when all are present. Every field is final and set once in the
 * constructor, so a new view tree needs a new instance.
 */
package io.quabevan.zoov.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.quabevan.zoov.user.R;
import io.ui_components.databinding.LayoutAppBarBinding;

public final class FragmentEditSexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutAppBarBinding appbar;

  @NonNull
  public final ConstraintLayout editSexContainer;

  /**
   * The female, male and undefined options each contribute a container field and a separate icon
   * field, and bind requires all six of these to be present.
   */
  @NonNull
  public final ConstraintLayout editSexFemaleButtonContainer;

  @NonNull
  public final AppCompatImageView editSexFemaleButtonIcon;

  @NonNull
  public final ConstraintLayout editSexMaleButtonContainer;

  @NonNull
  public final AppCompatImageView editSexMaleButtonIcon;

  @NonNull
  public final MaterialButton editSexSaveButton;

  @NonNull
  public final AppCompatTextView editSexTextView;

  @NonNull
  public final ConstraintLayout editSexUndefinedButtonContainer;

  @NonNull
  public final AppCompatImageView editSexUndefinedButtonIcon;

  public FragmentEditSexBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppBarBinding appbar, @NonNull ConstraintLayout editSexContainer,
      @NonNull ConstraintLayout editSexFemaleButtonContainer,
      @NonNull AppCompatImageView editSexFemaleButtonIcon,
      @NonNull ConstraintLayout editSexMaleButtonContainer,
      @NonNull AppCompatImageView editSexMaleButtonIcon,
      @NonNull MaterialButton editSexSaveButton, @NonNull AppCompatTextView editSexTextView,
      @NonNull ConstraintLayout editSexUndefinedButtonContainer,
      @NonNull AppCompatImageView editSexUndefinedButtonIcon) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.editSexContainer = editSexContainer;
    this.editSexFemaleButtonContainer = editSexFemaleButtonContainer;
    this.editSexFemaleButtonIcon = editSexFemaleButtonIcon;
    this.editSexMaleButtonContainer = editSexMaleButtonContainer;
    this.editSexMaleButtonIcon = editSexMaleButtonIcon;
    this.editSexSaveButton = editSexSaveButton;
    this.editSexTextView = editSexTextView;
    this.editSexUndefinedButtonContainer = editSexUndefinedButtonContainer;
    this.editSexUndefinedButtonIcon = editSexUndefinedButtonIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only informs the root's layout params; the false flag leaves attaching to the
    // branch below.
    View root = inflater.inflate(R.layout.fragment_edit_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditSexBinding bind(@NonNull View rootView) {
    int id;
    // With ten sequential lookups, the first null wins. If editSexMaleButtonIcon is missing, the
    // five earlier lookups succeed, id is left at R.id.editSexMaleButtonIcon, and the four later
    // IDs are never checked. A layout missing several views therefore reports only the earliest
    // one.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar binding is built before the remaining lookups run, so any exception from the
      // nested bind surfaces ahead of checks further down this list.
      LayoutAppBarBinding binding_appbar = LayoutAppBarBinding.bind(appbar);

      id = R.id.editSexContainer;
      ConstraintLayout editSexContainer = ViewBindings.findChildViewById(rootView, id);
      if (editSexContainer == null) {
        break missingId;
      }

      id = R.id.editSexFemaleButtonContainer;
      ConstraintLayout editSexFemaleButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (editSexFemaleButtonContainer == null) {
        break missingId;
      }

      id = R.id.editSexFemaleButtonIcon;
      AppCompatImageView editSexFemaleButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (editSexFemaleButtonIcon == null) {
        break missingId;
      }

      id = R.id.editSexMaleButtonContainer;
      ConstraintLayout editSexMaleButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (editSexMaleButtonContainer == null) {
        break missingId;
      }

      id = R.id.editSexMaleButtonIcon;
      AppCompatImageView editSexMaleButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (editSexMaleButtonIcon == null) {
        break missingId;
      }

      id = R.id.editSexSaveButton;
      MaterialButton editSexSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (editSexSaveButton == null) {
        break missingId;
      }

      id = R.id.editSexTextView;
      AppCompatTextView editSexTextView = ViewBindings.findChildViewById(rootView, id);
      if (editSexTextView == null) {
        break missingId;
      }

      id = R.id.editSexUndefinedButtonContainer;
      ConstraintLayout editSexUndefinedButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (editSexUndefinedButtonContainer == null) {
        break missingId;
      }

      id = R.id.editSexUndefinedButtonIcon;
      AppCompatImageView editSexUndefinedButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (editSexUndefinedButtonIcon == null) {
        break missingId;
      }

      // All ten children were found by this point, so only the cast of the root to
      // ConstraintLayout can still fail.
      return new FragmentEditSexBinding((ConstraintLayout) rootView, binding_appbar,
          editSexContainer, editSexFemaleButtonContainer, editSexFemaleButtonIcon,
          editSexMaleButtonContainer, editSexMaleButtonIcon, editSexSaveButton, editSexTextView,
          editSexUndefinedButtonContainer, editSexUndefinedButtonIcon);
    }
    // The failure is reported as a NullPointerException carrying the readable resource name, so
    // the missing view can be traced to its entry in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

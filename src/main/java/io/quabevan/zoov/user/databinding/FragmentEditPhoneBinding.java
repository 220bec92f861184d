/*
 * Binds the edit-phone layout to typed fields under a ConstraintLayout root: an app bar binding, a
 * CountryCodePicker, a container, a save button, a title and an EditText. inflate loads
 * fragment_edit_phone and hands its root to bind. bind resolves the six children in declaration
 * order, building the nested app bar binding first, and throws on the first one it cannot find.
 */
package io.quabevan.zoov.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;

import io.quabevan.zoov.user.R;
import io.ui_components.databinding.LayoutAppBarBinding;

public final class FragmentEditPhoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutAppBarBinding appbar;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final ConstraintLayout editPhoneContainer;

  @NonNull
  public final MaterialButton editPhoneSaveButton;

  @NonNull
  public final AppCompatTextView editPhoneTitle;

  @NonNull
  public final EditText phoneEditText;

  public FragmentEditPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppBarBinding appbar, @NonNull CountryCodePicker countryCodePicker,
      @NonNull ConstraintLayout editPhoneContainer, @NonNull MaterialButton editPhoneSaveButton,
      @NonNull AppCompatTextView editPhoneTitle, @NonNull EditText phoneEditText) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.countryCodePicker = countryCodePicker;
    this.editPhoneContainer = editPhoneContainer;
    this.editPhoneSaveButton = editPhoneSaveButton;
    this.editPhoneTitle = editPhoneTitle;
    this.phoneEditText = phoneEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always told not to attach, so it returns the layout's own root View, which is
    // what bind expects, rather than the parent.
    View root = inflater.inflate(R.layout.fragment_edit_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditPhoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches only the children of rootView and their descendants, so the
      // root's own ID never matches. A root that is not a ViewGroup yields null here and goes
      // straight to the error path.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutAppBarBinding binding_appbar = LayoutAppBarBinding.bind(appbar);

      id = R.id.countryCodePicker;
      // The generic return is cast to the local variable's type, so a view with this ID that is
      // not a CountryCodePicker raises ClassCastException here instead of the missing-view
      // exception.
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.editPhoneContainer;
      ConstraintLayout editPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneContainer == null) {
        break missingId;
      }

      id = R.id.editPhoneSaveButton;
      MaterialButton editPhoneSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneSaveButton == null) {
        break missingId;
      }

      id = R.id.editPhoneTitle;
      AppCompatTextView editPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneTitle == null) {
        break missingId;
      }

      id = R.id.phone_edit_text;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root type fails
      // here with ClassCastException, even after every child lookup has succeeded.
      return new FragmentEditPhoneBinding((ConstraintLayout) rootView, binding_appbar,
          countryCodePicker, editPhoneContainer, editPhoneSaveButton, editPhoneTitle,
          phoneEditText);
    }
    // getResourceName turns the int ID back into its package:type/name form, so the message names
    // the view, for example the phone_edit_text entry when that field is missing. It throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the edit address layout, rooted in a ConstraintLayout, to typed references for an
 * autocomplete address field, an app bar binding, a container, a title and the view stored as
 * saveButton. Inflation goes through R.layout.fragment_edit_address and then bind. bind checks
 * five lookups in order and throws NullPointerException naming the first absent one, so a binding
 * it returns has every field set.
 */
package io.quabevan.zoov.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.MultiAutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.zoov.user.R;
import io.ui_components.databinding.LayoutAppBarBinding;

public final class FragmentEditAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView addressAutocompleteTextView;

  @NonNull
  public final LayoutAppBarBinding appbar;

  @NonNull
  public final ConstraintLayout editAddressContainer;

  @NonNull
  public final AppCompatTextView editAddressTitle;

  /**
   * Typed as MultiAutoCompleteTextView. The lookup in bind assigns to that type, so a view of
   * another type under save_button throws ClassCastException there instead of reaching the
   * missing-id path.
   */
  @NonNull
  public final MultiAutoCompleteTextView saveButton;

  public FragmentEditAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView addressAutocompleteTextView,
      @NonNull LayoutAppBarBinding appbar, @NonNull ConstraintLayout editAddressContainer,
      @NonNull AppCompatTextView editAddressTitle,
      @NonNull MultiAutoCompleteTextView saveButton) {
    this.rootView = rootView;
    this.addressAutocompleteTextView = addressAutocompleteTextView;
    this.appbar = appbar;
    this.editAddressContainer = editAddressContainer;
    this.editAddressTitle = editAddressTitle;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, while a given parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_edit_address, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids here mix snake_case and camelCase. Each must match the id in the layout, or the lookup
      // returns null and bind throws.
      id = R.id.address_autocomplete_text_view;
      AutoCompleteTextView addressAutocompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressAutocompleteTextView == null) {
        break missingId;
      }

      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar view becomes the root of its own binding, which is built before the later
      // lookups run.
      LayoutAppBarBinding binding_appbar = LayoutAppBarBinding.bind(appbar);

      id = R.id.editAddressContainer;
      ConstraintLayout editAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (editAddressContainer == null) {
        break missingId;
      }

      id = R.id.edit_address_title;
      AppCompatTextView editAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (editAddressTitle == null) {
        break missingId;
      }

      id = R.id.save_button;
      MultiAutoCompleteTextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new FragmentEditAddressBinding((ConstraintLayout) rootView,
          addressAutocompleteTextView, binding_appbar, editAddressContainer, editAddressTitle,
          saveButton);
    }
    // Converts the id left by the failed lookup into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

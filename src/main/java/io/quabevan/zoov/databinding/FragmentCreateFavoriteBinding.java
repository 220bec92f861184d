/*
 * Binds the fragment_create_favorite layout: six views plus an included toolbar, which gets its
 * own LayoutToolbarBinding. inflate() passes its root to bind(), which looks up each view by id in
 * field order, wraps the toolbar, and returns the binding only when every lookup succeeds. Callers
 * reach the label field, save button, loader, address lines and error line through the fields.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.zoov.R;

/**
 * Typed references to the views of the favourite naming layout: the chosen place, the label field,
 * the save button, its loader and the error line.
 */
public final class FragmentCreateFavoriteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button createFavoriteButtonSave;

  @NonNull
  public final EditText createFavoriteEditTextLabel;

  @NonNull
  public final ProgressBar createFavoriteProgressBar;

  @NonNull
  public final TextView createFavoriteTextViewAddressPrimary;

  @NonNull
  public final TextView createFavoriteTextViewAddressSecondary;

  @NonNull
  public final TextView createFavoriteTextViewError;

  /**
   * Holds a nested binding rather than a View, built in bind() from the view with id toolbar.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  public FragmentCreateFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull Button createFavoriteButtonSave, @NonNull EditText createFavoriteEditTextLabel,
      @NonNull ProgressBar createFavoriteProgressBar,
      @NonNull TextView createFavoriteTextViewAddressPrimary,
      @NonNull TextView createFavoriteTextViewAddressSecondary,
      @NonNull TextView createFavoriteTextViewError, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.createFavoriteButtonSave = createFavoriteButtonSave;
    this.createFavoriteEditTextLabel = createFavoriteEditTextLabel;
    this.createFavoriteProgressBar = createFavoriteProgressBar;
    this.createFavoriteTextViewAddressPrimary = createFavoriteTextViewAddressPrimary;
    this.createFavoriteTextViewAddressSecondary = createFavoriteTextViewAddressSecondary;
    this.createFavoriteTextViewError = createFavoriteTextViewError;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind() gets this layout's root; the optional attach is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_create_favorite, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break out of this labeled block leaves it naming
    // the missing view for the throw below.
    missingId: {
      id = R.id.createFavorite_buttonSave;
      // Lookups run in field order; with both the save button and the error line absent, only
      // createFavorite_buttonSave is reported.
      Button createFavoriteButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (createFavoriteButtonSave == null) {
        break missingId;
      }

      id = R.id.createFavorite_editTextLabel;
      EditText createFavoriteEditTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (createFavoriteEditTextLabel == null) {
        break missingId;
      }

      id = R.id.createFavorite_progressBar;
      ProgressBar createFavoriteProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (createFavoriteProgressBar == null) {
        break missingId;
      }

      id = R.id.createFavorite_textViewAddressPrimary;
      TextView createFavoriteTextViewAddressPrimary = ViewBindings.findChildViewById(rootView, id);
      if (createFavoriteTextViewAddressPrimary == null) {
        break missingId;
      }

      id = R.id.createFavorite_textViewAddressSecondary;
      TextView createFavoriteTextViewAddressSecondary = ViewBindings.findChildViewById(rootView, id);
      if (createFavoriteTextViewAddressSecondary == null) {
        break missingId;
      }

      id = R.id.createFavorite_textViewError;
      TextView createFavoriteTextViewError = ViewBindings.findChildViewById(rootView, id);
      if (createFavoriteTextViewError == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View, since only its id is needed here; it is then wrapped by
      // LayoutToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Whatever this call throws is not caught here, so it passes straight to the caller instead
      // of the missing-view message below.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // The root is cast without a check; any root other than a LinearLayout throws
      // ClassCastException.
      return new FragmentCreateFavoriteBinding((LinearLayout) rootView, createFavoriteButtonSave,
          createFavoriteEditTextLabel, createFavoriteProgressBar,
          createFavoriteTextViewAddressPrimary, createFavoriteTextViewAddressSecondary,
          createFavoriteTextViewError, binding_toolbar);
    }
    // Example: with createFavorite_textViewError absent, the message ends in
    // id/createFavorite_textViewError, the full name getResourceName builds from the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

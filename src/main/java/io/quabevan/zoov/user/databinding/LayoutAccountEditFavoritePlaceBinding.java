/*
 * Gives typed access to the views of the layout_account_edit_favorite_place layout. Both inflate
 * overloads turn the layout resource into a view tree and pass its root to bind. bind looks up
 * each required child by id and builds the binding, or throws naming the first id it could not
 * find. The binding holds the root ConstraintLayout and seven child references, all fixed at
 * construction. The app bar is not kept as a view; it is wrapped in its own LayoutAppBarBinding,
 * and callers read the public fields and hand getRoot to whatever hosts the screen.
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

public final class LayoutAccountEditFavoritePlaceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutAppBarBinding appbar;

  @NonNull
  public final AppCompatTextView deleteFavoritePlaceButton;

  @NonNull
  public final MaterialButton editFavPlaceSaveButton;

  @NonNull
  public final AppCompatTextView editFavoritePlaceAddress;

  @NonNull
  public final ConstraintLayout editFavoritePlaceLabelContainer;

  @NonNull
  public final AppCompatEditText editFavoritePlaceLabelEditText;

  @NonNull
  public final AppCompatTextView editFavoritePlaceLabelTitle;

  /**
   * Stores the references without checking them, so a direct caller must supply real views; bind
   * is the path that checks each child exists before calling this.
   */
  public LayoutAccountEditFavoritePlaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppBarBinding appbar, @NonNull AppCompatTextView deleteFavoritePlaceButton,
      @NonNull MaterialButton editFavPlaceSaveButton,
      @NonNull AppCompatTextView editFavoritePlaceAddress,
      @NonNull ConstraintLayout editFavoritePlaceLabelContainer,
      @NonNull AppCompatEditText editFavoritePlaceLabelEditText,
      @NonNull AppCompatTextView editFavoritePlaceLabelTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.deleteFavoritePlaceButton = deleteFavoritePlaceButton;
    this.editFavPlaceSaveButton = editFavPlaceSaveButton;
    this.editFavoritePlaceAddress = editFavoritePlaceAddress;
    this.editFavoritePlaceLabelContainer = editFavoritePlaceLabelContainer;
    this.editFavoritePlaceLabelEditText = editFavoritePlaceLabelEditText;
    this.editFavoritePlaceLabelTitle = editFavoritePlaceLabelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached;
   * the caller must add getRoot somewhere itself.
   */
  @NonNull
  public static LayoutAccountEditFavoritePlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAccountEditFavoritePlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below, because with true the
    // inflater would return the parent and bind would then search the wrong root.
    View root = inflater.inflate(R.layout.layout_account_edit_favorite_place, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAccountEditFavoritePlaceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      // The app bar is checked first, so when several views are missing the message names this id.
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The found view is bound as a nested LayoutAppBarBinding, so the appbar field holds that
      // binding rather than the raw view.
      LayoutAppBarBinding binding_appbar = LayoutAppBarBinding.bind(appbar);

      id = R.id.deleteFavoritePlaceButton;
      AppCompatTextView deleteFavoritePlaceButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteFavoritePlaceButton == null) {
        break missingId;
      }

      id = R.id.editFavPlaceSaveButton;
      MaterialButton editFavPlaceSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (editFavPlaceSaveButton == null) {
        break missingId;
      }

      id = R.id.editFavoritePlaceAddress;
      AppCompatTextView editFavoritePlaceAddress = ViewBindings.findChildViewById(rootView, id);
      if (editFavoritePlaceAddress == null) {
        break missingId;
      }

      id = R.id.editFavoritePlaceLabelContainer;
      ConstraintLayout editFavoritePlaceLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (editFavoritePlaceLabelContainer == null) {
        break missingId;
      }

      id = R.id.editFavoritePlaceLabelEditText;
      AppCompatEditText editFavoritePlaceLabelEditText = ViewBindings.findChildViewById(rootView, id);
      if (editFavoritePlaceLabelEditText == null) {
        break missingId;
      }

      id = R.id.editFavoritePlaceLabelTitle;
      AppCompatTextView editFavoritePlaceLabelTitle = ViewBindings.findChildViewById(rootView, id);
      if (editFavoritePlaceLabelTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new LayoutAccountEditFavoritePlaceBinding((ConstraintLayout) rootView, binding_appbar,
          deleteFavoritePlaceButton, editFavPlaceSaveButton, editFavoritePlaceAddress,
          editFavoritePlaceLabelContainer, editFavoritePlaceLabelEditText,
          editFavoritePlaceLabelTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing save
    // button gives a message ending in id/editFavPlaceSaveButton.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked and not caught here, so it reaches whoever called inflate or
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

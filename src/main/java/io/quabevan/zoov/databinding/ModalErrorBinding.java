/*
 * Gives typed access to the views of modal_error: three buttons, an icon image, and title and
 * content text. inflate() creates the tree from the layout and passes the root to bind(), which
 * finds the six views in a fixed order and returns an instance only once every one is present.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.quabevan.zoov.R;

/**
 * Holds the views of the modal_error layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class ModalErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton modalErrorButtonBlue;

  @NonNull
  public final MaterialButton modalErrorButtonGreen;

  @NonNull
  public final MaterialButton modalErrorButtonRed;

  @NonNull
  public final ImageView modalErrorImageViewIcon;

  @NonNull
  public final TextView modalErrorTextViewContent;

  @NonNull
  public final TextView modalErrorTextViewTitle;

  public ModalErrorBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton modalErrorButtonBlue, @NonNull MaterialButton modalErrorButtonGreen, @NonNull MaterialButton modalErrorButtonRed, @NonNull ImageView modalErrorImageViewIcon, @NonNull TextView modalErrorTextViewContent, @NonNull TextView modalErrorTextViewTitle) {
    this.rootView = rootView;
    this.modalErrorButtonBlue = modalErrorButtonBlue;
    this.modalErrorButtonGreen = modalErrorButtonGreen;
    this.modalErrorButtonRed = modalErrorButtonRed;
    this.modalErrorImageViewIcon = modalErrorImageViewIcon;
    this.modalErrorTextViewContent = modalErrorTextViewContent;
    this.modalErrorTextViewTitle = modalErrorTextViewTitle;
  }

  /**
   * Returns the same root passed to bind(), which inflate() may already have added to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root rather than the parent is returned
    // and bound; parent only supplies layout params.
    View root = inflater.inflate(R.layout.modal_error, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks on a null result, so the first absent view in this
    // order decides the error; none of the later ones are looked up.
    missingId: {
      id = R.id.modalErrorButtonBlue;
      MaterialButton modalErrorButtonBlue = ViewBindings.findChildViewById(rootView, id);
      if (modalErrorButtonBlue == null) {
        break missingId;
      }

      id = R.id.modalErrorButtonGreen;
      MaterialButton modalErrorButtonGreen = ViewBindings.findChildViewById(rootView, id);
      if (modalErrorButtonGreen == null) {
        break missingId;
      }

      id = R.id.modalErrorButtonRed;
      MaterialButton modalErrorButtonRed = ViewBindings.findChildViewById(rootView, id);
      if (modalErrorButtonRed == null) {
        break missingId;
      }

      id = R.id.modalErrorImageViewIcon;
      ImageView modalErrorImageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (modalErrorImageViewIcon == null) {
        break missingId;
      }

      id = R.id.modalErrorTextViewContent;
      TextView modalErrorTextViewContent = ViewBindings.findChildViewById(rootView, id);
      if (modalErrorTextViewContent == null) {
        break missingId;
      }

      id = R.id.modalErrorTextViewTitle;
      TextView modalErrorTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (modalErrorTextViewTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ModalErrorBinding((LinearLayout) rootView, modalErrorButtonBlue, modalErrorButtonGreen, modalErrorButtonRed, modalErrorImageViewIcon, modalErrorTextViewContent, modalErrorTextViewTitle);
    }
    // getResourceName returns the package:type/entry form, so a missing modalErrorButtonGreen
    // gives a message ending in id/modalErrorButtonGreen.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

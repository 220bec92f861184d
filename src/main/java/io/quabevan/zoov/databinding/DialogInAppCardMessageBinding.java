/*
 * Maps the dialog_in_app_card_message layout onto typed fields for an image, a title, a subtitle,
 * and a primary and a secondary button. inflate() always ends in bind(), so a binding exists only
 * once every child has been found. Callers read the views through the fields and getRoot().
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
 * Holds the views of the dialog_in_app_card_message layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class DialogInAppCardMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  public DialogInAppCardMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull MaterialButton primaryButton, @NonNull MaterialButton secondaryButton, @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInAppCardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no parent LayoutParams, so its layout_ attributes are
    // dropped; callers that need them use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInAppCardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps inflate() returning this layout's root; with true it would return the
    // parent, which bind() could not use.
    View root = inflater.inflate(R.layout.dialog_in_app_card_message, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInAppCardMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view being
    // sought, and so reaches the throw below.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The root is cast without a check; a different root type fails with ClassCastException.
      return new DialogInAppCardMessageBinding((LinearLayout) rootView, imageView, primaryButton, secondaryButton, subtitleTextView, titleTextView);
    }
    // Example: a layout lacking secondaryButton makes bind() throw with a message ending in
    // id/secondaryButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

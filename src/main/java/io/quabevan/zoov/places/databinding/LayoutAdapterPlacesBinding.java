/*
 * Binds one place-list row: an icon ImageView and two TextViews in a LinearLayout root. An adapter
 * can inflate a row and then fill imageViewIcon, textViewFirst and textViewSecond directly. bind
 * checks the icon, then the first text, then the second. It throws a NullPointerException naming
 * the first view that is missing.
 */
package io.quabevan.zoov.places.databinding;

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

import io.quabevan.zoov.places.R;

/**
 * Holds the views of the layout_adapter_places layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class LayoutAdapterPlacesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewSecond;

  public LayoutAdapterPlacesBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewIcon, @NonNull TextView textViewFirst, @NonNull TextView textViewSecond) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.textViewFirst = textViewFirst;
    this.textViewSecond = textViewSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given and attachToParent false, the row gets its layout params from the parent
    // but is not added, so adding it is left to the caller.
    View root = inflater.inflate(R.layout.layout_adapter_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterPlacesBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block jumps to the throw below; the normal path returns from inside it.
    missingId: {
      id = R.id.imageViewIcon;
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.textViewFirst;
      TextView textViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirst == null) {
        break missingId;
      }

      id = R.id.textViewSecond;
      TextView textViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecond == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast expects a LinearLayout.
      return new LayoutAdapterPlacesBinding((LinearLayout) rootView, imageViewIcon, textViewFirst, textViewSecond);
    }
    // For a row without textViewSecond, the message ends with the resource name of textViewSecond.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

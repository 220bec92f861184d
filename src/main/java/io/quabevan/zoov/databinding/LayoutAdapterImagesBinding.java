/*
 * Binds the layout_adapter_images tree, whose root is a FrameLayout holding one ImageView,
 * imagesListImageView. bind() looks up that single id and casts the root to FrameLayout before
 * constructing the binding.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.zoov.R;

/**
 * Holds the views of the layout_adapter_images layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class LayoutAdapterImagesBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imagesListImageView;

  public LayoutAdapterImagesBinding(@NonNull FrameLayout rootView, @NonNull ImageView imagesListImageView) {
    this.rootView = rootView;
    this.imagesListImageView = imagesListImageView;
  }

  /**
   * Returns the FrameLayout type rather than the LinearLayout most sibling bindings use. Changing
   * this layout's root type means changing this return type and the cast in bind().
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_adapter_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterImagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only id checked. If it is absent, the exception message names
      // imagesListImageView through getResourceName.
      id = R.id.imagesListImageView;
      ImageView imagesListImageView = ViewBindings.findChildViewById(rootView, id);
      if (imagesListImageView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast even though the ImageView was found.
      return new LayoutAdapterImagesBinding((FrameLayout) rootView, imagesListImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

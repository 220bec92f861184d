/*
 * Binds layout_adapter_damage_images, a MaterialCardView holding two ImageViews,
 * imagesListImageView and placeholder. bind finds both children by ID and breaks to a single throw
 * at the first one missing. When both are present it casts the root to MaterialCardView and builds
 * the holder.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.quabevan.zoov.R;

public final class LayoutAdapterDamageImagesBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Looked up under images_list_imageView; the field name is that ID in camel case.
   */
  @NonNull
  public final ImageView imagesListImageView;

  @NonNull
  public final ImageView placeholder;

  public LayoutAdapterDamageImagesBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imagesListImageView, @NonNull ImageView placeholder) {
    this.rootView = rootView;
    this.imagesListImageView = imagesListImageView;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterDamageImagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterDamageImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the card itself; addView below attaches it only on request and
    // throws if parent is null.
    View root = inflater.inflate(R.layout.layout_adapter_damage_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterDamageImagesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run imagesListImageView first, so if both are missing only images_list_imageView is
    // reported.
    missingId: {
      id = R.id.images_list_imageView;
      ImageView imagesListImageView = ViewBindings.findChildViewById(rootView, id);
      if (imagesListImageView == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a MaterialCardView, after both
      // lookups have passed.
      return new LayoutAdapterDamageImagesBinding((MaterialCardView) rootView, imagesListImageView,
          placeholder);
    }
    // Converts the failed ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

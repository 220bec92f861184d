/*
 * Binds the subscription photo card layout: inflate builds the tree from
 * R.layout.layout_subscription_photo, and bind gathers seven views, six found by id and one,
 * proofCard, taken from the root itself. A missing child stops bind with a NullPointerException
 * naming the first absent id.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.quabevan.zoov.R;

public final class LayoutSubscriptionPhotoBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView imagesListImageView;

  @NonNull
  public final MaterialCardView materialCard;

  @NonNull
  public final ImageView placeholder;

  /**
   * Same object as rootView, so this field and getRoot both return the root card.
   */
  @NonNull
  public final MaterialCardView proofCard;

  @NonNull
  public final MaterialCardView subStatusBack;

  @NonNull
  public final TextView subStatusText;

  @NonNull
  public final TextView title;

  public LayoutSubscriptionPhotoBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView imagesListImageView, @NonNull MaterialCardView materialCard,
      @NonNull ImageView placeholder, @NonNull MaterialCardView proofCard,
      @NonNull MaterialCardView subStatusBack, @NonNull TextView subStatusText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.imagesListImageView = imagesListImageView;
    this.materialCard = materialCard;
    this.placeholder = placeholder;
    this.proofCard = proofCard;
    this.subStatusBack = subStatusBack;
    this.subStatusText = subStatusText;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubscriptionPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubscriptionPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the card root, not parent, reaches bind; attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_subscription_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubscriptionPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.images_list_imageView;
      ImageView imagesListImageView = ViewBindings.findChildViewById(rootView, id);
      if (imagesListImageView == null) {
        break missingId;
      }

      id = R.id.materialCard;
      MaterialCardView materialCard = ViewBindings.findChildViewById(rootView, id);
      if (materialCard == null) {
        break missingId;
      }

      id = R.id.placeholder;
      ImageView placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup; the cast sits between lookups, so a root
      // of another type throws ClassCastException before subStatusBack is searched.
      MaterialCardView proofCard = (MaterialCardView) rootView;

      id = R.id.subStatusBack;
      MaterialCardView subStatusBack = ViewBindings.findChildViewById(rootView, id);
      if (subStatusBack == null) {
        break missingId;
      }

      id = R.id.subStatusText;
      TextView subStatusText = ViewBindings.findChildViewById(rootView, id);
      if (subStatusText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast a second time and yields the same object already held in proofCard.
      return new LayoutSubscriptionPhotoBinding((MaterialCardView) rootView, imagesListImageView,
          materialCard, placeholder, proofCard, subStatusBack, subStatusText, title);
    }
    // id is the first id not found; for example, if only subStatusText is absent, every earlier
    // lookup succeeds and the message names R.id.subStatusText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

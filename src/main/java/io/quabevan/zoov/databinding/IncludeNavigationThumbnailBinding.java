/*
 * Binds the include_navigation_thumbnail tree, whose root is a ConstraintLayout rather than the
 * LinearLayout used by most neighbouring bindings. It exposes two ImageViews, two TextViews, a
 * LinearLayout and two ConstraintLayout Group helpers. bind() resolves the seven ids in
 * declaration order, stops at the first absent one, and only then casts the root and builds the
 * binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.zoov.R;

/**
 * Holds the views of the include_navigation_thumbnail layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class IncludeNavigationThumbnailBinding implements ViewBinding {
  /**
   * getRoot() returns this field with the ConstraintLayout type, so callers get the
   * constraint-specific API without casting.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView mapThumbnail;

  /**
   * A Group is a ConstraintLayout helper that applies its visibility to the views it references,
   * so one call shows or hides several children at once.
   */
  @NonNull
  public final Group navigatingThumbnailGroup;

  /**
   * This Group is a separate object from navigatingThumbnailGroup, and nothing in this class keeps
   * their visibilities in step.
   */
  @NonNull
  public final Group pauseThumbnailGroup;

  @NonNull
  public final TextView pausedLabelThumbnail;

  @NonNull
  public final TextView speedThumbnail;

  /**
   * Bound as a LinearLayout nested inside the ConstraintLayout root. The lookup searches all
   * descendants, so the nesting depth does not matter.
   */
  @NonNull
  public final LinearLayout speedThumbnailLayout;

  @NonNull
  public final ImageView speedThumbnailPause;

  public IncludeNavigationThumbnailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mapThumbnail, @NonNull Group navigatingThumbnailGroup, @NonNull Group pauseThumbnailGroup, @NonNull TextView pausedLabelThumbnail, @NonNull TextView speedThumbnail, @NonNull LinearLayout speedThumbnailLayout, @NonNull ImageView speedThumbnailPause) {
    this.rootView = rootView;
    this.mapThumbnail = mapThumbnail;
    this.navigatingThumbnailGroup = navigatingThumbnailGroup;
    this.pauseThumbnailGroup = pauseThumbnailGroup;
    this.pausedLabelThumbnail = pausedLabelThumbnail;
    this.speedThumbnail = speedThumbnail;
    this.speedThumbnailLayout = speedThumbnailLayout;
    this.speedThumbnailPause = speedThumbnailPause;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNavigationThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNavigationThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_navigation_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNavigationThumbnailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mapThumbnail;
      ImageView mapThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (mapThumbnail == null) {
        break missingId;
      }

      id = R.id.navigatingThumbnailGroup;
      // A Group is found by id like any view, so a layout missing the helper fails here just as
      // one missing a regular widget would.
      Group navigatingThumbnailGroup = ViewBindings.findChildViewById(rootView, id);
      if (navigatingThumbnailGroup == null) {
        break missingId;
      }

      id = R.id.pauseThumbnailGroup;
      Group pauseThumbnailGroup = ViewBindings.findChildViewById(rootView, id);
      if (pauseThumbnailGroup == null) {
        break missingId;
      }

      id = R.id.pausedLabelThumbnail;
      TextView pausedLabelThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (pausedLabelThumbnail == null) {
        break missingId;
      }

      id = R.id.speedThumbnail;
      TextView speedThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (speedThumbnail == null) {
        break missingId;
      }

      id = R.id.speedThumbnailLayout;
      LinearLayout speedThumbnailLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedThumbnailLayout == null) {
        break missingId;
      }

      id = R.id.speedThumbnailPause;
      ImageView speedThumbnailPause = ViewBindings.findChildViewById(rootView, id);
      if (speedThumbnailPause == null) {
        break missingId;
      }

      // This cast is the only place the root type is enforced. A root that is not a
      // ConstraintLayout passes every lookup above and then throws ClassCastException.
      return new IncludeNavigationThumbnailBinding((ConstraintLayout) rootView, mapThumbnail, navigatingThumbnailGroup, pauseThumbnailGroup, pausedLabelThumbnail, speedThumbnail, speedThumbnailLayout, speedThumbnailPause);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

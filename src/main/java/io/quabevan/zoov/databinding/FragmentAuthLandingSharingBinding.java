/*
 * Holds typed references to every view of the fragment_auth_landing_sharing layout. That covers a
 * continue button, a video frame with its player, a thumbnail, three icon-and-text pairs, a terms
 * text and a title. The inflate overloads build the tree and pass its root to bind, and bind
 * resolves each view in the order of the fields. The binding exists only if all twelve lookups
 * succeed; otherwise bind throws a NullPointerException that names the first missing view.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;

import io.quabevan.ui.WindowInsetsFrameLayoutDispatch;
import io.quabevan.zoov.R;

public final class FragmentAuthLandingSharingBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  /**
   * Declared with the custom frame layout class, so the view with this id must be of that class.
   */
  @NonNull
  public final WindowInsetsFrameLayoutDispatch frameLayoutVideo;

  @NonNull
  public final ImageView imageViewAvailability;

  @NonNull
  public final ImageView imageViewPrice;

  @NonNull
  public final ImageView imageViewSpeed;

  @NonNull
  public final ImageView imageViewThumbnail;

  /**
   * An ExoPlayer PlayerView; the binding only holds the reference, and playback is set up
   * elsewhere.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView textViewAvailability;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final TextView textViewSpeed;

  @NonNull
  public final TextView textViewTerms;

  @NonNull
  public final TextView textViewTitle;

  public FragmentAuthLandingSharingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton buttonContinue,
      @NonNull WindowInsetsFrameLayoutDispatch frameLayoutVideo,
      @NonNull ImageView imageViewAvailability, @NonNull ImageView imageViewPrice,
      @NonNull ImageView imageViewSpeed, @NonNull ImageView imageViewThumbnail,
      @NonNull PlayerView playerView, @NonNull TextView textViewAvailability,
      @NonNull TextView textViewPrice, @NonNull TextView textViewSpeed,
      @NonNull TextView textViewTerms, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.frameLayoutVideo = frameLayoutVideo;
    this.imageViewAvailability = imageViewAvailability;
    this.imageViewPrice = imageViewPrice;
    this.imageViewSpeed = imageViewSpeed;
    this.imageViewThumbnail = imageViewThumbnail;
    this.playerView = playerView;
    this.textViewAvailability = textViewAvailability;
    this.textViewPrice = textViewPrice;
    this.textViewSpeed = textViewSpeed;
    this.textViewTerms = textViewTerms;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthLandingSharingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no container is available to turn the root's layout_ attributes into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthLandingSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; the root is attached separately below.
    View root = inflater.inflate(R.layout.fragment_auth_landing_sharing, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthLandingSharingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set, so the code after it can name
    // that view.
    missingId: {
      id = R.id.buttonContinue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.frameLayoutVideo;
      // The result is cast to the declared type on assignment, so a view of another class with
      // this id throws ClassCastException here rather than the missing-view error.
      WindowInsetsFrameLayoutDispatch frameLayoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutVideo == null) {
        break missingId;
      }

      id = R.id.imageViewAvailability;
      ImageView imageViewAvailability = ViewBindings.findChildViewById(rootView, id);
      if (imageViewAvailability == null) {
        break missingId;
      }

      id = R.id.imageViewPrice;
      ImageView imageViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (imageViewPrice == null) {
        break missingId;
      }

      id = R.id.imageViewSpeed;
      ImageView imageViewSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSpeed == null) {
        break missingId;
      }

      id = R.id.imageViewThumbnail;
      ImageView imageViewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThumbnail == null) {
        break missingId;
      }

      id = R.id.playerView;
      // A lookup here means buttonContinue through imageViewThumbnail were already found, so a
      // failure reports playerView only.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.textViewAvailability;
      TextView textViewAvailability = ViewBindings.findChildViewById(rootView, id);
      if (textViewAvailability == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.textViewSpeed;
      TextView textViewSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpeed == null) {
        break missingId;
      }

      id = R.id.textViewTerms;
      TextView textViewTerms = ViewBindings.findChildViewById(rootView, id);
      if (textViewTerms == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // All twelve views are present at this point; the root itself must be a CoordinatorLayout
      // for this cast.
      return new FragmentAuthLandingSharingBinding((CoordinatorLayout) rootView, buttonContinue,
          frameLayoutVideo, imageViewAvailability, imageViewPrice, imageViewSpeed,
          imageViewThumbnail, playerView, textViewAvailability, textViewPrice, textViewSpeed,
          textViewTerms, textViewTitle);
    }
    // The message uses the full resource name, for example one ending in ":id/textViewTitle" if
    // that last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

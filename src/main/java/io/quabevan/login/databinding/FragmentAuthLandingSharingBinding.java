/*
 * Gives typed access to the fragment_auth_landing_sharing layout: a CoordinatorLayout root with a
 * video area, a player view, a thumbnail, three icon-and-text rows, a title, terms text and a
 * continue button. The inflate overloads create the tree and then call bind. bind resolves twelve
 * children by ID in the order they are declared and stops at the first one missing. Both bind and
 * the inflate path are used on this layout, the first through the landing binding's lookup of its
 * sharing container.
 */
package io.quabevan.login.databinding;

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

import io.quabevan.login.R;
import io.quabevan.ui.WindowInsetsFrameLayoutDispatch;

public final class FragmentAuthLandingSharingBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final MaterialButton buttonContinue;

  /**
   * This field is typed as the custom WindowInsetsFrameLayoutDispatch class. The view in the
   * layout must be that class or a subclass, or the typed lookup in bind fails with
   * ClassCastException.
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
   * The playerView field holds the ExoPlayer UI PlayerView found in the layout. Attaching a player
   * to it is left to the caller.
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

  public FragmentAuthLandingSharingBinding(@NonNull CoordinatorLayout root,
      @NonNull MaterialButton buttonContinue, @NonNull WindowInsetsFrameLayoutDispatch frameLayoutVideo,
      @NonNull ImageView imageViewAvailability, @NonNull ImageView imageViewPrice,
      @NonNull ImageView imageViewSpeed, @NonNull ImageView imageViewThumbnail,
      @NonNull PlayerView playerView, @NonNull TextView textViewAvailability,
      @NonNull TextView textViewPrice, @NonNull TextView textViewSpeed,
      @NonNull TextView textViewTerms, @NonNull TextView textViewTitle) {
    this.root = root;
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
    return root;
  }

  @NonNull
  public static FragmentAuthLandingSharingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthLandingSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without being attached, then added to parent only when attachToParent
    // is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_auth_landing_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthLandingSharingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the ID last looked up.
    int id;
    // There are twelve lookups, from buttonContinue to textViewTitle. id is reassigned before each
    // lookup, so a break reports the first missing ID in this order. For example, if playerView is
    // missing, the message names playerView even though the text views after it were never
    // checked.
    missingId: {
      id = R.id.buttonContinue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.frameLayoutVideo;
      // The generic lookup casts at this assignment. If the view under this ID is a plain
      // FrameLayout rather than WindowInsetsFrameLayoutDispatch, bind throws ClassCastException
      // here rather than the missing-view exception.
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
      // The same typed cast applies to PlayerView. The layout must declare this exact class or a
      // subclass under playerView.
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

      // The constructor arguments follow field order, not lookup order, although the two happen to
      // match here. The root cast requires a CoordinatorLayout.
      return new FragmentAuthLandingSharingBinding((CoordinatorLayout) rootView, buttonContinue,
          frameLayoutVideo, imageViewAvailability, imageViewPrice, imageViewSpeed,
          imageViewThumbnail, playerView, textViewAvailability, textViewPrice, textViewSpeed,
          textViewTerms, textViewTitle);
    }
    // The missing ID is turned into its full resource name for the message. An ID absent from
    // rootView's resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

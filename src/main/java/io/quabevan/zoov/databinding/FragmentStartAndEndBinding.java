/*
 * Binds the five child views of the fragment_start_and_end layout, a guideline, two Lottie
 * animation views and two text views, to typed final fields. inflate inflates the layout and hands
 * its root to bind. bind returns a populated instance only when every id is found under the root,
 * and otherwise throws naming the first missing one.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import io.quabevan.zoov.R;

public final class FragmentStartAndEndBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Although it draws nothing, this guideline is required: bind throws if the layout lacks it.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final LottieAnimationView loader;

  @NonNull
  public final LottieAnimationView preferredBikeStarted;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public FragmentStartAndEndBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull LottieAnimationView loader,
      @NonNull LottieAnimationView preferredBikeStarted, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.loader = loader;
    this.preferredBikeStarted = preferredBikeStarted;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartAndEndBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attachment and no parent-derived layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartAndEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives this layout's root. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_start_and_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartAndEndBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past the return to the throw. id keeps the id that failed, and the
    // message uses it.
    missingId: {
      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.loader;
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.preferredBikeStarted;
      LottieAnimationView preferredBikeStarted = ViewBindings.findChildViewById(rootView, id);
      if (preferredBikeStarted == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // bind casts the root to ConstraintLayout here, which fails with a ClassCastException for
      // any other root type.
      return new FragmentStartAndEndBinding((ConstraintLayout) rootView, guideLine, loader,
          preferredBikeStarted, subtitle, title);
    }
    // getResourceName resolves the failed id to its name, and throws if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

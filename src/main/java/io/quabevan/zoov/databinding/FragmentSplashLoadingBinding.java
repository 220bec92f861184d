/*
 * Binds the views of the fragment_splash_loading layout, four image views, two guidelines, a
 * Lottie animation view and a text view, to typed final fields. Calling inflate inflates the
 * layout and passes its root to bind. bind looks each child up by id in declaration order and
 * returns an instance only if every one exists; otherwise it throws, naming the first missing id.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import io.quabevan.zoov.R;

public final class FragmentSplashLoadingBinding implements ViewBinding {
  /**
   * bind casts the incoming view to ConstraintLayout, so the layout root must be one or bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageView appLogo1;

  @NonNull
  public final ImageView appLogo2;

  @NonNull
  public final ImageView appLogo3;

  /**
   * Guidelines are layout-only helpers, but they are looked up like any other view, so removing
   * one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline loaderGuideline;

  @NonNull
  public final Guideline logoGuideline;

  /**
   * Typed as the Lottie library's view, so the view declared under R.id.lottieAnimationView must
   * be a LottieAnimationView or one of its subclasses.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView textView4;

  public FragmentSplashLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appLogo, @NonNull ImageView appLogo1, @NonNull ImageView appLogo2,
      @NonNull ImageView appLogo3, @NonNull Guideline loaderGuideline,
      @NonNull Guideline logoGuideline, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appLogo1 = appLogo1;
    this.appLogo2 = appLogo2;
    this.appLogo3 = appLogo3;
    this.loaderGuideline = loaderGuideline;
    this.logoGuideline = logoGuideline;
    this.lottieAnimationView = lottieAnimationView;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplashLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplashLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind always gets this layout's root. The optional parent only shapes
    // layout params, and attachToParent true requires that parent to be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_splash_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplashLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw after this block. id is set before each search, so it
    // names the view that was not found.
    missingId: {
      id = R.id.app_logo;
      // findChildViewById searches descendants of the root only.
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.app_logo_1;
      ImageView appLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (appLogo1 == null) {
        break missingId;
      }

      id = R.id.app_logo_2;
      ImageView appLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (appLogo2 == null) {
        break missingId;
      }

      id = R.id.app_logo_3;
      ImageView appLogo3 = ViewBindings.findChildViewById(rootView, id);
      if (appLogo3 == null) {
        break missingId;
      }

      id = R.id.loaderGuideline;
      Guideline loaderGuideline = ViewBindings.findChildViewById(rootView, id);
      if (loaderGuideline == null) {
        break missingId;
      }

      id = R.id.logoGuideline;
      Guideline logoGuideline = ViewBindings.findChildViewById(rootView, id);
      if (logoGuideline == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The arguments follow the constructor's
      // parameter order.
      return new FragmentSplashLoadingBinding((ConstraintLayout) rootView, appLogo, appLogo1,
          appLogo2, appLogo3, loaderGuideline, logoGuideline, lottieAnimationView, textView4);
    }
    // getResourceName gives the package:type/name form of the id for the message, and throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the tutorial layout, R.layout.fragment_tutorial, to typed view references. Both inflate
 * overloads build the tree and hand the root to bind. bind finds every required child by id, in
 * field order, wraps the two included layouts in their own binding objects and passes all nineteen
 * references to the constructor. The first id it cannot find ends the build with a
 * NullPointerException carrying that id's resource name.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.quabevan.zoov.R;
import io.ui_components.databinding.LayoutAddressNoMarginBinding;
import io.ui_components.databinding.IncludeLoaderFullscreenLightBinding;

/**
 * Fields are fixed after construction; every reference was found once, in bind.
 */
public final class FragmentTutorialBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to ConstraintLayout, so any other root
   * class fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final MaterialButton buttonClose;

  /**
   * A ConstraintLayout Guideline; bind requires the view under this id to be that class.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Declared as plain View, so whatever widget carries this id is accepted and no class check
   * applies to it.
   */
  @NonNull
  public final View guidelineButtons;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final LinearLayout linearLayoutRule1;

  /**
   * Holds the binding over the included loader layout from the ui_components module, not the
   * included view itself.
   */
  @NonNull
  public final IncludeLoaderFullscreenLightBinding loader;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ImageView marker;

  @NonNull
  public final MaterialCardView navCardDestination;

  /**
   * Nested binding over the included address layout; its children are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final LayoutAddressNoMarginBinding navLayoutDestination;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final TextView subtitle1;

  @NonNull
  public final TextView subtitle2;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  /**
   * Stores its arguments without null checks; bind only calls it once every lookup has succeeded.
   */
  public FragmentTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull MaterialButton buttonClose, @NonNull Guideline guideline,
      @NonNull View guidelineButtons, @NonNull ImageView icon1, @NonNull ImageView icon2,
      @NonNull LinearLayout linearLayoutRule1, @NonNull IncludeLoaderFullscreenLightBinding loader,
      @NonNull LottieAnimationView lottie, @NonNull ImageView marker,
      @NonNull MaterialCardView navCardDestination,
      @NonNull LayoutAddressNoMarginBinding navLayoutDestination,
      @NonNull MaterialButton negativeButton, @NonNull MaterialButton positiveButton,
      @NonNull TextView subtitle1, @NonNull TextView subtitle2, @NonNull TextView textViewTitle,
      @NonNull TextView title1, @NonNull TextView title2) {
    this.rootView = rootView;
    this.back = back;
    this.buttonClose = buttonClose;
    this.guideline = guideline;
    this.guidelineButtons = guidelineButtons;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.linearLayoutRule1 = linearLayoutRule1;
    this.loader = loader;
    this.lottie = lottie;
    this.marker = marker;
    this.navCardDestination = navCardDestination;
    this.navLayoutDestination = navLayoutDestination;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.subtitle1 = subtitle1;
    this.subtitle2 = subtitle2;
    this.textViewTitle = textViewTitle;
    this.title1 = title1;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the root's layout params are not
   * resolved against a container.
   */
  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so it never attaches the view itself; the explicit addView
    // below does the attaching, before bind runs.
    View root = inflater.inflate(R.layout.fragment_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in field order and stops at the first one missing, so a later missing view is
   * reported only once the earlier ones exist.
   */
  @NonNull
  public static FragmentTutorialBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      // The typed result means a view that has this id but is of another class fails with
      // ClassCastException here, not with the missing-view error.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      MaterialButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineButtons;
      View guidelineButtons = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtons == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutRule1;
      LinearLayout linearLayoutRule1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutRule1 == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The nested bind runs before lottie and the later views are checked, so an error raised
      // inside the loader layout comes first.
      IncludeLoaderFullscreenLightBinding binding_loader = IncludeLoaderFullscreenLightBinding.bind(loader);

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.marker;
      ImageView marker = ViewBindings.findChildViewById(rootView, id);
      if (marker == null) {
        break missingId;
      }

      // Ids with the nav_ prefix map to camelCase fields; the error message shows the id name as
      // written in the layout.
      id = R.id.nav_cardDestination;
      MaterialCardView navCardDestination = ViewBindings.findChildViewById(rootView, id);
      if (navCardDestination == null) {
        break missingId;
      }

      id = R.id.nav_layoutDestination;
      View navLayoutDestination = ViewBindings.findChildViewById(rootView, id);
      if (navLayoutDestination == null) {
        break missingId;
      }
      // A second nested binding; like the loader, its own bind runs here, in the middle of the
      // outer lookups.
      LayoutAddressNoMarginBinding binding_navLayoutDestination = LayoutAddressNoMarginBinding.bind(navLayoutDestination);

      id = R.id.negativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.subtitle1;
      TextView subtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle1 == null) {
        break missingId;
      }

      id = R.id.subtitle2;
      TextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      // Reached only after all nineteen child lookups have succeeded, so the root cast is the last
      // check.
      return new FragmentTutorialBinding((ConstraintLayout) rootView, back, buttonClose, guideline,
          guidelineButtons, icon1, icon2, linearLayoutRule1, binding_loader, lottie, marker,
          navCardDestination, binding_navLayoutDestination, negativeButton, positiveButton,
          subtitle1, subtitle2, textViewTitle, title1, title2);
    }
    // id still holds the failing lookup's value, so the message names that view's full resource
    // name, for example a name ending in :id/marker when the marker view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

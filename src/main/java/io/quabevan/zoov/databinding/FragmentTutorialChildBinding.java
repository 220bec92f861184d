/*
 * Binds R.layout.fragment_tutorial_child, a layout with no included sub-layouts, to nine typed
 * view references. Both inflate overloads build the tree and call bind. bind finds each child by
 * id in field order and passes them to the constructor, or throws a NullPointerException naming
 * the first id it cannot find.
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

import io.quabevan.zoov.R;

/**
 * Every field is set once through bind; there are no nested bindings, so each field is a view
 * taken directly from the tree.
 */
public final class FragmentTutorialChildBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout, because bind casts to that class when building the
   * object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewSubtitle2;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Stores the arguments unchecked; bind reaches it only after all nine lookups have succeeded.
   */
  public FragmentTutorialChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonContinue, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ImageView icon, @NonNull LinearLayout ll,
      @NonNull LottieAnimationView lottie, @NonNull TextView textViewSubtitle,
      @NonNull TextView textViewSubtitle2, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.icon = icon;
    this.ll = ll;
    this.lottie = lottie;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewSubtitle2 = textViewSubtitle2;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static FragmentTutorialChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is added to it with
   * addView.
   */
  @NonNull
  public static FragmentTutorialChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false lets the inflater build layout params for that
    // container while leaving the attaching to the addView below.
    View root = inflater.inflate(R.layout.fragment_tutorial_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in the order of the fields and stops at the first missing one, so a later gap
   * shows up only once the earlier views are present.
   */
  @NonNull
  public static FragmentTutorialChildBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.buttonContinue;
      // The typed result means a view with this id but another class fails with ClassCastException
      // here rather than being reported as missing.
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Both guideline lookups must find a Guideline; any other class under either id fails its
      // assignment.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle2;
      TextView textViewSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle2 == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root cast runs last, after all nine child lookups have succeeded.
      return new FragmentTutorialChildBinding((ConstraintLayout) rootView, buttonContinue, guideline,
          guideline2, icon, ll, lottie, textViewSubtitle, textViewSubtitle2, textViewTitle);
    }
    // Example: with textViewTitle absent, id still equals R.id.textViewTitle, and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

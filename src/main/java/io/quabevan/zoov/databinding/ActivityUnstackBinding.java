/*
 * Gives typed access to the views of the activity_unstack layout: a title, three instruction
 * texts, two buttons and an included loader. The inflate overloads create the view tree and hand
 * its root to bind. bind looks up each required view in a fixed order and binds the included
 * loader with its own binding class. It returns a binding only if all are found, and otherwise
 * throws for the first missing one.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.quabevan.zoov.R;
import io.ui_components.databinding.IncludeLoaderLightBinding;

public final class ActivityUnstackBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView unstackInstruction1;

  @NonNull
  public final TextView unstackInstruction2;

  @NonNull
  public final TextView unstackInstruction3;

  @NonNull
  public final IncludeLoaderLightBinding unstackLottie;

  @NonNull
  public final MaterialButton unstackNextButton;

  @NonNull
  public final MaterialButton unstackOkButton;

  @NonNull
  public final TextView unstackTitle;

  public ActivityUnstackBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView unstackInstruction1, @NonNull TextView unstackInstruction2,
      @NonNull TextView unstackInstruction3, @NonNull IncludeLoaderLightBinding unstackLottie,
      @NonNull MaterialButton unstackNextButton, @NonNull MaterialButton unstackOkButton,
      @NonNull TextView unstackTitle) {
    this.rootView = rootView;
    this.unstackInstruction1 = unstackInstruction1;
    this.unstackInstruction2 = unstackInstruction2;
    this.unstackInstruction3 = unstackInstruction3;
    this.unstackLottie = unstackLottie;
    this.unstackNextButton = unstackNextButton;
    this.unstackOkButton = unstackOkButton;
    this.unstackTitle = unstackTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnstackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnstackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but with the parent lets the root get layout params suited
    // to that parent; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_unstack, parent, false);
    // parent must not be null here, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnstackBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labelled block skips the constructor and falls through to the throw
    // below, with id still set to the view that was not found.
    missingId: {
      id = R.id.unstackInstruction1;
      TextView unstackInstruction1 = ViewBindings.findChildViewById(rootView, id);
      if (unstackInstruction1 == null) {
        break missingId;
      }

      id = R.id.unstackInstruction2;
      TextView unstackInstruction2 = ViewBindings.findChildViewById(rootView, id);
      if (unstackInstruction2 == null) {
        break missingId;
      }

      id = R.id.unstackInstruction3;
      TextView unstackInstruction3 = ViewBindings.findChildViewById(rootView, id);
      if (unstackInstruction3 == null) {
        break missingId;
      }

      id = R.id.unstackLottie;
      View unstackLottie = ViewBindings.findChildViewById(rootView, id);
      if (unstackLottie == null) {
        break missingId;
      }
      // The loader is an included layout, so its view is wrapped by IncludeLoaderLightBinding,
      // which can throw for its own missing children.
      IncludeLoaderLightBinding binding_unstackLottie = IncludeLoaderLightBinding.bind(unstackLottie);

      id = R.id.unstackNextButton;
      MaterialButton unstackNextButton = ViewBindings.findChildViewById(rootView, id);
      if (unstackNextButton == null) {
        break missingId;
      }

      id = R.id.unstackOkButton;
      MaterialButton unstackOkButton = ViewBindings.findChildViewById(rootView, id);
      if (unstackOkButton == null) {
        break missingId;
      }

      id = R.id.unstackTitle;
      TextView unstackTitle = ViewBindings.findChildViewById(rootView, id);
      if (unstackTitle == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityUnstackBinding((CoordinatorLayout) rootView, unstackInstruction1,
          unstackInstruction2, unstackInstruction3, binding_unstackLottie, unstackNextButton,
          unstackOkButton, unstackTitle);
    }
    // getResourceName gives a "package:id/name" form, so if unstackOkButton were absent the
    // message would end in ":id/unstackOkButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the fragment_tutorial_first_bike layout: a title, two buttons
 * and two images. Callers either inflate the layout through one of the inflate overloads or pass
 * an already inflated tree to bind. Both paths end in bind, which finds each required child by id
 * and builds the instance. Every field is final and set once in the constructor, so a binding
 * keeps pointing at the tree it was built from.
 */
package io.ui_components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.ui_components.R;

public final class FragmentTutorialFirstBikeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final MaterialButton btNegative;

  @NonNull
  public final MaterialButton btPositive;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView icon;

  /**
   * Stores the given views as they are; bind is the path that finds them under one root view.
   */
  public FragmentTutorialFirstBikeBinding(@NonNull ConstraintLayout root,
      @NonNull TextView alertTitle, @NonNull MaterialButton btNegative,
      @NonNull MaterialButton btPositive, @NonNull ImageView close, @NonNull ImageView icon) {
    this.root = root;
    this.alertTitle = alertTitle;
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.close = close;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentTutorialFirstBikeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialFirstBikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets parent supply the root's layout
    // parameters. Attaching by hand below keeps root as the layout's own top view rather than
    // parent.
    View root = inflater.inflate(R.layout.fragment_tutorial_first_bike, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialFirstBikeBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Children are looked up in a fixed order, so when several are absent the message names the
    // first: with both bt_negative and icon missing, it names bt_negative.
    missingId: {
      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.bt_negative;
      MaterialButton btNegative = ViewBindings.findChildViewById(rootView, id);
      if (btNegative == null) {
        break missingId;
      }

      id = R.id.bt_positive;
      MaterialButton btPositive = ViewBindings.findChildViewById(rootView, id);
      if (btPositive == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, and it runs only
      // after all five children were found.
      return new FragmentTutorialFirstBikeBinding((ConstraintLayout) rootView, alertTitle,
          btNegative, btPositive, close, icon);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the include_data_navigation tree: a LinearLayout root holding three TextViews, two
 * MaterialButtons and a Chronometer. bind() looks up battery, distUnit, distance, endButton,
 * pauseButton and time in that order and returns a binding only after the sixth succeeds.
 * inflate() creates the tree first and then delegates to bind().
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.quabevan.zoov.R;

/**
 * Holds the views of the include_data_navigation layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class IncludeDataNavigationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView battery;

  @NonNull
  public final TextView distUnit;

  @NonNull
  public final TextView distance;

  @NonNull
  public final MaterialButton endButton;

  @NonNull
  public final MaterialButton pauseButton;

  @NonNull
  public final Chronometer time;

  /**
   * No validation happens here. Only bind() guarantees that each argument is a non-null view found
   * under rootView.
   */
  public IncludeDataNavigationBinding(@NonNull LinearLayout rootView, @NonNull TextView battery, @NonNull TextView distUnit, @NonNull TextView distance, @NonNull MaterialButton endButton, @NonNull MaterialButton pauseButton, @NonNull Chronometer time) {
    this.rootView = rootView;
    this.battery = battery;
    this.distUnit = distUnit;
    this.distance = distance;
    this.endButton = endButton;
    this.pauseButton = pauseButton;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDataNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, a parent must be given, since the root is added to it with addView
   * after inflation.
   */
  @NonNull
  public static IncludeDataNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_data_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDataNavigationBinding bind(@NonNull View rootView) {
    int id;
    // The shared id variable records the current lookup. A break after finding battery, distUnit
    // and distance but not endButton leaves id = R.id.endButton for the message below.
    missingId: {
      id = R.id.battery;
      TextView battery = ViewBindings.findChildViewById(rootView, id);
      if (battery == null) {
        break missingId;
      }

      id = R.id.distUnit;
      TextView distUnit = ViewBindings.findChildViewById(rootView, id);
      if (distUnit == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.endButton;
      MaterialButton endButton = ViewBindings.findChildViewById(rootView, id);
      if (endButton == null) {
        break missingId;
      }

      id = R.id.pauseButton;
      MaterialButton pauseButton = ViewBindings.findChildViewById(rootView, id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.time;
      Chronometer time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. The two MaterialButtons are
      // passed by position, so endButton must come before pauseButton here.
      return new IncludeDataNavigationBinding((LinearLayout) rootView, battery, distUnit, distance, endButton, pauseButton, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

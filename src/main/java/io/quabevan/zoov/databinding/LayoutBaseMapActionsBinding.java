/*
 * Binds a LinearLayout of four floating action buttons and a progress bar. inflate and bind both
 * resolve all five children by ID and store them as non-null fields, so callers set listeners or
 * visibility directly on the fields without searching the tree. The root is kept only as rootView;
 * unlike the other bindings here it is not also exposed under a second field.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.quabevan.zoov.R;

public final class LayoutBaseMapActionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton baseFabCompass;

  @NonNull
  public final FloatingActionButton baseFabDrawer;

  @NonNull
  public final FloatingActionButton baseFabLocation;

  @NonNull
  public final FloatingActionButton baseFabSupport;

  @NonNull
  public final ProgressBar baseProgressBarMapContent;

  public LayoutBaseMapActionsBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton baseFabCompass,
      @NonNull FloatingActionButton baseFabDrawer, @NonNull FloatingActionButton baseFabLocation,
      @NonNull FloatingActionButton baseFabSupport,
      @NonNull ProgressBar baseProgressBarMapContent) {
    this.rootView = rootView;
    this.baseFabCompass = baseFabCompass;
    this.baseFabDrawer = baseFabDrawer;
    this.baseFabLocation = baseFabLocation;
    this.baseFabSupport = baseFabSupport;
    this.baseProgressBarMapContent = baseProgressBarMapContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseMapActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML are not applied until
    // the view is added somewhere with its own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseMapActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_base_map_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseMapActionsBinding bind(@NonNull View rootView) {
    // Lookups run compass, drawer, location, support, then the progress bar; the exception names
    // the first missing one in that order, so with drawer and support both absent the message
    // cites baseFabDrawer.
    int id;
    missingId: {
      id = R.id.baseFabCompass;
      FloatingActionButton baseFabCompass = ViewBindings.findChildViewById(rootView, id);
      if (baseFabCompass == null) {
        break missingId;
      }

      id = R.id.baseFabDrawer;
      FloatingActionButton baseFabDrawer = ViewBindings.findChildViewById(rootView, id);
      if (baseFabDrawer == null) {
        break missingId;
      }

      id = R.id.baseFabLocation;
      FloatingActionButton baseFabLocation = ViewBindings.findChildViewById(rootView, id);
      if (baseFabLocation == null) {
        break missingId;
      }

      id = R.id.baseFabSupport;
      FloatingActionButton baseFabSupport = ViewBindings.findChildViewById(rootView, id);
      if (baseFabSupport == null) {
        break missingId;
      }

      id = R.id.baseProgressBarMapContent;
      ProgressBar baseProgressBarMapContent = ViewBindings.findChildViewById(rootView, id);
      if (baseProgressBarMapContent == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a root that is not a LinearLayout fails with
      // ClassCastException only when all five children exist.
      return new LayoutBaseMapActionsBinding((LinearLayout) rootView, baseFabCompass, baseFabDrawer,
          baseFabLocation, baseFabSupport, baseProgressBarMapContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

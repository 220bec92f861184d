/*
 * Gives typed access to the pickup screen's layout: a FrameLayout root holding the Mapbox MapView.
 * Callers inflate it or bind an existing root, then read mainMapView directly instead of searching
 * by id.
 */
package io.quabevan.zoov.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;

import io.quabevan.zoov.pickup.R;

/**
 * Holds the views of the activity_pickup layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class ActivityPickupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MapView mainMapView;

  public ActivityPickupBinding(@NonNull FrameLayout rootView, @NonNull MapView mainMapView) {
    this.rootView = rootView;
    this.mainMapView = mainMapView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent true, the view is inflated with the parent's layout params
    // and then added, and the binding wraps the new root, not the parent.
    View root = inflater.inflate(R.layout.activity_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mainMapView;
      MapView mainMapView = ViewBindings.findChildViewById(rootView, id);
      if (mainMapView == null) {
        break missingId;
      }

      // rootView must be the layout's FrameLayout root.
      return new ActivityPickupBinding((FrameLayout) rootView, mainMapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

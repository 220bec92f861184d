/*
 * Holds typed references to the views of the activity_main_content layout so callers need not look
 * them up by id. A layout is either inflated through one of the inflate methods, which both end in
 * bind, or an existing view tree is passed straight to bind. bind resolves each required child in
 * a fixed order and wraps the two included layouts in their own binding classes. It builds the
 * instance only when every lookup succeeds, and otherwise throws naming the first id not found.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;

import io.quabevan.ui.WindowInsetsFrameLayoutApply;
import io.quabevan.ui.WindowInsetsFrameLayoutDispatch;
import io.quabevan.zoov.R;

public final class ActivityMainContentBinding implements ViewBinding {
  @NonNull
  public final WindowInsetsFrameLayoutDispatch rootView;

  @NonNull
  public final LayoutDebugInsetsBinding includeDebugInsets;

  @NonNull
  public final LayoutDebugMenuBinding includeDebugMenu;

  @NonNull
  public final WindowInsetsFrameLayoutApply layoutDisplayedArea;

  @NonNull
  public final MapView mainMapView;

  @NonNull
  public final TextView textForDisplayedArea;

  public ActivityMainContentBinding(@NonNull WindowInsetsFrameLayoutDispatch rootView,
      @NonNull LayoutDebugInsetsBinding includeDebugInsets,
      @NonNull LayoutDebugMenuBinding includeDebugMenu,
      @NonNull WindowInsetsFrameLayoutApply layoutDisplayedArea, @NonNull MapView mainMapView,
      @NonNull TextView textForDisplayedArea) {
    this.rootView = rootView;
    this.includeDebugInsets = includeDebugInsets;
    this.includeDebugMenu = includeDebugMenu;
    this.layoutDisplayedArea = layoutDisplayedArea;
    this.mainMapView = mainMapView;
    this.textForDisplayedArea = textForDisplayedArea;
  }

  @Override
  @NonNull
  public WindowInsetsFrameLayoutDispatch getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes have no container to turn them into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching layout params for the root;
    // attaching happens separately below, and bind receives the same root either way.
    View root = inflater.inflate(R.layout.activity_main_content, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainContentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.includeDebugInsets;
      View includeDebugInsets = ViewBindings.findChildViewById(rootView, id);
      if (includeDebugInsets == null) {
        break missingId;
      }
      // The included layout is bound by its own binding class, which throws in the same way if one
      // of its own required views is missing.
      LayoutDebugInsetsBinding binding_includeDebugInsets = LayoutDebugInsetsBinding.bind(includeDebugInsets);

      id = R.id.includeDebugMenu;
      View includeDebugMenu = ViewBindings.findChildViewById(rootView, id);
      if (includeDebugMenu == null) {
        break missingId;
      }
      LayoutDebugMenuBinding binding_includeDebugMenu = LayoutDebugMenuBinding.bind(includeDebugMenu);

      id = R.id.layoutDisplayedArea;
      WindowInsetsFrameLayoutApply layoutDisplayedArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisplayedArea == null) {
        break missingId;
      }

      id = R.id.mainMapView;
      MapView mainMapView = ViewBindings.findChildViewById(rootView, id);
      if (mainMapView == null) {
        break missingId;
      }

      id = R.id.textForDisplayedArea;
      TextView textForDisplayedArea = ViewBindings.findChildViewById(rootView, id);
      if (textForDisplayedArea == null) {
        break missingId;
      }

      // The root must be a WindowInsetsFrameLayoutDispatch, or this cast throws
      // ClassCastException.
      return new ActivityMainContentBinding((WindowInsetsFrameLayoutDispatch) rootView,
          binding_includeDebugInsets, binding_includeDebugMenu, layoutDisplayedArea, mainMapView,
          textForDisplayedArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

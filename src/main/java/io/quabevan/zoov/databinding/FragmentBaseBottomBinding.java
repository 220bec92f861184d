/*
 * Binds the fragment_base_bottom layout, a CoordinatorLayout root that holds an included
 * map-actions layout. The inflate overloads create the tree and hand its root to bind. bind reuses
 * the root as the main container, binds the included layout with its own binding class, and throws
 * if that include is missing.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.zoov.R;

public final class FragmentBaseBottomBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout baseContainerMain;

  @NonNull
  public final LayoutBaseMapActionsBinding includeBaseMapActions;

  public FragmentBaseBottomBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout baseContainerMain,
      @NonNull LayoutBaseMapActionsBinding includeBaseMapActions) {
    this.rootView = rootView;
    this.baseContainerMain = baseContainerMain;
    this.includeBaseMapActions = includeBaseMapActions;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only; attaching is done below, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_base_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The main container is the root itself, not a lookup, so it can never cause the throw; a
      // root that is not a CoordinatorLayout fails here with ClassCastException.
      CoordinatorLayout baseContainerMain = (CoordinatorLayout) rootView;

      id = R.id.include_base_map_actions;
      View includeBaseMapActions = ViewBindings.findChildViewById(rootView, id);
      if (includeBaseMapActions == null) {
        break missingId;
      }
      // LayoutBaseMapActionsBinding checks its own children and can throw for them before this
      // binding is built.
      LayoutBaseMapActionsBinding binding_includeBaseMapActions = LayoutBaseMapActionsBinding.bind(includeBaseMapActions);

      return new FragmentBaseBottomBinding((CoordinatorLayout) rootView, baseContainerMain,
          binding_includeBaseMapActions);
    }
    // Only include_base_map_actions can bring control here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

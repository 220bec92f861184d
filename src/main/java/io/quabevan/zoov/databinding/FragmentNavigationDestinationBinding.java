/*
 * Binds the views of the navigation destination screen to typed fields, so callers reach them
 * without lookups by id. Both inflate overloads build the view tree and hand its root to bind.
 * bind resolves each required child in a fixed order and wraps the four included sub-layouts in
 * their own binding classes. The result holds references only and keeps no other state. The first
 * absent view ends binding with a NullPointerException naming that view's resource.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.quabevan.zoov.R;
import io.quabevan.zoov.view.BikeDashboardView;

public final class FragmentNavigationDestinationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BikeDashboardView bikeDashboardView;

  @NonNull
  public final MaterialCardView bottomNavigation;

  /**
   * Holds the binding of an included sub-layout rather than its raw view; the same holds for the
   * three include fields below, whose inner views are reached through their own binding objects.
   */
  @NonNull
  public final IncludeDataNavigationBinding dataNavigation;

  @NonNull
  public final View guideline;

  @NonNull
  public final IncludeNavigationMaintenanceBinding includeMaintenanceSoftUnlock;

  @NonNull
  public final IncludeMapActionsBinding includeMapActions;

  @NonNull
  public final IncludeNavigationThumbnailBinding includeThumbnail;

  public FragmentNavigationDestinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull BikeDashboardView bikeDashboardView, @NonNull MaterialCardView bottomNavigation,
      @NonNull IncludeDataNavigationBinding dataNavigation, @NonNull View guideline,
      @NonNull IncludeNavigationMaintenanceBinding includeMaintenanceSoftUnlock,
      @NonNull IncludeMapActionsBinding includeMapActions,
      @NonNull IncludeNavigationThumbnailBinding includeThumbnail) {
    this.rootView = rootView;
    this.bikeDashboardView = bikeDashboardView;
    this.bottomNavigation = bottomNavigation;
    this.dataNavigation = dataNavigation;
    this.guideline = guideline;
    this.includeMaintenanceSoftUnlock = includeMaintenanceSoftUnlock;
    this.includeMapActions = includeMapActions;
    this.includeThumbnail = includeThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout passed to the constructor, which bind obtains by casting
    // the inflated root.
    return rootView;
  }

  @NonNull
  public static FragmentNavigationDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters matching its type;
    // attaching is left off here and done below, so the view handed to bind is always this
    // layout's own root and never the parent.
    View root = inflater.inflate(R.layout.fragment_navigation_destination, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationDestinationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // The id is assigned before each lookup, so when a break occurs it still holds the id of the
      // view that was not found; an absent bottom_navigation, for example, leaves
      // R.id.bottom_navigation in id and the message names that resource.
      id = R.id.bikeDashboardView;
      BikeDashboardView bikeDashboardView = ViewBindings.findChildViewById(rootView, id);
      if (bikeDashboardView == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      MaterialCardView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.data_navigation;
      View dataNavigation = ViewBindings.findChildViewById(rootView, id);
      if (dataNavigation == null) {
        break missingId;
      }
      // The include's root view goes to the include's own bind before the remaining lookups run,
      // so anything that call raises stops binding before guideline and the later views are
      // checked.
      IncludeDataNavigationBinding binding_dataNavigation = IncludeDataNavigationBinding.bind(dataNavigation);

      id = R.id.guideline;
      // Because the variable is a plain View, any view carrying this id is accepted; only its
      // presence is checked, not its type.
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.includeMaintenanceSoftUnlock;
      View includeMaintenanceSoftUnlock = ViewBindings.findChildViewById(rootView, id);
      if (includeMaintenanceSoftUnlock == null) {
        break missingId;
      }
      IncludeNavigationMaintenanceBinding binding_includeMaintenanceSoftUnlock = IncludeNavigationMaintenanceBinding.bind(includeMaintenanceSoftUnlock);

      id = R.id.includeMapActions;
      View includeMapActions = ViewBindings.findChildViewById(rootView, id);
      if (includeMapActions == null) {
        break missingId;
      }
      IncludeMapActionsBinding binding_includeMapActions = IncludeMapActionsBinding.bind(includeMapActions);

      id = R.id.includeThumbnail;
      View includeThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (includeThumbnail == null) {
        break missingId;
      }
      IncludeNavigationThumbnailBinding binding_includeThumbnail = IncludeNavigationThumbnailBinding.bind(includeThumbnail);

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new FragmentNavigationDestinationBinding((ConstraintLayout) rootView, bikeDashboardView,
          bottomNavigation, binding_dataNavigation, guideline, binding_includeMaintenanceSoftUnlock,
          binding_includeMapActions, binding_includeThumbnail);
    }
    // Reached only through a break; getResourceName turns the int id into its full name in
    // package:type/entry form, so with guideline absent the message ends in id/guideline.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller gets this unchecked exception, and the views
    // found earlier are not kept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

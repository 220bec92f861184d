/*
 * Binds the fragment_pause layout, rooted in a ConstraintLayout, to typed fields. inflate creates
 * the tree and passes its root to bind, which finds the dashboard view, the bottom card, three
 * included layouts and the resume button in that order. Each include is wrapped by its own binding
 * class, which checks that layout's views as well. The first id not found ends bind with a
 * NullPointerException naming it.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.quabevan.zoov.R;
import io.quabevan.zoov.view.BikeDashboardView;

/**
 * Holds the views of fragment_pause, each found once in bind() so callers reach them without
 * further id lookups.
 */
public final class FragmentPauseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A BikeDashboardView found directly under its id, so the view in the layout must be of that
   * class or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final BikeDashboardView bikeDashboardView;

  @NonNull
  public final MaterialCardView bottomNavigation;

  /**
   * Binding of the included bike card, built from the view under R.id.data_bike; the field name
   * drops the underscore of the id.
   */
  @NonNull
  public final IncludeBikeCardBinding dataBike;

  @NonNull
  public final IncludeMapActionsBinding includeMapActions;

  @NonNull
  public final IncludeNavigationThumbnailBinding includeThumbnail;

  @NonNull
  public final MaterialButton resume;

  public FragmentPauseBinding(@NonNull ConstraintLayout rootView,
      @NonNull BikeDashboardView bikeDashboardView, @NonNull MaterialCardView bottomNavigation,
      @NonNull IncludeBikeCardBinding dataBike, @NonNull IncludeMapActionsBinding includeMapActions,
      @NonNull IncludeNavigationThumbnailBinding includeThumbnail, @NonNull MaterialButton resume) {
    this.rootView = rootView;
    this.bikeDashboardView = bikeDashboardView;
    this.bottomNavigation = bottomNavigation;
    this.dataBike = dataBike;
    this.includeMapActions = includeMapActions;
    this.includeThumbnail = includeThumbnail;
    this.resume = resume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPauseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the inflater gets false and the parent only shapes the
    // layout parameters; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPauseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.bikeDashboardView;
      BikeDashboardView bikeDashboardView = ViewBindings.findChildViewById(rootView, id);
      if (bikeDashboardView == null) {
        break missingId;
      }

      // Lookup order sets which id is reported: with bottom_navigation and resume both missing,
      // bottom_navigation is named.
      id = R.id.bottom_navigation;
      MaterialCardView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.data_bike;
      View dataBike = ViewBindings.findChildViewById(rootView, id);
      if (dataBike == null) {
        break missingId;
      }
      // The nested bind may throw for a missing view inside the bike card before includeMapActions
      // or later ids are looked up.
      IncludeBikeCardBinding binding_dataBike = IncludeBikeCardBinding.bind(dataBike);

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

      id = R.id.resume;
      MaterialButton resume = ViewBindings.findChildViewById(rootView, id);
      if (resume == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, matching the type getRoot
      // returns.
      return new FragmentPauseBinding((ConstraintLayout) rootView, bikeDashboardView,
          bottomNavigation, binding_dataBike, binding_includeMapActions, binding_includeThumbnail,
          resume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

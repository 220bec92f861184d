/*
 * Binds the fragment_navigation_change_destination layout, whose ConstraintLayout root holds an
 * auto-complete text field, a destination card with an image, a RecyclerView and an included block
 * of map actions. The inflate overloads inflate the layout and hand the root to bind. bind
 * resolves the IDs in order, wraps the included view in an IncludeMapActionsBinding, and either
 * builds the binding or throws a NullPointerException naming the first missing ID. The root view
 * is stored twice, as rootLayout and as background.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.quabevan.zoov.R;

public final class FragmentNavigationChangeDestinationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Same object as rootLayout: bind casts the root itself and passes it for both fields.
   */
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final AppCompatAutoCompleteTextView editTextDestination;

  @NonNull
  public final ImageView homeImageViewDestination;

  @NonNull
  public final MaterialCardView homeLayoutDestination;

  /**
   * A nested binding rather than a view; the included layout's own children are reached through
   * this object's fields.
   */
  @NonNull
  public final IncludeMapActionsBinding includeMapActions;

  @NonNull
  public final RecyclerView searchRecyclerView;

  public FragmentNavigationChangeDestinationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background,
      @NonNull AppCompatAutoCompleteTextView editTextDestination,
      @NonNull ImageView homeImageViewDestination,
      @NonNull MaterialCardView homeLayoutDestination,
      @NonNull IncludeMapActionsBinding includeMapActions,
      @NonNull RecyclerView searchRecyclerView) {
    this.rootLayout = rootView;
    this.background = background;
    this.editTextDestination = editTextDestination;
    this.homeImageViewDestination = homeImageViewDestination;
    this.homeLayoutDestination = homeLayoutDestination;
    this.includeMapActions = includeMapActions;
    this.searchRecyclerView = searchRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentNavigationChangeDestinationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationChangeDestinationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so LayoutInflater returns the layout root, not the parent; parent only
    // supplies LayoutParams, and a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_navigation_change_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationChangeDestinationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
      // before any missing ID can be reported.
      ConstraintLayout background = (ConstraintLayout) rootView;

      id = R.id.editTextDestination;
      AppCompatAutoCompleteTextView editTextDestination = ViewBindings.findChildViewById(rootView, id);
      if (editTextDestination == null) {
        break missingId;
      }

      id = R.id.home_imageViewDestination;
      ImageView homeImageViewDestination = ViewBindings.findChildViewById(rootView, id);
      if (homeImageViewDestination == null) {
        break missingId;
      }

      id = R.id.home_layoutDestination;
      MaterialCardView homeLayoutDestination = ViewBindings.findChildViewById(rootView, id);
      if (homeLayoutDestination == null) {
        break missingId;
      }

      id = R.id.includeMapActions;
      // The included layout's root is found as a plain View under the include tag's ID, then
      // handed to IncludeMapActionsBinding.bind on the next line.
      View includeMapActions = ViewBindings.findChildViewById(rootView, id);
      if (includeMapActions == null) {
        break missingId;
      }
      // Runs before the search_recyclerView lookup, so any failure inside the nested bind surfaces
      // before that later ID is checked.
      IncludeMapActionsBinding binding_includeMapActions = IncludeMapActionsBinding.bind(includeMapActions);

      id = R.id.search_recyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is passed as the root and, through the
      // earlier cast, as background.
      return new FragmentNavigationChangeDestinationBinding((ConstraintLayout) rootView, background,
          editTextDestination, homeImageViewDestination, homeLayoutDestination,
          binding_includeMapActions, searchRecyclerView);
    }
    // id still holds the ID whose lookup broke out of the block, and getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

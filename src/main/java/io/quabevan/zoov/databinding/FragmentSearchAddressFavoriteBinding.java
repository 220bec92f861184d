/*
 * Binds the views of the fragment_search_address_favorite layout to typed final fields. It follows
 * the same pattern as the full search-address binding but has only one input field and no loader,
 * swap button or start-point views. inflate inflates the layout and calls bind. bind checks six
 * required children in order, wraps the toolbar include in its own binding, and otherwise throws
 * with the name of the first missing id.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import io.quabevan.zoov.R;

public final class FragmentSearchAddressFavoriteBinding implements ViewBinding {
  /**
   * bind casts the root view to CoordinatorLayout, so a layout root of another type fails with a
   * ClassCastException before any field is set.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatAutoCompleteTextView editTextDestination;

  @NonNull
  public final ImageView imageViewCircleDestination;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewDestinationHint;

  @NonNull
  public final LayoutToolbarBinding toolbar;

  public FragmentSearchAddressFavoriteBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatAutoCompleteTextView editTextDestination,
      @NonNull ImageView imageViewCircleDestination, @NonNull RecyclerView recyclerView,
      @NonNull TextView textViewDestinationHint, @NonNull LayoutToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.editTextDestination = editTextDestination;
    this.imageViewCircleDestination = imageViewCircleDestination;
    this.recyclerView = recyclerView;
    this.textViewDestinationHint = textViewDestinationHint;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAddressFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAddressFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the layout root. The parent, when given,
    // only supplies layout params, and attachToParent true needs it to be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_search_address_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAddressFavoriteBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks straight to the throw after this block. id still holds the id just
    // searched, so the message names the first missing view.
    missingId: {
      id = R.id.appbar;
      // Only the root's descendants are searched, not the root view itself.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.editTextDestination;
      AppCompatAutoCompleteTextView editTextDestination = ViewBindings.findChildViewById(rootView, id);
      if (editTextDestination == null) {
        break missingId;
      }

      id = R.id.imageViewCircleDestination;
      ImageView imageViewCircleDestination = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCircleDestination == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewDestinationHint;
      TextView textViewDestinationHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewDestinationHint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is exposed as its included layout's binding, not as the View found here.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      // Reached only after all six lookups succeed. The argument order must match the
      // constructor's.
      return new FragmentSearchAddressFavoriteBinding((CoordinatorLayout) rootView, appbar,
          editTextDestination, imageViewCircleDestination, recyclerView, textViewDestinationHint,
          binding_toolbar);
    }
    // Resolves the failed numeric id to its resource name for the message. An id unknown to these
    // resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

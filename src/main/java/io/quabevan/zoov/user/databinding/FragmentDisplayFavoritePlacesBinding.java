/*
 * Binds the favourite places layout, whose root is a ConstraintLayout, to typed references for an
 * app bar binding, a RecyclerView and a text view. The inflate overloads inflate
 * R.layout.fragment_display_favorite_places and pass the root to bind. bind looks up each child in
 * order and, before constructing anything, throws with the name of the first absent id.
 */
package io.quabevan.zoov.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.zoov.user.R;
import io.ui_components.databinding.LayoutAppBarBinding;

public final class FragmentDisplayFavoritePlacesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutAppBarBinding appbar;

  @NonNull
  public final RecyclerView favoritePlacesRecyclerView;

  /**
   * The same object as rootView. bind assigns the root to both fields, so this one needs no
   * lookup.
   */
  @NonNull
  public final ConstraintLayout favoritePlacesRoot;

  @NonNull
  public final AppCompatTextView tripHistoryMyTripsTextView;

  public FragmentDisplayFavoritePlacesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppBarBinding appbar, @NonNull RecyclerView favoritePlacesRecyclerView,
      @NonNull ConstraintLayout favoritePlacesRoot,
      @NonNull AppCompatTextView tripHistoryMyTripsTextView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.favoritePlacesRecyclerView = favoritePlacesRecyclerView;
    this.favoritePlacesRoot = favoritePlacesRoot;
    this.tripHistoryMyTripsTextView = tripHistoryMyTripsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDisplayFavoritePlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisplayFavoritePlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. Attachment, when asked
    // for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_display_favorite_places, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDisplayFavoritePlacesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutAppBarBinding binding_appbar = LayoutAppBarBinding.bind(appbar);

      id = R.id.favoritePlacesRecyclerView;
      RecyclerView favoritePlacesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (favoritePlacesRecyclerView == null) {
        break missingId;
      }

      // No null check is needed because the root itself is this view. A root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout favoritePlacesRoot = (ConstraintLayout) rootView;

      id = R.id.tripHistoryMyTripsTextView;
      AppCompatTextView tripHistoryMyTripsTextView = ViewBindings.findChildViewById(rootView, id);
      if (tripHistoryMyTripsTextView == null) {
        break missingId;
      }

      return new FragmentDisplayFavoritePlacesBinding((ConstraintLayout) rootView,
          binding_appbar, favoritePlacesRecyclerView, favoritePlacesRoot,
          tripHistoryMyTripsTextView);
    }
    // id still holds the last attempted lookup, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the fragment_edit_favorite_place layout and wraps it in a holder whose FrameLayout root
 * carries a single nested binding for the included account layout. Both inflate overloads end in
 * bind, which looks up that include by ID and throws a NullPointerException naming the ID if it is
 * absent.
 */
package io.quabevan.zoov.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.zoov.user.R;

public final class FragmentEditFavoritePlaceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds a binding object rather than a raw View, so the included layout's own children are
   * reached through it.
   */
  @NonNull
  public final LayoutAccountEditFavoritePlaceBinding include;

  public FragmentEditFavoritePlaceBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutAccountEditFavoritePlaceBinding include) {
    this.rootView = rootView;
    this.include = include;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditFavoritePlaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditFavoritePlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_edit_favorite_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditFavoritePlaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      LayoutAccountEditFavoritePlaceBinding binding_include = LayoutAccountEditFavoritePlaceBinding.bind(include);

      return new FragmentEditFavoritePlaceBinding((FrameLayout) rootView, binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

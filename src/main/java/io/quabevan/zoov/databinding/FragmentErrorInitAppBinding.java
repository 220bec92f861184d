/*
 * Binds the fragment_error_init_app layout, whose CoordinatorLayout root holds a button, a logo
 * image and a text view. Each of these views is looked up by id and stored in a final field. Both
 * inflate methods end in bind, and callers may also hand an already-inflated view straight to
 * bind. Only bind checks that the views exist, so an instance built by it has every field set,
 * while the public constructor does no checking.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.zoov.R;

/**
 * View binding for layout.fragment_error_init_app
 */
public final class FragmentErrorInitAppBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  /**
   * id.errorInit_button
   */
  @NonNull
  public final Button errorInitButton;

  /**
   * id.errorInit_imageViewLogo
   */
  @NonNull
  public final ImageView errorInitImageViewLogo;

  /**
   * id.errorInit_textView
   */
  @NonNull
  public final TextView errorInitTextView;

  /**
   * Stores the views exactly as given and does not check that they come from the same layout.
   */
  public FragmentErrorInitAppBinding(@NonNull CoordinatorLayout root, @NonNull Button errorInitButton,
      @NonNull ImageView errorInitImageViewLogo, @NonNull TextView errorInitTextView) {
    this.root = root;
    this.errorInitButton = errorInitButton;
    this.errorInitImageViewLogo = errorInitImageViewLogo;
    this.errorInitTextView = errorInitTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentErrorInitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorInitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent;
    // parent is still passed so the root gets layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_error_init_app, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, which is why the
      // one-argument inflate passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorInitAppBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Ids are checked in a fixed order and the first missing one leaves the block; if the button
    // is found but errorInit_imageViewLogo is not, id still holds the logo id when the message is
    // built.
    missingId: {
      id = R.id.errorInit_button;
      Button errorInitButton = ViewBindings.findChildViewById(rootView, id);
      if (errorInitButton == null) {
        break missingId;
      }

      id = R.id.errorInit_imageViewLogo;
      ImageView errorInitImageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (errorInitImageViewLogo == null) {
        break missingId;
      }

      id = R.id.errorInit_textView;
      TextView errorInitTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorInitTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CoordinatorLayout, even after all three
      // children were found.
      return new FragmentErrorInitAppBinding((CoordinatorLayout) rootView, errorInitButton,
          errorInitImageViewLogo, errorInitTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

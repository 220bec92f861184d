/*
 * Binds the fragment_force_update layout, whose CoordinatorLayout root holds one button and two
 * text views, a title and a description. Both inflate methods end in bind, which resolves the
 * three children by id and either builds the binding or throws on the first one missing. A caller
 * reaches the views only through the final fields, each set once.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.zoov.R;

/**
 * View binding for layout.fragment_force_update
 */
public final class FragmentForceUpdateBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  /**
   * View with id forceUpdateButton, as resolved in bind.
   */
  @NonNull
  public final Button forceUpdateButton;

  /**
   * View with id forceUpdateTextViewDescription, resolved second in bind.
   */
  @NonNull
  public final TextView forceUpdateTextViewDescription;

  /**
   * View with id forceUpdateTextViewTitle, resolved last in bind.
   */
  @NonNull
  public final TextView forceUpdateTextViewTitle;

  public FragmentForceUpdateBinding(@NonNull CoordinatorLayout root,
      @NonNull Button forceUpdateButton, @NonNull TextView forceUpdateTextViewDescription,
      @NonNull TextView forceUpdateTextViewTitle) {
    this.root = root;
    this.forceUpdateButton = forceUpdateButton;
    this.forceUpdateTextViewDescription = forceUpdateTextViewDescription;
    this.forceUpdateTextViewTitle = forceUpdateTextViewTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the returned view is this layout's root; parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.fragment_force_update, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForceUpdateBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // If the button exists but the description does not, the break leaves id at
    // forceUpdateTextViewDescription and the title is never searched.
    missingId: {
      id = R.id.forceUpdateButton;
      Button forceUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (forceUpdateButton == null) {
        break missingId;
      }

      id = R.id.forceUpdateTextViewDescription;
      TextView forceUpdateTextViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (forceUpdateTextViewDescription == null) {
        break missingId;
      }

      id = R.id.forceUpdateTextViewTitle;
      TextView forceUpdateTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (forceUpdateTextViewTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a CoordinatorLayout.
      return new FragmentForceUpdateBinding((CoordinatorLayout) rootView, forceUpdateButton,
          forceUpdateTextViewDescription, forceUpdateTextViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

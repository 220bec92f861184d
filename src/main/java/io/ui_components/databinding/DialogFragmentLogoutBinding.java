/*
 * Wraps the logout dialog's root layout and its two buttons. Both inflate() overloads inflate the
 * layout, optionally add it to the parent, and hand the root to bind(). bind() finds each button
 * by id and builds the instance. If either button is absent from the layout, bind() throws a
 * NullPointerException naming that id, so the problem shows up at binding rather than on first
 * use.
 */
package io.ui_components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.ui_components.R;

/**
 * Holds the views of the dialog_fragment_logout layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class DialogFragmentLogoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton logoutNegative;

  @NonNull
  public final MaterialButton logoutPositive;

  public DialogFragmentLogoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton logoutNegative, @NonNull MaterialButton logoutPositive) {
    this.rootView = rootView;
    this.logoutNegative = logoutNegative;
    this.logoutPositive = logoutPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added explicitly below, because attaching here would make inflate
    // return the parent instead of the layout's root.
    View root = inflater.inflate(R.layout.dialog_fragment_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentLogoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, the error names the view that was not
      // found.
      id = R.id.logoutNegative;
      MaterialButton logoutNegative = ViewBindings.findChildViewById(rootView, id);
      if (logoutNegative == null) {
        break missingId;
      }

      id = R.id.logoutPositive;
      MaterialButton logoutPositive = ViewBindings.findChildViewById(rootView, id);
      if (logoutPositive == null) {
        break missingId;
      }

      return new DialogFragmentLogoutBinding((LinearLayout) rootView, logoutNegative, logoutPositive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the view_user_field layout: an edit image, a label text, a
 * value text and a view3 view under a ConstraintLayout root. The inflate overloads build the tree
 * from the layout resource and pass its root to bind. bind fetches the four children by id in a
 * fixed order, then wraps them together with the root. If any is absent, it throws with the first
 * missing id's resource name.
 */
package io.quabevan.zoov.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.zoov.user.R;

public final class ViewUserFieldBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView editImageView;

  @NonNull
  public final AppCompatTextView labelTextView;

  @NonNull
  public final AppCompatTextView valueTextView;

  /**
   * Typed only as View, so any widget carrying this id satisfies bind; no narrower type is
   * enforced.
   */
  @NonNull
  public final View view3;

  /**
   * Keeps the references as given without checking them; bind checks that each one exists before
   * calling this.
   */
  public ViewUserFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView editImageView, @NonNull AppCompatTextView labelTextView,
      @NonNull AppCompatTextView valueTextView, @NonNull View view3) {
    this.rootView = rootView;
    this.editImageView = editImageView;
    this.labelTextView = labelTextView;
    this.valueTextView = valueTextView;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself comes back for bind; attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_user_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported when several views are missing: the
      // edit image is reported before the label, value and view3.
      id = R.id.editImageView;
      AppCompatImageView editImageView = ViewBindings.findChildViewById(rootView, id);
      if (editImageView == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      AppCompatTextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      AppCompatTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when all four children were found.
      return new ViewUserFieldBinding((ConstraintLayout) rootView, editImageView, labelTextView,
          valueTextView, view3);
    }
    // id still holds the value set by the step that broke out, so a missing value text gives a
    // message ending in id/valueTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_error_start_soft_unlock layout, whose ConstraintLayout root holds a negative
 * text view, a positive material button, title and subtitle text views, and a tutorial image. Both
 * inflate methods delegate to bind, so every inflated instance passes the same existence checks.
 * bind searches for the five children in a fixed order and throws on the first one it cannot find.
 * Because negative is typed as a TextView and positive as a MaterialButton, the layout must
 * declare them with compatible view types.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.quabevan.zoov.R;

/**
 * View binding for layout.fragment_error_start_soft_unlock
 */
public final class FragmentErrorStartSoftUnlockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * id.negative
   */
  @NonNull
  public final TextView negative;

  /**
   * id.positive
   */
  @NonNull
  public final MaterialButton positive;

  /**
   * id.subtitle
   */
  @NonNull
  public final TextView subtitle;

  /**
   * id.title
   */
  @NonNull
  public final TextView title;

  /**
   * id.tutorial
   */
  @NonNull
  public final ImageView tutorial;

  /**
   * Holds whatever references are passed in; only bind guarantees that they belong to this layout.
   */
  public FragmentErrorStartSoftUnlockBinding(@NonNull ConstraintLayout root,
      @NonNull TextView negative, @NonNull MaterialButton positive, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull ImageView tutorial) {
    this.root = root;
    this.negative = negative;
    this.positive = positive;
    this.subtitle = subtitle;
    this.title = title;
    this.tutorial = tutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentErrorStartSoftUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorStartSoftUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is given false for attachToRoot so it returns the layout's root, which bind casts
    // and searches.
    View root = inflater.inflate(R.layout.fragment_error_start_soft_unlock, parent, false);
    if (attachToParent) {
      // Attachment happens only on request, and it throws NullPointerException when parent is
      // null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorStartSoftUnlockBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The first null ends the search; if negative and positive are found but subtitle is not, the
    // message names subtitle and title is never looked up.
    missingId: {
      id = R.id.negative;
      TextView negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      MaterialButton positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tutorial;
      // findChildViewById is generic, so a view with this id that is not an ImageView fails with
      // ClassCastException at this assignment rather than producing the missing-id message.
      ImageView tutorial = ViewBindings.findChildViewById(rootView, id);
      if (tutorial == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast fails.
      return new FragmentErrorStartSoftUnlockBinding((ConstraintLayout) rootView, negative, positive,
          subtitle, title, tutorial);
    }
    // Builds the message from the resource name of the id left over from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

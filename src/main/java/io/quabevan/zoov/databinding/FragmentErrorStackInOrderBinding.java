/*
 * Binds the fragment_error_stack_in_order layout, whose ConstraintLayout root holds a close image,
 * a findDeposit material button, title and subtitle text views, and a tutorial card. Both inflate
 * methods end in bind, and callers may also give bind a view inflated elsewhere. bind resolves the
 * five children in a fixed order and returns a binding only when all are present; otherwise it
 * throws, naming the first id it could not find. Views reached through these fields are shared
 * with whatever fragment owns the inflated root.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.quabevan.zoov.R;

/**
 * View binding for layout.fragment_error_stack_in_order
 */
public final class FragmentErrorStackInOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * id.close
   */
  @NonNull
  public final ImageView close;

  /**
   * id.findDeposit
   */
  @NonNull
  public final MaterialButton findDeposit;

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
  public final CardView tutorial;

  /**
   * Assigns the views without checks, so a binding built directly rather than through bind may
   * hold views from unrelated hierarchies.
   */
  public FragmentErrorStackInOrderBinding(@NonNull ConstraintLayout root, @NonNull ImageView close,
      @NonNull MaterialButton findDeposit, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull CardView tutorial) {
    this.root = root;
    this.close = close;
    this.findDeposit = findDeposit;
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
  public static FragmentErrorStackInOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorStackInOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes inflate return the new root itself, which bind needs;
    // parent only supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_error_stack_in_order, parent, false);
    if (attachToParent) {
      // Adding the view happens only after inflation, and a null parent here gives a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorStackInOrderBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each lookup overwrites id before searching, so when close and findDeposit exist but subtitle
    // is missing, the error names subtitle and the later ids are never checked.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.findDeposit;
      MaterialButton findDeposit = ViewBindings.findChildViewById(rootView, id);
      if (findDeposit == null) {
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
      CardView tutorial = ViewBindings.findChildViewById(rootView, id);
      if (tutorial == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type fails with ClassCastException.
      return new FragmentErrorStackInOrderBinding((ConstraintLayout) rootView, close, findDeposit,
          subtitle, title, tutorial);
    }
    // getResourceName turns the numeric id into its full package, type and entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

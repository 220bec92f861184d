/*
 * Binds the fragment_error_stack_maintenance layout, whose ConstraintLayout root holds a close
 * image, two material buttons (findDeposit and report), title and subtitle text views, and a
 * tutorial card. Every path to an instance, apart from the public constructor, goes through bind,
 * which may be reached from either inflate method. bind looks up the six children one after
 * another and builds the binding only once all are found. Otherwise it throws NullPointerException
 * carrying the resource name of the first missing id. The binding holds only the view references;
 * it keeps no other state.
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
 * View binding for layout.fragment_error_stack_maintenance
 */
public final class FragmentErrorStackMaintenanceBinding implements ViewBinding {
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
   * id.report
   */
  @NonNull
  public final MaterialButton report;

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
   * Copies the seven references as given; it performs no null or type checks of its own.
   */
  public FragmentErrorStackMaintenanceBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView close, @NonNull MaterialButton findDeposit,
      @NonNull MaterialButton report, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull CardView tutorial) {
    this.root = root;
    this.close = close;
    this.findDeposit = findDeposit;
    this.report = report;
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
  public static FragmentErrorStackMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorStackMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, not parent; giving
    // parent lets the root's layout params be resolved against it.
    View root = inflater.inflate(R.layout.fragment_error_stack_maintenance, parent, false);
    if (attachToParent) {
      // When attachToParent is true parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorStackMaintenanceBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The block ends at the first null lookup, so exactly one id is reported even if several views
    // are missing.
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

      // For example, if close and findDeposit resolve but report is absent, id equals R.id.report
      // here when the loop breaks, and subtitle, title and tutorial are never searched.
      id = R.id.report;
      MaterialButton report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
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

      // The cast requires the root to be a ConstraintLayout; any other root type raises
      // ClassCastException after all children are found.
      return new FragmentErrorStackMaintenanceBinding((ConstraintLayout) rootView, close,
          findDeposit, report, subtitle, title, tutorial);
    }
    // Reached only through a break, so id always holds the id that was just looked up and not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to layout_base_map_actions: two FloatingActionButtons and one
 * ExtendedFloatingActionButton in a ConstraintLayout root. Both inflate overloads funnel into
 * bind. bind resolves the three buttons by id, then casts the root and builds the instance. If a
 * button is missing, it throws a NullPointerException that names the first absent id.
 */
package io.ui_components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.ui_components.R;

public final class LayoutBaseMapActionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FloatingActionButton baseFabDrawer;

  @NonNull
  public final FloatingActionButton baseFabHelp;

  @NonNull
  public final ExtendedFloatingActionButton restitution;

  /**
   * Stores the three buttons and the root without checking that they share one tree; bind supplies
   * them from the same rootView.
   */
  public LayoutBaseMapActionsBinding(@NonNull ConstraintLayout root,
      @NonNull FloatingActionButton baseFabDrawer, @NonNull FloatingActionButton baseFabHelp,
      @NonNull ExtendedFloatingActionButton restitution) {
    this.root = root;
    this.baseFabDrawer = baseFabDrawer;
    this.baseFabHelp = baseFabHelp;
    this.restitution = restitution;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutBaseMapActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseMapActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated ConstraintLayout; attaching is left to the
    // branch below.
    View root = inflater.inflate(R.layout.layout_base_map_actions, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but no parent was given.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseMapActionsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups go baseFabDrawer, baseFabHelp, restitution, so when baseFabHelp and restitution are
    // both missing, the message names baseFabHelp.
    missingId: {
      id = R.id.baseFabDrawer;
      FloatingActionButton baseFabDrawer = ViewBindings.findChildViewById(rootView, id);
      if (baseFabDrawer == null) {
        break missingId;
      }

      id = R.id.baseFabHelp;
      FloatingActionButton baseFabHelp = ViewBindings.findChildViewById(rootView, id);
      if (baseFabHelp == null) {
        break missingId;
      }

      id = R.id.restitution;
      ExtendedFloatingActionButton restitution = ViewBindings.findChildViewById(rootView, id);
      if (restitution == null) {
        break missingId;
      }

      // Casting happens only after every button was found, and throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LayoutBaseMapActionsBinding((ConstraintLayout) rootView, baseFabDrawer, baseFabHelp,
          restitution);
    }
    // The id still holds the failed lookup and is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

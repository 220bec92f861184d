/*
 * Typed view references for fragment_deposit_slider: two floating action buttons, a RecyclerView,
 * a card view, a scan button, and a full-screen light loader from the ui_components module.
 * Inflating produces the view tree, then bind looks up the six required children in a fixed order
 * and wraps the loader include in that module's binding. A missing child stops bind with a
 * NullPointerException naming its id. The root must be a ConstraintLayout, which bind checks with
 * a cast after all six lookups.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.quabevan.zoov.R;
import io.ui_components.databinding.IncludeLoaderFullscreenLightBinding;

public final class FragmentDepositSliderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton baseFabReturn;

  @NonNull
  public final FloatingActionButton baseFabSupport;

  /**
   * Only the RecyclerView reference is held. Its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView bikeList;

  /**
   * This binding type comes from the ui_components module, so that module's layout must contain
   * the children its bind expects.
   */
  @NonNull
  public final IncludeLoaderFullscreenLightBinding includeLoader;

  @NonNull
  public final MaterialCardView noPickup;

  @NonNull
  public final MaterialButton scan;

  public FragmentDepositSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton baseFabReturn, @NonNull FloatingActionButton baseFabSupport,
      @NonNull RecyclerView bikeList,
      @NonNull IncludeLoaderFullscreenLightBinding includeLoader,
      @NonNull MaterialCardView noPickup, @NonNull MaterialButton scan) {
    this.rootView = rootView;
    this.baseFabReturn = baseFabReturn;
    this.baseFabSupport = baseFabSupport;
    this.bikeList = bikeList;
    this.includeLoader = includeLoader;
    this.noPickup = noPickup;
    this.scan = scan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the root detached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point. The manual addView after it requires
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_deposit_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositSliderBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup so that, after a break, it still names the view that was
    // not found.
    missingId: {
      id = R.id.baseFabReturn;
      FloatingActionButton baseFabReturn = ViewBindings.findChildViewById(rootView, id);
      if (baseFabReturn == null) {
        break missingId;
      }

      id = R.id.baseFabSupport;
      FloatingActionButton baseFabSupport = ViewBindings.findChildViewById(rootView, id);
      if (baseFabSupport == null) {
        break missingId;
      }

      id = R.id.bikeList;
      RecyclerView bikeList = ViewBindings.findChildViewById(rootView, id);
      if (bikeList == null) {
        break missingId;
      }

      id = R.id.includeLoader;
      View includeLoader = ViewBindings.findChildViewById(rootView, id);
      if (includeLoader == null) {
        break missingId;
      }
      // Checking that includeLoader exists covers only the include's root. This call then
      // validates the loader's inner views and can throw for them.
      IncludeLoaderFullscreenLightBinding binding_includeLoader = IncludeLoaderFullscreenLightBinding.bind(includeLoader);

      id = R.id.noPickup;
      MaterialCardView noPickup = ViewBindings.findChildViewById(rootView, id);
      if (noPickup == null) {
        break missingId;
      }

      // R.id.scan is one app-wide id, also used in the base bottom sheet layout, and each binding
      // only searches under its own root.
      id = R.id.scan;
      MaterialButton scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      // No child field aliases the root here. The cast to ConstraintLayout is the only type check
      // on the root, made after all six lookups have succeeded.
      return new FragmentDepositSliderBinding((ConstraintLayout) rootView, baseFabReturn,
          baseFabSupport, bikeList, binding_includeLoader, noPickup, scan);
    }
    // Reached only through a break, with id set to the failed lookup. getResourceName turns it
    // into package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

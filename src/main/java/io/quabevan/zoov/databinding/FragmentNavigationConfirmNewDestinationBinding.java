/*
 * Binds the fragment_navigation_confirm_new_destination layout, whose CoordinatorLayout root
 * contains a FrameLayoutBottomSheet, two MaterialButtons, a ConstraintLayout, a LinearLayout, a
 * TextView and an included map-actions block. The inflate overloads inflate the layout and hand
 * its root to bind. bind checks each ID in declared order, wraps the included view in an
 * IncludeMapActionsBinding, and throws a NullPointerException naming the first ID it cannot find.
 * No field aliases the root: every field besides rootLayout comes from a lookup beneath it.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.quabevan.zoov.R;
import io.quabevan.zoov.view_widget.FrameLayoutBottomSheet;

public final class FragmentNavigationConfirmNewDestinationBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final FrameLayoutBottomSheet baseBottomSheet;

  @NonNull
  public final MaterialButton estimateNegative;

  @NonNull
  public final MaterialButton estimatePositive;

  /**
   * A nested binding built from the included view; the map-action controls inside it are reached
   * through its fields, not through this class.
   */
  @NonNull
  public final IncludeMapActionsBinding includeMapActionsInTrip;

  @NonNull
  public final ConstraintLayout layoutBottomCta;

  @NonNull
  public final LinearLayout loader;

  @NonNull
  public final TextView textLoading;

  public FragmentNavigationConfirmNewDestinationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayoutBottomSheet baseBottomSheet, @NonNull MaterialButton estimateNegative,
      @NonNull MaterialButton estimatePositive,
      @NonNull IncludeMapActionsBinding includeMapActionsInTrip,
      @NonNull ConstraintLayout layoutBottomCta, @NonNull LinearLayout loader,
      @NonNull TextView textLoading) {
    this.rootLayout = rootView;
    this.baseBottomSheet = baseBottomSheet;
    this.estimateNegative = estimateNegative;
    this.estimatePositive = estimatePositive;
    this.includeMapActionsInTrip = includeMapActionsInTrip;
    this.layoutBottomCta = layoutBottomCta;
    this.loader = loader;
    this.textLoading = textLoading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentNavigationConfirmNewDestinationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationConfirmNewDestinationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value, so bind searches the right tree; parent
    // only supplies LayoutParams, and when attachToParent is true it must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_navigation_confirm_new_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationConfirmNewDestinationBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break jumps past the return to the exception code below, and id then names
    // the lookup that failed.
    missingId: {
      id = R.id.base_bottomSheet;
      // The lookup is typed as FrameLayoutBottomSheet, so the view with this ID must be that class
      // or a subclass, or the assignment throws ClassCastException.
      FrameLayoutBottomSheet baseBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (baseBottomSheet == null) {
        break missingId;
      }

      id = R.id.estimateNegative;
      MaterialButton estimateNegative = ViewBindings.findChildViewById(rootView, id);
      if (estimateNegative == null) {
        break missingId;
      }

      id = R.id.estimatePositive;
      MaterialButton estimatePositive = ViewBindings.findChildViewById(rootView, id);
      if (estimatePositive == null) {
        break missingId;
      }

      id = R.id.includeMapActionsInTrip;
      // Found as a plain View under the include tag's ID; only after the null check is it passed
      // to IncludeMapActionsBinding.bind.
      View includeMapActionsInTrip = ViewBindings.findChildViewById(rootView, id);
      if (includeMapActionsInTrip == null) {
        break missingId;
      }
      // Runs before layoutBottomCta, loader and textLoading are looked up, so a failure in the
      // nested bind surfaces before those IDs are checked.
      IncludeMapActionsBinding binding_includeMapActionsInTrip = IncludeMapActionsBinding.bind(includeMapActionsInTrip);

      id = R.id.layoutBottomCta;
      ConstraintLayout layoutBottomCta = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomCta == null) {
        break missingId;
      }

      // For example, if every earlier view exists but loader does not, the check below breaks out
      // with id equal to R.id.loader, and textLoading is never looked up.
      id = R.id.loader;
      LinearLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.textLoading;
      TextView textLoading = ViewBindings.findChildViewById(rootView, id);
      if (textLoading == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the root is cast to CoordinatorLayout only here,
      // so a root of another class throws ClassCastException at this point.
      return new FragmentNavigationConfirmNewDestinationBinding((CoordinatorLayout) rootView,
          baseBottomSheet, estimateNegative, estimatePositive, binding_includeMapActionsInTrip,
          layoutBottomCta, loader, textLoading);
    }
    // getResourceName turns the failing integer ID into its full resource name; it throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

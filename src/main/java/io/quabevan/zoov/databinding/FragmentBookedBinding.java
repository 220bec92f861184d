/*
 * Gives typed access to the views of the fragment_booked layout. These are a scan button, a close
 * FAB, a plain ghost view, an overflow image button, an included card layout, a background view
 * and a constraint barrier. The inflate overloads build the view tree and pass it to bind, which
 * looks up each required child by id under the root. bind binds the included card through its own
 * binding class and throws if any id is missing. The ConstraintLayout root is also exposed as
 * bookedFragmentSceneRoot.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.quabevan.zoov.R;

public final class FragmentBookedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bookedButtonScan;

  @NonNull
  public final FloatingActionButton bookedFabClose;

  /**
   * Same object as rootView, because bind fills both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout bookedFragmentSceneRoot;

  @NonNull
  public final View bookedGhostClose;

  @NonNull
  public final ImageButton bookedImageButtonOverflow;

  /**
   * The binding for the layout included under booked_include, built by calling its own bind on
   * that view.
   */
  @NonNull
  public final LayoutBottomMapCardViewOldBinding bookedInclude;

  @NonNull
  public final View bookingBackground;

  /**
   * A Barrier is a ConstraintLayout helper that takes its position from other views and draws
   * nothing itself. It is held here like any other child.
   */
  @NonNull
  public final Barrier bookingBarrierBottom;

  public FragmentBookedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bookedButtonScan, @NonNull FloatingActionButton bookedFabClose,
      @NonNull ConstraintLayout bookedFragmentSceneRoot, @NonNull View bookedGhostClose,
      @NonNull ImageButton bookedImageButtonOverflow,
      @NonNull LayoutBottomMapCardViewOldBinding bookedInclude, @NonNull View bookingBackground,
      @NonNull Barrier bookingBarrierBottom) {
    this.rootView = rootView;
    this.bookedButtonScan = bookedButtonScan;
    this.bookedFabClose = bookedFabClose;
    this.bookedFragmentSceneRoot = bookedFragmentSceneRoot;
    this.bookedGhostClose = bookedGhostClose;
    this.bookedImageButtonOverflow = bookedImageButtonOverflow;
    this.bookedInclude = bookedInclude;
    this.bookingBackground = bookingBackground;
    this.bookingBarrierBottom = bookingBarrierBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookedBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and no attach, so the caller is left to add
    // the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the root's layout params taken from parent. Adding it by
    // hand afterwards means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_booked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookedBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break leaves it holding the first id that was not
    // found. Lookups run in the fixed order below, which is the order in which missing views get
    // reported.
    missingId: {
      id = R.id.booked_buttonScan;
      MaterialButton bookedButtonScan = ViewBindings.findChildViewById(rootView, id);
      if (bookedButtonScan == null) {
        break missingId;
      }

      id = R.id.booked_fabClose;
      FloatingActionButton bookedFabClose = ViewBindings.findChildViewById(rootView, id);
      if (bookedFabClose == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view. A root that is not a ConstraintLayout
      // throws ClassCastException here, once the two lookups above have passed.
      ConstraintLayout bookedFragmentSceneRoot = (ConstraintLayout) rootView;

      id = R.id.booked_ghostClose;
      View bookedGhostClose = ViewBindings.findChildViewById(rootView, id);
      if (bookedGhostClose == null) {
        break missingId;
      }

      id = R.id.booked_imageButtonOverflow;
      ImageButton bookedImageButtonOverflow = ViewBindings.findChildViewById(rootView, id);
      if (bookedImageButtonOverflow == null) {
        break missingId;
      }

      id = R.id.booked_include;
      View bookedInclude = ViewBindings.findChildViewById(rootView, id);
      if (bookedInclude == null) {
        break missingId;
      }
      // Only the include's root is checked above. This nested bind then checks the include's own
      // children and may throw for them.
      LayoutBottomMapCardViewOldBinding binding_bookedInclude = LayoutBottomMapCardViewOldBinding.bind(bookedInclude);

      id = R.id.booking_background;
      View bookingBackground = ViewBindings.findChildViewById(rootView, id);
      if (bookingBackground == null) {
        break missingId;
      }

      id = R.id.booking_barrierBottom;
      // The lookup returns whatever type the assignment asks for. A view with this id that is not
      // a Barrier therefore throws ClassCastException, not the missing-view error.
      Barrier bookingBarrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (bookingBarrierBottom == null) {
        break missingId;
      }

      return new FragmentBookedBinding((ConstraintLayout) rootView, bookedButtonScan, bookedFabClose,
          bookedFragmentSceneRoot, bookedGhostClose, bookedImageButtonOverflow, binding_bookedInclude,
          bookingBackground, bookingBarrierBottom);
    }
    // The message carries the full resource name, package:id/entry, of the id left by the break,
    // for example one ending in id/booking_background.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

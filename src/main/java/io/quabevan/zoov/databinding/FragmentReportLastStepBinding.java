/*
 * Binds the views of the fragment_report_last_step layout into one object of typed references that
 * the code treats as non-null. inflate builds the view tree from that layout and passes its root
 * to bind. bind looks up each required child by id, wraps the appbar child in its own nested
 * binding, and hands everything to the constructor. getRoot returns the root for the host to
 * display. An instance keeps no state beyond these final references, which are set once.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.quabevan.zoov.R;

public final class FragmentReportLastStepBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the appbar child, not the raw view, so that child's own
   * views are reached through it.
   */
  @NonNull
  public final LayoutAppBarBinding appbar;

  @NonNull
  public final MaterialCardView continueTrip;

  @NonNull
  public final FrameLayout includeLoader;

  @NonNull
  public final MaterialCardView maintenanceDeposit;

  @NonNull
  public final MaterialButton negative;

  @NonNull
  public final MaterialButton positive;

  @NonNull
  public final MaterialCardView takeAnotherBike;

  @NonNull
  public final TextView title;

  public FragmentReportLastStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppBarBinding appbar, @NonNull MaterialCardView continueTrip,
      @NonNull FrameLayout includeLoader, @NonNull MaterialCardView maintenanceDeposit,
      @NonNull MaterialButton negative, @NonNull MaterialButton positive,
      @NonNull MaterialCardView takeAnotherBike, @NonNull TextView title) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.continueTrip = continueTrip;
    this.includeLoader = includeLoader;
    this.maintenanceDeposit = maintenanceDeposit;
    this.negative = negative;
    this.positive = positive;
    this.takeAnotherBike = takeAnotherBike;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast and stored, so it is the top of the
    // inflated tree.
    return rootView;
  }

  @NonNull
  public static FragmentReportLastStepBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // root's layout_* attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportLastStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that the inflater still builds layout
    // parameters for the root from it, while the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_report_last_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportLastStepBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching, and the first null breaks out of the block
    // with that id still set. For example, if appbar and continueTrip are found but includeLoader
    // is not, the exception below names the includeLoader entry and the later lookups never run.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutAppBarBinding binding_appbar = LayoutAppBarBinding.bind(appbar);

      id = R.id.continueTrip;
      MaterialCardView continueTrip = ViewBindings.findChildViewById(rootView, id);
      if (continueTrip == null) {
        break missingId;
      }

      id = R.id.includeLoader;
      FrameLayout includeLoader = ViewBindings.findChildViewById(rootView, id);
      if (includeLoader == null) {
        break missingId;
      }

      id = R.id.maintenanceDeposit;
      MaterialCardView maintenanceDeposit = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceDeposit == null) {
        break missingId;
      }

      id = R.id.negative;
      MaterialButton negative = ViewBindings.findChildViewById(rootView, id);
      if (negative == null) {
        break missingId;
      }

      id = R.id.positive;
      MaterialButton positive = ViewBindings.findChildViewById(rootView, id);
      if (positive == null) {
        break missingId;
      }

      id = R.id.takeAnotherBike;
      MaterialCardView takeAnotherBike = ViewBindings.findChildViewById(rootView, id);
      if (takeAnotherBike == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after every child was found.
      return new FragmentReportLastStepBinding((ConstraintLayout) rootView, binding_appbar,
          continueTrip, includeLoader, maintenanceDeposit, negative, positive, takeAnotherBike,
          title);
    }
    // getResourceName turns the numeric id into its package:type/entry text so that the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

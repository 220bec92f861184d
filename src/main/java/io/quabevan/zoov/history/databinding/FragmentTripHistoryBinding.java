/*
 * Gives typed access to fragment_trip_history: a LinearLayout holding an included app bar, a
 * progress bar and a recycler view. Its layout and ids come from the history module's R, while the
 * app bar binding class lives in the ui_components module; bind() builds that nested binding
 * first, then finds the two remaining views.
 */
package io.quabevan.zoov.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.zoov.history.R;
import io.ui_components.databinding.LayoutAppBarBinding;

/**
 * Holds the views of the fragment_trip_history layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class FragmentTripHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding of the included app bar rather than the view itself; its root is the view with id
   * appbar.
   */
  @NonNull
  public final LayoutAppBarBinding appbar;

  @NonNull
  public final ProgressBar tripHistoryProgressBar;

  @NonNull
  public final RecyclerView tripHistoryRecyclerView;

  public FragmentTripHistoryBinding(@NonNull LinearLayout rootView, @NonNull LayoutAppBarBinding appbar, @NonNull ProgressBar tripHistoryProgressBar, @NonNull RecyclerView tripHistoryRecyclerView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.tripHistoryProgressBar = tripHistoryProgressBar;
    this.tripHistoryRecyclerView = tripHistoryRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attaching happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_trip_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      // Searched as a plain View since only the include root is needed before handing it to
      // LayoutAppBarBinding.bind.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Runs before the progress bar and recycler view are looked up, so a failure in the app bar
      // layout is reported first.
      LayoutAppBarBinding binding_appbar = LayoutAppBarBinding.bind(appbar);

      id = R.id.tripHistoryProgressBar;
      ProgressBar tripHistoryProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tripHistoryProgressBar == null) {
        break missingId;
      }

      id = R.id.tripHistoryRecyclerView;
      RecyclerView tripHistoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tripHistoryRecyclerView == null) {
        break missingId;
      }

      return new FragmentTripHistoryBinding((LinearLayout) rootView, binding_appbar, tripHistoryProgressBar, tripHistoryRecyclerView);
    }
    // Example: with tripHistoryRecyclerView absent, id still holds R.id.tripHistoryRecyclerView
    // from the last assignment and the message ends id/tripHistoryRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

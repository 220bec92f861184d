/*
 * Wraps the fragment_trip_feedback view tree and exposes its LinearLayout root, the loader
 * ProgressBar and the RecyclerView as final fields. Both inflate overloads end in bind(), which
 * looks up the children by id in declaration order before building the binding.
 */
package io.quabevan.zoov.databinding;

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

import io.quabevan.zoov.R;

/**
 * Binding for fragment_trip_feedback: the feedback step's list and the loader shown while sending.
 */
public final class FragmentTripFeedbackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentTripFeedbackBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loader,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loader = loader;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params here, because attachToRoot is false. The root is added
   * to it explicitly, and only when attachToParent is true.
   */
  @NonNull
  public static FragmentTripFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trip_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the id that was searched. So a found loader
    // with an absent recyclerView gives an exception naming recyclerView.
    missingId: {
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentTripFeedbackBinding((LinearLayout) rootView, loader, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_estimate_error layout in an object holding typed view references. Both
 * inflate overloads inflate the layout and delegate to bind, which resolves the search button, the
 * destination text and the description text in that order and then builds the instance. The first
 * id it cannot find is named in a NullPointerException.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.zoov.R;

/**
 * Typed references to the views of the estimate error sheet: why the estimate was refused, the
 * refused destination and the button back to the search.
 */
public final class FragmentEstimateErrorBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot returns it as a LinearLayout, not a plain View, so
   * callers need no cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button estimateErrorButtonSearch;

  @NonNull
  public final TextView estimateErrorTextViewDestination;

  @NonNull
  public final TextView estimateErrorTextViewErrorDescription;

  public FragmentEstimateErrorBinding(@NonNull LinearLayout rootView,
      @NonNull Button estimateErrorButtonSearch, @NonNull TextView estimateErrorTextViewDestination,
      @NonNull TextView estimateErrorTextViewErrorDescription) {
    this.rootView = rootView;
    this.estimateErrorButtonSearch = estimateErrorButtonSearch;
    this.estimateErrorTextViewDestination = estimateErrorTextViewDestination;
    this.estimateErrorTextViewErrorDescription = estimateErrorTextViewErrorDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEstimateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEstimateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout parameters from that parent
    // without adding it, so the root is added at most once, by the next step.
    View root = inflater.inflate(R.layout.fragment_estimate_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEstimateErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.estimateError_buttonSearch;
      // The found view is assigned to a Button here, so a view of another type under this id fails
      // with a ClassCastException rather than the missing-view message.
      Button estimateErrorButtonSearch = ViewBindings.findChildViewById(rootView, id);
      if (estimateErrorButtonSearch == null) {
        break missingId;
      }

      id = R.id.estimateError_textViewDestination;
      TextView estimateErrorTextViewDestination = ViewBindings.findChildViewById(rootView, id);
      if (estimateErrorTextViewDestination == null) {
        break missingId;
      }

      id = R.id.estimateError_textViewErrorDescription;
      TextView estimateErrorTextViewErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (estimateErrorTextViewErrorDescription == null) {
        break missingId;
      }

      return new FragmentEstimateErrorBinding((LinearLayout) rootView, estimateErrorButtonSearch,
          estimateErrorTextViewDestination, estimateErrorTextViewErrorDescription);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

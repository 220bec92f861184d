/*
 * Binds the fragment_trip_summary tree: a LinearLayout root holding five TextViews and four
 * ImageButtons, three of which share a rating id prefix. inflate() creates the tree and hands it
 * to bind(). bind() resolves the nine ids one by one in a fixed order and calls the constructor
 * only after the last one resolves, so a binding it returns never holds a null view.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.zoov.R;

/**
 * Holds the views of the fragment_trip_summary layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class FragmentTripSummaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton imageButtonMinimumPrice;

  @NonNull
  public final TextView textViewCo2;

  @NonNull
  public final TextView textViewDistance;

  @NonNull
  public final TextView textViewDuration;

  @NonNull
  public final TextView textViewMinimumPrice;

  @NonNull
  public final TextView textViewPrice;

  @NonNull
  public final ImageButton tripSummaryFragmentRatingMiddleButton;

  @NonNull
  public final ImageButton tripSummaryFragmentRatingNoButton;

  @NonNull
  public final ImageButton tripSummaryFragmentRatingYesButton;

  /**
   * Assigns the nine views as given, with no checks of its own. The non-null guarantee comes only
   * from bind(), so code calling this constructor directly must supply every view itself.
   */
  public FragmentTripSummaryBinding(@NonNull LinearLayout rootView, @NonNull ImageButton imageButtonMinimumPrice, @NonNull TextView textViewCo2, @NonNull TextView textViewDistance, @NonNull TextView textViewDuration, @NonNull TextView textViewMinimumPrice, @NonNull TextView textViewPrice, @NonNull ImageButton tripSummaryFragmentRatingMiddleButton, @NonNull ImageButton tripSummaryFragmentRatingNoButton, @NonNull ImageButton tripSummaryFragmentRatingYesButton) {
    this.rootView = rootView;
    this.imageButtonMinimumPrice = imageButtonMinimumPrice;
    this.textViewCo2 = textViewCo2;
    this.textViewDistance = textViewDistance;
    this.textViewDuration = textViewDuration;
    this.textViewMinimumPrice = textViewMinimumPrice;
    this.textViewPrice = textViewPrice;
    this.tripSummaryFragmentRatingMiddleButton = tripSummaryFragmentRatingMiddleButton;
    this.tripSummaryFragmentRatingNoButton = tripSummaryFragmentRatingNoButton;
    this.tripSummaryFragmentRatingYesButton = tripSummaryFragmentRatingYesButton;
  }

  /**
   * Returns the same view object that bind() received and cast to LinearLayout, not a copy.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static FragmentTripSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout params from it while
   * deferring attachment. The view is added only when attachToParent is true, and bind() runs in
   * both cases.
   */
  @NonNull
  public static FragmentTripSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trip_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. If imageButtonMinimumPrice and textViewCo2 are found but
    // textViewDistance is not, id still equals R.id.textViewDistance when the break leaves the
    // block, and the remaining six ids are never searched.
    missingId: {
      id = R.id.imageButtonMinimumPrice;
      ImageButton imageButtonMinimumPrice = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonMinimumPrice == null) {
        break missingId;
      }

      id = R.id.textViewCo2;
      TextView textViewCo2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewCo2 == null) {
        break missingId;
      }

      id = R.id.textViewDistance;
      TextView textViewDistance = ViewBindings.findChildViewById(rootView, id);
      if (textViewDistance == null) {
        break missingId;
      }

      id = R.id.textViewDuration;
      TextView textViewDuration = ViewBindings.findChildViewById(rootView, id);
      if (textViewDuration == null) {
        break missingId;
      }

      id = R.id.textViewMinimumPrice;
      TextView textViewMinimumPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewMinimumPrice == null) {
        break missingId;
      }

      id = R.id.textViewPrice;
      TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrice == null) {
        break missingId;
      }

      id = R.id.tripSummaryFragmentRatingMiddleButton;
      ImageButton tripSummaryFragmentRatingMiddleButton = ViewBindings.findChildViewById(rootView, id);
      if (tripSummaryFragmentRatingMiddleButton == null) {
        break missingId;
      }

      id = R.id.tripSummaryFragmentRatingNoButton;
      ImageButton tripSummaryFragmentRatingNoButton = ViewBindings.findChildViewById(rootView, id);
      if (tripSummaryFragmentRatingNoButton == null) {
        break missingId;
      }

      id = R.id.tripSummaryFragmentRatingYesButton;
      ImageButton tripSummaryFragmentRatingYesButton = ViewBindings.findChildViewById(rootView, id);
      if (tripSummaryFragmentRatingYesButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, and the rating buttons come last as Middle, No,
      // Yes. Swapping two views of the same type here would still compile but bind them to the
      // wrong fields.
      return new FragmentTripSummaryBinding((LinearLayout) rootView, imageButtonMinimumPrice, textViewCo2, textViewDistance, textViewDuration, textViewMinimumPrice, textViewPrice, tripSummaryFragmentRatingMiddleButton, tripSummaryFragmentRatingNoButton, tripSummaryFragmentRatingYesButton);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

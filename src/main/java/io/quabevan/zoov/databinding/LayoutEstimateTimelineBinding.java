/*
 * Binds the layout_estimate_timeline tree, a LinearLayout root holding twenty-two required child
 * views. These are four matching groups of icon, extra, name and time views for arrival,
 * departure, deposit and pickup, plus a Lottie animation, three more text views and two plain line
 * views. Both inflate overloads end in bind, which looks up every child by id one after another
 * and builds the binding only once all twenty-two are found. The first missing id stops the search
 * and is reported in a NullPointerException. Each bind call yields a fresh holder over the tree it
 * is given, and nothing is shared between instances.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import io.quabevan.zoov.R;

/**
 * Holds the views of the layout_estimate_timeline layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class LayoutEstimateTimelineBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The ImageView type of the four icon fields is checked only by the implicit cast at each
   * assignment in bind. A view that has the right id but another class throws ClassCastException
   * there, not the missing-view exception.
   */
  @NonNull
  public final ImageView arrivalImageViewIcon;

  @NonNull
  public final TextView arrivalTextViewExtra;

  @NonNull
  public final TextView arrivalTextViewName;

  @NonNull
  public final TextView arrivalTextViewTime;

  @NonNull
  public final ImageView departureImageViewIcon;

  @NonNull
  public final TextView departureTextViewExtra;

  @NonNull
  public final TextView departureTextViewName;

  @NonNull
  public final TextView departureTextViewTime;

  @NonNull
  public final ImageView depositImageViewIcon;

  @NonNull
  public final TextView depositTextViewExtra;

  @NonNull
  public final TextView depositTextViewName;

  @NonNull
  public final TextView depositTextViewTime;

  /**
   * This field's LottieAnimationView type means the view with id lottieWalkingStart must be that
   * class or a subclass. Any other view type fails at its assignment in bind, even though a view
   * with that id was found.
   */
  @NonNull
  public final LottieAnimationView lottieWalkingStart;

  @NonNull
  public final ImageView pickupImageViewIcon;

  @NonNull
  public final TextView pickupTextViewExtra;

  @NonNull
  public final TextView pickupTextViewName;

  @NonNull
  public final TextView pickupTextViewTime;

  @NonNull
  public final TextView textViewCycling;

  @NonNull
  public final TextView textViewWalkingEnd;

  @NonNull
  public final TextView textViewWalkingStart;

  /**
   * Declared as plain View, so any view class under these ids satisfies bind. These two are the
   * only children whose type is never narrowed.
   */
  @NonNull
  public final View viewLineWalkingEnd;

  @NonNull
  public final View viewLineWalkingStart;

  /**
   * Parameters follow the same order as the lookups in bind and the arguments of its return
   * statement. Most of them are TextView, so two swapped arguments of one type still compile and
   * silently tie a field to the wrong view. Keep the three lists aligned when adding or removing a
   * view.
   */
  public LayoutEstimateTimelineBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrivalImageViewIcon, @NonNull TextView arrivalTextViewExtra, @NonNull TextView arrivalTextViewName, @NonNull TextView arrivalTextViewTime, @NonNull ImageView departureImageViewIcon, @NonNull TextView departureTextViewExtra, @NonNull TextView departureTextViewName, @NonNull TextView departureTextViewTime, @NonNull ImageView depositImageViewIcon, @NonNull TextView depositTextViewExtra, @NonNull TextView depositTextViewName, @NonNull TextView depositTextViewTime, @NonNull LottieAnimationView lottieWalkingStart, @NonNull ImageView pickupImageViewIcon, @NonNull TextView pickupTextViewExtra, @NonNull TextView pickupTextViewName, @NonNull TextView pickupTextViewTime, @NonNull TextView textViewCycling, @NonNull TextView textViewWalkingEnd, @NonNull TextView textViewWalkingStart, @NonNull View viewLineWalkingEnd, @NonNull View viewLineWalkingStart) {
    this.rootView = rootView;
    this.arrivalImageViewIcon = arrivalImageViewIcon;
    this.arrivalTextViewExtra = arrivalTextViewExtra;
    this.arrivalTextViewName = arrivalTextViewName;
    this.arrivalTextViewTime = arrivalTextViewTime;
    this.departureImageViewIcon = departureImageViewIcon;
    this.departureTextViewExtra = departureTextViewExtra;
    this.departureTextViewName = departureTextViewName;
    this.departureTextViewTime = departureTextViewTime;
    this.depositImageViewIcon = depositImageViewIcon;
    this.depositTextViewExtra = depositTextViewExtra;
    this.depositTextViewName = depositTextViewName;
    this.depositTextViewTime = depositTextViewTime;
    this.lottieWalkingStart = lottieWalkingStart;
    this.pickupImageViewIcon = pickupImageViewIcon;
    this.pickupTextViewExtra = pickupTextViewExtra;
    this.pickupTextViewName = pickupTextViewName;
    this.pickupTextViewTime = pickupTextViewTime;
    this.textViewCycling = textViewCycling;
    this.textViewWalkingEnd = textViewWalkingEnd;
    this.textViewWalkingStart = textViewWalkingStart;
    this.viewLineWalkingEnd = viewLineWalkingEnd;
    this.viewLineWalkingStart = viewLineWalkingStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEstimateTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEstimateTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent, yet
    // still returns the LinearLayout root that bind casts. Parent must be non-null when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.layout_estimate_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEstimateTimelineBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so on a break it still holds the id that failed. The
    // code after the block turns that id into a resource name for the message.
    int id;
    missingId: {
      // Lookups run in the alphabetical order of the ids, and the first null skips all the rest.
      // For example, if depositTextViewName and textViewCycling were both absent, the search would
      // break at depositTextViewName, the eleventh lookup, and the message would name that id
      // only.
      id = R.id.arrivalImageViewIcon;
      ImageView arrivalImageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrivalImageViewIcon == null) {
        break missingId;
      }

      id = R.id.arrivalTextViewExtra;
      TextView arrivalTextViewExtra = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTextViewExtra == null) {
        break missingId;
      }

      id = R.id.arrivalTextViewName;
      TextView arrivalTextViewName = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTextViewName == null) {
        break missingId;
      }

      id = R.id.arrivalTextViewTime;
      TextView arrivalTextViewTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTextViewTime == null) {
        break missingId;
      }

      id = R.id.departureImageViewIcon;
      ImageView departureImageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (departureImageViewIcon == null) {
        break missingId;
      }

      id = R.id.departureTextViewExtra;
      TextView departureTextViewExtra = ViewBindings.findChildViewById(rootView, id);
      if (departureTextViewExtra == null) {
        break missingId;
      }

      id = R.id.departureTextViewName;
      TextView departureTextViewName = ViewBindings.findChildViewById(rootView, id);
      if (departureTextViewName == null) {
        break missingId;
      }

      id = R.id.departureTextViewTime;
      TextView departureTextViewTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTextViewTime == null) {
        break missingId;
      }

      id = R.id.depositImageViewIcon;
      ImageView depositImageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (depositImageViewIcon == null) {
        break missingId;
      }

      id = R.id.depositTextViewExtra;
      TextView depositTextViewExtra = ViewBindings.findChildViewById(rootView, id);
      if (depositTextViewExtra == null) {
        break missingId;
      }

      id = R.id.depositTextViewName;
      TextView depositTextViewName = ViewBindings.findChildViewById(rootView, id);
      if (depositTextViewName == null) {
        break missingId;
      }

      id = R.id.depositTextViewTime;
      TextView depositTextViewTime = ViewBindings.findChildViewById(rootView, id);
      if (depositTextViewTime == null) {
        break missingId;
      }

      id = R.id.lottieWalkingStart;
      LottieAnimationView lottieWalkingStart = ViewBindings.findChildViewById(rootView, id);
      if (lottieWalkingStart == null) {
        break missingId;
      }

      id = R.id.pickupImageViewIcon;
      ImageView pickupImageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickupImageViewIcon == null) {
        break missingId;
      }

      id = R.id.pickupTextViewExtra;
      TextView pickupTextViewExtra = ViewBindings.findChildViewById(rootView, id);
      if (pickupTextViewExtra == null) {
        break missingId;
      }

      id = R.id.pickupTextViewName;
      TextView pickupTextViewName = ViewBindings.findChildViewById(rootView, id);
      if (pickupTextViewName == null) {
        break missingId;
      }

      id = R.id.pickupTextViewTime;
      TextView pickupTextViewTime = ViewBindings.findChildViewById(rootView, id);
      if (pickupTextViewTime == null) {
        break missingId;
      }

      id = R.id.textViewCycling;
      TextView textViewCycling = ViewBindings.findChildViewById(rootView, id);
      if (textViewCycling == null) {
        break missingId;
      }

      id = R.id.textViewWalkingEnd;
      TextView textViewWalkingEnd = ViewBindings.findChildViewById(rootView, id);
      if (textViewWalkingEnd == null) {
        break missingId;
      }

      id = R.id.textViewWalkingStart;
      TextView textViewWalkingStart = ViewBindings.findChildViewById(rootView, id);
      if (textViewWalkingStart == null) {
        break missingId;
      }

      // The two line views are looked up last. Since they need only be a View, just their absence
      // can stop the binding here.
      id = R.id.viewLineWalkingEnd;
      View viewLineWalkingEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewLineWalkingEnd == null) {
        break missingId;
      }

      id = R.id.viewLineWalkingStart;
      View viewLineWalkingStart = ViewBindings.findChildViewById(rootView, id);
      if (viewLineWalkingStart == null) {
        break missingId;
      }

      // This line is reached only when all twenty-two lookups succeed, so every field of the
      // result is non-null. The root must also be a LinearLayout, or the cast throws.
      return new LayoutEstimateTimelineBinding((LinearLayout) rootView, arrivalImageViewIcon, arrivalTextViewExtra, arrivalTextViewName, arrivalTextViewTime, departureImageViewIcon, departureTextViewExtra, departureTextViewName, departureTextViewTime, depositImageViewIcon, depositTextViewExtra, depositTextViewName, depositTextViewTime, lottieWalkingStart, pickupImageViewIcon, pickupTextViewExtra, pickupTextViewName, pickupTextViewTime, textViewCycling, textViewWalkingEnd, textViewWalkingStart, viewLineWalkingEnd, viewLineWalkingStart);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view rather than printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

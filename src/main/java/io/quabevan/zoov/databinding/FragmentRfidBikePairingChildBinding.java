/*
 * Holds typed references to the views of the fragment_rfid_bike_pairing_child layout, so callers
 * reach them without their own lookups. Either inflate overload builds the layout and hands its
 * root to bind. bind finds each required child by id in a fixed order and passes all of them to
 * the constructor. Every field is final and set once, so the object is a fixed snapshot of one
 * inflated view tree, and getRoot returns its top ConstraintLayout.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.quabevan.zoov.R;

public final class FragmentRfidBikePairingChildBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bikeImage;

  @NonNull
  public final TextView bikeTitle;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final CardView cardBike;

  @NonNull
  public final ImageView genericRfidImageView;

  /**
   * Guidelines are looked up like any other child, so a layout missing either one fails bind even
   * though guidelines only position other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline40;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final ImageView scanningBriefImageView;

  @NonNull
  public final TextView textViewSubtitle;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Stores the given views as they are, with no lookup or check of its own; bind is the path that
   * first proves each one exists.
   */
  public FragmentRfidBikePairingChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bikeImage, @NonNull TextView bikeTitle,
      @NonNull MaterialButton buttonContinue, @NonNull CardView cardBike,
      @NonNull ImageView genericRfidImageView, @NonNull Guideline guideline,
      @NonNull Guideline guideline40, @NonNull ImageView imageViewBack,
      @NonNull ImageView scanningBriefImageView, @NonNull TextView textViewSubtitle,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.bikeImage = bikeImage;
    this.bikeTitle = bikeTitle;
    this.buttonContinue = buttonContinue;
    this.cardBike = cardBike;
    this.genericRfidImageView = genericRfidImageView;
    this.guideline = guideline;
    this.guideline40 = guideline40;
    this.imageViewBack = imageViewBack;
    this.scanningBriefImageView = scanningBriefImageView;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRfidBikePairingChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRfidBikePairingChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False goes to the inflater even when attaching, so the parent only supplies layout params
    // and the attach happens through addView; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_rfid_bike_pairing_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when a view is missing the exception comes after the root
    // is already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRfidBikePairingChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup jumps straight to the error report below; the return inside runs only when
    // all eleven views are found.
    missingId: {
      id = R.id.bikeImage;
      // The result takes the type of the variable it is assigned to, so a view of another class
      // fails here with a ClassCastException rather than through the missing-view report.
      ImageView bikeImage = ViewBindings.findChildViewById(rootView, id);
      if (bikeImage == null) {
        break missingId;
      }

      id = R.id.bikeTitle;
      TextView bikeTitle = ViewBindings.findChildViewById(rootView, id);
      if (bikeTitle == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.cardBike;
      CardView cardBike = ViewBindings.findChildViewById(rootView, id);
      if (cardBike == null) {
        break missingId;
      }

      id = R.id.generic_rfid_image_view;
      ImageView genericRfidImageView = ViewBindings.findChildViewById(rootView, id);
      if (genericRfidImageView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline40;
      Guideline guideline40 = ViewBindings.findChildViewById(rootView, id);
      if (guideline40 == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      ImageView imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.scanning_brief_image_view;
      ImageView scanningBriefImageView = ViewBindings.findChildViewById(rootView, id);
      if (scanningBriefImageView == null) {
        break missingId;
      }

      id = R.id.textViewSubtitle;
      TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentRfidBikePairingChildBinding((ConstraintLayout) rootView, bikeImage,
          bikeTitle, buttonContinue, cardBike, genericRfidImageView, guideline, guideline40,
          imageViewBack, scanningBriefImageView, textViewSubtitle, textViewTitle);
    }
    // Only the first missing id is reported, because the block is left at the first null. For
    // example, if bikeImage and bikeTitle are found but buttonContinue is not, id still holds
    // R.id.buttonContinue, and the message ends in <package>:id/buttonContinue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of R.layout.modal_alert. inflate builds the tree and passes its
 * root to bind, which takes cancelBookingConfirmSceneBg from the root itself and then finds nine
 * children by id: a barrier, three buttons, two guidelines, an image view and two text views.
 * Because the root fills both rootView and cancelBookingConfirmSceneBg, those two fields and
 * getRoot refer to one object. Any missing child makes bind throw a NullPointerException naming
 * the first absent id.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import io.quabevan.zoov.R;

/**
 * Fields are final and set once, so an instance stays tied to the tree it was bound from.
 */
public final class ModalAlertBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cancelBookingConfirmSceneBg;

  /**
   * The Barrier and the two Guideline fields are ConstraintLayout helpers, yet they are bound and
   * required like the other views, so removing one from the layout makes bind fail.
   */
  @NonNull
  public final Barrier modalAlertBarrierBottom;

  @NonNull
  public final MaterialButton modalAlertButtonBlue;

  /**
   * ExtendedFloatingActionButton is a subclass of MaterialButton, so all three buttons can be
   * handled through the MaterialButton type.
   */
  @NonNull
  public final ExtendedFloatingActionButton modalAlertButtonGreen;

  @NonNull
  public final ExtendedFloatingActionButton modalAlertButtonRed;

  @NonNull
  public final Guideline modalAlertGuidelineEnd;

  @NonNull
  public final Guideline modalAlertGuidelineStart;

  @NonNull
  public final ImageView modalAlertImageViewIcon;

  @NonNull
  public final TextView modalAlertTextViewContent;

  @NonNull
  public final TextView modalAlertTextViewTitle;

  /**
   * Assigns without checks; when built by bind, rootView and cancelBookingConfirmSceneBg receive
   * the same object.
   */
  public ModalAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cancelBookingConfirmSceneBg,
      @NonNull Barrier modalAlertBarrierBottom, @NonNull MaterialButton modalAlertButtonBlue,
      @NonNull ExtendedFloatingActionButton modalAlertButtonGreen,
      @NonNull ExtendedFloatingActionButton modalAlertButtonRed,
      @NonNull Guideline modalAlertGuidelineEnd, @NonNull Guideline modalAlertGuidelineStart,
      @NonNull ImageView modalAlertImageViewIcon, @NonNull TextView modalAlertTextViewContent,
      @NonNull TextView modalAlertTextViewTitle) {
    this.rootView = rootView;
    this.cancelBookingConfirmSceneBg = cancelBookingConfirmSceneBg;
    this.modalAlertBarrierBottom = modalAlertBarrierBottom;
    this.modalAlertButtonBlue = modalAlertButtonBlue;
    this.modalAlertButtonGreen = modalAlertButtonGreen;
    this.modalAlertButtonRed = modalAlertButtonRed;
    this.modalAlertGuidelineEnd = modalAlertGuidelineEnd;
    this.modalAlertGuidelineStart = modalAlertGuidelineStart;
    this.modalAlertImageViewIcon = modalAlertImageViewIcon;
    this.modalAlertTextViewContent = modalAlertTextViewContent;
    this.modalAlertTextViewTitle = modalAlertTextViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the caller must place getRoot() itself.
   */
  @NonNull
  public static ModalAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; attaching happens
    // afterward through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.modal_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast first, before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error, even when children are also missing.
      ConstraintLayout cancelBookingConfirmSceneBg = (ConstraintLayout) rootView;

      // The cast above assigns no id and never breaks, so on every path to the throw, id has been
      // set by a lookup.
      id = R.id.modal_alert_barrier_bottom;
      Barrier modalAlertBarrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (modalAlertBarrierBottom == null) {
        break missingId;
      }

      id = R.id.modal_alert_buttonBlue;
      MaterialButton modalAlertButtonBlue = ViewBindings.findChildViewById(rootView, id);
      if (modalAlertButtonBlue == null) {
        break missingId;
      }

      id = R.id.modal_alert_buttonGreen;
      // The lookup's return type is inferred from this variable, so a view with this id of another
      // class fails with ClassCastException at the assignment.
      ExtendedFloatingActionButton modalAlertButtonGreen = ViewBindings.findChildViewById(rootView, id);
      if (modalAlertButtonGreen == null) {
        break missingId;
      }

      id = R.id.modal_alert_buttonRed;
      ExtendedFloatingActionButton modalAlertButtonRed = ViewBindings.findChildViewById(rootView, id);
      if (modalAlertButtonRed == null) {
        break missingId;
      }

      id = R.id.modal_alert_guideline_end;
      Guideline modalAlertGuidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (modalAlertGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.modal_alert_guideline_start;
      Guideline modalAlertGuidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (modalAlertGuidelineStart == null) {
        break missingId;
      }

      id = R.id.modal_alert_imageViewIcon;
      ImageView modalAlertImageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (modalAlertImageViewIcon == null) {
        break missingId;
      }

      id = R.id.modal_alert_textViewContent;
      TextView modalAlertTextViewContent = ViewBindings.findChildViewById(rootView, id);
      if (modalAlertTextViewContent == null) {
        break missingId;
      }

      id = R.id.modal_alert_textViewTitle;
      TextView modalAlertTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (modalAlertTextViewTitle == null) {
        break missingId;
      }

      // Casting the root again yields the same object already held in cancelBookingConfirmSceneBg.
      return new ModalAlertBinding((ConstraintLayout) rootView, cancelBookingConfirmSceneBg,
          modalAlertBarrierBottom, modalAlertButtonBlue, modalAlertButtonGreen, modalAlertButtonRed,
          modalAlertGuidelineEnd, modalAlertGuidelineStart, modalAlertImageViewIcon,
          modalAlertTextViewContent, modalAlertTextViewTitle);
    }
    // id names the first child not found; for example, if only the title text is absent, every
    // earlier lookup passes and the message names R.id.modal_alert_textViewTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

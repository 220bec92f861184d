/*
 * Holds typed references to the views of the fragment_rfid_pairing_method layout: an included app
 * bar plus two button and label pairs under a title. inflate builds the tree and calls bind. bind
 * finds the six required entries in a set order, wraps the app bar root in LayoutAppBarBinding,
 * and passes everything to the constructor. getRoot returns the top ConstraintLayout, and every
 * field stays fixed after construction.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.quabevan.zoov.R;

public final class FragmentRfidPairingMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field keeps the binding built over the included app bar's root view, not the view itself.
   */
  @NonNull
  public final LayoutAppBarBinding appbar;

  @NonNull
  public final MaterialButton rfidBikePairingButton;

  @NonNull
  public final TextView rfidBikePairingLabel;

  @NonNull
  public final MaterialButton rfidManualPairingButton;

  @NonNull
  public final TextView rfidManualPairingLabel;

  @NonNull
  public final TextView rfidPairingTitle;

  public FragmentRfidPairingMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppBarBinding appbar, @NonNull MaterialButton rfidBikePairingButton,
      @NonNull TextView rfidBikePairingLabel, @NonNull MaterialButton rfidManualPairingButton,
      @NonNull TextView rfidManualPairingLabel, @NonNull TextView rfidPairingTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.rfidBikePairingButton = rfidBikePairingButton;
    this.rfidBikePairingLabel = rfidBikePairingLabel;
    this.rfidManualPairingButton = rfidManualPairingButton;
    this.rfidManualPairingLabel = rfidManualPairingLabel;
    this.rfidPairingTitle = rfidPairingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRfidPairingMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRfidPairingMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; when asked, the attach is done by addView below,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_rfid_pairing_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws only once the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRfidPairingMethodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving the block at the first null skips straight to the error report, so each call names
    // at most one missing id.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // An exception from the nested bind propagates from here before the remaining lookups run.
      LayoutAppBarBinding binding_appbar = LayoutAppBarBinding.bind(appbar);

      id = R.id.rfid_bike_pairing_button;
      MaterialButton rfidBikePairingButton = ViewBindings.findChildViewById(rootView, id);
      if (rfidBikePairingButton == null) {
        break missingId;
      }

      id = R.id.rfid_bike_pairing_label;
      TextView rfidBikePairingLabel = ViewBindings.findChildViewById(rootView, id);
      if (rfidBikePairingLabel == null) {
        break missingId;
      }

      id = R.id.rfid_manual_pairing_button;
      MaterialButton rfidManualPairingButton = ViewBindings.findChildViewById(rootView, id);
      if (rfidManualPairingButton == null) {
        break missingId;
      }

      id = R.id.rfid_manual_pairing_label;
      TextView rfidManualPairingLabel = ViewBindings.findChildViewById(rootView, id);
      if (rfidManualPairingLabel == null) {
        break missingId;
      }

      id = R.id.rfid_pairing_title;
      TextView rfidPairingTitle = ViewBindings.findChildViewById(rootView, id);
      if (rfidPairingTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentRfidPairingMethodBinding((ConstraintLayout) rootView, binding_appbar,
          rfidBikePairingButton, rfidBikePairingLabel, rfidManualPairingButton,
          rfidManualPairingLabel, rfidPairingTitle);
    }
    // For example, if rfid_manual_pairing_button is absent, id was last set to that value, so the
    // message ends in <package>:id/rfid_manual_pairing_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

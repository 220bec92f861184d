/*
 * Holds typed references to the views of the fragment_rfid_manual_pairing layout, including two
 * included sub-layouts that are kept as bindings of their own. Inflation goes through inflate into
 * bind. bind finds each required child by id in a set order, wraps the app bar and loader roots in
 * their own binding types, and passes everything to the constructor. All fields are final and
 * fixed at construction, and getRoot gives the top ConstraintLayout. A missing view stops bind
 * with a NullPointerException that names the first absent id.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.quabevan.zoov.R;
import io.ui_components.databinding.IncludeLoaderFullscreenDarkBinding;

public final class FragmentRfidManualPairingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field holds the LayoutAppBarBinding built from the view with id appbar, not the raw view
   * itself.
   */
  @NonNull
  public final LayoutAppBarBinding appbar;

  @NonNull
  public final IncludeLoaderFullscreenDarkBinding layoutLoader;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView rfidManualPairingTitle;

  @NonNull
  public final MaterialCardView rfidPrintedIdContainer;

  @NonNull
  public final EditText rfidPrintedIdEditText;

  @NonNull
  public final TextView rfidPrintedIdLabel;

  @NonNull
  public final TextView rfidTypeLabel;

  @NonNull
  public final Spinner rfidTypeSpinner;

  @NonNull
  public final MaterialCardView rfidTypeSpinnerContainer;

  @NonNull
  public final TextView rfidUserHint;

  @NonNull
  public final ImageView rfidUserHintIcon;

  @NonNull
  public final Group userHintGroup;

  /**
   * Takes the two included bindings already built rather than their root views, so bind must wrap
   * them before calling it.
   */
  public FragmentRfidManualPairingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppBarBinding appbar,
      @NonNull IncludeLoaderFullscreenDarkBinding layoutLoader,
      @NonNull MaterialButton nextButton, @NonNull TextView rfidManualPairingTitle,
      @NonNull MaterialCardView rfidPrintedIdContainer, @NonNull EditText rfidPrintedIdEditText,
      @NonNull TextView rfidPrintedIdLabel, @NonNull TextView rfidTypeLabel,
      @NonNull Spinner rfidTypeSpinner, @NonNull MaterialCardView rfidTypeSpinnerContainer,
      @NonNull TextView rfidUserHint, @NonNull ImageView rfidUserHintIcon,
      @NonNull Group userHintGroup) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.layoutLoader = layoutLoader;
    this.nextButton = nextButton;
    this.rfidManualPairingTitle = rfidManualPairingTitle;
    this.rfidPrintedIdContainer = rfidPrintedIdContainer;
    this.rfidPrintedIdEditText = rfidPrintedIdEditText;
    this.rfidPrintedIdLabel = rfidPrintedIdLabel;
    this.rfidTypeLabel = rfidTypeLabel;
    this.rfidTypeSpinner = rfidTypeSpinner;
    this.rfidTypeSpinnerContainer = rfidTypeSpinnerContainer;
    this.rfidUserHint = rfidUserHint;
    this.rfidUserHintIcon = rfidUserHintIcon;
    this.userHintGroup = userHintGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRfidManualPairingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRfidManualPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; any attach is done by addView below.
    View root = inflater.inflate(R.layout.fragment_rfid_manual_pairing, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so in that case parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRfidManualPairingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The block is left at the first failed lookup; the return inside runs only when all thirteen
    // entries are found.
    missingId: {
      id = R.id.appbar;
      // This lookup uses a plain View because only its nested binding is kept, and the null check
      // guards the id before the nested bind runs.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The app bar binding is built as soon as its root is found. If LayoutAppBarBinding.bind
      // throws, the exception leaves this method directly, bypasses the missing-id report below,
      // and stops the later lookups.
      LayoutAppBarBinding binding_appbar = LayoutAppBarBinding.bind(appbar);

      id = R.id.layoutLoader;
      View layoutLoader = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoader == null) {
        break missingId;
      }
      // The loader follows the app bar's order: find the included root, then wrap it before moving
      // on.
      IncludeLoaderFullscreenDarkBinding binding_layoutLoader = IncludeLoaderFullscreenDarkBinding.bind(layoutLoader);

      id = R.id.next_button;
      // From here each child keeps its own declared type, so a view of a different class fails
      // with a ClassCastException at the assignment, not through the missing-id path.
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.rfid_manual_pairing_title;
      TextView rfidManualPairingTitle = ViewBindings.findChildViewById(rootView, id);
      if (rfidManualPairingTitle == null) {
        break missingId;
      }

      id = R.id.rfid_printed_id_container;
      MaterialCardView rfidPrintedIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (rfidPrintedIdContainer == null) {
        break missingId;
      }

      id = R.id.rfid_printed_id_edit_text;
      EditText rfidPrintedIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (rfidPrintedIdEditText == null) {
        break missingId;
      }

      id = R.id.rfid_printed_id_label;
      TextView rfidPrintedIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (rfidPrintedIdLabel == null) {
        break missingId;
      }

      id = R.id.rfid_type_label;
      TextView rfidTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (rfidTypeLabel == null) {
        break missingId;
      }

      id = R.id.rfid_type_spinner;
      Spinner rfidTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rfidTypeSpinner == null) {
        break missingId;
      }

      id = R.id.rfid_type_spinner_container;
      MaterialCardView rfidTypeSpinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (rfidTypeSpinnerContainer == null) {
        break missingId;
      }

      id = R.id.rfid_user_hint;
      TextView rfidUserHint = ViewBindings.findChildViewById(rootView, id);
      if (rfidUserHint == null) {
        break missingId;
      }

      id = R.id.rfid_user_hint_icon;
      ImageView rfidUserHintIcon = ViewBindings.findChildViewById(rootView, id);
      if (rfidUserHintIcon == null) {
        break missingId;
      }

      id = R.id.userHintGroup;
      Group userHintGroup = ViewBindings.findChildViewById(rootView, id);
      if (userHintGroup == null) {
        break missingId;
      }

      // The cast to ConstraintLayout means a root of any other class fails here, after every
      // lookup has already passed.
      return new FragmentRfidManualPairingBinding((ConstraintLayout) rootView, binding_appbar,
          binding_layoutLoader, nextButton, rfidManualPairingTitle, rfidPrintedIdContainer,
          rfidPrintedIdEditText, rfidPrintedIdLabel, rfidTypeLabel, rfidTypeSpinner,
          rfidTypeSpinnerContainer, rfidUserHint, rfidUserHintIcon, userHintGroup);
    }
    // id holds the last id tried, which is the missing one. For example, if rfid_type_spinner is
    // absent, the message ends in <package>:id/rfid_type_spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

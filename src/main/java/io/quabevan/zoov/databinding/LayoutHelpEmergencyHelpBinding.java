package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.quabevan.zoov.R;

public final class LayoutHelpEmergencyHelpBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * The root card itself, identical to rootView; bind assigns it by cast because a child search
   * cannot find the root.
   */
  @NonNull
  public final MaterialCardView forceEndOfTripView;

  @NonNull
  public final FloatingActionButton forceEndTripButton;

  @NonNull
  public final TextView forceEndTripMessage;

  public LayoutHelpEmergencyHelpBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView forceEndOfTripView,
      @NonNull FloatingActionButton forceEndTripButton, @NonNull TextView forceEndTripMessage) {
    this.rootView = rootView;
    this.forceEndOfTripView = forceEndOfTripView;
    this.forceEndTripButton = forceEndTripButton;
    this.forceEndTripMessage = forceEndTripMessage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHelpEmergencyHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHelpEmergencyHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches below if asked, so the view passed to bind is the card and
    // not the parent.
    View root = inflater.inflate(R.layout.layout_help_emergency_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHelpEmergencyHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      MaterialCardView forceEndOfTripView = (MaterialCardView) rootView;

      id = R.id.force_end_trip_button;
      FloatingActionButton forceEndTripButton = ViewBindings.findChildViewById(rootView, id);
      if (forceEndTripButton == null) {
        break missingId;
      }

      id = R.id.force_end_trip_message;
      TextView forceEndTripMessage = ViewBindings.findChildViewById(rootView, id);
      if (forceEndTripMessage == null) {
        break missingId;
      }

      return new LayoutHelpEmergencyHelpBinding((MaterialCardView) rootView, forceEndOfTripView,
          forceEndTripButton, forceEndTripMessage);
    }
    // For example, if force_end_trip_message is missing, the button lookup has already passed, id
    // holds R.id.force_end_trip_message, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

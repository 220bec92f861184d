/*
 * Gives typed access to the views of modal_booking_menu: inflate() builds the view tree and hands
 * its root to bind(), which finds the single navigation view and wraps both in an instance. A
 * caller either inflates here or passes an already inflated root to bind(); getRoot() then returns
 * that same root.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import io.quabevan.zoov.R;

/**
 * Holds the views of the modal_booking_menu layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class ModalBookingMenuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final NavigationView modalBookingNavigationView;

  public ModalBookingMenuBinding(@NonNull FrameLayout rootView, @NonNull NavigationView modalBookingNavigationView) {
    this.rootView = rootView;
    this.modalBookingNavigationView = modalBookingNavigationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalBookingMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBookingMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params without adding
    // the view; attaching is done separately below, and parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.modal_booking_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBookingMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.modalBookingNavigationView;
      NavigationView modalBookingNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (modalBookingNavigationView == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ModalBookingMenuBinding((FrameLayout) rootView, modalBookingNavigationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

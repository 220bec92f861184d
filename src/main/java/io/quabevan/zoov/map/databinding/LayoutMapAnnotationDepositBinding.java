/*
 * Holds a typed reference to the single text view of the deposit annotation layout, under a
 * FrameLayout root. Both inflate overloads inflate the layout and end in bind, which looks up that
 * one child by ID. bind throws a NullPointerException naming the ID if the child is absent, and
 * otherwise casts the root and builds the binding.
 */
package io.quabevan.zoov.map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.zoov.map.R;

/**
 * A view binding class for the layout file layout_map_annotation_deposit.xml.
 */
public final class LayoutMapAnnotationDepositBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView annotationDeposit;

  public LayoutMapAnnotationDepositBinding(@NonNull FrameLayout rootView,
      @NonNull TextView annotationDeposit) {
    this.rootView = rootView;
    this.annotationDeposit = annotationDeposit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapAnnotationDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMapAnnotationDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation; adding to it happens below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_map_annotation_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMapAnnotationDepositBinding bind(@NonNull View rootView) {
    // A missing child view falls through to the exception naming its ID.
    int id;
    missingId: {
      id = R.id.annotationDeposit;
      // findChildViewById searches the root's descendants for this ID, so a null here means the
      // inflated layout has no view with this ID.
      TextView annotationDeposit = ViewBindings.findChildViewById(rootView, id);
      if (annotationDeposit == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after the child is found; a root of another type throws
      // ClassCastException here.
      return new LayoutMapAnnotationDepositBinding((FrameLayout) rootView, annotationDeposit);
    }
    // Reached only by the break above, with id still set to the annotationDeposit ID, so the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

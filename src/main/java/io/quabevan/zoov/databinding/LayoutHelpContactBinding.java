package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.quabevan.zoov.R;

public final class LayoutHelpContactBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  /**
   * Same object as rootView, taken by cast in bind because child searches never return the root.
   */
  @NonNull
  public final MaterialCardView contact;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final FloatingActionButton message;

  @NonNull
  public final FloatingActionButton phone;

  @NonNull
  public final TextView supportingHours;

  public LayoutHelpContactBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView contact, @NonNull LinearLayout info,
      @NonNull FloatingActionButton message, @NonNull FloatingActionButton phone,
      @NonNull TextView supportingHours) {
    this.rootView = rootView;
    this.contact = contact;
    this.info = info;
    this.message = message;
    this.phone = phone;
    this.supportingHours = supportingHours;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHelpContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHelpContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the card itself. addView below does the
    // attaching and fails on a null parent.
    View root = inflater.inflate(R.layout.layout_help_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHelpContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a MaterialCardView throws
      // ClassCastException before any child is checked. id is still unassigned here, which is fine
      // because no break comes before its first assignment.
      MaterialCardView contact = (MaterialCardView) rootView;

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.message;
      FloatingActionButton message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.phone;
      FloatingActionButton phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.supportingHours;
      TextView supportingHours = ViewBindings.findChildViewById(rootView, id);
      if (supportingHours == null) {
        break missingId;
      }

      return new LayoutHelpContactBinding((MaterialCardView) rootView, contact, info, message,
          phone, supportingHours);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

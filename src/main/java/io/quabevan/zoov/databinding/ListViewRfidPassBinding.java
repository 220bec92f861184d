/*
 * Binds list_view_rfid_pass: a LinearLayout root with two required TextView children, subtitle and
 * title. The inflate overloads feed the new root to bind, which looks up subtitle and then title.
 * It returns a holder only if both exist and throws otherwise.
 */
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

import io.quabevan.zoov.R;

/**
 * Holds the views of the list_view_rfid_pass layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class ListViewRfidPassBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Both children are TextView, so swapping subtitle and title in the call from bind would compile
   * but tie each field to the other's view.
   */
  public ListViewRfidPassBinding(@NonNull LinearLayout rootView, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewRfidPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewRfidPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; addView does any attaching, so this returns the
    // layout root. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_view_rfid_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewRfidPassBinding bind(@NonNull View rootView) {
    // If subtitle is missing, the search stops at once and the message names subtitle, even when
    // title is missing too. Title is reported only once subtitle has been found.
    int id;
    missingId: {
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class throws ClassCastException here after both
      // children were found.
      return new ListViewRfidPassBinding((LinearLayout) rootView, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

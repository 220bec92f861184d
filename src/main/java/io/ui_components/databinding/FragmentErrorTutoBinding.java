/*
 * Wraps the error tutorial fragment's root layout and its six children: two buttons, a close
 * cross, an icon, a title and a subtitle. inflate() inflates the layout, optionally attaches it to
 * the parent, and passes the root to bind(). bind() looks up each child by id and builds the
 * binding only when all six are found; otherwise it throws a NullPointerException carrying the
 * resource name of the first id it could not find.
 */
package io.ui_components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.ui_components.R;

/**
 * Holds the views of the fragment_error_tuto layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class FragmentErrorTutoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton close;

  @NonNull
  public final ImageButton closeCross;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialButton ok;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public FragmentErrorTutoBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton close, @NonNull ImageButton closeCross, @NonNull ImageView icon, @NonNull MaterialButton ok, @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.closeCross = closeCross;
    this.icon = icon;
    this.ok = ok;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorTutoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorTutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root, which is added to the
    // parent only when asked.
    View root = inflater.inflate(R.layout.fragment_error_tuto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorTutoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still names the view being
    // searched, so the lines after it report that view.
    missingId: {
      id = R.id.close;
      MaterialButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.closeCross;
      ImageButton closeCross = ViewBindings.findChildViewById(rootView, id);
      if (closeCross == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ok;
      MaterialButton ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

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

      // The cast to LinearLayout assumes the layout's top view is one; any other type throws
      // ClassCastException.
      return new FragmentErrorTutoBinding((LinearLayout) rootView, close, closeCross, icon, ok, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_adapter_feedback_title tree, a LinearLayout root with one TextView,
 * textViewTitle. Both inflate overloads finish in bind(), which is also the entry point for a view
 * that is already inflated.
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
 * Holds the views of the layout_adapter_feedback_title layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class LayoutAdapterFeedbackTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textViewTitle;

  public LayoutAdapterFeedbackTitleBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root stays detached and gets no layout params derived from
   * a parent.
   */
  @NonNull
  public static LayoutAdapterFeedbackTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterFeedbackTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_adapter_feedback_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterFeedbackTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only id searched, so the exception below can only name textViewTitle.
      // findChildViewById searches the root's descendants, not the root itself.
      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The constructor stores both views without checks. Only reaching this line guarantees that
      // textViewTitle is non-null.
      return new LayoutAdapterFeedbackTitleBinding((LinearLayout) rootView, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

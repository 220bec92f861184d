/*
 * Binds the layout_adapter_feedback_selectable_item tree, a LinearLayout root with a single
 * TextView, textViewItem. inflate() creates the tree and bind() resolves that one id.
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
 * Holds the views of the layout_adapter_feedback_selectable_item layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class LayoutAdapterFeedbackSelectableItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textViewItem;

  public LayoutAdapterFeedbackSelectableItemBinding(@NonNull LinearLayout rootView, @NonNull TextView textViewItem) {
    this.rootView = rootView;
    this.textViewItem = textViewItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterFeedbackSelectableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because the root is added to it directly. With
   * false, the parent only supplies layout params.
   */
  @NonNull
  public static LayoutAdapterFeedbackSelectableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_adapter_feedback_selectable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterFeedbackSelectableItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup there is only one way to break out of the block, so the exception
    // always names textViewItem.
    missingId: {
      id = R.id.textViewItem;
      TextView textViewItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Any other root type throws ClassCastException even after
      // the TextView was found.
      return new LayoutAdapterFeedbackSelectableItemBinding((LinearLayout) rootView, textViewItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to one dropdown menu popup item: an image and a text inside a LinearLayout
 * root. The inflate overloads create the view tree and pass its root to bind. bind finds both
 * children by id and throws naming the first one it cannot find.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.zoov.R;

public final class DropdownMenuPopupItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView dropDownImageView;

  @NonNull
  public final TextView dropDownTextView;

  public DropdownMenuPopupItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dropDownImageView, @NonNull TextView dropDownTextView) {
    this.rootView = rootView;
    this.dropDownImageView = dropDownImageView;
    this.dropDownTextView = dropDownTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownMenuPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownMenuPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is handled below, and parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dropdown_menu_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownMenuPopupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drop_down_imageView;
      ImageView dropDownImageView = ViewBindings.findChildViewById(rootView, id);
      if (dropDownImageView == null) {
        break missingId;
      }

      // Checked after the image, so when both views are missing the error names
      // drop_down_imageView.
      id = R.id.drop_down_textView;
      TextView dropDownTextView = ViewBindings.findChildViewById(rootView, id);
      if (dropDownTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DropdownMenuPopupItemBinding((LinearLayout) rootView, dropDownImageView,
          dropDownTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

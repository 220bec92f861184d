/*
 * Gives typed access to the layout_profile_item_with_external_link layout, a ConstraintLayout root
 * holding a chevron image and a title text. The inflate overloads build the tree from the layout
 * resource and pass its root to bind. bind looks up the two children by id and builds the binding,
 * or throws naming the missing one.
 */
package io.quabevan.zoov.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.zoov.user.R;

public final class LayoutProfileItemWithExternalLinkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final AppCompatTextView title;

  public LayoutProfileItemWithExternalLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chevron, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileItemWithExternalLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileItemWithExternalLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; a null parent
    // together with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.layout_profile_item_with_external_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileItemWithExternalLinkBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      // The chevron is checked before the title, so if both are missing the message names the
      // chevron.
      id = R.id.chevron;
      AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutProfileItemWithExternalLinkBinding((ConstraintLayout) rootView, chevron,
          title);
    }
    // The resource name gives a readable message, e.g. one ending in id/title when only the title
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

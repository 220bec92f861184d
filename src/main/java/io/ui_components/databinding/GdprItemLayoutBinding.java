/*
 * Gives typed access to the views of gdpr_item_layout: a SwitchCompat and four AppCompatTextViews.
 * Both inflate overloads funnel into bind, which resolves each child by id under the root. A
 * missing child aborts with a NullPointerException naming its id. The resulting instance holds
 * final references to one inflated tree, with the root typed as ConstraintLayout.
 */
package io.ui_components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.ui_components.R;

public final class GdprItemLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SwitchCompat checkbox;

  @NonNull
  public final AppCompatTextView checkboxTitle;

  @NonNull
  public final AppCompatTextView header;

  @NonNull
  public final AppCompatTextView subtitle;

  @NonNull
  public final AppCompatTextView subtitle2;

  /**
   * Only stores references; the views are expected to come from the same tree that bind searched.
   */
  public GdprItemLayoutBinding(@NonNull ConstraintLayout root, @NonNull SwitchCompat checkbox,
      @NonNull AppCompatTextView checkboxTitle, @NonNull AppCompatTextView header,
      @NonNull AppCompatTextView subtitle, @NonNull AppCompatTextView subtitle2) {
    this.root = root;
    this.checkbox = checkbox;
    this.checkboxTitle = checkboxTitle;
    this.header = header;
    this.subtitle = subtitle;
    this.subtitle2 = subtitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static GdprItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller places getRoot() into a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GdprItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated layout itself; parent only contributes
    // layout parameters here.
    View root = inflater.inflate(R.layout.gdpr_item_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this line throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GdprItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run from checkbox to subtitle_2, and the first one that returns null decides which
    // id the exception reports.
    missingId: {
      id = R.id.checkbox;
      SwitchCompat checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.checkboxTitle;
      AppCompatTextView checkboxTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTitle == null) {
        break missingId;
      }

      id = R.id.header;
      AppCompatTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The field subtitle2 is filled from the view whose id is subtitle_2.
      id = R.id.subtitle_2;
      AppCompatTextView subtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subtitle2 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after the five
      // lookups succeeded.
      return new GdprItemLayoutBinding((ConstraintLayout) rootView, checkbox, checkboxTitle, header,
          subtitle, subtitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

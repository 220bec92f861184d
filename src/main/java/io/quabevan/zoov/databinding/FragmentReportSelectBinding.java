/*
 * Binds the views of the fragment_report_select layout into one object of typed references. These
 * are a nested appbar binding, an image view, a ConstraintLayout container with a text view, a
 * FrameLayout, a GridView, a button and a title. inflate builds the tree from the layout and calls
 * bind. bind finds the seven required children by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The result exposes each view as a
 * public final field and the root through getRoot.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.quabevan.zoov.R;

public final class FragmentReportSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutAppBarBinding appbar;

  @NonNull
  public final AppCompatImageView bikeIcon;

  /**
   * Unlike the root, this ConstraintLayout is found by its own id lookup, so it is a distinct
   * child view.
   */
  @NonNull
  public final ConstraintLayout bikeIdContainer;

  @NonNull
  public final AppCompatTextView bikeIdTextView;

  @NonNull
  public final FrameLayout bottom;

  /**
   * Stored as a GridView. The lookup's generic return is assigned to this type, so a view of
   * another class under that id would fail with a ClassCastException.
   */
  @NonNull
  public final GridView damagePartGridView;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final TextView title;

  public FragmentReportSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppBarBinding appbar, @NonNull AppCompatImageView bikeIcon,
      @NonNull ConstraintLayout bikeIdContainer, @NonNull AppCompatTextView bikeIdTextView,
      @NonNull FrameLayout bottom, @NonNull GridView damagePartGridView,
      @NonNull MaterialButton next, @NonNull TextView title) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bikeIcon = bikeIcon;
    this.bikeIdContainer = bikeIdContainer;
    this.bikeIdTextView = bikeIdTextView;
    this.bottom = bottom;
    this.damagePartGridView = damagePartGridView;
    this.next = next;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves the root's layout_* attributes
    // without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still given to the inflater so that the root's layout parameters are built
    // from it. Attaching is done only by the explicit addView, so the view is not added twice.
    View root = inflater.inflate(R.layout.fragment_report_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportSelectBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's id. For example, if appbar,
    // bikeIcon and bikeIdContainer are found but bikeIdTextView is not, the exception names the
    // bikeIdTextView entry and the last three lookups are skipped.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The appbar child is bound to its nested binding immediately, so it is wrapped before the
      // other lookups.
      LayoutAppBarBinding binding_appbar = LayoutAppBarBinding.bind(appbar);

      id = R.id.bikeIcon;
      AppCompatImageView bikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (bikeIcon == null) {
        break missingId;
      }

      id = R.id.bikeIdContainer;
      ConstraintLayout bikeIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (bikeIdContainer == null) {
        break missingId;
      }

      id = R.id.bikeIdTextView;
      AppCompatTextView bikeIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (bikeIdTextView == null) {
        break missingId;
      }

      id = R.id.bottom;
      FrameLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.damagePartGridView;
      GridView damagePartGridView = ViewBindings.findChildViewById(rootView, id);
      if (damagePartGridView == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. It runs only after every child lookup has
      // succeeded.
      return new FragmentReportSelectBinding((ConstraintLayout) rootView, binding_appbar, bikeIcon,
          bikeIdContainer, bikeIdTextView, bottom, damagePartGridView, next, title);
    }
    // getResourceName renders the failing id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the dialog_fragment_tutorial layout to typed fields. inflate() builds the view tree and
 * passes its root to bind(), which finds each child by id and builds the binding only when all
 * five exist. Callers show getRoot() and drive the title, the body, and the next, skip and start
 * buttons through the fields.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import io.quabevan.zoov.R;

/**
 * Holds the views of the dialog_fragment_tutorial layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class DialogFragmentTutorialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tutorialBody;

  @NonNull
  public final ExtendedFloatingActionButton tutorialNext;

  @NonNull
  public final MaterialButton tutorialSkip;

  @NonNull
  public final ExtendedFloatingActionButton tutorialStart;

  @NonNull
  public final TextView tutorialTitle;

  public DialogFragmentTutorialBinding(@NonNull LinearLayout rootView, @NonNull TextView tutorialBody, @NonNull ExtendedFloatingActionButton tutorialNext, @NonNull MaterialButton tutorialSkip, @NonNull ExtendedFloatingActionButton tutorialStart, @NonNull TextView tutorialTitle) {
    this.rootView = rootView;
    this.tutorialBody = tutorialBody;
    this.tutorialNext = tutorialNext;
    this.tutorialSkip = tutorialSkip;
    this.tutorialStart = tutorialStart;
    this.tutorialTitle = tutorialTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false even when the caller asks to attach, so the call returns
    // the layout's own root rather than the parent; the view is added by hand below.
    View root = inflater.inflate(R.layout.dialog_fragment_tutorial, parent, false);
    if (attachToParent) {
      // parent must be non-null here; attaching with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTutorialBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up. When a lookup fails and breaks out of this labeled
    // block, the code after it knows which view was missing.
    missingId: {
      id = R.id.tutorialBody;
      TextView tutorialBody = ViewBindings.findChildViewById(rootView, id);
      if (tutorialBody == null) {
        break missingId;
      }

      id = R.id.tutorialNext;
      ExtendedFloatingActionButton tutorialNext = ViewBindings.findChildViewById(rootView, id);
      if (tutorialNext == null) {
        break missingId;
      }

      id = R.id.tutorialSkip;
      MaterialButton tutorialSkip = ViewBindings.findChildViewById(rootView, id);
      if (tutorialSkip == null) {
        break missingId;
      }

      id = R.id.tutorialStart;
      ExtendedFloatingActionButton tutorialStart = ViewBindings.findChildViewById(rootView, id);
      if (tutorialStart == null) {
        break missingId;
      }

      id = R.id.tutorialTitle;
      TextView tutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTitle == null) {
        break missingId;
      }

      // Unchecked cast: a root that is not a LinearLayout fails here with ClassCastException
      // rather than the missing-view error.
      return new DialogFragmentTutorialBinding((LinearLayout) rootView, tutorialBody, tutorialNext, tutorialSkip, tutorialStart, tutorialTitle);
    }
    // getResourceName turns the id into a full name of the form package:id/tutorialSkip, so the
    // message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

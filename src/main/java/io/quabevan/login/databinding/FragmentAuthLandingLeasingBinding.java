/*
 * Gives typed access to the fragment_auth_landing_leasing layout: a CoordinatorLayout root with a
 * continue button, texts, a logo, a back view and a guideline. The inflate overloads create the
 * tree, and bind then resolves each of the seven children by ID in a fixed order. If every child
 * is found, bind passes them to the constructor; otherwise it throws on the first one missing. The
 * landing binding also calls bind on the container it finds, so the same rules apply there.
 */
package io.quabevan.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.quabevan.login.R;

public final class FragmentAuthLandingLeasingBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final TextView discover;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final View imageViewBack;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final TextView textViewTerms;

  @NonNull
  public final TextView textViewTitle;

  /**
   * The constructor only stores what it is given and checks nothing, so code that calls it
   * directly skips the lookup and the null checks in bind.
   */
  public FragmentAuthLandingLeasingBinding(@NonNull CoordinatorLayout root,
      @NonNull MaterialButton buttonContinue, @NonNull TextView discover,
      @NonNull Guideline guideline, @NonNull View imageViewBack,
      @NonNull ImageView imageViewLogo, @NonNull TextView textViewTerms,
      @NonNull TextView textViewTitle) {
    this.root = root;
    this.buttonContinue = buttonContinue;
    this.discover = discover;
    this.guideline = guideline;
    this.imageViewBack = imageViewBack;
    this.imageViewLogo = imageViewLogo;
    this.textViewTerms = textViewTerms;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAuthLandingLeasingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthLandingLeasingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and added afterwards only on request. With attachToParent
    // true and parent null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_auth_landing_leasing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthLandingLeasingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the ID last looked up.
    int id;
    // The IDs are checked in declaration order, and id keeps the last one tried. For example, if
    // both guideline and textViewTitle are absent, the loop stops at guideline, so the message
    // names guideline and never mentions textViewTitle.
    missingId: {
      id = R.id.buttonContinue;
      // findChildViewById is generic and casts to the local's type at this assignment. A view with
      // this ID but of a different class throws ClassCastException instead of reporting it as
      // missing.
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.discover;
      TextView discover = ViewBindings.findChildViewById(rootView, id);
      if (discover == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageViewBack;
      // Unlike the other fields, imageViewBack is typed as plain View, so any view class with this
      // ID is accepted.
      View imageViewBack = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBack == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.textViewTerms;
      TextView textViewTerms = ViewBindings.findChildViewById(rootView, id);
      if (textViewTerms == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout; the cast throws ClassCastException for any other
      // root.
      return new FragmentAuthLandingLeasingBinding((CoordinatorLayout) rootView, buttonContinue,
          discover, guideline, imageViewBack, imageViewLogo, textViewTerms, textViewTitle);
    }
    // getResourceName returns the package:type/entry form of the ID. It throws
    // Resources.NotFoundException if the ID is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

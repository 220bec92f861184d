/*
 * Binds the no-pickups screen to typed fields: a button, a title text and a content text, each
 * found by id under the inflated root. inflate builds the tree and passes its root to bind, which
 * checks the three children in order. If one is absent, bind throws a NullPointerException with
 * the resource name of the first missing view. The root itself fills two fields, rootView and
 * recoveryPaymentLayoutMain, so both always point to the same ConstraintLayout.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.quabevan.zoov.R;

public final class FragmentNoPickupsAvailableBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton noPickupsButton;

  @NonNull
  public final TextView noPickupsTextViewContent;

  @NonNull
  public final TextView noPickupsTextViewTitle;

  /**
   * Refers to the root view itself, not to a child; bind assigns the same object here and to
   * rootView.
   */
  @NonNull
  public final ConstraintLayout recoveryPaymentLayoutMain;

  public FragmentNoPickupsAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton noPickupsButton, @NonNull TextView noPickupsTextViewContent,
      @NonNull TextView noPickupsTextViewTitle,
      @NonNull ConstraintLayout recoveryPaymentLayoutMain) {
    this.rootView = rootView;
    this.noPickupsButton = noPickupsButton;
    this.noPickupsTextViewContent = noPickupsTextViewContent;
    this.noPickupsTextViewTitle = noPickupsTextViewTitle;
    this.recoveryPaymentLayoutMain = recoveryPaymentLayoutMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoPickupsAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoPickupsAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only supplies layout parameters; attaching is done separately below, so
    // bind always receives this layout's own root.
    View root = inflater.inflate(R.layout.fragment_no_pickups_available, parent, false);
    // When this is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoPickupsAvailableBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.no_pickups_button;
      MaterialButton noPickupsButton = ViewBindings.findChildViewById(rootView, id);
      if (noPickupsButton == null) {
        break missingId;
      }

      id = R.id.no_pickups_textViewContent;
      TextView noPickupsTextViewContent = ViewBindings.findChildViewById(rootView, id);
      if (noPickupsTextViewContent == null) {
        break missingId;
      }

      id = R.id.no_pickups_textViewTitle;
      TextView noPickupsTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (noPickupsTextViewTitle == null) {
        break missingId;
      }

      // Not looked up by id: the root view itself serves as this field, so no missing-view check
      // applies, and the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout recoveryPaymentLayoutMain = (ConstraintLayout) rootView;

      return new FragmentNoPickupsAvailableBinding((ConstraintLayout) rootView, noPickupsButton,
          noPickupsTextViewContent, noPickupsTextViewTitle, recoveryPaymentLayoutMain);
    }
    // id holds the value set just before the failed lookup; with the title absent, for instance,
    // id is R.id.no_pickups_textViewTitle and the message ends in id/no_pickups_textViewTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

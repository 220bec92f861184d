/*
 * Binds the dialog_unsubscribe layout: a LinearLayout root holding a title, a description, and a
 * negative and a positive button, all reached through the fields. inflate() always hands its root
 * to bind(), which returns a binding only once all four children are found.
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

import io.quabevan.zoov.R;

/**
 * Holds the views of the dialog_unsubscribe layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class DialogUnsubscribeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView alertDescription;

  @NonNull
  public final TextView alertTitle;

  @NonNull
  public final MaterialButton logoutNegative;

  @NonNull
  public final MaterialButton logoutPositive;

  public DialogUnsubscribeBinding(@NonNull LinearLayout rootView, @NonNull TextView alertDescription, @NonNull TextView alertTitle, @NonNull MaterialButton logoutNegative, @NonNull MaterialButton logoutPositive) {
    this.rootView = rootView;
    this.alertDescription = alertDescription;
    this.alertTitle = alertTitle;
    this.logoutNegative = logoutNegative;
    this.logoutPositive = logoutPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnsubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnsubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so bind() receives this layout's root rather than the parent that an
    // attached inflate would return.
    View root = inflater.inflate(R.layout.dialog_unsubscribe, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnsubscribeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still naming that view, and the throw
    // below turns it into a message.
    missingId: {
      // Views are sought in field order, so when both alertDescription and logoutPositive are
      // absent, only alertDescription is reported.
      id = R.id.alertDescription;
      TextView alertDescription = ViewBindings.findChildViewById(rootView, id);
      if (alertDescription == null) {
        break missingId;
      }

      id = R.id.alertTitle;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.logoutNegative;
      MaterialButton logoutNegative = ViewBindings.findChildViewById(rootView, id);
      if (logoutNegative == null) {
        break missingId;
      }

      id = R.id.logoutPositive;
      MaterialButton logoutPositive = ViewBindings.findChildViewById(rootView, id);
      if (logoutPositive == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new DialogUnsubscribeBinding((LinearLayout) rootView, alertDescription, alertTitle, logoutNegative, logoutPositive);
    }
    // Example: without logoutNegative, the message ends in id/logoutNegative, built by
    // getResourceName from the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

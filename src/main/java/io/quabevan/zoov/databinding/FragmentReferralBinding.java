/*
 * Binds the fragment_referral layout to typed fields: an app bar include, a share button and two
 * text views. inflate creates the LinearLayout root and passes it to bind, which finds those four
 * ids in that order, wraps the app bar in its own binding and builds the instance. If an id cannot
 * be found, bind throws a NullPointerException naming the first such id.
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
 * Holds the views of the fragment_referral layout; every field is required, so bind() fails if any
 * one of them is absent.
 */
public final class FragmentReferralBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding of the included app bar, so its own required views are checked when this binding is
   * created.
   */
  @NonNull
  public final LayoutAppBarBinding appbar;

  @NonNull
  public final MaterialButton buttonShare;

  @NonNull
  public final TextView textViewCode;

  @NonNull
  public final TextView textViewContent;

  public FragmentReferralBinding(@NonNull LinearLayout rootView, @NonNull LayoutAppBarBinding appbar,
      @NonNull MaterialButton buttonShare, @NonNull TextView textViewCode,
      @NonNull TextView textViewContent) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonShare = buttonShare;
    this.textViewCode = textViewCode;
    this.textViewContent = textViewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the layout parameters; attachToParent true needs a non-null parent,
    // as the root is added to it below.
    View root = inflater.inflate(R.layout.fragment_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The nested bind runs before buttonShare is looked up, so a view missing inside the app bar
      // is reported ahead of any missing id here.
      LayoutAppBarBinding binding_appbar = LayoutAppBarBinding.bind(appbar);

      id = R.id.buttonShare;
      MaterialButton buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.textViewCode;
      TextView textViewCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewCode == null) {
        break missingId;
      }

      id = R.id.textViewContent;
      TextView textViewContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewContent == null) {
        break missingId;
      }

      return new FragmentReferralBinding((LinearLayout) rootView, binding_appbar, buttonShare,
          textViewCode, textViewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

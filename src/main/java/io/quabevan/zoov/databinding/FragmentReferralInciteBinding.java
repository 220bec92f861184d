/*
 * Wraps the fragment_referral_incite layout, a LinearLayout root holding a button and a text view,
 * in typed fields. inflate builds the tree and delegates to bind, which finds the button and then
 * the text, and throws a NullPointerException naming the first of them that is missing.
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
 * Holds the views of the fragment_referral_incite layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class FragmentReferralInciteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView textViewContent;

  public FragmentReferralInciteBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton button, @NonNull TextView textViewContent) {
    this.rootView = rootView;
    this.button = button;
    this.textViewContent = textViewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralInciteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralInciteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the root is added to it below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_referral_incite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralInciteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With both views missing, the message names button, as it is looked up first.
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.textViewContent;
      TextView textViewContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewContent == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and runs only after both children were
      // found.
      return new FragmentReferralInciteBinding((LinearLayout) rootView, button, textViewContent);
    }
    // getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

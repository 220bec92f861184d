/*
 * Inflates or wraps the code-entry layout and exposes the views AuthCodeFragment drives: app bar,
 * submit button, code field, content, loader overlay and description text. AuthCodeFragment
 * inflates it once, lazily, and returns getRoot() from onCreateView. While a check is in flight it
 * fades content, shows layoutLoader and disables authButton. bind() finds each id in turn and
 * fails on the first absent one.
 */
package io.quabevan.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import io.quabevan.login.R;

/**
 * Holds the views of the fragment_auth_code layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class FragmentAuthCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutAppBarProgressBinding appbar;

  @NonNull
  public final MaterialButton authButton;

  @NonNull
  public final TextInputEditText codeEditText;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final FrameLayout layoutLoader;

  @NonNull
  public final TextView textViewDescription;

  public FragmentAuthCodeBinding(@NonNull LinearLayout rootView, @NonNull LayoutAppBarProgressBinding appbar, @NonNull MaterialButton authButton, @NonNull TextInputEditText codeEditText, @NonNull LinearLayout content, @NonNull FrameLayout layoutLoader, @NonNull TextView textViewDescription) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.authButton = authButton;
    this.codeEditText = codeEditText;
    this.content = content;
    this.layoutLoader = layoutLoader;
    this.textViewDescription = textViewDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // AuthCodeFragment uses this overload, so the root is inflated with no parent and gets its
    // layout params from whatever container later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the method returns the inflated root rather than parent, and bind()
    // needs that root.
    View root = inflater.inflate(R.layout.fragment_auth_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break reports exactly the view that was not found.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutAppBarProgressBinding binding_appbar = LayoutAppBarProgressBinding.bind(appbar);

      id = R.id.authButton;
      MaterialButton authButton = ViewBindings.findChildViewById(rootView, id);
      if (authButton == null) {
        break missingId;
      }

      id = R.id.codeEditText;
      // AuthCodeFragment reads this field's text, trims it and rejects it when blank before any
      // verification call.
      TextInputEditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layoutLoader;
      FrameLayout layoutLoader = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoader == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FragmentAuthCodeBinding((LinearLayout) rootView, binding_appbar, authButton, codeEditText, content, layoutLoader, textViewDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws for the first missing view only; ids after it are not checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

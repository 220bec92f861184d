/*
 * Inflates or wraps the identification layout and exposes its views as fields. These are the app
 * bar, button, e-mail input and its layout, phone number input with a country code picker and
 * their layout, content and loader overlay. inflate() builds the tree detached, attaches it if
 * asked and passes it to bind(), which checks the nine ids in declaration order.
 */
package io.quabevan.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

import io.quabevan.login.R;

/**
 * Holds the views of the fragment_auth_identification layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class FragmentAuthIdentificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutAppBarProgressBinding appbar;

  @NonNull
  public final MaterialButton authButton;

  @NonNull
  public final TextInputEditText authEmailEditText;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final TextInputLayout emailRegistrationLayout;

  @NonNull
  public final FrameLayout layoutLoader;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final LinearLayout phoneRegistrationLayout;

  public FragmentAuthIdentificationBinding(@NonNull LinearLayout rootView, @NonNull LayoutAppBarProgressBinding appbar, @NonNull MaterialButton authButton, @NonNull TextInputEditText authEmailEditText, @NonNull LinearLayout content, @NonNull CountryCodePicker countryCodePicker, @NonNull TextInputLayout emailRegistrationLayout, @NonNull FrameLayout layoutLoader, @NonNull TextInputEditText phoneNumberEditText, @NonNull LinearLayout phoneRegistrationLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.authButton = authButton;
    this.authEmailEditText = authEmailEditText;
    this.content = content;
    this.countryCodePicker = countryCodePicker;
    this.emailRegistrationLayout = emailRegistrationLayout;
    this.layoutLoader = layoutLoader;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneRegistrationLayout = phoneRegistrationLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the call returns the inflated root, not parent; the root is added to parent in
    // the next step only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_auth_identification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthIdentificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared; the first absent id breaks out with id
    // still set to it.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The appbar id is the root of a nested layout, wrapped by its own binding rather than
      // stored as a plain View.
      LayoutAppBarProgressBinding binding_appbar = LayoutAppBarProgressBinding.bind(appbar);

      id = R.id.authButton;
      MaterialButton authButton = ViewBindings.findChildViewById(rootView, id);
      if (authButton == null) {
        break missingId;
      }

      id = R.id.authEmailEditText;
      TextInputEditText authEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (authEmailEditText == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.countryCodePicker;
      // CountryCodePicker comes from the com.hbb20 library; a view with this id of another class
      // fails at this assignment's cast.
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.emailRegistrationLayout;
      // emailRegistrationLayout is a TextInputLayout while phoneRegistrationLayout is a
      // LinearLayout, so the two groups do not share one field type.
      TextInputLayout emailRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailRegistrationLayout == null) {
        break missingId;
      }

      id = R.id.layoutLoader;
      FrameLayout layoutLoader = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoader == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      TextInputEditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.phoneRegistrationLayout;
      LinearLayout phoneRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneRegistrationLayout == null) {
        break missingId;
      }

      // Reached only when all nine views exist; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new FragmentAuthIdentificationBinding((LinearLayout) rootView, binding_appbar, authButton, authEmailEditText, content, countryCodePicker, emailRegistrationLayout, layoutLoader, phoneNumberEditText, phoneRegistrationLayout);
    }
    // The resource name makes the message name the missing id; for example, an absent authButton
    // is reported by its package:id/authButton name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

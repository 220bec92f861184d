/*
 * Inflates or wraps the address step and exposes its app bar, address autocomplete field, button,
 * scrolling content and loader overlay. The app bar is a nested layout bound through its own
 * binding, so its views are reached as fields of appbar. inflate() creates the tree detached, adds
 * it when asked and passes it to bind(), which checks the ids in declaration order.
 */
package io.quabevan.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.quabevan.login.R;

/**
 * Holds the views of the fragment_auth_address layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class FragmentAuthAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutAppBarProgressBinding appbar;

  @NonNull
  public final AutoCompleteTextView authAddressAutoCompleteTextView;

  @NonNull
  public final MaterialButton authButton;

  @NonNull
  public final NestedScrollView content;

  @NonNull
  public final FrameLayout layoutLoader;

  public FragmentAuthAddressBinding(@NonNull LinearLayout rootView, @NonNull LayoutAppBarProgressBinding appbar, @NonNull AutoCompleteTextView authAddressAutoCompleteTextView, @NonNull MaterialButton authButton, @NonNull NestedScrollView content, @NonNull FrameLayout layoutLoader) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.authAddressAutoCompleteTextView = authAddressAutoCompleteTextView;
    this.authButton = authButton;
    this.content = content;
    this.layoutLoader = layoutLoader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; attaching happens in the next
    // step only when requested.
    View root = inflater.inflate(R.layout.fragment_auth_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first sets id, so breaking out leaves the missing view's id for the error
    // message after the block.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The appbar id names the root of an included layout, which is handed to its own binding
      // instead of being stored as a plain View.
      LayoutAppBarProgressBinding binding_appbar = LayoutAppBarProgressBinding.bind(appbar);

      id = R.id.authAddressAutoCompleteTextView;
      AutoCompleteTextView authAddressAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (authAddressAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.authButton;
      MaterialButton authButton = ViewBindings.findChildViewById(rootView, id);
      if (authButton == null) {
        break missingId;
      }

      id = R.id.content;
      // The content id is typed NestedScrollView in this layout, unlike the LinearLayout used for
      // the same id in the code and identification bindings.
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.layoutLoader;
      FrameLayout layoutLoader = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoader == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, with the root cast to LinearLayout.
      return new FragmentAuthAddressBinding((LinearLayout) rootView, binding_appbar, authAddressAutoCompleteTextView, authButton, content, layoutLoader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

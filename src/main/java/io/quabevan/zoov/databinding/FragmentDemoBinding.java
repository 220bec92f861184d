/*
 * Turns the fragment_demo layout into an object with typed references to its views. Both inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each required id in a
 * fixed order, wraps the app bar and loader includes in their own bindings, and hands everything
 * to the constructor. The first id that cannot be found ends the lookup and is named in a
 * NullPointerException, so a returned binding never holds a null view.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.quabevan.zoov.R;
import io.ui_components.databinding.IncludeLoaderFullscreenDarkBinding;

/**
 * Holds the views of the fragment_demo layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class FragmentDemoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Binding of the included app bar, built from the view under R.id.appbar, so that layout's own
   * required views are checked during the same bind call.
   */
  @NonNull
  public final LayoutAppBarBinding appbar;

  @NonNull
  public final MaterialButton buttonConnect;

  @NonNull
  public final MaterialButton buttonUnlock;

  @NonNull
  public final MaterialButton buttonUnlockBLE;

  @NonNull
  public final EditText editText;

  @NonNull
  public final IncludeLoaderFullscreenDarkBinding loader;

  public FragmentDemoBinding(@NonNull LinearLayout rootView, @NonNull LayoutAppBarBinding appbar, @NonNull MaterialButton buttonConnect, @NonNull MaterialButton buttonUnlock, @NonNull MaterialButton buttonUnlockBLE, @NonNull EditText editText, @NonNull IncludeLoaderFullscreenDarkBinding loader) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonConnect = buttonConnect;
    this.buttonUnlock = buttonUnlock;
    this.buttonUnlockBLE = buttonUnlockBLE;
    this.editText = editText;
    this.loader = loader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to the next step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDemoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so a break reports the view that failed; with buttonConnect
      // and editText both missing, only buttonConnect is named, because it is looked up first.
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutAppBarBinding binding_appbar = LayoutAppBarBinding.bind(appbar);

      id = R.id.buttonConnect;
      MaterialButton buttonConnect = ViewBindings.findChildViewById(rootView, id);
      if (buttonConnect == null) {
        break missingId;
      }

      id = R.id.buttonUnlock;
      MaterialButton buttonUnlock = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnlock == null) {
        break missingId;
      }

      id = R.id.buttonUnlockBLE;
      MaterialButton buttonUnlockBLE = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnlockBLE == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      IncludeLoaderFullscreenDarkBinding binding_loader = IncludeLoaderFullscreenDarkBinding.bind(loader);

      return new FragmentDemoBinding((LinearLayout) rootView, binding_appbar, buttonConnect, buttonUnlock, buttonUnlockBLE, editText, binding_loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

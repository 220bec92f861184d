/*
 * Gives typed access to the fragment_auth_landing layout: a FrameLayout root holding two included
 * containers, each wrapped by its own sub-binding for the leasing and sharing screens. The inflate
 * overloads build the view tree and hand it to bind; callers that already have the view can call
 * bind directly. bind finds each container by ID and passes it to the matching sub-binding's bind,
 * then builds the instance from the results. A missing container stops the lookup with a
 * NullPointerException that names the resource.
 */
package io.quabevan.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.login.R;

public final class FragmentAuthLandingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FragmentAuthLandingLeasingBinding containerLeasing;

  @NonNull
  public final FragmentAuthLandingSharingBinding containerSharing;

  public FragmentAuthLandingBinding(@NonNull FrameLayout root,
      @NonNull FragmentAuthLandingLeasingBinding containerLeasing,
      @NonNull FragmentAuthLandingSharingBinding containerSharing) {
    this.root = root;
    this.containerLeasing = containerLeasing;
    this.containerSharing = containerSharing;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAuthLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root from parent's layout
    // parameters, while attachToParent alone decides whether to attach. When attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_auth_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthLandingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the ID last looked up.
    int id;
    missingId: {
      id = R.id.containerLeasing;
      View containerLeasing = ViewBindings.findChildViewById(rootView, id);
      if (containerLeasing == null) {
        break missingId;
      }
      // The leasing sub-binding is built before the sharing container is looked up. An error
      // raised inside the leasing layout's own bind therefore surfaces before the sharing
      // container is checked.
      FragmentAuthLandingLeasingBinding binding_containerLeasing = FragmentAuthLandingLeasingBinding.bind(containerLeasing);

      id = R.id.containerSharing;
      View containerSharing = ViewBindings.findChildViewById(rootView, id);
      if (containerSharing == null) {
        break missingId;
      }
      FragmentAuthLandingSharingBinding binding_containerSharing = FragmentAuthLandingSharingBinding.bind(containerSharing);

      // The cast needs the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FragmentAuthLandingBinding((FrameLayout) rootView, binding_containerLeasing,
          binding_containerSharing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

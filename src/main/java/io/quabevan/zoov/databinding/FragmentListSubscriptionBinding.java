/*
 * Holds typed references to the fragment_list_subscription views: a toolbar include, a loader
 * include and the subscription list. inflate builds the view tree and delegates to bind, which
 * finds the three ids in that order. bind stops at the first missing id with a
 * NullPointerException naming it. Both includes are wrapped in their own binding classes before
 * the constructor stores everything.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.zoov.R;
import io.ui_components.databinding.IncludeLoaderFullscreenDarkBinding;

/**
 * Holds the views of the fragment_list_subscription layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class FragmentListSubscriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutToolbarBinding appbar;

  /**
   * Binding of the included loader layout, reached through this field rather than by looking up
   * the loader's views again.
   */
  @NonNull
  public final IncludeLoaderFullscreenDarkBinding layoutLoader;

  @NonNull
  public final RecyclerView subscriptionList;

  public FragmentListSubscriptionBinding(@NonNull LinearLayout rootView, @NonNull LayoutToolbarBinding appbar, @NonNull IncludeLoaderFullscreenDarkBinding layoutLoader, @NonNull RecyclerView subscriptionList) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.layoutLoader = layoutLoader;
    this.subscriptionList = subscriptionList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; it is added to in the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListSubscriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If appbar and subscriptionList are both missing, appbar is reported, since the lookups run
      // in this order and the first failure breaks out.
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.layoutLoader;
      View layoutLoader = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoader == null) {
        break missingId;
      }
      IncludeLoaderFullscreenDarkBinding binding_layoutLoader = IncludeLoaderFullscreenDarkBinding.bind(layoutLoader);

      id = R.id.subscriptionList;
      RecyclerView subscriptionList = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionList == null) {
        break missingId;
      }

      return new FragmentListSubscriptionBinding((LinearLayout) rootView, binding_appbar, binding_layoutLoader, subscriptionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

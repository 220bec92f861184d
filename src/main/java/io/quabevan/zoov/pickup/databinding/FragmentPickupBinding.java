/*
 * Binds the pickup list screen: two included layouts (appbar and includeLoader), a RecyclerView
 * and a TextView under a LinearLayout root. For each included layout, the view that is found goes
 * to that layout's own binding class, so appbar and includeLoader are nested bindings, not views.
 * bind walks the children in declaration order and fails on the first one that is missing.
 */
package io.quabevan.zoov.pickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.zoov.pickup.R;
import io.ui_components.databinding.IncludeLoaderLightBinding;
import io.ui_components.databinding.LayoutAppBarBinding;

/**
 * Holds the views of the fragment_pickup layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class FragmentPickupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutAppBarBinding appbar;

  @NonNull
  public final RecyclerView bikeList;

  @NonNull
  public final IncludeLoaderLightBinding includeLoader;

  @NonNull
  public final TextView noPickup;

  public FragmentPickupBinding(@NonNull LinearLayout rootView, @NonNull LayoutAppBarBinding appbar, @NonNull RecyclerView bikeList, @NonNull IncludeLoaderLightBinding includeLoader, @NonNull TextView noPickup) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bikeList = bikeList;
    this.includeLoader = includeLoader;
    this.noPickup = noPickup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // Any failure inside LayoutAppBarBinding.bind surfaces here, before bikeList is looked up.
      LayoutAppBarBinding binding_appbar = LayoutAppBarBinding.bind(appbar);

      id = R.id.bikeList;
      RecyclerView bikeList = ViewBindings.findChildViewById(rootView, id);
      if (bikeList == null) {
        break missingId;
      }

      id = R.id.includeLoader;
      // Found as a plain View, because its type is known only to its own binding class.
      View includeLoader = ViewBindings.findChildViewById(rootView, id);
      if (includeLoader == null) {
        break missingId;
      }
      IncludeLoaderLightBinding binding_includeLoader = IncludeLoaderLightBinding.bind(includeLoader);

      id = R.id.noPickup;
      TextView noPickup = ViewBindings.findChildViewById(rootView, id);
      if (noPickup == null) {
        break missingId;
      }

      // Passes the nested bindings, not the raw included views, to the constructor.
      return new FragmentPickupBinding((LinearLayout) rootView, binding_appbar, bikeList, binding_includeLoader, noPickup);
    }
    // id still holds the last lookup tried: if only noPickup is absent, the message names
    // noPickup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

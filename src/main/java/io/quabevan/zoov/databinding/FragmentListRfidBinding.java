/*
 * Gives typed access to the views of the fragment_list_rfid layout. inflate creates the
 * LinearLayout root and passes it to bind. bind finds the add button, the toolbar include, the
 * loader include, the list and the plus icon in that order, binding each include through its own
 * binding class. A missing id stops the lookup and is reported in a NullPointerException;
 * otherwise the constructor stores every reference in a final field.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.quabevan.zoov.R;
import io.ui_components.databinding.IncludeLoaderFullscreenDarkBinding;

/**
 * Holds the views of the fragment_list_rfid layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class FragmentListRfidBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton addRfidPass;

  /**
   * Binding of the included toolbar layout, so its own views are reached as fields of this field.
   */
  @NonNull
  public final LayoutToolbarBinding appbar;

  @NonNull
  public final IncludeLoaderFullscreenDarkBinding layoutLoader;

  /**
   * bind only finds the RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ImageView plusIcon;

  public FragmentListRfidBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton addRfidPass, @NonNull LayoutToolbarBinding appbar, @NonNull IncludeLoaderFullscreenDarkBinding layoutLoader, @NonNull RecyclerView list, @NonNull ImageView plusIcon) {
    this.rootView = rootView;
    this.addRfidPass = addRfidPass;
    this.appbar = appbar;
    this.layoutLoader = layoutLoader;
    this.list = list;
    this.plusIcon = plusIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListRfidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListRfidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added to it directly.
    View root = inflater.inflate(R.layout.fragment_list_rfid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListRfidBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addRfidPass;
      MaterialButton addRfidPass = ViewBindings.findChildViewById(rootView, id);
      if (addRfidPass == null) {
        break missingId;
      }

      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The nested bind call checks the toolbar's own required views and may throw for one of
      // those ids before the remaining ids here are looked up.
      LayoutToolbarBinding binding_appbar = LayoutToolbarBinding.bind(appbar);

      id = R.id.layoutLoader;
      View layoutLoader = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoader == null) {
        break missingId;
      }
      IncludeLoaderFullscreenDarkBinding binding_layoutLoader = IncludeLoaderFullscreenDarkBinding.bind(layoutLoader);

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.plusIcon;
      ImageView plusIcon = ViewBindings.findChildViewById(rootView, id);
      if (plusIcon == null) {
        break missingId;
      }

      // The cast runs only after all five children were found, and assumes the layout root is a
      // LinearLayout.
      return new FragmentListRfidBinding((LinearLayout) rootView, addRfidPass, binding_appbar, binding_layoutLoader, list, plusIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

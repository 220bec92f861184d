/*
 * Gives typed access to the fragment_auth_permission layout: a CoordinatorLayout root with an app
 * bar, a title, accept-all and skip buttons, a scrolling content area, a fullscreen loader
 * include, three permission item rows and a loader container. The inflate overloads build the tree
 * and then call bind. bind finds eleven children by ID in a fixed order. It wraps five of them in
 * sub-bindings: the app bar, the include and the three item rows. The first missing child stops
 * bind with a NullPointerException that names its ID.
 */
package io.quabevan.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.quabevan.login.R;
import io.ui_components.databinding.IncludeLoaderFullscreenLightBinding;

public final class FragmentAuthPermissionBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout root;

  @NonNull
  public final LayoutAppBarProgressBinding appbar;

  @NonNull
  public final TextView authRegisterTextViewTitle;

  @NonNull
  public final MaterialButton buttonAcceptAll;

  @NonNull
  public final MaterialButton buttonSkip;

  @NonNull
  public final NestedScrollView content;

  /**
   * The include field is a binding from the io.ui_components module rather than a view. Its root
   * view is reached with include.getRoot().
   */
  @NonNull
  public final IncludeLoaderFullscreenLightBinding include;

  /**
   * The three item fields share the LayoutPermissionItemBinding type but are bound to separate
   * containers. Each one exposes the children of its own row, and changing one row does not affect
   * the others.
   */
  @NonNull
  public final LayoutPermissionItemBinding itemBluetooth;

  @NonNull
  public final LayoutPermissionItemBinding itemNotifications;

  @NonNull
  public final LayoutPermissionItemBinding itemPosition;

  @NonNull
  public final FrameLayout layoutLoader;

  public FragmentAuthPermissionBinding(@NonNull CoordinatorLayout root,
      @NonNull LayoutAppBarProgressBinding appbar, @NonNull TextView authRegisterTextViewTitle,
      @NonNull MaterialButton buttonAcceptAll, @NonNull MaterialButton buttonSkip,
      @NonNull NestedScrollView content, @NonNull IncludeLoaderFullscreenLightBinding include,
      @NonNull LayoutPermissionItemBinding itemBluetooth,
      @NonNull LayoutPermissionItemBinding itemNotifications,
      @NonNull LayoutPermissionItemBinding itemPosition, @NonNull FrameLayout layoutLoader) {
    this.root = root;
    this.appbar = appbar;
    this.authRegisterTextViewTitle = authRegisterTextViewTitle;
    this.buttonAcceptAll = buttonAcceptAll;
    this.buttonSkip = buttonSkip;
    this.content = content;
    this.include = include;
    this.itemBluetooth = itemBluetooth;
    this.itemNotifications = itemNotifications;
    this.itemPosition = itemPosition;
    this.layoutLoader = layoutLoader;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAuthPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when asked to. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_auth_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthPermissionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report the ID last looked up.
    int id;
    // The order runs appbar, authRegisterTextViewTitle, buttonAcceptAll, buttonSkip, content,
    // include, the three items and then layoutLoader. id keeps the ID last tried. For example, if
    // itemNotifications is missing, bind never checks itemPosition or layoutLoader.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutAppBarProgressBinding binding_appbar = LayoutAppBarProgressBinding.bind(appbar);

      id = R.id.authRegisterTextViewTitle;
      TextView authRegisterTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (authRegisterTextViewTitle == null) {
        break missingId;
      }

      id = R.id.buttonAcceptAll;
      MaterialButton buttonAcceptAll = ViewBindings.findChildViewById(rootView, id);
      if (buttonAcceptAll == null) {
        break missingId;
      }

      id = R.id.buttonSkip;
      MaterialButton buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Each sub-binding is built as soon as its container is found. A view missing inside the
      // included loader layout therefore raises that binding's exception before any item row is
      // checked.
      IncludeLoaderFullscreenLightBinding binding_include = IncludeLoaderFullscreenLightBinding.bind(include);

      id = R.id.itemBluetooth;
      View itemBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (itemBluetooth == null) {
        break missingId;
      }
      // Every permission row goes through the same LayoutPermissionItemBinding.bind. A row layout
      // that lacks one of the item's views fails there, and the message names the ID from the item
      // layout.
      LayoutPermissionItemBinding binding_itemBluetooth = LayoutPermissionItemBinding.bind(itemBluetooth);

      id = R.id.itemNotifications;
      View itemNotifications = ViewBindings.findChildViewById(rootView, id);
      if (itemNotifications == null) {
        break missingId;
      }
      LayoutPermissionItemBinding binding_itemNotifications = LayoutPermissionItemBinding.bind(itemNotifications);

      id = R.id.itemPosition;
      View itemPosition = ViewBindings.findChildViewById(rootView, id);
      if (itemPosition == null) {
        break missingId;
      }
      LayoutPermissionItemBinding binding_itemPosition = LayoutPermissionItemBinding.bind(itemPosition);

      id = R.id.layoutLoader;
      FrameLayout layoutLoader = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoader == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast. The five sub-bindings are passed in
      // place of their raw container views.
      return new FragmentAuthPermissionBinding((CoordinatorLayout) rootView, binding_appbar,
          authRegisterTextViewTitle, buttonAcceptAll, buttonSkip, content, binding_include,
          binding_itemBluetooth, binding_itemNotifications, binding_itemPosition, layoutLoader);
    }
    // The failing ID is turned into its package:type/entry name. An ID that rootView's resources
    // do not know throws Resources.NotFoundException instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

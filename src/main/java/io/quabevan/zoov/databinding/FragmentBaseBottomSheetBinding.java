/*
 * Holds typed references to the views of the fragment_base_bottom_sheet layout, so callers reach
 * them without their own id lookups. Both inflate overloads build the view tree and hand its root
 * to bind. bind resolves each required child by id and wraps the included map-actions layout in
 * its own binding. It throws as soon as a lookup comes back empty. The CoordinatorLayout root is
 * exposed twice, as rootView and as baseContainerMain.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.quabevan.zoov.R;
import io.quabevan.zoov.view_widget.FrameLayoutBottomSheet;

public final class FragmentBaseBottomSheetBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayoutBottomSheet baseBottomSheet;

  @NonNull
  public final FrameLayout baseBottomSheetBackground;

  @NonNull
  public final CoordinatorLayout baseContainerMain;

  /**
   * Holds a binding, not a bare view, so the included layout's children are reached through this
   * object.
   */
  @NonNull
  public final LayoutBaseMapActionsBinding layoutBaseMapActions;

  @NonNull
  public final MaterialButton scan;

  public FragmentBaseBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayoutBottomSheet baseBottomSheet,
      @NonNull FrameLayout baseBottomSheetBackground,
      @NonNull CoordinatorLayout baseContainerMain,
      @NonNull LayoutBaseMapActionsBinding layoutBaseMapActions, @NonNull MaterialButton scan) {
    this.rootView = rootView;
    this.baseBottomSheet = baseBottomSheet;
    this.baseBottomSheetBackground = baseBottomSheetBackground;
    this.baseContainerMain = baseContainerMain;
    this.layoutBaseMapActions = layoutBaseMapActions;
    this.scan = scan;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the returned tree is detached, and its root gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it, while attaching is
    // left to the next step. attachToParent true needs a non-null parent because addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_base_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so breaking out of this labelled block leaves
    // id naming the view not found. Lookups run in this fixed order, so only the first missing one
    // is reported even when later ones are missing too.
    missingId: {
      id = R.id.base_bottomSheet;
      FrameLayoutBottomSheet baseBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (baseBottomSheet == null) {
        break missingId;
      }

      id = R.id.baseBottomSheetBackground;
      FrameLayout baseBottomSheetBackground = ViewBindings.findChildViewById(rootView, id);
      if (baseBottomSheetBackground == null) {
        break missingId;
      }

      // The root itself is this container. A root of another type throws ClassCastException here,
      // but only after the two lookups above have succeeded.
      CoordinatorLayout baseContainerMain = (CoordinatorLayout) rootView;

      id = R.id.layout_base_map_actions;
      View layoutBaseMapActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutBaseMapActions == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children and can throw the same
      // missing-view error for them.
      LayoutBaseMapActionsBinding binding_layoutBaseMapActions = LayoutBaseMapActionsBinding.bind(layoutBaseMapActions);

      id = R.id.scan;
      MaterialButton scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      return new FragmentBaseBottomSheetBinding((CoordinatorLayout) rootView, baseBottomSheet,
          baseBottomSheetBackground, baseContainerMain, binding_layoutBaseMapActions, scan);
    }
    // getResourceName returns package:type/entry, so a tree lacking only the scan button gives a
    // message ending in id/scan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the edit email layout, a FrameLayout root that wraps one included sub-layout and exposes
 * it only through its own LayoutAccountEditEmailBinding. inflate builds
 * R.layout.fragment_edit_email and calls bind. bind finds the child with id include and hands that
 * view's lookups to the nested binding's bind.
 */
package io.quabevan.zoov.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.zoov.user.R;

public final class FragmentEditEmailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The nested binding for the included layout; the included views are reached only through it.
   */
  @NonNull
  public final LayoutAccountEditEmailBinding include;

  public FragmentEditEmailBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutAccountEditEmailBinding include) {
    this.rootView = rootView;
    this.include = include;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_edit_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included view is passed as the root of the nested binding, so its children are looked
      // up there rather than here.
      LayoutAccountEditEmailBinding binding_include = LayoutAccountEditEmailBinding.bind(include);

      return new FragmentEditEmailBinding((FrameLayout) rootView, binding_include);
    }
    // Only one lookup exists, so a failure here always names the include id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

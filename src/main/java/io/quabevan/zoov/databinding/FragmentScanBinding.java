/*
 * Binds the fragment_scan layout, whose root is a WindowInsetsFrameLayoutDispatch holding one
 * included camera layout. bind finds that layout by id and wraps it in LayoutScanCameraBinding
 * before building the object, and getRoot returns the root.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.ui.WindowInsetsFrameLayoutDispatch;
import io.quabevan.zoov.R;

public final class FragmentScanBinding implements ViewBinding {
  @NonNull
  public final WindowInsetsFrameLayoutDispatch rootView;

  @NonNull
  public final LayoutScanCameraBinding layoutAutomatic;

  public FragmentScanBinding(@NonNull WindowInsetsFrameLayoutDispatch rootView,
      @NonNull LayoutScanCameraBinding layoutAutomatic) {
    this.rootView = rootView;
    this.layoutAutomatic = layoutAutomatic;
  }

  @Override
  @NonNull
  public WindowInsetsFrameLayoutDispatch getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; if attachToParent is true with a null parent,
    // addView below throws.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so the error path can only ever name layoutAutomatic.
    missingId: {
      id = R.id.layoutAutomatic;
      View layoutAutomatic = ViewBindings.findChildViewById(rootView, id);
      if (layoutAutomatic == null) {
        break missingId;
      }
      // An exception from the nested bind propagates from here rather than through the missing-id
      // report.
      LayoutScanCameraBinding binding_layoutAutomatic = LayoutScanCameraBinding.bind(layoutAutomatic);

      // rootView must be a WindowInsetsFrameLayoutDispatch, or this cast throws
      // ClassCastException.
      return new FragmentScanBinding((WindowInsetsFrameLayoutDispatch) rootView,
          binding_layoutAutomatic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

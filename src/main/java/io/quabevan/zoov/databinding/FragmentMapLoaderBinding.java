/*
 * Binds the Lottie animation view and the text view of the fragment_map_loader layout to final
 * fields under a FrameLayout root. Both inflate overloads funnel into bind, which looks up the two
 * IDs in order and throws a NullPointerException naming the first missing one; otherwise the
 * constructor stores the root and both views.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import io.quabevan.zoov.R;

public final class FragmentMapLoaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final LottieAnimationView mapLoaderLottie;

  @NonNull
  public final TextView mapLoaderTextView;

  public FragmentMapLoaderBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView mapLoaderLottie, @NonNull TextView mapLoaderTextView) {
    this.rootLayout = rootView;
    this.mapLoaderLottie = mapLoaderLottie;
    this.mapLoaderTextView = mapLoaderTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentMapLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map_loader, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapLoaderBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the ID that failed, for example R.id.map_loader_textView when only the
    // text view is absent.
    missingId: {
      id = R.id.map_loader_lottie;
      LottieAnimationView mapLoaderLottie = ViewBindings.findChildViewById(rootView, id);
      if (mapLoaderLottie == null) {
        break missingId;
      }

      id = R.id.map_loader_textView;
      TextView mapLoaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (mapLoaderTextView == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root that is not a FrameLayout throws
      // ClassCastException only once both children were found.
      return new FragmentMapLoaderBinding((FrameLayout) rootView, mapLoaderLottie,
          mapLoaderTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the pairing pager screen to typed fields: a bike card include, a nested scan screen, close
 * and flashlight controls, a loader frame, three labels with a dot, and a ViewPager2. inflate
 * builds the tree and passes the root to bind, which looks up ten children by id in a fixed order.
 * Binding stops at the first missing child with a NullPointerException naming its resource. Two
 * children, data_bike and fragment_scan, are wrapped by their own binding classes, so their inner
 * views are reached through dataBike and fragmentScan rather than directly. The object holds
 * references only.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.quabevan.zoov.R;

public final class FragmentPairingPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Wraps an included card layout; this binding, not the raw view, gives access to the card's
   * children.
   */
  @NonNull
  public final IncludeBikeCardBinding dataBike;

  @NonNull
  public final ImageView dot;

  /**
   * The binding of a whole nested screen, built by FragmentScanBinding.bind from the view found
   * under id fragment_scan.
   */
  @NonNull
  public final FragmentScanBinding fragmentScan;

  @NonNull
  public final ImageView imageViewClose;

  @NonNull
  public final FloatingActionButton imageViewFlashLight;

  @NonNull
  public final FrameLayout layoutLoader;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final TextView middleLabel;

  @NonNull
  public final TextView rightLabel;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentPairingPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeBikeCardBinding dataBike, @NonNull ImageView dot,
      @NonNull FragmentScanBinding fragmentScan, @NonNull ImageView imageViewClose,
      @NonNull FloatingActionButton imageViewFlashLight, @NonNull FrameLayout layoutLoader,
      @NonNull TextView leftLabel, @NonNull TextView middleLabel, @NonNull TextView rightLabel,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dataBike = dataBike;
    this.dot = dot;
    this.fragmentScan = fragmentScan;
    this.imageViewClose = imageViewClose;
    this.imageViewFlashLight = imageViewFlashLight;
    this.layoutLoader = layoutLoader;
    this.leftLabel = leftLabel;
    this.middleLabel = middleLabel;
    this.rightLabel = rightLabel;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairingPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPairingPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the layout parameters; attaching happens below so that bind gets
    // this layout's root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pairing_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPairingPagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.data_bike;
      View dataBike = ViewBindings.findChildViewById(rootView, id);
      if (dataBike == null) {
        break missingId;
      }
      // The card is bound right after its view is found and before dot is looked up, so anything
      // the card's bind raises stops binding before any of the nine later lookups run.
      IncludeBikeCardBinding binding_dataBike = IncludeBikeCardBinding.bind(dataBike);

      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.fragment_scan;
      View fragmentScan = ViewBindings.findChildViewById(rootView, id);
      if (fragmentScan == null) {
        break missingId;
      }
      // The same pattern applies here: FragmentScanBinding.bind runs on the found view before
      // imageViewClose and the remaining children are checked.
      FragmentScanBinding binding_fragmentScan = FragmentScanBinding.bind(fragmentScan);

      id = R.id.imageViewClose;
      ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageViewClose == null) {
        break missingId;
      }

      id = R.id.imageViewFlashLight;
      FloatingActionButton imageViewFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFlashLight == null) {
        break missingId;
      }

      id = R.id.layoutLoader;
      FrameLayout layoutLoader = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoader == null) {
        break missingId;
      }

      id = R.id.leftLabel;
      TextView leftLabel = ViewBindings.findChildViewById(rootView, id);
      if (leftLabel == null) {
        break missingId;
      }

      id = R.id.middleLabel;
      TextView middleLabel = ViewBindings.findChildViewById(rootView, id);
      if (middleLabel == null) {
        break missingId;
      }

      id = R.id.rightLabel;
      TextView rightLabel = ViewBindings.findChildViewById(rootView, id);
      if (rightLabel == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all ten
      // children were found.
      return new FragmentPairingPagerBinding((ConstraintLayout) rootView, binding_dataBike, dot,
          binding_fragmentScan, imageViewClose, imageViewFlashLight, layoutLoader, leftLabel,
          middleLabel, rightLabel, viewPager);
    }
    // id still names the last lookup attempted; if only viewPager is absent, every earlier check
    // passes and the message ends in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

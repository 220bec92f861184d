/*
 * Binds the pin-on-map layout: a background, an OK button, a close button, a separate close view,
 * a pin image, an info text, a card layout, and an included bottom card kept as its own binding.
 * bind resolves each child under the root in order and throws naming the first missing one. The
 * root, an insets-aware constraint layout, is exposed twice: as rootView and as
 * pinOnMapLayoutMain.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.quabevan.ui.WindowInsetsConstraintLayout;
import io.quabevan.zoov.R;

public final class FragmentPinOnMapBinding implements ViewBinding {
  @NonNull
  public final WindowInsetsConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no narrower API for it.
   */
  @NonNull
  public final View pinOnMapBackground;

  @NonNull
  public final MaterialButton pinOnMapButtonOk;

  @NonNull
  public final FloatingActionButton pinOnMapFabClose;

  /**
   * Also a plain View, separate from the close button; bind requires both to exist.
   */
  @NonNull
  public final View pinOnMapGhostClose;

  @NonNull
  public final ImageView pinOnMapImageViewPin;

  @NonNull
  public final LayoutBottomMapCardViewOldBinding pinOnMapInclude;

  @NonNull
  public final ConstraintLayout pinOnMapLayoutCard;

  /**
   * The same object as rootView: bind sets it from the root by a cast, not from a lookup.
   */
  @NonNull
  public final WindowInsetsConstraintLayout pinOnMapLayoutMain;

  @NonNull
  public final TextView pinOnMapTextViewInfo;

  public FragmentPinOnMapBinding(@NonNull WindowInsetsConstraintLayout rootView,
      @NonNull View pinOnMapBackground, @NonNull MaterialButton pinOnMapButtonOk,
      @NonNull FloatingActionButton pinOnMapFabClose, @NonNull View pinOnMapGhostClose,
      @NonNull ImageView pinOnMapImageViewPin, @NonNull LayoutBottomMapCardViewOldBinding pinOnMapInclude,
      @NonNull ConstraintLayout pinOnMapLayoutCard,
      @NonNull WindowInsetsConstraintLayout pinOnMapLayoutMain,
      @NonNull TextView pinOnMapTextViewInfo) {
    this.rootView = rootView;
    this.pinOnMapBackground = pinOnMapBackground;
    this.pinOnMapButtonOk = pinOnMapButtonOk;
    this.pinOnMapFabClose = pinOnMapFabClose;
    this.pinOnMapGhostClose = pinOnMapGhostClose;
    this.pinOnMapImageViewPin = pinOnMapImageViewPin;
    this.pinOnMapInclude = pinOnMapInclude;
    this.pinOnMapLayoutCard = pinOnMapLayoutCard;
    this.pinOnMapLayoutMain = pinOnMapLayoutMain;
    this.pinOnMapTextViewInfo = pinOnMapTextViewInfo;
  }

  @Override
  @NonNull
  public WindowInsetsConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPinOnMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPinOnMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the layout root comes back; when attachToParent is true
    // the view is added by hand, and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_pin_on_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPinOnMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pin_on_map_background;
      View pinOnMapBackground = ViewBindings.findChildViewById(rootView, id);
      if (pinOnMapBackground == null) {
        break missingId;
      }

      id = R.id.pin_on_map_buttonOk;
      MaterialButton pinOnMapButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (pinOnMapButtonOk == null) {
        break missingId;
      }

      id = R.id.pin_on_map_fabClose;
      FloatingActionButton pinOnMapFabClose = ViewBindings.findChildViewById(rootView, id);
      if (pinOnMapFabClose == null) {
        break missingId;
      }

      id = R.id.pin_on_map_ghostClose;
      View pinOnMapGhostClose = ViewBindings.findChildViewById(rootView, id);
      if (pinOnMapGhostClose == null) {
        break missingId;
      }

      id = R.id.pin_on_map_imageViewPin;
      ImageView pinOnMapImageViewPin = ViewBindings.findChildViewById(rootView, id);
      if (pinOnMapImageViewPin == null) {
        break missingId;
      }

      id = R.id.pin_on_map_include;
      View pinOnMapInclude = ViewBindings.findChildViewById(rootView, id);
      if (pinOnMapInclude == null) {
        break missingId;
      }
      // The included card's binding checks its own children and can throw for ids not listed in
      // this method.
      LayoutBottomMapCardViewOldBinding binding_pinOnMapInclude = LayoutBottomMapCardViewOldBinding.bind(pinOnMapInclude);

      id = R.id.pin_on_map_layoutCard;
      ConstraintLayout pinOnMapLayoutCard = ViewBindings.findChildViewById(rootView, id);
      if (pinOnMapLayoutCard == null) {
        break missingId;
      }

      // The main layout is the root itself, which findChildViewById would not search, so it is
      // cast from rootView with no lookup and no null check; the cast throws ClassCastException if
      // the root is another type.
      WindowInsetsConstraintLayout pinOnMapLayoutMain = (WindowInsetsConstraintLayout) rootView;

      id = R.id.pin_on_map_textViewInfo;
      // The step before this one never breaks, so a missing info text still reports
      // pin_on_map_textViewInfo.
      TextView pinOnMapTextViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (pinOnMapTextViewInfo == null) {
        break missingId;
      }

      // The root is passed twice, directly and through pinOnMapLayoutMain, so both fields point at
      // the same view.
      return new FragmentPinOnMapBinding((WindowInsetsConstraintLayout) rootView,
          pinOnMapBackground, pinOnMapButtonOk, pinOnMapFabClose, pinOnMapGhostClose,
          pinOnMapImageViewPin, binding_pinOnMapInclude, pinOnMapLayoutCard, pinOnMapLayoutMain,
          pinOnMapTextViewInfo);
    }
    // For example, with the background, OK button and close button present but the ghost close
    // view absent, id is R.id.pin_on_map_ghostClose and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.quabevan.ui.WindowInsetsFrameLayoutApply;
import io.quabevan.zoov.R;

public final class LayoutDebugMenuBinding implements ViewBinding {
  @NonNull
  public final WindowInsetsFrameLayoutApply rootView;

  @NonNull
  public final MaterialButton buttonSettings;

  @NonNull
  public final TextView textViewBattery;

  @NonNull
  public final TextView textViewBikeData;

  @NonNull
  public final TextView textViewSpeed;

  /**
   * Assigns without validation; bind is the path that guarantees non-null children.
   */
  public LayoutDebugMenuBinding(@NonNull WindowInsetsFrameLayoutApply rootView,
      @NonNull MaterialButton buttonSettings, @NonNull TextView textViewBattery,
      @NonNull TextView textViewBikeData, @NonNull TextView textViewSpeed) {
    this.rootView = rootView;
    this.buttonSettings = buttonSettings;
    this.textViewBattery = textViewBattery;
    this.textViewBikeData = textViewBikeData;
    this.textViewSpeed = textViewSpeed;
  }

  @Override
  @NonNull
  public WindowInsetsFrameLayoutApply getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDebugMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDebugMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so root is the layout's own view and not the parent.
    // A null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.layout_debug_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDebugMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this block carries the
    // id of the view that was not found.
    missingId: {
      id = R.id.buttonSettings;
      MaterialButton buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.textViewBattery;
      TextView textViewBattery = ViewBindings.findChildViewById(rootView, id);
      if (textViewBattery == null) {
        break missingId;
      }

      id = R.id.textViewBikeData;
      TextView textViewBikeData = ViewBindings.findChildViewById(rootView, id);
      if (textViewBikeData == null) {
        break missingId;
      }

      id = R.id.textViewSpeed;
      TextView textViewSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpeed == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new LayoutDebugMenuBinding((WindowInsetsFrameLayoutApply) rootView, buttonSettings,
          textViewBattery, textViewBikeData, textViewSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

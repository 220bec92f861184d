/*
 * Binds the button_back_r27 layout, whose root RelativeLayout contains one image view. Both
 * inflate overloads end in bind, which finds the image by id and otherwise throws naming the
 * missing id.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.zoov.R;

public final class ButtonBackR27Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final RelativeLayout backButtonContainer;

  public ButtonBackR27Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backButton,
      @NonNull RelativeLayout backButtonContainer) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.backButtonContainer = backButtonContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBackR27Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonBackR27Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, if requested, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.button_back_r27, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonBackR27Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so the only way to reach the throw is a missing back_button.
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The container is the root view itself, so backButtonContainer and rootView point to the
      // same object.
      RelativeLayout backButtonContainer = (RelativeLayout) rootView;

      return new ButtonBackR27Binding((RelativeLayout) rootView, backButton, backButtonContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

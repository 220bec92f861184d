/*
 * Binds layout_adapter_damage_part, a MaterialCardView holding an icon and a name text. bind finds
 * the two children by ID and reuses the root as materialCardBackground, so that field and rootView
 * point at the same card. A missing child aborts with an exception that names its ID.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.quabevan.zoov.R;

public final class LayoutAdapterDamagePartBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * The same object as rootView when built by bind; changing its appearance changes the root card.
   */
  @NonNull
  public final MaterialCardView materialCardBackground;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Keeps the references as passed, with no null checks of its own; bind supplies root twice, once
   * as rootView and once as materialCardBackground.
   */
  public LayoutAdapterDamagePartBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView icon, @NonNull MaterialCardView materialCardBackground,
      @NonNull AppCompatTextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.materialCardBackground = materialCardBackground;
    this.name = name;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterDamagePartBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the card is returned detached, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdapterDamagePartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the card, not the parent, is returned. addView attaches it only
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_adapter_damage_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterDamagePartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Taken from the root with no lookup and no null check. The cast throws ClassCastException
      // if rootView is not a MaterialCardView, before name is searched.
      MaterialCardView materialCardBackground = (MaterialCardView) rootView;

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast here matches the one above, so it cannot fail at this point.
      return new LayoutAdapterDamagePartBinding((MaterialCardView) rootView, icon,
          materialCardBackground, name);
    }
    // Reached only after a break. id is R.id.icon or R.id.name, whichever lookup returned null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

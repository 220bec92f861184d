/*
 * Binds include_map_actions, a ConstraintLayout root holding a close image, three
 * FloatingActionButtons (help, location, search) and a destination card with an included address
 * row. bind looks up six children in order, stops at the first null and throws an exception naming
 * that ID. The nav_layoutDestination view is wrapped in a LayoutAddressNoMarginBinding, so callers
 * reach its inner views through that nested binding.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.quabevan.zoov.R;
import io.ui_components.databinding.LayoutAddressNoMarginBinding;

public final class IncludeMapActionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FloatingActionButton help;

  @NonNull
  public final FloatingActionButton location;

  @NonNull
  public final MaterialCardView navCardDestination;

  /**
   * Nested binding whose root is the view found under nav_layoutDestination.
   */
  @NonNull
  public final LayoutAddressNoMarginBinding navLayoutDestination;

  @NonNull
  public final FloatingActionButton search;

  public IncludeMapActionsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull FloatingActionButton help, @NonNull FloatingActionButton location,
      @NonNull MaterialCardView navCardDestination,
      @NonNull LayoutAddressNoMarginBinding navLayoutDestination,
      @NonNull FloatingActionButton search) {
    this.rootView = rootView;
    this.close = close;
    this.help = help;
    this.location = location;
    this.navCardDestination = navCardDestination;
    this.navLayoutDestination = navLayoutDestination;
    this.search = search;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMapActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is neither sized by a container nor attached; the
    // caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMapActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, is returned. When attachToParent
    // is true the addView below attaches it, and a null parent then throws.
    View root = inflater.inflate(R.layout.include_map_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMapActionsBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block every failed lookup jumps past the return to the throw below, giving
    // one exit for all missing views.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.help;
      FloatingActionButton help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.location;
      FloatingActionButton location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.nav_cardDestination;
      MaterialCardView navCardDestination = ViewBindings.findChildViewById(rootView, id);
      if (navCardDestination == null) {
        break missingId;
      }

      id = R.id.nav_layoutDestination;
      // Looked up as a plain View because only the nested binding's bind uses it.
      View navLayoutDestination = ViewBindings.findChildViewById(rootView, id);
      if (navLayoutDestination == null) {
        break missingId;
      }
      // The nested binding is built before search is looked up. If search is missing, the nested
      // binding has already been created and is dropped when the exception is thrown.
      LayoutAddressNoMarginBinding binding_navLayoutDestination = LayoutAddressNoMarginBinding.bind(navLayoutDestination);

      id = R.id.search;
      FloatingActionButton search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed to bind is not a
      // ConstraintLayout.
      return new IncludeMapActionsBinding((ConstraintLayout) rootView, close, help, location,
          navCardDestination, binding_navLayoutDestination, search);
    }
    // Example: if help is absent, id still holds R.id.help when the block is left. The message
    // names help and none of the IDs after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

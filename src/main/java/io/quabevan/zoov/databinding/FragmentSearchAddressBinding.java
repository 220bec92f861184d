/*
 * Binds the views of the fragment_search_address layout to typed final fields, so callers reach
 * them without repeated id lookups. Both inflate overloads inflate that layout and pass its root
 * to bind. bind looks up each required child by id in a fixed order and either returns a fully
 * populated instance or throws, naming the first id it could not find. Two children, the toolbar
 * and the loader include, are wrapped in their own binding classes instead of being exposed as raw
 * views. An instance holds nothing but these references, and getRoot returns the CoordinatorLayout
 * they all sit under.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.quabevan.zoov.R;
import io.ui_components.databinding.IncludeLoaderFullscreenDarkBinding;

public final class FragmentSearchAddressBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy. bind casts the incoming view to CoordinatorLayout, so a layout
   * whose root has another type fails there with a ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final AppCompatAutoCompleteTextView editTextDeparture;

  @NonNull
  public final AppCompatAutoCompleteTextView editTextDestination;

  @NonNull
  public final FloatingActionButton fabSwap;

  @NonNull
  public final ImageView imageViewCircleDestination;

  @NonNull
  public final ImageView imageViewCircleStart;

  /**
   * Holds the binding built from the included view rather than the view itself, so its contents
   * are reached through that binding's members.
   */
  @NonNull
  public final IncludeLoaderFullscreenDarkBinding paymentMethodListLayoutLoader;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final TextView textViewDepartureHint;

  @NonNull
  public final TextView textViewDestinationHint;

  /**
   * Like the loader field, this is the included layout's binding, built by
   * LayoutToolbarBinding.bind from the view found under R.id.toolbar.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final View viewDashBetweenIcon;

  @NonNull
  public final View viewDashLineSeparator;

  /**
   * Only stores references. The lookups and the missing-view check happen in bind, so a caller
   * using this constructor directly gets no such check.
   */
  public FragmentSearchAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull AppCompatAutoCompleteTextView editTextDeparture,
      @NonNull AppCompatAutoCompleteTextView editTextDestination,
      @NonNull FloatingActionButton fabSwap, @NonNull ImageView imageViewCircleDestination,
      @NonNull ImageView imageViewCircleStart,
      @NonNull IncludeLoaderFullscreenDarkBinding paymentMethodListLayoutLoader,
      @NonNull RecyclerView searchRecyclerView, @NonNull TextView textViewDepartureHint,
      @NonNull TextView textViewDestinationHint, @NonNull LayoutToolbarBinding toolbar,
      @NonNull View viewDashBetweenIcon, @NonNull View viewDashLineSeparator) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.editTextDeparture = editTextDeparture;
    this.editTextDestination = editTextDestination;
    this.fabSwap = fabSwap;
    this.imageViewCircleDestination = imageViewCircleDestination;
    this.imageViewCircleStart = imageViewCircleStart;
    this.paymentMethodListLayoutLoader = paymentMethodListLayoutLoader;
    this.searchRecyclerView = searchRecyclerView;
    this.textViewDepartureHint = textViewDepartureHint;
    this.textViewDestinationHint = textViewDestinationHint;
    this.toolbar = toolbar;
    this.viewDashBetweenIcon = viewDashBetweenIcon;
    this.viewDashLineSeparator = viewDashLineSeparator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params here. Attachment
    // is done below with addView, which keeps the inflated root, not the parent, as the view
    // handed to bind.
    View root = inflater.inflate(R.layout.fragment_search_address, parent, false);
    // A true flag requires a non-null parent; with a null parent, addView would be called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it, skipping the
    // return. Because id is reassigned before every lookup, it holds the id that failed, and the
    // exception names that id.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches only the root's descendants, so a match on the root view itself
      // is not returned.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.editTextDeparture;
      AppCompatAutoCompleteTextView editTextDeparture = ViewBindings.findChildViewById(rootView, id);
      if (editTextDeparture == null) {
        break missingId;
      }

      id = R.id.editTextDestination;
      AppCompatAutoCompleteTextView editTextDestination = ViewBindings.findChildViewById(rootView, id);
      if (editTextDestination == null) {
        break missingId;
      }

      id = R.id.fabSwap;
      FloatingActionButton fabSwap = ViewBindings.findChildViewById(rootView, id);
      if (fabSwap == null) {
        break missingId;
      }

      id = R.id.imageViewCircleDestination;
      ImageView imageViewCircleDestination = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCircleDestination == null) {
        break missingId;
      }

      id = R.id.imageViewCircleStart;
      ImageView imageViewCircleStart = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCircleStart == null) {
        break missingId;
      }

      id = R.id.payment_method_list_layoutLoader;
      View paymentMethodListLayoutLoader = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodListLayoutLoader == null) {
        break missingId;
      }
      // Wraps the found include root in its own binding type before the remaining lookups
      // continue.
      IncludeLoaderFullscreenDarkBinding binding_paymentMethodListLayoutLoader = IncludeLoaderFullscreenDarkBinding.bind(paymentMethodListLayoutLoader);

      id = R.id.search_recyclerView;
      RecyclerView searchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.textViewDepartureHint;
      TextView textViewDepartureHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewDepartureHint == null) {
        break missingId;
      }

      id = R.id.textViewDestinationHint;
      TextView textViewDestinationHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewDestinationHint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.viewDashBetweenIcon;
      View viewDashBetweenIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewDashBetweenIcon == null) {
        break missingId;
      }

      id = R.id.viewDashLineSeparator;
      View viewDashLineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewDashLineSeparator == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The arguments follow the constructor's
      // parameter order, so adding a view means changing both in step.
      return new FragmentSearchAddressBinding((CoordinatorLayout) rootView, appbar,
          editTextDeparture, editTextDestination, fabSwap, imageViewCircleDestination,
          imageViewCircleStart, binding_paymentMethodListLayoutLoader, searchRecyclerView,
          textViewDepartureHint, textViewDestinationHint, binding_toolbar, viewDashBetweenIcon,
          viewDashLineSeparator);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    // It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

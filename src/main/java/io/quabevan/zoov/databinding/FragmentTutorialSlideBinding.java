/*
 * Binds the views of the fragment_tutorial_slide layout to typed final fields, so callers reach
 * them without repeated ID lookups. Both inflate overloads end in bind. bind looks up each
 * required child by ID in a fixed order and wraps the included loader layout in its own binding.
 * It then builds the holder, and any null lookup makes it throw instead of returning a partial
 * binding.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.quabevan.zoov.R;
import io.ui_components.databinding.IncludeLoaderFullscreenLightBinding;

/**
 * Each field is set once in the constructor; an instance built through bind holds no null
 * references.
 */
public final class FragmentTutorialSlideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Guideline guideline;

  /**
   * This is not a view but the binding of the included loader layout, whose root is the view found
   * under R.id.loader.
   */
  @NonNull
  public final IncludeLoaderFullscreenLightBinding loader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public FragmentTutorialSlideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull Guideline guideline, @NonNull IncludeLoaderFullscreenLightBinding loader,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.guideline = guideline;
    this.loader = loader;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container, and false keeps the
    // parent.addView branch from running.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the inflated root is returned. If attachToParent is true while parent is null,
    // the addView call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tutorial_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialSlideBinding bind(@NonNull View rootView) {
    // id holds the ID of the latest lookup, so after a break it names the first view in lookup
    // order that is missing.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The nested binding is built only after the null check, so a missing loader is reported by
      // this class, not by the nested bind.
      IncludeLoaderFullscreenLightBinding binding_loader = IncludeLoaderFullscreenLightBinding.bind(loader);

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new FragmentTutorialSlideBinding((ConstraintLayout) rootView, back, guideline,
          binding_loader, tabLayout, viewPager);
    }
    // This is reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

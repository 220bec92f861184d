/*
 * Binds layout_toolbar_transparent, a tree whose root is a MaterialToolbar with one required
 * TextView for the title. inflate hands the root to bind, which checks for the title and then
 * stores the root under both rootView and toolbar.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import io.quabevan.zoov.R;

/**
 * Binds layout_toolbar_transparent; toolbar is the root itself, and toolbarTitle is the title it holds.
 */
public final class LayoutToolbarTransparentBinding implements ViewBinding {
  /**
   * This private field and the public toolbar field refer to one object; getRoot() exposes it.
   */
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The constructor is private, so every instance comes from bind with a root already checked to
   * contain the title.
   */
  private LayoutToolbarTransparentBinding(@NonNull MaterialToolbar rootView, @NonNull MaterialToolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for the root's layout params only, so the layout root is returned. Parent
    // must be non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_toolbar_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarTransparentBinding bind(@NonNull View rootView) {
    // The title is the single required child; the toolbar itself is the root and needs no search.
    // A missing title throws a NullPointerException naming its resource, and a root that is not a
    // MaterialToolbar fails both casts below.
    int id = R.id.toolbarTitle;
    TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
    if (toolbarTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LayoutToolbarTransparentBinding((MaterialToolbar) rootView, (MaterialToolbar) rootView, toolbarTitle);
  }
}

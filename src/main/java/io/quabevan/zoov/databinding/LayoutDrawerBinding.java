package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import io.quabevan.zoov.R;

public final class LayoutDrawerBinding implements ViewBinding {
  @NonNull
  public final NavigationView rootView;

  @NonNull
  public final LinearLayout drawerLayoutFooter;

  @NonNull
  public final ImageButton drawerTextViewFooterAccount;

  @NonNull
  public final ImageButton drawerTextViewFooterLogout;

  /**
   * Same object as rootView; a child search cannot find the root, so bind assigns it by cast.
   */
  @NonNull
  public final NavigationView mainNavView;

  public LayoutDrawerBinding(@NonNull NavigationView rootView,
      @NonNull LinearLayout drawerLayoutFooter,
      @NonNull ImageButton drawerTextViewFooterAccount,
      @NonNull ImageButton drawerTextViewFooterLogout, @NonNull NavigationView mainNavView) {
    this.rootView = rootView;
    this.drawerLayoutFooter = drawerLayoutFooter;
    this.drawerTextViewFooterAccount = drawerTextViewFooterAccount;
    this.drawerTextViewFooterLogout = drawerTextViewFooterLogout;
    this.mainNavView = mainNavView;
  }

  @Override
  @NonNull
  public NavigationView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching is done by addView below, so the
    // view handed to bind is the drawer view itself.
    View root = inflater.inflate(R.layout.layout_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drawer_layoutFooter;
      // Searches only below the root; a root that is not a ViewGroup yields null, and this first
      // id is reported missing.
      LinearLayout drawerLayoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (drawerLayoutFooter == null) {
        break missingId;
      }

      id = R.id.drawer_textViewFooterAccount;
      ImageButton drawerTextViewFooterAccount = ViewBindings.findChildViewById(rootView, id);
      if (drawerTextViewFooterAccount == null) {
        break missingId;
      }

      id = R.id.drawer_textViewFooterLogout;
      ImageButton drawerTextViewFooterLogout = ViewBindings.findChildViewById(rootView, id);
      if (drawerTextViewFooterLogout == null) {
        break missingId;
      }

      NavigationView mainNavView = (NavigationView) rootView;

      return new LayoutDrawerBinding((NavigationView) rootView, drawerLayoutFooter,
          drawerTextViewFooterAccount, drawerTextViewFooterLogout, mainNavView);
    }
    // Reached only by a break. For example, if drawer_textViewFooterLogout is absent after the two
    // earlier lookups succeed, id holds that id and its resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

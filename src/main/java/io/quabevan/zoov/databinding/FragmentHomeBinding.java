/*
 * Holds typed references to the views of the fragment_home layout that callers look up by ID, so
 * they can reach them without repeated lookups. A caller either uses one of the two inflate
 * overloads, which inflate the layout and pass its root to bind, or hands an already inflated root
 * to bind directly. bind looks up each ID in a fixed order, stops at the first one it cannot find
 * and throws a NullPointerException naming that ID. Only when every lookup succeeds does it call
 * the constructor, so each field of an instance built through bind is non-null.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.quabevan.zoov.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; bind passes rootView for this field and for
   * bottomCardFragmentMasterLayout, so both name the same object.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Not found by a child lookup: bind casts the root itself to FrameLayout and stores it here, so
   * changes made through this field are changes to the binding root.
   */
  @NonNull
  public final FrameLayout bottomCardFragmentMasterLayout;

  @NonNull
  public final View goToFeedback;

  @NonNull
  public final View goToNavigation;

  /**
   * A ConstraintLayout Barrier, a helper that other constraints position against and that draws
   * nothing of its own.
   */
  @NonNull
  public final Barrier homeBarrier;

  @NonNull
  public final ImageView homeImageViewDestination;

  @NonNull
  public final ImageView homeImageViewFavoriteHome;

  @NonNull
  public final ImageView homeImageViewFavoriteWork;

  @NonNull
  public final TextView homeLabel;

  @NonNull
  public final MaterialCardView homeLayoutDestination;

  @NonNull
  public final ConstraintLayout homeLayoutFavoriteHome;

  @NonNull
  public final ConstraintLayout homeLayoutFavoriteOffice;

  @NonNull
  public final ConstraintLayout homeLayoutFavoriteOther;

  @NonNull
  public final LinearLayout homeLayoutHelp1;

  @NonNull
  public final LinearLayout homeLayoutHelp2;

  @NonNull
  public final LinearLayout homeLayoutHelp3;

  @NonNull
  public final RecyclerView homeRecyclerViewFavorites;

  @NonNull
  public final AppCompatTextView homeTextViewDestination;

  @NonNull
  public final AppCompatTextView homeTextViewDestinationOverline;

  @NonNull
  public final TextView homeTextViewHelp1;

  @NonNull
  public final TextView homeTextViewHelp2;

  @NonNull
  public final TextView homeTextViewHelp3;

  @NonNull
  public final TextView homeTextViewInfo;

  @NonNull
  public final View homeViewHelp3;

  @NonNull
  public final ImageView officeIconff;

  @NonNull
  public final TextView officeLabel;

  @NonNull
  public final TextView officeLabelff;

  /**
   * Stores each view exactly as given, without checks; the non-null and same-tree guarantees come
   * from bind, so a direct call leaves them to the caller.
   */
  public FragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bottomCardFragmentMasterLayout, @NonNull View goToFeedback,
      @NonNull View goToNavigation, @NonNull Barrier homeBarrier,
      @NonNull ImageView homeImageViewDestination, @NonNull ImageView homeImageViewFavoriteHome,
      @NonNull ImageView homeImageViewFavoriteWork, @NonNull TextView homeLabel,
      @NonNull MaterialCardView homeLayoutDestination,
      @NonNull ConstraintLayout homeLayoutFavoriteHome,
      @NonNull ConstraintLayout homeLayoutFavoriteOffice,
      @NonNull ConstraintLayout homeLayoutFavoriteOther, @NonNull LinearLayout homeLayoutHelp1,
      @NonNull LinearLayout homeLayoutHelp2, @NonNull LinearLayout homeLayoutHelp3,
      @NonNull RecyclerView homeRecyclerViewFavorites,
      @NonNull AppCompatTextView homeTextViewDestination,
      @NonNull AppCompatTextView homeTextViewDestinationOverline, @NonNull TextView homeTextViewHelp1,
      @NonNull TextView homeTextViewHelp2, @NonNull TextView homeTextViewHelp3,
      @NonNull TextView homeTextViewInfo, @NonNull View homeViewHelp3,
      @NonNull ImageView officeIconff, @NonNull TextView officeLabel,
      @NonNull TextView officeLabelff) {
    // The rootView parameter is stored under the name rootLayout, which getRoot reads back.
    this.rootLayout = rootView;
    this.bottomCardFragmentMasterLayout = bottomCardFragmentMasterLayout;
    this.goToFeedback = goToFeedback;
    this.goToNavigation = goToNavigation;
    this.homeBarrier = homeBarrier;
    this.homeImageViewDestination = homeImageViewDestination;
    this.homeImageViewFavoriteHome = homeImageViewFavoriteHome;
    this.homeImageViewFavoriteWork = homeImageViewFavoriteWork;
    this.homeLabel = homeLabel;
    this.homeLayoutDestination = homeLayoutDestination;
    this.homeLayoutFavoriteHome = homeLayoutFavoriteHome;
    this.homeLayoutFavoriteOffice = homeLayoutFavoriteOffice;
    this.homeLayoutFavoriteOther = homeLayoutFavoriteOther;
    this.homeLayoutHelp1 = homeLayoutHelp1;
    this.homeLayoutHelp2 = homeLayoutHelp2;
    this.homeLayoutHelp3 = homeLayoutHelp3;
    this.homeRecyclerViewFavorites = homeRecyclerViewFavorites;
    this.homeTextViewDestination = homeTextViewDestination;
    this.homeTextViewDestinationOverline = homeTextViewDestinationOverline;
    this.homeTextViewHelp1 = homeTextViewHelp1;
    this.homeTextViewHelp2 = homeTextViewHelp2;
    this.homeTextViewHelp3 = homeTextViewHelp3;
    this.homeTextViewInfo = homeTextViewInfo;
    this.homeViewHelp3 = homeViewHelp3;
    this.officeIconff = officeIconff;
    this.officeLabel = officeLabel;
    this.officeLabelff = officeLabelff;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent supplies LayoutParams and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to LayoutInflater even when attachToParent is true, so parent only shapes the
    // root's LayoutParams and the call returns the layout root. With true it would return the
    // parent instead, and bind would search the wrong view; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Always holds the resource ID currently being looked up, so after a break it names the view
    // that was missing.
    int id;
    // Labeled block: any break missingId skips the return and falls through to the exception
    // below, while normal completion never reaches that code because the block ends in a return.
    missingId: {
      // The root is cast rather than searched for; a root that is not a FrameLayout throws
      // ClassCastException here, before any ID is checked.
      FrameLayout bottomCardFragmentMasterLayout = (FrameLayout) rootView;

      // Lookups run in this fixed order and stop at the first miss. For example, if goToFeedback
      // exists but goToNavigation does not, the second check breaks out with id set to
      // R.id.goToNavigation, and no later ID is examined.
      id = R.id.goToFeedback;
      View goToFeedback = ViewBindings.findChildViewById(rootView, id);
      if (goToFeedback == null) {
        break missingId;
      }

      id = R.id.goToNavigation;
      View goToNavigation = ViewBindings.findChildViewById(rootView, id);
      if (goToNavigation == null) {
        break missingId;
      }

      id = R.id.home_barrier;
      // findChildViewById is generic, so its result is cast to the declared local type; a view
      // with this ID but of another class throws ClassCastException instead of yielding null.
      Barrier homeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (homeBarrier == null) {
        break missingId;
      }

      id = R.id.home_imageViewDestination;
      ImageView homeImageViewDestination = ViewBindings.findChildViewById(rootView, id);
      if (homeImageViewDestination == null) {
        break missingId;
      }

      id = R.id.home_imageViewFavoriteHome;
      ImageView homeImageViewFavoriteHome = ViewBindings.findChildViewById(rootView, id);
      if (homeImageViewFavoriteHome == null) {
        break missingId;
      }

      id = R.id.home_imageViewFavoriteWork;
      ImageView homeImageViewFavoriteWork = ViewBindings.findChildViewById(rootView, id);
      if (homeImageViewFavoriteWork == null) {
        break missingId;
      }

      id = R.id.homeLabel;
      TextView homeLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeLabel == null) {
        break missingId;
      }

      id = R.id.home_layoutDestination;
      MaterialCardView homeLayoutDestination = ViewBindings.findChildViewById(rootView, id);
      if (homeLayoutDestination == null) {
        break missingId;
      }

      id = R.id.home_layoutFavoriteHome;
      ConstraintLayout homeLayoutFavoriteHome = ViewBindings.findChildViewById(rootView, id);
      if (homeLayoutFavoriteHome == null) {
        break missingId;
      }

      id = R.id.home_layoutFavoriteOffice;
      ConstraintLayout homeLayoutFavoriteOffice = ViewBindings.findChildViewById(rootView, id);
      if (homeLayoutFavoriteOffice == null) {
        break missingId;
      }

      id = R.id.home_layoutFavoriteOther;
      ConstraintLayout homeLayoutFavoriteOther = ViewBindings.findChildViewById(rootView, id);
      if (homeLayoutFavoriteOther == null) {
        break missingId;
      }

      id = R.id.home_layoutHelp1;
      LinearLayout homeLayoutHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (homeLayoutHelp1 == null) {
        break missingId;
      }

      id = R.id.home_layoutHelp2;
      LinearLayout homeLayoutHelp2 = ViewBindings.findChildViewById(rootView, id);
      if (homeLayoutHelp2 == null) {
        break missingId;
      }

      id = R.id.home_layoutHelp3;
      LinearLayout homeLayoutHelp3 = ViewBindings.findChildViewById(rootView, id);
      if (homeLayoutHelp3 == null) {
        break missingId;
      }

      id = R.id.home_recyclerViewFavorites;
      RecyclerView homeRecyclerViewFavorites = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerViewFavorites == null) {
        break missingId;
      }

      id = R.id.home_textViewDestination;
      AppCompatTextView homeTextViewDestination = ViewBindings.findChildViewById(rootView, id);
      if (homeTextViewDestination == null) {
        break missingId;
      }

      id = R.id.home_textViewDestinationOverline;
      AppCompatTextView homeTextViewDestinationOverline = ViewBindings.findChildViewById(rootView, id);
      if (homeTextViewDestinationOverline == null) {
        break missingId;
      }

      id = R.id.home_textViewHelp1;
      TextView homeTextViewHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextViewHelp1 == null) {
        break missingId;
      }

      id = R.id.home_textViewHelp2;
      TextView homeTextViewHelp2 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextViewHelp2 == null) {
        break missingId;
      }

      id = R.id.home_textViewHelp3;
      TextView homeTextViewHelp3 = ViewBindings.findChildViewById(rootView, id);
      if (homeTextViewHelp3 == null) {
        break missingId;
      }

      id = R.id.home_textViewInfo;
      TextView homeTextViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeTextViewInfo == null) {
        break missingId;
      }

      id = R.id.home_viewHelp3;
      View homeViewHelp3 = ViewBindings.findChildViewById(rootView, id);
      if (homeViewHelp3 == null) {
        break missingId;
      }

      id = R.id.officeIconff;
      ImageView officeIconff = ViewBindings.findChildViewById(rootView, id);
      if (officeIconff == null) {
        break missingId;
      }

      id = R.id.officeLabel;
      TextView officeLabel = ViewBindings.findChildViewById(rootView, id);
      if (officeLabel == null) {
        break missingId;
      }

      id = R.id.officeLabelff;
      TextView officeLabelff = ViewBindings.findChildViewById(rootView, id);
      if (officeLabelff == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; rootView goes in both as the root and, through
      // the earlier cast, as bottomCardFragmentMasterLayout.
      return new FragmentHomeBinding((FrameLayout) rootView, bottomCardFragmentMasterLayout,
          goToFeedback, goToNavigation, homeBarrier, homeImageViewDestination,
          homeImageViewFavoriteHome, homeImageViewFavoriteWork, homeLabel, homeLayoutDestination,
          homeLayoutFavoriteHome, homeLayoutFavoriteOffice, homeLayoutFavoriteOther,
          homeLayoutHelp1, homeLayoutHelp2, homeLayoutHelp3, homeRecyclerViewFavorites,
          homeTextViewDestination, homeTextViewDestinationOverline, homeTextViewHelp1,
          homeTextViewHelp2, homeTextViewHelp3, homeTextViewInfo, homeViewHelp3, officeIconff,
          officeLabel, officeLabelff);
    }
    // getResourceName turns the failing integer ID back into its full resource name for the
    // message; it throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports a required view absent from the tree, for example when bind
    // is given a root inflated from a different layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed references to the child views of the help-menu layout, so callers need not look
 * views up by ID themselves. inflate builds the view tree from R.layout.fragment_help_menu and
 * hands its root to bind. bind looks up each required child in a fixed order and wraps the two
 * included sub-layouts in their own binding classes. It builds the object only when every lookup
 * succeeds; otherwise it throws a NullPointerException that names the first missing resource. All
 * fields are final and set once in the constructor, and getRoot exposes the root ConstraintLayout.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.quabevan.zoov.R;

/**
 * Implementing ViewBinding lets generic fragment or adapter code reach the root through getRoot
 * without knowing this concrete type.
 */
public final class FragmentHelpMenuBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it is given to ConstraintLayout, so the
   * layout's top element must be that type or bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout applicationProblemContainer;

  @NonNull
  public final AppCompatImageView applicationProblemIcon;

  @NonNull
  public final ConstraintLayout assistReportContainer;

  @NonNull
  public final AppCompatImageView assistReportIcon;

  @NonNull
  public final ConstraintLayout badlyParkedBikeContainer;

  @NonNull
  public final AppCompatImageView badlyParkedBikeIcon;

  @NonNull
  public final MaterialButton buttonAdminMenu;

  @NonNull
  public final MaterialButton buttonDemoMenu;

  /**
   * This is a binding object, not a view; the views of the included emergency layout are reached
   * through its own fields.
   */
  @NonNull
  public final LayoutHelpEmergencyHelpBinding buttonInTripEmergencyEnd;

  @NonNull
  public final MaterialCardView cardHighlightOne;

  @NonNull
  public final MaterialCardView cardHighlightThree;

  @NonNull
  public final MaterialCardView cardHighlightTwo;

  @NonNull
  public final MaterialCardView cardViewReport;

  /**
   * Like buttonInTripEmergencyEnd, this holds the binding of an included layout rather than the
   * card view itself.
   */
  @NonNull
  public final LayoutHelpContactBinding cardViewTalk;

  @NonNull
  public final LinearLayout cards;

  @NonNull
  public final ConstraintLayout damageBikeContainer;

  @NonNull
  public final AppCompatImageView damageBikeIcon;

  @NonNull
  public final ImageView imageViewFaqOne;

  @NonNull
  public final ImageView imageViewFaqThree;

  @NonNull
  public final ImageView imageViewFaqTwo;

  @NonNull
  public final ImageView imageViewHandle;

  @NonNull
  public final ConstraintLayout layoutFaqOne;

  @NonNull
  public final ConstraintLayout layoutFaqThree;

  @NonNull
  public final ConstraintLayout layoutFaqTwo;

  /**
   * Holds the same object as rootView: bind assigns the cast root to both fields instead of
   * looking this one up by ID.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final TextView textViewEmergencyInTrip;

  @NonNull
  public final TextView textViewFaqOne;

  @NonNull
  public final TextView textViewFaqThree;

  @NonNull
  public final TextView textViewFaqTwo;

  @NonNull
  public final TextView textViewInfo;

  @NonNull
  public final TextView textViewQuestions;

  @NonNull
  public final TextView textViewReport;

  @NonNull
  public final TextView textViewTalk;

  /**
   * Only stores the references and does no lookup or checking, so code that calls it directly must
   * pass views from one consistent tree.
   */
  public FragmentHelpMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout applicationProblemContainer,
      @NonNull AppCompatImageView applicationProblemIcon,
      @NonNull ConstraintLayout assistReportContainer, @NonNull AppCompatImageView assistReportIcon,
      @NonNull ConstraintLayout badlyParkedBikeContainer,
      @NonNull AppCompatImageView badlyParkedBikeIcon, @NonNull MaterialButton buttonAdminMenu,
      @NonNull MaterialButton buttonDemoMenu,
      @NonNull LayoutHelpEmergencyHelpBinding buttonInTripEmergencyEnd,
      @NonNull MaterialCardView cardHighlightOne, @NonNull MaterialCardView cardHighlightThree,
      @NonNull MaterialCardView cardHighlightTwo, @NonNull MaterialCardView cardViewReport,
      @NonNull LayoutHelpContactBinding cardViewTalk, @NonNull LinearLayout cards,
      @NonNull ConstraintLayout damageBikeContainer, @NonNull AppCompatImageView damageBikeIcon,
      @NonNull ImageView imageViewFaqOne, @NonNull ImageView imageViewFaqThree,
      @NonNull ImageView imageViewFaqTwo, @NonNull ImageView imageViewHandle,
      @NonNull ConstraintLayout layoutFaqOne, @NonNull ConstraintLayout layoutFaqThree,
      @NonNull ConstraintLayout layoutFaqTwo, @NonNull ConstraintLayout layoutMain,
      @NonNull TextView textViewEmergencyInTrip, @NonNull TextView textViewFaqOne,
      @NonNull TextView textViewFaqThree, @NonNull TextView textViewFaqTwo,
      @NonNull TextView textViewInfo, @NonNull TextView textViewQuestions,
      @NonNull TextView textViewReport, @NonNull TextView textViewTalk) {
    this.rootView = rootView;
    this.applicationProblemContainer = applicationProblemContainer;
    this.applicationProblemIcon = applicationProblemIcon;
    this.assistReportContainer = assistReportContainer;
    this.assistReportIcon = assistReportIcon;
    this.badlyParkedBikeContainer = badlyParkedBikeContainer;
    this.badlyParkedBikeIcon = badlyParkedBikeIcon;
    this.buttonAdminMenu = buttonAdminMenu;
    this.buttonDemoMenu = buttonDemoMenu;
    this.buttonInTripEmergencyEnd = buttonInTripEmergencyEnd;
    this.cardHighlightOne = cardHighlightOne;
    this.cardHighlightThree = cardHighlightThree;
    this.cardHighlightTwo = cardHighlightTwo;
    this.cardViewReport = cardViewReport;
    this.cardViewTalk = cardViewTalk;
    this.cards = cards;
    this.damageBikeContainer = damageBikeContainer;
    this.damageBikeIcon = damageBikeIcon;
    this.imageViewFaqOne = imageViewFaqOne;
    this.imageViewFaqThree = imageViewFaqThree;
    this.imageViewFaqTwo = imageViewFaqTwo;
    this.imageViewHandle = imageViewHandle;
    this.layoutFaqOne = layoutFaqOne;
    this.layoutFaqThree = layoutFaqThree;
    this.layoutFaqTwo = layoutFaqTwo;
    this.layoutMain = layoutMain;
    this.textViewEmergencyInTrip = textViewEmergencyInTrip;
    this.textViewFaqOne = textViewFaqOne;
    this.textViewFaqThree = textViewFaqThree;
    this.textViewFaqTwo = textViewFaqTwo;
    this.textViewInfo = textViewInfo;
    this.textViewQuestions = textViewQuestions;
    this.textViewReport = textViewReport;
    this.textViewTalk = textViewTalk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same stored root on every call; it never re-inflates.
    return rootView;
  }

  @NonNull
  public static FragmentHelpMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, so the
    // root's XML layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The root is
    // added explicitly below, and passing parent here still lets the inflater create fitting
    // layout params.
    View root = inflater.inflate(R.layout.fragment_help_menu, parent, false);
    // When attachToParent is true, parent must be non-null, because parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, on the same root that was inflated, so the returned object's
    // getRoot is that view.
    return bind(root);
  }

  @NonNull
  public static FragmentHelpMenuBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup. After a break it still names the view that was not
    // found, which the error message below reads.
    int id;
    // Labeled block: any failed lookup breaks out of it, skipping the return and falling through
    // to the throw at the end.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if both
      // assistReportIcon and cards are absent, the exception names assistReportIcon, because it is
      // checked earlier.
      id = R.id.applicationProblemContainer;
      ConstraintLayout applicationProblemContainer = ViewBindings.findChildViewById(rootView, id);
      if (applicationProblemContainer == null) {
        break missingId;
      }

      id = R.id.applicationProblemIcon;
      AppCompatImageView applicationProblemIcon = ViewBindings.findChildViewById(rootView, id);
      if (applicationProblemIcon == null) {
        break missingId;
      }

      id = R.id.assistReportContainer;
      ConstraintLayout assistReportContainer = ViewBindings.findChildViewById(rootView, id);
      if (assistReportContainer == null) {
        break missingId;
      }

      id = R.id.assistReportIcon;
      AppCompatImageView assistReportIcon = ViewBindings.findChildViewById(rootView, id);
      if (assistReportIcon == null) {
        break missingId;
      }

      id = R.id.badlyParkedBikeContainer;
      ConstraintLayout badlyParkedBikeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badlyParkedBikeContainer == null) {
        break missingId;
      }

      id = R.id.badlyParkedBikeIcon;
      AppCompatImageView badlyParkedBikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badlyParkedBikeIcon == null) {
        break missingId;
      }

      id = R.id.buttonAdminMenu;
      MaterialButton buttonAdminMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdminMenu == null) {
        break missingId;
      }

      id = R.id.buttonDemoMenu;
      MaterialButton buttonDemoMenu = ViewBindings.findChildViewById(rootView, id);
      if (buttonDemoMenu == null) {
        break missingId;
      }

      id = R.id.buttonInTripEmergencyEnd;
      // The include's root is fetched as a plain View because it is handed to that layout's own
      // bind, which maps its inner views. Nothing here catches a failure raised inside that call.
      View buttonInTripEmergencyEnd = ViewBindings.findChildViewById(rootView, id);
      if (buttonInTripEmergencyEnd == null) {
        break missingId;
      }
      LayoutHelpEmergencyHelpBinding buttonInTripEmergencyEndBinding = LayoutHelpEmergencyHelpBinding.bind(buttonInTripEmergencyEnd);

      id = R.id.cardHighlightOne;
      MaterialCardView cardHighlightOne = ViewBindings.findChildViewById(rootView, id);
      if (cardHighlightOne == null) {
        break missingId;
      }

      id = R.id.cardHighlightThree;
      MaterialCardView cardHighlightThree = ViewBindings.findChildViewById(rootView, id);
      if (cardHighlightThree == null) {
        break missingId;
      }

      id = R.id.cardHighlightTwo;
      MaterialCardView cardHighlightTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardHighlightTwo == null) {
        break missingId;
      }

      id = R.id.cardViewReport;
      MaterialCardView cardViewReport = ViewBindings.findChildViewById(rootView, id);
      if (cardViewReport == null) {
        break missingId;
      }

      id = R.id.cardViewTalk;
      // Same pattern as the emergency include: found as a View, then wrapped by
      // LayoutHelpContactBinding.bind.
      View cardViewTalk = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTalk == null) {
        break missingId;
      }
      LayoutHelpContactBinding cardViewTalkBinding = LayoutHelpContactBinding.bind(cardViewTalk);

      id = R.id.cards;
      LinearLayout cards = ViewBindings.findChildViewById(rootView, id);
      if (cards == null) {
        break missingId;
      }

      id = R.id.damageBikeContainer;
      ConstraintLayout damageBikeContainer = ViewBindings.findChildViewById(rootView, id);
      if (damageBikeContainer == null) {
        break missingId;
      }

      id = R.id.damageBikeIcon;
      AppCompatImageView damageBikeIcon = ViewBindings.findChildViewById(rootView, id);
      if (damageBikeIcon == null) {
        break missingId;
      }

      id = R.id.imageViewFaqOne;
      ImageView imageViewFaqOne = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFaqOne == null) {
        break missingId;
      }

      id = R.id.imageViewFaqThree;
      ImageView imageViewFaqThree = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFaqThree == null) {
        break missingId;
      }

      id = R.id.imageViewFaqTwo;
      ImageView imageViewFaqTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFaqTwo == null) {
        break missingId;
      }

      id = R.id.imageViewHandle;
      ImageView imageViewHandle = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandle == null) {
        break missingId;
      }

      id = R.id.layoutFaqOne;
      ConstraintLayout layoutFaqOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaqOne == null) {
        break missingId;
      }

      id = R.id.layoutFaqThree;
      ConstraintLayout layoutFaqThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaqThree == null) {
        break missingId;
      }

      id = R.id.layoutFaqTwo;
      ConstraintLayout layoutFaqTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutFaqTwo == null) {
        break missingId;
      }

      // No lookup is needed, because the root itself fills this field. The cast happens before the
      // remaining text views are checked, so a root of the wrong type fails here with a
      // ClassCastException rather than the missing-view error.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.textViewEmergencyInTrip;
      TextView textViewEmergencyInTrip = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmergencyInTrip == null) {
        break missingId;
      }

      id = R.id.textViewFaqOne;
      TextView textViewFaqOne = ViewBindings.findChildViewById(rootView, id);
      if (textViewFaqOne == null) {
        break missingId;
      }

      id = R.id.textViewFaqThree;
      TextView textViewFaqThree = ViewBindings.findChildViewById(rootView, id);
      if (textViewFaqThree == null) {
        break missingId;
      }

      id = R.id.textViewFaqTwo;
      TextView textViewFaqTwo = ViewBindings.findChildViewById(rootView, id);
      if (textViewFaqTwo == null) {
        break missingId;
      }

      id = R.id.textViewInfo;
      TextView textViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo == null) {
        break missingId;
      }

      id = R.id.textViewQuestions;
      TextView textViewQuestions = ViewBindings.findChildViewById(rootView, id);
      if (textViewQuestions == null) {
        break missingId;
      }

      id = R.id.textViewReport;
      TextView textViewReport = ViewBindings.findChildViewById(rootView, id);
      if (textViewReport == null) {
        break missingId;
      }

      id = R.id.textViewTalk;
      TextView textViewTalk = ViewBindings.findChildViewById(rootView, id);
      if (textViewTalk == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. Arguments must stay in constructor
      // parameter order: nine of them are ConstraintLayouts and several are TextViews or
      // MaterialCardViews, so swapping two of the same type would still compile but wire the wrong
      // views. The Three-before-Two order follows the parameter list.
      return new FragmentHelpMenuBinding((ConstraintLayout) rootView, applicationProblemContainer,
          applicationProblemIcon, assistReportContainer, assistReportIcon,
          badlyParkedBikeContainer, badlyParkedBikeIcon, buttonAdminMenu, buttonDemoMenu,
          buttonInTripEmergencyEndBinding, cardHighlightOne, cardHighlightThree, cardHighlightTwo,
          cardViewReport, cardViewTalkBinding, cards, damageBikeContainer, damageBikeIcon,
          imageViewFaqOne, imageViewFaqThree, imageViewFaqTwo, imageViewHandle, layoutFaqOne,
          layoutFaqThree, layoutFaqTwo, layoutMain, textViewEmergencyInTrip, textViewFaqOne,
          textViewFaqThree, textViewFaqTwo, textViewInfo, textViewQuestions, textViewReport,
          textViewTalk);
    }
    // getResourceName turns the numeric ID into its package:type/name string for the message. It
    // throws Resources.NotFoundException instead if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the layout lacks a view this binding requires, for example after a view was
    // removed from the XML.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

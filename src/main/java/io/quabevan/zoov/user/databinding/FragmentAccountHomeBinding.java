/*
 * Holds typed references to the views of the account home layout, whose root is a ScrollView, so
 * callers avoid repeated id lookups. Either inflate overload builds the tree from
 * R.layout.fragment_account_home and hands its root to bind. bind looks up each required child in
 * a fixed order and passes them all to the constructor. A missing child makes bind throw before
 * any instance exists, so an instance produced by bind never holds a null field.
 */
package io.quabevan.zoov.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.zoov.user.R;
import io.quabevan.zoov.user.ui.ProfileItemExternalLinkView;
import io.quabevan.zoov.user.ui.UserFieldView;
import io.ui_components.databinding.LayoutAppBarBinding;

public final class FragmentAccountHomeBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the given view to ScrollView, so a root of any other type fails
   * there with ClassCastException.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final UserFieldView addressContainer;

  /**
   * A nested binding for the app bar sub-layout rather than a view. It is built by passing the
   * found appbar view to LayoutAppBarBinding.bind.
   */
  @NonNull
  public final LayoutAppBarBinding appbar;

  @NonNull
  public final UserFieldView birthDateContainer;

  @NonNull
  public final AppCompatImageView deleteAccountChevron;

  @NonNull
  public final ConstraintLayout deleteAccountContainer;

  @NonNull
  public final AppCompatTextView deleteAccountTextView;

  @NonNull
  public final UserFieldView emailContainer;

  @NonNull
  public final UserFieldView firstNameContainer;

  @NonNull
  public final ProfileItemExternalLinkView gcuContainer;

  @NonNull
  public final UserFieldView lastNameContainer;

  @NonNull
  public final AppCompatImageView manageBillingChevron;

  @NonNull
  public final AppCompatTextView manageBillingTextView;

  @NonNull
  public final AppCompatImageView manageFavoriteAddressesChevron;

  @NonNull
  public final ConstraintLayout manageFavoriteAddressesContainer;

  @NonNull
  public final AppCompatTextView manageFavoriteAddressesTextView;

  @NonNull
  public final ConstraintLayout managePreferencesContainer;

  @NonNull
  public final UserFieldView phoneContainer;

  @NonNull
  public final ProfileItemExternalLinkView privacyPolicyContainer;

  @NonNull
  public final UserFieldView sexContainer;

  @NonNull
  public final TextView versionTextView;

  /**
   * Stores each reference as given without checking it; bind is the path that ensures none is
   * null. After rootView the parameters follow the fields' alphabetical order, so adding a view
   * means inserting it at the same position here and in the call at the end of bind.
   */
  public FragmentAccountHomeBinding(@NonNull ScrollView rootView,
      @NonNull UserFieldView addressContainer, @NonNull LayoutAppBarBinding appbar,
      @NonNull UserFieldView birthDateContainer, @NonNull AppCompatImageView deleteAccountChevron,
      @NonNull ConstraintLayout deleteAccountContainer,
      @NonNull AppCompatTextView deleteAccountTextView, @NonNull UserFieldView emailContainer,
      @NonNull UserFieldView firstNameContainer, @NonNull ProfileItemExternalLinkView gcuContainer,
      @NonNull UserFieldView lastNameContainer, @NonNull AppCompatImageView manageBillingChevron,
      @NonNull AppCompatTextView manageBillingTextView,
      @NonNull AppCompatImageView manageFavoriteAddressesChevron,
      @NonNull ConstraintLayout manageFavoriteAddressesContainer,
      @NonNull AppCompatTextView manageFavoriteAddressesTextView,
      @NonNull ConstraintLayout managePreferencesContainer, @NonNull UserFieldView phoneContainer,
      @NonNull ProfileItemExternalLinkView privacyPolicyContainer,
      @NonNull UserFieldView sexContainer, @NonNull TextView versionTextView) {
    this.rootView = rootView;
    this.addressContainer = addressContainer;
    this.appbar = appbar;
    this.birthDateContainer = birthDateContainer;
    this.deleteAccountChevron = deleteAccountChevron;
    this.deleteAccountContainer = deleteAccountContainer;
    this.deleteAccountTextView = deleteAccountTextView;
    this.emailContainer = emailContainer;
    this.firstNameContainer = firstNameContainer;
    this.gcuContainer = gcuContainer;
    this.lastNameContainer = lastNameContainer;
    this.manageBillingChevron = manageBillingChevron;
    this.manageBillingTextView = manageBillingTextView;
    this.manageFavoriteAddressesChevron = manageFavoriteAddressesChevron;
    this.manageFavoriteAddressesContainer = manageFavoriteAddressesContainer;
    this.manageFavoriteAddressesTextView = manageFavoriteAddressesTextView;
    this.managePreferencesContainer = managePreferencesContainer;
    this.phoneContainer = phoneContainer;
    this.privacyPolicyContainer = privacyPolicyContainer;
    this.sexContainer = sexContainer;
    this.versionTextView = versionTextView;
  }

  /**
   * Satisfies ViewBinding by exposing the same ScrollView that bind received.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no parent generates layout params for the root and the root is left
   * unattached.
   */
  @NonNull
  public static FragmentAccountHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called
   * directly.
   */
  @NonNull
  public static FragmentAccountHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is the layout
    // root itself rather than the parent. A non-null parent still supplies layout params for that
    // root.
    View root = inflater.inflate(R.layout.fragment_account_home, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs, so it stays in the parent even if bind then throws
      // for a missing view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds each child with ViewBindings.findChildViewById, which searches the root's descendants
   * but not the root itself. Each found view takes the type of the local variable it is assigned
   * to. The labeled block lets any failed lookup jump straight to the error path and skip the
   * constructor.
   */
  @NonNull
  public static FragmentAccountHomeBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it holds the id of the view that was not found.
    int id;
    // The first missing view ends the block. For example, if emailContainer and phoneContainer are
    // both absent, only emailContainer is reported.
    missingId: {
      id = R.id.addressContainer;
      UserFieldView addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }

      id = R.id.appbar;
      // Kept as a plain View because the app bar's binding takes it as the root of its own
      // lookups.
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutAppBarBinding binding_appbar = LayoutAppBarBinding.bind(appbar);

      id = R.id.birthDateContainer;
      UserFieldView birthDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (birthDateContainer == null) {
        break missingId;
      }

      id = R.id.deleteAccountChevron;
      AppCompatImageView deleteAccountChevron = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountChevron == null) {
        break missingId;
      }

      id = R.id.deleteAccountContainer;
      ConstraintLayout deleteAccountContainer = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountContainer == null) {
        break missingId;
      }

      id = R.id.deleteAccountTextView;
      AppCompatTextView deleteAccountTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTextView == null) {
        break missingId;
      }

      id = R.id.emailContainer;
      UserFieldView emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.firstNameContainer;
      UserFieldView firstNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstNameContainer == null) {
        break missingId;
      }

      id = R.id.gcuContainer;
      ProfileItemExternalLinkView gcuContainer = ViewBindings.findChildViewById(rootView, id);
      if (gcuContainer == null) {
        break missingId;
      }

      id = R.id.lastNameContainer;
      UserFieldView lastNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastNameContainer == null) {
        break missingId;
      }

      id = R.id.manageBillingChevron;
      AppCompatImageView manageBillingChevron = ViewBindings.findChildViewById(rootView, id);
      if (manageBillingChevron == null) {
        break missingId;
      }

      id = R.id.manageBillingTextView;
      AppCompatTextView manageBillingTextView = ViewBindings.findChildViewById(rootView, id);
      if (manageBillingTextView == null) {
        break missingId;
      }

      id = R.id.manageFavoriteAddressesChevron;
      AppCompatImageView manageFavoriteAddressesChevron = ViewBindings.findChildViewById(rootView, id);
      if (manageFavoriteAddressesChevron == null) {
        break missingId;
      }

      id = R.id.manageFavoriteAddressesContainer;
      ConstraintLayout manageFavoriteAddressesContainer = ViewBindings.findChildViewById(rootView, id);
      if (manageFavoriteAddressesContainer == null) {
        break missingId;
      }

      id = R.id.manageFavoriteAddressesTextView;
      AppCompatTextView manageFavoriteAddressesTextView = ViewBindings.findChildViewById(rootView, id);
      if (manageFavoriteAddressesTextView == null) {
        break missingId;
      }

      // This id is snake_case while the field is camelCase, so a failure message here names
      // manage_preferences_container.
      id = R.id.manage_preferences_container;
      ConstraintLayout managePreferencesContainer = ViewBindings.findChildViewById(rootView, id);
      if (managePreferencesContainer == null) {
        break missingId;
      }

      id = R.id.phoneContainer;
      UserFieldView phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.privacyPolicyContainer;
      ProfileItemExternalLinkView privacyPolicyContainer = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyContainer == null) {
        break missingId;
      }

      id = R.id.sexContainer;
      UserFieldView sexContainer = ViewBindings.findChildViewById(rootView, id);
      if (sexContainer == null) {
        break missingId;
      }

      id = R.id.versionTextView;
      TextView versionTextView = ViewBindings.findChildViewById(rootView, id);
      if (versionTextView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the ScrollView cast of rootView can
      // still fail here.
      return new FragmentAccountHomeBinding((ScrollView) rootView, addressContainer,
          binding_appbar, birthDateContainer, deleteAccountChevron, deleteAccountContainer,
          deleteAccountTextView, emailContainer, firstNameContainer, gcuContainer,
          lastNameContainer, manageBillingChevron, manageBillingTextView,
          manageFavoriteAddressesChevron, manageFavoriteAddressesContainer,
          manageFavoriteAddressesTextView, managePreferencesContainer, phoneContainer,
          privacyPolicyContainer, sexContainer, versionTextView);
    }
    // Turns the numeric id into its full resource name, of the form package:type/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view is reported as NullPointerException rather than returned
    // as a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

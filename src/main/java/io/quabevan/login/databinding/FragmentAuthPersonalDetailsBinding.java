/*
 * Binds the personal-details layout to typed references. Both inflate methods build the view tree
 * from R.layout.fragment_auth_personal_details and hand its root to bind. bind looks up each
 * required view by id under that root and passes them all to the constructor. The app bar area is
 * bound through LayoutAppBarProgressBinding.bind, so its own required children are checked in the
 * same call. Every field is final and set once, so a binding holds exactly the views found at bind
 * time. A missing view stops bind with a NullPointerException naming the first absent id in lookup
 * order.
 */
package io.quabevan.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.quabevan.login.R;

public final class FragmentAuthPersonalDetailsBinding implements ViewBinding {
  /**
   * bind casts the layout's top view to CoordinatorLayout, so the layout root must be that type or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * appbar holds a nested binding, not a view; its AppBarLayout is reached through
   * appbar.getRoot() or its own appbar field.
   */
  @NonNull
  public final LayoutAppBarProgressBinding appbar;

  @NonNull
  public final TextView authRegisterTextViewTitle;

  /**
   * birthDateGroup, firstNameGroup, lastNameGroup and sexGroup are ConstraintLayout Group
   * references fetched like any other view; which views each one ties together is set in the
   * layout, and nothing here changes them.
   */
  @NonNull
  public final Group birthDateGroup;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final MaterialCardView cardViewBirthDate;

  @NonNull
  public final MaterialCardView cardViewFirstName;

  @NonNull
  public final MaterialCardView cardViewLastName;

  @NonNull
  public final NestedScrollView content;

  /**
   * The three EditText fields are only checked for existence in bind; their text is not read or
   * validated here.
   */
  @NonNull
  public final EditText editTextBirthDate;

  @NonNull
  public final EditText editTextFirstName;

  @NonNull
  public final EditText editTextLastName;

  @NonNull
  public final Group firstNameGroup;

  @NonNull
  public final Group lastNameGroup;

  @NonNull
  public final FrameLayout layoutLoader;

  @NonNull
  public final RadioButton radioFemale;

  /**
   * The radio group and its two buttons are bound separately, so a caller can read the checked id
   * from the group or act on one button directly.
   */
  @NonNull
  public final RadioGroup radioGroupSex;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final Group sexGroup;

  /**
   * The four label TextViews are required as well, so removing any label from the layout makes
   * bind throw.
   */
  @NonNull
  public final TextView textViewBirthDateLabel;

  @NonNull
  public final TextView textViewFirstNameLabel;

  @NonNull
  public final TextView textViewLastNameLabel;

  @NonNull
  public final TextView textViewSexLabel;

  /**
   * Stores the given views without any lookup or null check; only bind guarantees that each
   * argument was really found in the layout, so code building a binding by hand must supply
   * non-null views itself.
   */
  public FragmentAuthPersonalDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutAppBarProgressBinding appbar, @NonNull TextView authRegisterTextViewTitle,
      @NonNull Group birthDateGroup, @NonNull MaterialButton buttonContinue,
      @NonNull MaterialCardView cardViewBirthDate, @NonNull MaterialCardView cardViewFirstName,
      @NonNull MaterialCardView cardViewLastName, @NonNull NestedScrollView content,
      @NonNull EditText editTextBirthDate, @NonNull EditText editTextFirstName,
      @NonNull EditText editTextLastName, @NonNull Group firstNameGroup,
      @NonNull Group lastNameGroup, @NonNull FrameLayout layoutLoader,
      @NonNull RadioButton radioFemale, @NonNull RadioGroup radioGroupSex,
      @NonNull RadioButton radioMale, @NonNull Group sexGroup,
      @NonNull TextView textViewBirthDateLabel, @NonNull TextView textViewFirstNameLabel,
      @NonNull TextView textViewLastNameLabel, @NonNull TextView textViewSexLabel) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.authRegisterTextViewTitle = authRegisterTextViewTitle;
    this.birthDateGroup = birthDateGroup;
    this.buttonContinue = buttonContinue;
    this.cardViewBirthDate = cardViewBirthDate;
    this.cardViewFirstName = cardViewFirstName;
    this.cardViewLastName = cardViewLastName;
    this.content = content;
    this.editTextBirthDate = editTextBirthDate;
    this.editTextFirstName = editTextFirstName;
    this.editTextLastName = editTextLastName;
    this.firstNameGroup = firstNameGroup;
    this.lastNameGroup = lastNameGroup;
    this.layoutLoader = layoutLoader;
    this.radioFemale = radioFemale;
    this.radioGroupSex = radioGroupSex;
    this.radioMale = radioMale;
    this.sexGroup = sexGroup;
    this.textViewBirthDateLabel = textViewBirthDateLabel;
    this.textViewFirstNameLabel = textViewFirstNameLabel;
    this.textViewLastNameLabel = textViewLastNameLabel;
    this.textViewSexLabel = textViewSexLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the layout file are not resolved against a
   * container, and the view stays detached.
   */
  @NonNull
  public static FragmentAuthPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, because the root is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static FragmentAuthPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent; bind needs that
    // root to cast it to CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_auth_personal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up 22 child views in a fixed order, alphabetical by field name. The first null ends the
   * search, so a layout missing both buttonContinue and content reports only buttonContinue, and
   * later views are never looked up.
   */
  @NonNull
  public static FragmentAuthPersonalDetailsBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // The labelled block is left either by the return on success or by a break on the first absent
    // view; falling out of it always means failure.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The view with id appbar must be an AppBarLayout holding progressBarStep, textViewStep and
      // toolbar. The nested bind casts it and checks those ids, throwing before the remaining
      // lookups here run.
      LayoutAppBarProgressBinding binding_appbar = LayoutAppBarProgressBinding.bind(appbar);

      id = R.id.authRegisterTextViewTitle;
      TextView authRegisterTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (authRegisterTextViewTitle == null) {
        break missingId;
      }

      id = R.id.birth_date_group;
      Group birthDateGroup = ViewBindings.findChildViewById(rootView, id);
      if (birthDateGroup == null) {
        break missingId;
      }

      id = R.id.buttonContinue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.cardViewBirthDate;
      MaterialCardView cardViewBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBirthDate == null) {
        break missingId;
      }

      id = R.id.cardViewFirstName;
      MaterialCardView cardViewFirstName = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFirstName == null) {
        break missingId;
      }

      id = R.id.cardViewLastName;
      MaterialCardView cardViewLastName = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLastName == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.editTextBirthDate;
      EditText editTextBirthDate = ViewBindings.findChildViewById(rootView, id);
      if (editTextBirthDate == null) {
        break missingId;
      }

      id = R.id.editTextFirstName;
      EditText editTextFirstName = ViewBindings.findChildViewById(rootView, id);
      if (editTextFirstName == null) {
        break missingId;
      }

      id = R.id.editTextLastName;
      EditText editTextLastName = ViewBindings.findChildViewById(rootView, id);
      if (editTextLastName == null) {
        break missingId;
      }

      id = R.id.first_name_group;
      Group firstNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstNameGroup == null) {
        break missingId;
      }

      id = R.id.last_name_group;
      Group lastNameGroup = ViewBindings.findChildViewById(rootView, id);
      if (lastNameGroup == null) {
        break missingId;
      }

      id = R.id.layoutLoader;
      FrameLayout layoutLoader = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoader == null) {
        break missingId;
      }

      id = R.id.radio_female;
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radioGroupSex;
      RadioGroup radioGroupSex = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSex == null) {
        break missingId;
      }

      id = R.id.radio_male;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.sex_group;
      Group sexGroup = ViewBindings.findChildViewById(rootView, id);
      if (sexGroup == null) {
        break missingId;
      }

      id = R.id.textViewBirthDateLabel;
      TextView textViewBirthDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewBirthDateLabel == null) {
        break missingId;
      }

      id = R.id.textViewFirstNameLabel;
      TextView textViewFirstNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirstNameLabel == null) {
        break missingId;
      }

      id = R.id.textViewLastNameLabel;
      TextView textViewLastNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLastNameLabel == null) {
        break missingId;
      }

      id = R.id.textViewSexLabel;
      TextView textViewSexLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewSexLabel == null) {
        break missingId;
      }

      // Reached only after all 22 lookups returned views. The cast requires the bound view itself
      // to be a CoordinatorLayout, even when all its children match.
      return new FragmentAuthPersonalDetailsBinding((CoordinatorLayout) rootView, binding_appbar,
          authRegisterTextViewTitle, birthDateGroup, buttonContinue, cardViewBirthDate,
          cardViewFirstName, cardViewLastName, content, editTextBirthDate, editTextFirstName,
          editTextLastName, firstNameGroup, lastNameGroup, layoutLoader, radioFemale, radioGroupSex,
          radioMale, sexGroup, textViewBirthDateLabel, textViewFirstNameLabel, textViewLastNameLabel,
          textViewSexLabel);
    }
    // Example: if the layout lacked editTextLastName, every lookup through editTextFirstName
    // succeeds, then id becomes R.id.editTextLastName and its lookup returns null. getResourceName
    // then yields a name of the form package:id/editTextLastName for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, not a resource error, so code that handles a
    // bad layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the second-identifier screen under a CoordinatorLayout root. The screen holds both an
 * email section and a phone section with a CountryCodePicker. The inflate methods create the tree
 * from R.layout.fragment_auth_second_identifier and pass the root to bind. bind resolves thirteen
 * child references, including the nested app bar binding, and builds a holder of final fields.
 * Both sections are bound together, so the layout must contain every view of both; nothing here
 * chooses which section shows or sets any view's state.
 */
package io.quabevan.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.hbb20.CountryCodePicker;

import io.quabevan.login.R;

public final class FragmentAuthSecondIdentifierBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LayoutAppBarProgressBinding appbar;

  @NonNull
  public final MaterialButton authButton;

  @NonNull
  public final MaterialCardView authEmailCardView;

  @NonNull
  public final EditText authEmailEditText;

  @NonNull
  public final TextView authEmailTitleTextView;

  @NonNull
  public final TextView authSecondaryIdentifierTitleTextView;

  @NonNull
  public final NestedScrollView content;

  /**
   * countryCodePicker is found like any view. A view with this id of another type would throw
   * ClassCastException at the typed assignment in bind.
   */
  @NonNull
  public final CountryCodePicker countryCodePicker;

  /**
   * emailRegistrationLayout and phoneRegistrationLayout are the two section containers; the
   * binding only exposes them and sets no visibility on them.
   */
  @NonNull
  public final ConstraintLayout emailRegistrationLayout;

  @NonNull
  public final FrameLayout layoutLoader;

  @NonNull
  public final MaterialCardView phoneNumberCardView;

  @NonNull
  public final EditText phoneNumberEditText;

  @NonNull
  public final ConstraintLayout phoneRegistrationLayout;

  /**
   * Assigns every reference as given, with no lookup or null check; only bind guarantees the
   * layout really contained each view.
   */
  public FragmentAuthSecondIdentifierBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutAppBarProgressBinding appbar, @NonNull MaterialButton authButton,
      @NonNull MaterialCardView authEmailCardView, @NonNull EditText authEmailEditText,
      @NonNull TextView authEmailTitleTextView,
      @NonNull TextView authSecondaryIdentifierTitleTextView, @NonNull NestedScrollView content,
      @NonNull CountryCodePicker countryCodePicker,
      @NonNull ConstraintLayout emailRegistrationLayout, @NonNull FrameLayout layoutLoader,
      @NonNull MaterialCardView phoneNumberCardView, @NonNull EditText phoneNumberEditText,
      @NonNull ConstraintLayout phoneRegistrationLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.authButton = authButton;
    this.authEmailCardView = authEmailCardView;
    this.authEmailEditText = authEmailEditText;
    this.authEmailTitleTextView = authEmailTitleTextView;
    this.authSecondaryIdentifierTitleTextView = authSecondaryIdentifierTitleTextView;
    this.content = content;
    this.countryCodePicker = countryCodePicker;
    this.emailRegistrationLayout = emailRegistrationLayout;
    this.layoutLoader = layoutLoader;
    this.phoneNumberCardView = phoneNumberCardView;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneRegistrationLayout = phoneRegistrationLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthSecondIdentifierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, since the view is added with
   * parent.addView after inflation. The inflater itself never attaches, so the returned root is
   * the layout's own.
   */
  @NonNull
  public static FragmentAuthSecondIdentifierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auth_second_identifier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views alphabetically by field name. The first null ends the search, so a layout
   * missing both authButton and content reports only authButton.
   */
  @NonNull
  public static FragmentAuthSecondIdentifierBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The nested bind throws on its own if the app bar lacks progressBarStep, textViewStep or
      // toolbar, so those ids can also appear in this method's failure.
      LayoutAppBarProgressBinding binding_appbar = LayoutAppBarProgressBinding.bind(appbar);

      id = R.id.authButton;
      MaterialButton authButton = ViewBindings.findChildViewById(rootView, id);
      if (authButton == null) {
        break missingId;
      }

      id = R.id.authEmailCardView;
      MaterialCardView authEmailCardView = ViewBindings.findChildViewById(rootView, id);
      if (authEmailCardView == null) {
        break missingId;
      }

      id = R.id.authEmailEditText;
      EditText authEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (authEmailEditText == null) {
        break missingId;
      }

      id = R.id.authEmailTitleTextView;
      TextView authEmailTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (authEmailTitleTextView == null) {
        break missingId;
      }

      id = R.id.authSecondaryIdentifierTitleTextView;
      TextView authSecondaryIdentifierTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (authSecondaryIdentifierTitleTextView == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.countryCodePicker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.emailRegistrationLayout;
      ConstraintLayout emailRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailRegistrationLayout == null) {
        break missingId;
      }

      id = R.id.layoutLoader;
      FrameLayout layoutLoader = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoader == null) {
        break missingId;
      }

      id = R.id.phoneNumberCardView;
      MaterialCardView phoneNumberCardView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberCardView == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      EditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.phoneRegistrationLayout;
      ConstraintLayout phoneRegistrationLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneRegistrationLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views. The cast requires the bound view to
      // be a CoordinatorLayout.
      return new FragmentAuthSecondIdentifierBinding((CoordinatorLayout) rootView, binding_appbar,
          authButton, authEmailCardView, authEmailEditText, authEmailTitleTextView,
          authSecondaryIdentifierTitleTextView, content, countryCodePicker, emailRegistrationLayout,
          layoutLoader, phoneNumberCardView, phoneNumberEditText, phoneRegistrationLayout);
    }
    // Each break leaves the block right after its own assignment to id, so here id still names the
    // view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

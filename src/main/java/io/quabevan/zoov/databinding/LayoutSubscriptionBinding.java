/*
 * Binds the layout_subscription tree: a LinearLayout root with sixteen required children. They mix
 * nine text views, two MaterialCardView containers, two MaterialButton views, a RecyclerView, a
 * nested LinearLayout and one plain View. The inflate overloads hand the new root to bind, which
 * finds each child by id in a fixed order. It builds the holder only when every child is present;
 * otherwise it throws a NullPointerException naming the first missing id. Each binding keeps only
 * references into the tree it was given and holds no other state.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.quabevan.zoov.R;

/**
 * Holds the views of the layout_subscription layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class LayoutSubscriptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView areaList;

  /**
   * Typed as MaterialCardView, so the view with id background must be that class or a subclass.
   * Otherwise its assignment in bind throws ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final MaterialCardView background;

  /**
   * Declared as plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View dottedBackground;

  @NonNull
  public final MaterialCardView subStatusBack;

  @NonNull
  public final TextView subStatusText;

  @NonNull
  public final MaterialButton subscriptionCTA;

  @NonNull
  public final TextView subscriptionDescription;

  @NonNull
  public final MaterialButton subscriptionEdit;

  @NonNull
  public final RecyclerView subscriptionInfoList;

  @NonNull
  public final TextView subscriptionName;

  @NonNull
  public final TextView subscriptionPriceDescription;

  @NonNull
  public final TextView subscriptionPriceUnit;

  @NonNull
  public final TextView subscriptionPriceValue;

  /**
   * This is a LinearLayout found by its own id beneath the root, distinct from rootView even
   * though both share the LinearLayout type.
   */
  @NonNull
  public final LinearLayout subscriptionWarning;

  @NonNull
  public final TextView subscriptionWarningTest;

  @NonNull
  public final TextView validUntil;

  /**
   * Parameter order matches both the lookup order in bind and the arguments of its return
   * statement. Many parameters are TextView, so swapping two of them compiles but ties fields to
   * the wrong views. Keep the three lists aligned when the layout changes.
   */
  public LayoutSubscriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView areaList, @NonNull MaterialCardView background, @NonNull View dottedBackground, @NonNull MaterialCardView subStatusBack, @NonNull TextView subStatusText, @NonNull MaterialButton subscriptionCTA, @NonNull TextView subscriptionDescription, @NonNull MaterialButton subscriptionEdit, @NonNull RecyclerView subscriptionInfoList, @NonNull TextView subscriptionName, @NonNull TextView subscriptionPriceDescription, @NonNull TextView subscriptionPriceUnit, @NonNull TextView subscriptionPriceValue, @NonNull LinearLayout subscriptionWarning, @NonNull TextView subscriptionWarningTest, @NonNull TextView validUntil) {
    this.rootView = rootView;
    this.areaList = areaList;
    this.background = background;
    this.dottedBackground = dottedBackground;
    this.subStatusBack = subStatusBack;
    this.subStatusText = subStatusText;
    this.subscriptionCTA = subscriptionCTA;
    this.subscriptionDescription = subscriptionDescription;
    this.subscriptionEdit = subscriptionEdit;
    this.subscriptionInfoList = subscriptionInfoList;
    this.subscriptionName = subscriptionName;
    this.subscriptionPriceDescription = subscriptionPriceDescription;
    this.subscriptionPriceUnit = subscriptionPriceUnit;
    this.subscriptionPriceValue = subscriptionPriceValue;
    this.subscriptionWarning = subscriptionWarning;
    this.subscriptionWarningTest = subscriptionWarningTest;
    this.validUntil = validUntil;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout params; attaching happens through addView, so the
    // inflater returns the layout root. Parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubscriptionBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it names the view that failed.
    // Without this, the message below could report an id that was actually found.
    int id;
    missingId: {
      // Lookups stop at the first null, so only one id is ever reported. For example, if
      // subscriptionEdit and validUntil are both missing, the search breaks at subscriptionEdit,
      // the eighth lookup, and validUntil is never checked.
      id = R.id.areaList;
      TextView areaList = ViewBindings.findChildViewById(rootView, id);
      if (areaList == null) {
        break missingId;
      }

      id = R.id.background;
      MaterialCardView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.dottedBackground;
      View dottedBackground = ViewBindings.findChildViewById(rootView, id);
      if (dottedBackground == null) {
        break missingId;
      }

      id = R.id.subStatusBack;
      MaterialCardView subStatusBack = ViewBindings.findChildViewById(rootView, id);
      if (subStatusBack == null) {
        break missingId;
      }

      id = R.id.subStatusText;
      TextView subStatusText = ViewBindings.findChildViewById(rootView, id);
      if (subStatusText == null) {
        break missingId;
      }

      id = R.id.subscriptionCTA;
      MaterialButton subscriptionCTA = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCTA == null) {
        break missingId;
      }

      id = R.id.subscriptionDescription;
      TextView subscriptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDescription == null) {
        break missingId;
      }

      id = R.id.subscriptionEdit;
      MaterialButton subscriptionEdit = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionEdit == null) {
        break missingId;
      }

      id = R.id.subscriptionInfoList;
      // bind only confirms this RecyclerView exists; it sets neither an adapter nor a layout
      // manager on it.
      RecyclerView subscriptionInfoList = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionInfoList == null) {
        break missingId;
      }

      id = R.id.subscriptionName;
      TextView subscriptionName = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionName == null) {
        break missingId;
      }

      id = R.id.subscriptionPriceDescription;
      TextView subscriptionPriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPriceDescription == null) {
        break missingId;
      }

      id = R.id.subscriptionPriceUnit;
      TextView subscriptionPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPriceUnit == null) {
        break missingId;
      }

      id = R.id.subscriptionPriceValue;
      TextView subscriptionPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPriceValue == null) {
        break missingId;
      }

      id = R.id.subscriptionWarning;
      LinearLayout subscriptionWarning = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionWarning == null) {
        break missingId;
      }

      id = R.id.subscriptionWarningTest;
      TextView subscriptionWarningTest = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionWarningTest == null) {
        break missingId;
      }

      id = R.id.validUntil;
      TextView validUntil = ViewBindings.findChildViewById(rootView, id);
      if (validUntil == null) {
        break missingId;
      }

      // This line is reached only when all sixteen lookups returned non-null views. The root must
      // also be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutSubscriptionBinding((LinearLayout) rootView, areaList, background, dottedBackground, subStatusBack, subStatusText, subscriptionCTA, subscriptionDescription, subscriptionEdit, subscriptionInfoList, subscriptionName, subscriptionPriceDescription, subscriptionPriceUnit, subscriptionPriceValue, subscriptionWarning, subscriptionWarningTest, validUntil);
    }
    // The numeric id becomes its resource name here, so the exception text identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

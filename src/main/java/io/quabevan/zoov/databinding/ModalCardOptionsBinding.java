/*
 * Gives typed access to the views of modal_card_options, a LinearLayout holding two buttons, an
 * image button, an image view and two text views. inflate() creates the tree and passes its root
 * to bind(), which looks up the six views by id in a fixed order and builds the instance only when
 * all are found; getRoot() returns the root given to bind().
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.quabevan.zoov.R;

/**
 * Holds the views of the modal_card_options layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class ModalCardOptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton modalCardOptionsButtonCancel;

  @NonNull
  public final MaterialButton modalCardOptionsButtonSetDefault;

  @NonNull
  public final ImageButton modalCardOptionsImageButtonDelete;

  @NonNull
  public final ImageView modalCardOptionsImageViewBrand;

  @NonNull
  public final TextView modalCardOptionsTextViewCardDate;

  @NonNull
  public final TextView modalCardOptionsTextViewCardNumber;

  /**
   * Stores the views as given without looking anything up; bind() is the path that guarantees each
   * one was found in the layout.
   */
  public ModalCardOptionsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton modalCardOptionsButtonCancel, @NonNull MaterialButton modalCardOptionsButtonSetDefault, @NonNull ImageButton modalCardOptionsImageButtonDelete, @NonNull ImageView modalCardOptionsImageViewBrand, @NonNull TextView modalCardOptionsTextViewCardDate, @NonNull TextView modalCardOptionsTextViewCardNumber) {
    this.rootView = rootView;
    this.modalCardOptionsButtonCancel = modalCardOptionsButtonCancel;
    this.modalCardOptionsButtonSetDefault = modalCardOptionsButtonSetDefault;
    this.modalCardOptionsImageButtonDelete = modalCardOptionsImageButtonDelete;
    this.modalCardOptionsImageViewBrand = modalCardOptionsImageViewBrand;
    this.modalCardOptionsTextViewCardDate = modalCardOptionsTextViewCardDate;
    this.modalCardOptionsTextViewCardNumber = modalCardOptionsTextViewCardNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalCardOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalCardOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.modal_card_options, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalCardOptionsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below; id is
    // overwritten before each lookup, so after a break it still holds the id that was missing.
    missingId: {
      id = R.id.modalCardOptionsButtonCancel;
      // A null result here, meaning no view with this id under rootView, sends control to the
      // error path.
      MaterialButton modalCardOptionsButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (modalCardOptionsButtonCancel == null) {
        break missingId;
      }

      id = R.id.modalCardOptionsButtonSetDefault;
      MaterialButton modalCardOptionsButtonSetDefault = ViewBindings.findChildViewById(rootView, id);
      if (modalCardOptionsButtonSetDefault == null) {
        break missingId;
      }

      id = R.id.modalCardOptionsImageButtonDelete;
      ImageButton modalCardOptionsImageButtonDelete = ViewBindings.findChildViewById(rootView, id);
      if (modalCardOptionsImageButtonDelete == null) {
        break missingId;
      }

      id = R.id.modalCardOptionsImageViewBrand;
      ImageView modalCardOptionsImageViewBrand = ViewBindings.findChildViewById(rootView, id);
      if (modalCardOptionsImageViewBrand == null) {
        break missingId;
      }

      id = R.id.modalCardOptionsTextViewCardDate;
      TextView modalCardOptionsTextViewCardDate = ViewBindings.findChildViewById(rootView, id);
      if (modalCardOptionsTextViewCardDate == null) {
        break missingId;
      }

      id = R.id.modalCardOptionsTextViewCardNumber;
      TextView modalCardOptionsTextViewCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (modalCardOptionsTextViewCardNumber == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout root to be a LinearLayout, otherwise this
      // throws ClassCastException after all lookups succeed.
      return new ModalCardOptionsBinding((LinearLayout) rootView, modalCardOptionsButtonCancel, modalCardOptionsButtonSetDefault, modalCardOptionsImageButtonDelete, modalCardOptionsImageViewBrand, modalCardOptionsTextViewCardDate, modalCardOptionsTextViewCardNumber);
    }
    // Example: if only modalCardOptionsImageViewBrand is absent, the first three lookups succeed,
    // id is left at R.id.modalCardOptionsImageViewBrand, and the message ends with
    // id/modalCardOptionsImageViewBrand; the later two ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

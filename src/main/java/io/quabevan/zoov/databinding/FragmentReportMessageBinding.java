/*
 * Binds the views of the fragment_report_message layout into one object that holds typed
 * references. Some of these are plain views, some are nested bindings for included children, and
 * one is the root itself under a second name. inflate builds the tree from the layout and calls
 * bind. bind finds each required child in a fixed order, wraps the appbar child and the four image
 * children in their own bindings, and passes the results to the constructor. Callers then reach
 * any view through the public final fields, or the whole tree through getRoot.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import io.quabevan.zoov.R;

public final class FragmentReportMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutAppBarBinding appbar;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final EditText editText;

  /**
   * The fields image1 to image4 are four separate nested bindings of the same type, and each one
   * wraps only the subtree of its own child.
   */
  @NonNull
  public final LayoutAdapterDamageImagesBinding image1;

  @NonNull
  public final LayoutAdapterDamageImagesBinding image2;

  @NonNull
  public final LayoutAdapterDamageImagesBinding image3;

  @NonNull
  public final LayoutAdapterDamageImagesBinding image4;

  @NonNull
  public final MaterialCardView images;

  @NonNull
  public final FrameLayout includeLoader;

  @NonNull
  public final TextView isCommentaryRequired;

  /**
   * This is not a separate child. bind assigns the root view itself here, so layoutParent and
   * rootView refer to the same object.
   */
  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titlePictures;

  public FragmentReportMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppBarBinding appbar, @NonNull MaterialButton button,
      @NonNull EditText editText, @NonNull LayoutAdapterDamageImagesBinding image1,
      @NonNull LayoutAdapterDamageImagesBinding image2,
      @NonNull LayoutAdapterDamageImagesBinding image3,
      @NonNull LayoutAdapterDamageImagesBinding image4, @NonNull MaterialCardView images,
      @NonNull FrameLayout includeLoader, @NonNull TextView isCommentaryRequired,
      @NonNull ConstraintLayout layoutParent, @NonNull TextView textViewError,
      @NonNull TextView title, @NonNull TextView titlePictures) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.button = button;
    this.editText = editText;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.images = images;
    this.includeLoader = includeLoader;
    this.isCommentaryRequired = isCommentaryRequired;
    this.layoutParent = layoutParent;
    this.textViewError = textViewError;
    this.title = title;
    this.titlePictures = titlePictures;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested, so the root is added only once,
    // by addView below, and bind always receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_report_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportMessageBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the id of the view being searched for. A break lands after the
    // block with that id, so the thrown message names the first required view that is missing.
    // Views found earlier are discarded.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // The appbar child is wrapped as soon as it is found, before any later lookup runs.
      LayoutAppBarBinding binding_appbar = LayoutAppBarBinding.bind(appbar);

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.image1;
      View image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }
      // Each image child is bound right after it is found. A missing image3, for example, ends the
      // method before image4 is looked up or bound.
      LayoutAdapterDamageImagesBinding binding_image1 = LayoutAdapterDamageImagesBinding.bind(image1);

      id = R.id.image2;
      View image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }
      LayoutAdapterDamageImagesBinding binding_image2 = LayoutAdapterDamageImagesBinding.bind(image2);

      id = R.id.image3;
      View image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }
      LayoutAdapterDamageImagesBinding binding_image3 = LayoutAdapterDamageImagesBinding.bind(image3);

      id = R.id.image4;
      View image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }
      LayoutAdapterDamageImagesBinding binding_image4 = LayoutAdapterDamageImagesBinding.bind(image4);

      id = R.id.images;
      MaterialCardView images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.includeLoader;
      FrameLayout includeLoader = ViewBindings.findChildViewById(rootView, id);
      if (includeLoader == null) {
        break missingId;
      }

      id = R.id.isCommentaryRequired;
      TextView isCommentaryRequired = ViewBindings.findChildViewById(rootView, id);
      if (isCommentaryRequired == null) {
        break missingId;
      }

      // This step does no lookup and does not change id. It comes after ten lookups, so a root
      // that is not a ConstraintLayout fails only here with ClassCastException, and only once
      // those ten children have all been found.
      ConstraintLayout layoutParent = (ConstraintLayout) rootView;

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The resource entry is title_pictures while the field is titlePictures. The lookup uses the
      // resource id, so renaming the field does not affect it.
      id = R.id.title_pictures;
      TextView titlePictures = ViewBindings.findChildViewById(rootView, id);
      if (titlePictures == null) {
        break missingId;
      }

      // The same root object goes in twice, once as rootView and once as layoutParent.
      return new FragmentReportMessageBinding((ConstraintLayout) rootView, binding_appbar, button,
          editText, binding_image1, binding_image2, binding_image3, binding_image4, images,
          includeLoader, isCommentaryRequired, layoutParent, textViewError, title, titlePictures);
    }
    // The message carries the resource name of the id that was current at the break, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

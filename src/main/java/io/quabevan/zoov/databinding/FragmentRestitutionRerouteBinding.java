/*
 * Binds the views of the fragment_restitution_reroute layout into one object. It holds the
 * ConstraintLayout root, also exposed under a second field name, plus three required children: two
 * text views and an image view. inflate builds the tree and calls bind. bind casts the root first,
 * then finds the three children by id, and throws naming the first one that is absent. There are
 * no nested bindings here.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.zoov.R;

public final class FragmentRestitutionRerouteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This is the root itself, not a child. bind assigns the same object to both rootView and
   * restitutionContent.
   */
  @NonNull
  public final ConstraintLayout restitutionContent;

  @NonNull
  public final AppCompatTextView restitutionRerouteButtonAction;

  @NonNull
  public final AppCompatImageView restitutionRerouteImageViewErrorIcon;

  @NonNull
  public final AppCompatTextView restitutionRerouteTextViewErrorDescription;

  public FragmentRestitutionRerouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout restitutionContent,
      @NonNull AppCompatTextView restitutionRerouteButtonAction,
      @NonNull AppCompatImageView restitutionRerouteImageViewErrorIcon,
      @NonNull AppCompatTextView restitutionRerouteTextViewErrorDescription) {
    this.rootView = rootView;
    this.restitutionContent = restitutionContent;
    this.restitutionRerouteButtonAction = restitutionRerouteButtonAction;
    this.restitutionRerouteImageViewErrorIcon = restitutionRerouteImageViewErrorIcon;
    this.restitutionRerouteTextViewErrorDescription = restitutionRerouteTextViewErrorDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRestitutionRerouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout_* attributes have no container to
    // be applied against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRestitutionRerouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attachToRoot stays false. Attaching is left to
    // addView, so bind gets the layout's own root.
    View root = inflater.inflate(R.layout.fragment_restitution_reroute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRestitutionRerouteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once. This happens even if all three children exist, and it never
      // reaches the missing-view message.
      ConstraintLayout restitutionContent = (ConstraintLayout) rootView;

      // The resource names use an underscore, restitutionReroute_buttonAction, while the fields
      // are camel case. Lookups follow the resource ids.
      id = R.id.restitutionReroute_buttonAction;
      AppCompatTextView restitutionRerouteButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (restitutionRerouteButtonAction == null) {
        break missingId;
      }

      id = R.id.restitutionReroute_imageViewErrorIcon;
      AppCompatImageView restitutionRerouteImageViewErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (restitutionRerouteImageViewErrorIcon == null) {
        break missingId;
      }

      id = R.id.restitutionReroute_textViewErrorDescription;
      AppCompatTextView restitutionRerouteTextViewErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (restitutionRerouteTextViewErrorDescription == null) {
        break missingId;
      }

      // The root object is passed twice, as rootView and as restitutionContent.
      return new FragmentRestitutionRerouteBinding((ConstraintLayout) rootView, restitutionContent,
          restitutionRerouteButtonAction, restitutionRerouteImageViewErrorIcon,
          restitutionRerouteTextViewErrorDescription);
    }
    // At this point id holds the first of the three ids whose lookup returned null, and the
    // message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

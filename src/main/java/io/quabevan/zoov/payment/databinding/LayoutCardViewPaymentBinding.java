/*
 * Wraps the card-entry layout. inflate turns the layout file into views, and bind finds the one
 * required child, the Stripe CardInputWidget. Both return an instance whose fields point at the
 * live views. A missing child fails at once with a NullPointerException naming its id, so the
 * layout and this class must keep the same ids.
 */
package io.quabevan.zoov.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stripe.android.view.CardInputWidget;

import io.quabevan.zoov.payment.R;

/**
 * Holds the views of the layout_card_view_payment layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class LayoutCardViewPaymentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardInputWidget cardInputWidget;

  public LayoutCardViewPaymentBinding(@NonNull FrameLayout rootView, @NonNull CardInputWidget cardInputWidget) {
    this.rootView = rootView;
    this.cardInputWidget = cardInputWidget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardViewPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardViewPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build the root's layout params but
    // returns the layout's own root, which bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.layout_card_view_payment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the one-argument overload passes
      // null and false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardViewPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block skips the return and reaches the throw, with id still
    // set to the lookup that failed.
    missingId: {
      id = R.id.cardInputWidget;
      CardInputWidget cardInputWidget = ViewBindings.findChildViewById(rootView, id);
      if (cardInputWidget == null) {
        break missingId;
      }

      return new LayoutCardViewPaymentBinding((FrameLayout) rootView, cardInputWidget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

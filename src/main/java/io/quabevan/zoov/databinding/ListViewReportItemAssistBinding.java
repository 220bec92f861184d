/*
 * Binds the single-text card layout R.layout.list_view_report_item_assist: inflate builds the
 * tree, and bind finds the one TextView, assistText, under the MaterialCardView root. If that
 * child is missing, bind throws a NullPointerException with the id's name.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import io.quabevan.zoov.R;

public final class ListViewReportItemAssistBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final TextView assistText;

  public ListViewReportItemAssistBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView assistText) {
    this.rootView = rootView;
    this.assistText = assistText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewReportItemAssistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewReportItemAssistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the card root reaches bind; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.list_view_report_item_assist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewReportItemAssistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.assistText;
      TextView assistText = ViewBindings.findChildViewById(rootView, id);
      if (assistText == null) {
        break missingId;
      }

      // The root is cast only after assistText is found, so a missing text reports the missing id
      // even when the root is not a MaterialCardView.
      return new ListViewReportItemAssistBinding((MaterialCardView) rootView, assistText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

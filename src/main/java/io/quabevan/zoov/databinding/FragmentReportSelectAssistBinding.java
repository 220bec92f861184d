/*
 * Binds the views of the fragment_report_select_assist layout into one object. It holds the
 * ConstraintLayout root, a nested binding for the appbar child, a RecyclerView and a title
 * TextView. inflate builds the tree and passes its root to bind. bind resolves the three required
 * children by id and constructs the binding, and it throws if any of them is absent.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.quabevan.zoov.R;

public final class FragmentReportSelectAssistBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutAppBarBinding appbar;

  @NonNull
  public final RecyclerView assistReportSelection;

  @NonNull
  public final TextView title;

  public FragmentReportSelectAssistBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutAppBarBinding appbar, @NonNull RecyclerView assistReportSelection,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.assistReportSelection = assistReportSelection;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportSelectAssistBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_* attributes get no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportSelectAssistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps its layout parameters, and attaching
    // happens only through addView when the caller asks for it.
    View root = inflater.inflate(R.layout.fragment_report_select_assist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportSelectAssistBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order appbar, assistReportSelection, title. If only title is missing, id
    // still equals R.id.title when the break lands, and the exception names it.
    missingId: {
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      LayoutAppBarBinding binding_appbar = LayoutAppBarBinding.bind(appbar);

      id = R.id.assistReportSelection;
      RecyclerView assistReportSelection = ViewBindings.findChildViewById(rootView, id);
      if (assistReportSelection == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException once all three
      // children are found.
      return new FragmentReportSelectAssistBinding((ConstraintLayout) rootView, binding_appbar,
          assistReportSelection, title);
    }
    // The numeric id is turned into its resource name so that the error identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

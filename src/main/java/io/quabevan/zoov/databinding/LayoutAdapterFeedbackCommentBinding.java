/*
 * Binds the layout_adapter_feedback_comment tree: a LinearLayout root with a MaterialButton, a
 * TextInputEditText and a TextInputLayout. bind() checks buttonSend, editTextComment and
 * textInputLayoutComment in that order, builds the binding after the third, and otherwise throws
 * naming the first missing id.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.quabevan.zoov.R;

/**
 * Holds the views of the layout_adapter_feedback_comment layout; every field is required, so bind() fails if any one of
 * them is absent.
 */
public final class LayoutAdapterFeedbackCommentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonSend;

  /**
   * Both this field and textInputLayoutComment are kept because a TextInputLayout's decorations,
   * such as hint and error, live on the layout, while the typed text lives in this edit text.
   */
  @NonNull
  public final TextInputEditText editTextComment;

  @NonNull
  public final TextInputLayout textInputLayoutComment;

  public LayoutAdapterFeedbackCommentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton buttonSend, @NonNull TextInputEditText editTextComment, @NonNull TextInputLayout textInputLayoutComment) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.editTextComment = editTextComment;
    this.textInputLayoutComment = textInputLayoutComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdapterFeedbackCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params, and attachment happens only when attachToParent is true. A
   * RecyclerView adapter must pass false, because RecyclerView adds item views itself.
   */
  @NonNull
  public static LayoutAdapterFeedbackCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_adapter_feedback_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdapterFeedbackCommentBinding bind(@NonNull View rootView) {
    int id;
    // If buttonSend is missing, the two later ids are never searched, and the message names
    // buttonSend even when they are missing too.
    missingId: {
      id = R.id.buttonSend;
      MaterialButton buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.editTextComment;
      TextInputEditText editTextComment = ViewBindings.findChildViewById(rootView, id);
      if (editTextComment == null) {
        break missingId;
      }

      id = R.id.textInputLayoutComment;
      TextInputLayout textInputLayoutComment = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutComment == null) {
        break missingId;
      }

      return new LayoutAdapterFeedbackCommentBinding((LinearLayout) rootView, buttonSend, editTextComment, textInputLayoutComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Typed references for the fragment_emergency_end layout. It holds a comment field, three
 * checkboxes with their text views, a checklist container, an image RecyclerView, title and error
 * texts, a send button, and two included layouts: a back button and a full-screen dark loader. The
 * inflate overloads create the view tree and pass it to bind. bind looks up sixteen children by id
 * in a fixed order, wraps the two includes in their own bindings, and throws on the first one not
 * found. The root is a WindowInsetsFrameLayoutDispatch and is held twice, as rootView and as
 * reportDamageRoot.
 */
package io.quabevan.zoov.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import io.quabevan.ui.WindowInsetsFrameLayoutDispatch;
import io.quabevan.zoov.R;
import io.ui_components.databinding.IncludeLoaderFullscreenDarkBinding;

public final class FragmentEmergencyEndBinding implements ViewBinding {
  @NonNull
  public final WindowInsetsFrameLayoutDispatch rootView;

  @NonNull
  public final EditText commentEditText;

  /**
   * The binding for the layout included under emergencyEnd_buttonBack. Its own children are
   * checked when bind builds it.
   */
  @NonNull
  public final ButtonBackR27Binding emergencyEndButtonBack;

  @NonNull
  public final MaterialButton emergencyEndButtonSend;

  /**
   * The three checkbox fields are named One, Two and Three, but declaration and lookup follow
   * alphabetical order: One, Three, Two.
   */
  @NonNull
  public final CheckBox emergencyEndCheckBoxOne;

  @NonNull
  public final CheckBox emergencyEndCheckBoxThree;

  @NonNull
  public final CheckBox emergencyEndCheckBoxTwo;

  @NonNull
  public final ConstraintLayout emergencyEndLayoutChecklist;

  /**
   * Comes from the ui_components module. Unlike the deposit slider's loader, this one is the dark
   * variant.
   */
  @NonNull
  public final IncludeLoaderFullscreenDarkBinding emergencyEndLayoutLoader;

  @NonNull
  public final RecyclerView emergencyEndRecyclerViewImage;

  @NonNull
  public final TextView emergencyEndTextViewAddPhotoTitle;

  /**
   * Declared as AppCompatTextView while the other texts are plain TextView. bind's lookup asks for
   * this subtype, and a plain TextView under this id would throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView emergencyEndTextViewChecklistTitle;

  @NonNull
  public final TextView emergencyEndTextViewError;

  @NonNull
  public final TextView emergencyEndTextViewOne;

  @NonNull
  public final TextView emergencyEndTextViewThree;

  @NonNull
  public final TextView emergencyEndTextViewTitle;

  @NonNull
  public final TextView emergencyEndTextViewTwo;

  /**
   * Same object as rootView, made by casting the root at the end of bind.
   */
  @NonNull
  public final WindowInsetsFrameLayoutDispatch reportDamageRoot;

  /**
   * Assigns each argument as given, without checks. bind is the path that first verifies every
   * view exists.
   */
  public FragmentEmergencyEndBinding(@NonNull WindowInsetsFrameLayoutDispatch rootView,
      @NonNull EditText commentEditText, @NonNull ButtonBackR27Binding emergencyEndButtonBack,
      @NonNull MaterialButton emergencyEndButtonSend, @NonNull CheckBox emergencyEndCheckBoxOne,
      @NonNull CheckBox emergencyEndCheckBoxThree, @NonNull CheckBox emergencyEndCheckBoxTwo,
      @NonNull ConstraintLayout emergencyEndLayoutChecklist,
      @NonNull IncludeLoaderFullscreenDarkBinding emergencyEndLayoutLoader,
      @NonNull RecyclerView emergencyEndRecyclerViewImage,
      @NonNull TextView emergencyEndTextViewAddPhotoTitle,
      @NonNull AppCompatTextView emergencyEndTextViewChecklistTitle,
      @NonNull TextView emergencyEndTextViewError, @NonNull TextView emergencyEndTextViewOne,
      @NonNull TextView emergencyEndTextViewThree, @NonNull TextView emergencyEndTextViewTitle,
      @NonNull TextView emergencyEndTextViewTwo,
      @NonNull WindowInsetsFrameLayoutDispatch reportDamageRoot) {
    this.rootView = rootView;
    this.commentEditText = commentEditText;
    this.emergencyEndButtonBack = emergencyEndButtonBack;
    this.emergencyEndButtonSend = emergencyEndButtonSend;
    this.emergencyEndCheckBoxOne = emergencyEndCheckBoxOne;
    this.emergencyEndCheckBoxThree = emergencyEndCheckBoxThree;
    this.emergencyEndCheckBoxTwo = emergencyEndCheckBoxTwo;
    this.emergencyEndLayoutChecklist = emergencyEndLayoutChecklist;
    this.emergencyEndLayoutLoader = emergencyEndLayoutLoader;
    this.emergencyEndRecyclerViewImage = emergencyEndRecyclerViewImage;
    this.emergencyEndTextViewAddPhotoTitle = emergencyEndTextViewAddPhotoTitle;
    this.emergencyEndTextViewChecklistTitle = emergencyEndTextViewChecklistTitle;
    this.emergencyEndTextViewError = emergencyEndTextViewError;
    this.emergencyEndTextViewOne = emergencyEndTextViewOne;
    this.emergencyEndTextViewThree = emergencyEndTextViewThree;
    this.emergencyEndTextViewTitle = emergencyEndTextViewTitle;
    this.emergencyEndTextViewTwo = emergencyEndTextViewTwo;
    this.reportDamageRoot = reportDamageRoot;
  }

  @Override
  @NonNull
  public WindowInsetsFrameLayoutDispatch getRoot() {
    // Returns the same object as reportDamageRoot, typed as the custom root class, not plain View.
    return rootView;
  }

  @NonNull
  public static FragmentEmergencyEndBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned tree is detached and its root has default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmergencyEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent shape the layout params without attaching. The
    // manual addView then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_emergency_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmergencyEndBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the id being searched for. A break therefore leaves id
    // naming the first missing view, and the code after this block reads it.
    missingId: {
      id = R.id.commentEditText;
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.emergencyEnd_buttonBack;
      // The include is found as a plain View first, so its absence reports emergencyEnd_buttonBack
      // rather than an id inside the included layout.
      View emergencyEndButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (emergencyEndButtonBack == null) {
        break missingId;
      }
      // The nested bind checks the back button layout's own required children and can throw its
      // own missing-view error.
      ButtonBackR27Binding binding_emergencyEndButtonBack = ButtonBackR27Binding.bind(emergencyEndButtonBack);

      id = R.id.emergencyEnd_buttonSend;
      MaterialButton emergencyEndButtonSend = ViewBindings.findChildViewById(rootView, id);
      if (emergencyEndButtonSend == null) {
        break missingId;
      }

      // Checkboxes are searched One, Three, Two. If both checkBoxThree and checkBoxTwo are absent,
      // the message names emergencyEnd_checkBoxThree, because that lookup breaks first.
      id = R.id.emergencyEnd_checkBoxOne;
      CheckBox emergencyEndCheckBoxOne = ViewBindings.findChildViewById(rootView, id);
      if (emergencyEndCheckBoxOne == null) {
        break missingId;
      }

      id = R.id.emergencyEnd_checkBoxThree;
      CheckBox emergencyEndCheckBoxThree = ViewBindings.findChildViewById(rootView, id);
      if (emergencyEndCheckBoxThree == null) {
        break missingId;
      }

      id = R.id.emergencyEnd_checkBoxTwo;
      CheckBox emergencyEndCheckBoxTwo = ViewBindings.findChildViewById(rootView, id);
      if (emergencyEndCheckBoxTwo == null) {
        break missingId;
      }

      id = R.id.emergencyEnd_layoutChecklist;
      ConstraintLayout emergencyEndLayoutChecklist = ViewBindings.findChildViewById(rootView, id);
      if (emergencyEndLayoutChecklist == null) {
        break missingId;
      }

      id = R.id.emergencyEnd_layoutLoader;
      View emergencyEndLayoutLoader = ViewBindings.findChildViewById(rootView, id);
      if (emergencyEndLayoutLoader == null) {
        break missingId;
      }
      // Validates the dark loader's internal views. A failure there throws from the nested bind,
      // not from this method's block.
      IncludeLoaderFullscreenDarkBinding binding_emergencyEndLayoutLoader = IncludeLoaderFullscreenDarkBinding.bind(emergencyEndLayoutLoader);

      id = R.id.emergencyEnd_recyclerViewImage;
      RecyclerView emergencyEndRecyclerViewImage = ViewBindings.findChildViewById(rootView, id);
      if (emergencyEndRecyclerViewImage == null) {
        break missingId;
      }

      id = R.id.emergencyEnd_textViewAddPhotoTitle;
      TextView emergencyEndTextViewAddPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (emergencyEndTextViewAddPhotoTitle == null) {
        break missingId;
      }

      id = R.id.emergencyEnd_textViewChecklistTitle;
      // The assignment's type decides the cast inside the generic lookup, so this step also
      // enforces the AppCompat subtype.
      AppCompatTextView emergencyEndTextViewChecklistTitle = ViewBindings.findChildViewById(rootView, id);
      if (emergencyEndTextViewChecklistTitle == null) {
        break missingId;
      }

      id = R.id.emergencyEnd_textViewError;
      TextView emergencyEndTextViewError = ViewBindings.findChildViewById(rootView, id);
      if (emergencyEndTextViewError == null) {
        break missingId;
      }

      id = R.id.emergencyEnd_textViewOne;
      TextView emergencyEndTextViewOne = ViewBindings.findChildViewById(rootView, id);
      if (emergencyEndTextViewOne == null) {
        break missingId;
      }

      id = R.id.emergencyEnd_textViewThree;
      TextView emergencyEndTextViewThree = ViewBindings.findChildViewById(rootView, id);
      if (emergencyEndTextViewThree == null) {
        break missingId;
      }

      id = R.id.emergencyEnd_textViewTitle;
      TextView emergencyEndTextViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (emergencyEndTextViewTitle == null) {
        break missingId;
      }

      id = R.id.emergencyEnd_textViewTwo;
      TextView emergencyEndTextViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (emergencyEndTextViewTwo == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed. A root of the wrong type is
      // therefore reported only for an otherwise complete tree.
      WindowInsetsFrameLayoutDispatch reportDamageRoot = (WindowInsetsFrameLayoutDispatch) rootView;

      // The root is passed twice, once as rootView and once as reportDamageRoot, so both fields
      // point to the same view.
      return new FragmentEmergencyEndBinding((WindowInsetsFrameLayoutDispatch) rootView,
          commentEditText, binding_emergencyEndButtonBack, emergencyEndButtonSend,
          emergencyEndCheckBoxOne, emergencyEndCheckBoxThree, emergencyEndCheckBoxTwo,
          emergencyEndLayoutChecklist, binding_emergencyEndLayoutLoader,
          emergencyEndRecyclerViewImage, emergencyEndTextViewAddPhotoTitle,
          emergencyEndTextViewChecklistTitle, emergencyEndTextViewError, emergencyEndTextViewOne,
          emergencyEndTextViewThree, emergencyEndTextViewTitle, emergencyEndTextViewTwo,
          reportDamageRoot);
    }
    // getResourceName yields package:id/entry for the id left by the break. The exception is a
    // NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

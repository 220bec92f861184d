/*
 * Follows the same bottom-sheet dialog pattern as ModalAlert, but over a ModalErrorBinding. It
 * also accepts a nullable icon and message and exposes isShowing. The binding is inflated in the
 * constructor, and all three buttons are hidden. Each setXButton reveals one button with a
 * callback that runs and then dismisses the dialog. A null icon keeps the layout's icon, a null
 * message hides the message view, and show attaches the root and displays the dialog.
 */
package io.quabevan.zoov.utils.ui

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.quabevan.zoov.R
import io.quabevan.zoov.databinding.ModalErrorBinding

class ModalError(val context: Context, layoutInflater: LayoutInflater) {
    private val dialog: BottomSheetDialog =
        BottomSheetDialog(context, R.style.AppTheme_CustomBottomSheetDialogTheme);
    private val bindingLazy: Lazy<ModalErrorBinding> =
        lazy { ModalErrorBinding.inflate(layoutInflater) };
    private val binding: ModalErrorBinding get() = bindingLazy.value;

    init {
        binding.modalErrorButtonRed.visibility = View.GONE;
        binding.modalErrorButtonBlue.visibility = View.GONE;
        binding.modalErrorButtonGreen.visibility = View.GONE;
    }

    fun setTitle(text: String) {
        binding.modalErrorTextViewTitle.text = text;
    }

    fun setTitle(@StringRes resId: Int) {
        val title = context.getString(resId);
        setTitle(title);
    }

    /**
     * A null resId leaves whatever icon the layout already shows.
     */
    fun setIcon(@DrawableRes resId: Int?) {
        resId?.let {
            binding.modalErrorImageViewIcon.setImageResource(resId);
        }
    }

    fun setMessage(text: String?) {
        // A null text hides the message view. A later non-null text sets the text but does not
        // make the view visible again.
        text?.let { binding.modalErrorTextViewContent.text = text; }
            ?: run { binding.modalErrorTextViewContent.visibility = View.GONE; };
    }

    /**
     * Resource strings are non-null, so this overload never hides the message.
     */
    fun setMessage(@StringRes resId: Int) {
        val message = context.getString(resId);
        setMessage(message);
    }

    private fun bindButton(button: Button, text: String, function: (View) -> Unit) {
        button.visibility = View.VISIBLE;
        button.text = text;
        // Binding the same button again replaces its label and its listener.
        button.setOnClickListener { on_btn_click(function, view = it); }
    }

    private fun on_btn_click(function: (View) -> Unit, view: View) {
        // The callback runs first, then dismiss; an exception in the callback leaves the dialog
        // open.
        function(view);
        dismiss();
    }

    fun setRedButton(text: String, function: (View) -> Unit) {
        bindButton(binding.modalErrorButtonRed, text, function);
    }

    fun setRedButton(@StringRes resId: Int, function: (View) -> Unit) {
        val text = context.getString(resId)
        setRedButton(text, function);
    }

    fun setBlueButton(text: String, function: (View) -> Unit) {
        bindButton(binding.modalErrorButtonBlue, text, function);
    }

    fun setBlueButton(@StringRes resId: Int, function: (View) -> Unit) {
        val text = context.getString(resId);
        setBlueButton(text, function);
    }

    fun setGreenButton(text: String, function: (View) -> Unit) {
        bindButton(binding.modalErrorButtonGreen, text, function);
    }

    fun setGreenButton(@StringRes resId: Int, function: (View) -> Unit) {
        val text = context.getString(resId);
        setGreenButton(text, function);
    }

    fun setCancelListener(function: () -> Unit) {
        // This fires on the back action or an outside touch, not when a button dismisses the
        // dialog.
        dialog.setOnCancelListener {
            on_cancel(function, it);
        }
    }

    private fun on_cancel(function: () -> Unit, di: DialogInterface) {
        function();
    }


    fun show() {
        dialog.setContentView(binding.root);
        dialog.show();
    }

    fun dismiss() {
        dialog.dismiss();
    }

    /**
     * Reads the dialog's live state, so it becomes false again after a dismiss or cancel.
     */
    val isShowing: Boolean get() {
        return dialog.isShowing;
    }
}

/*
 * Wraps a themed BottomSheetDialog holding a ModalAlertBinding layout with a title, icon, message
 * and up to three coloured buttons. Construction inflates the binding and hides every button. Each
 * setXButton call reveals one button, sets its label and wires a click that runs the callback and
 * then dismisses the dialog. Setters only change the bound views, so they work before or after
 * show, which attaches the root as the dialog's content.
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
import io.quabevan.zoov.databinding.ModalAlertBinding

class ModalAlert(val context: Context, layoutInflater: LayoutInflater) {
    private val dialog: BottomSheetDialog =
        BottomSheetDialog(context, R.style.AppTheme_CustomBottomSheetDialogTheme)
    /**
     * Although this is lazy, the init block reads binding right away, so inflation happens during
     * construction.
     */
    private val bindingLazy: Lazy<ModalAlertBinding> = lazy { ModalAlertBinding.inflate(layoutInflater) }
    private val binding: ModalAlertBinding get() = bindingLazy.value;

    init {
        // Buttons start hidden, so only those given a setXButton call appear.
        binding.modalAlertButtonRed.visibility = View.GONE;
        binding.modalAlertButtonBlue.visibility = View.GONE;
        binding.modalAlertButtonGreen.visibility = View.GONE;
    }

    fun setTitle(text: String) {
        binding.modalAlertTextViewTitle.text = text;
    }

    fun setTitle(@StringRes resId: Int) {
        val title = context.getString(resId);
        setTitle(title)
    }

    fun setIcon(@DrawableRes resId: Int) {
        binding.modalAlertImageViewIcon.setImageResource(resId);
    }

    fun setMessage(text: String) {
        binding.modalAlertTextViewContent.text = text;
    }

    fun setMessage(@StringRes resId: Int) {
        val message = context.getString(resId);
        setMessage(message)
    }

    private fun bindButton(button: Button, text: String, function: (View) -> Unit) {
        button.visibility = View.VISIBLE;
        button.text = text;
        // Calling a setter again for the same button replaces both its label and its listener.
        button.setOnClickListener { on_btn_click(function, view = it); }
    }

    private fun on_btn_click(function: (View) -> Unit, view: View) {
        // The callback runs before dismiss; if it throws, the dialog stays open.
        function(view);
        dismiss();
    }

    fun setRedButton(text: String, function: (View) -> Unit) {
        bindButton(binding.modalAlertButtonRed, text, function);
    }

    fun setRedButton(@StringRes resId: Int, function: (View) -> Unit) {
        val text = context.getString(resId);
        setRedButton(text, function);
    }

    fun setBlueButton(text: String, function: (View) -> Unit) {
        bindButton(binding.modalAlertButtonBlue,text,function);
    }

    fun setBlueButton(@StringRes resId: Int, function: (View) -> Unit) {
        val text = context.getString(resId);
        setBlueButton(text,function);
    }

    fun setGreenButton(text: String, function: (View) -> Unit) {
        bindButton(binding.modalAlertButtonGreen,text,function);
    }

    fun setGreenButton(@StringRes resId: Int, function: (View) -> Unit) {
        val text = context.getString(resId);
        setGreenButton(text,function);
    }

    fun setCancelListener(function: () -> Unit) {
        // This fires only when the dialog is cancelled, for example by the back action or an
        // outside touch. It does not fire when a button calls dismiss.
        dialog.setOnCancelListener {
            on_cancel(function, it)
        }
    }

    private fun on_cancel(function: () -> Unit, it: DialogInterface) {
        function();
    }

    fun show() {
        // The content view is set again on each show, using the same inflated root.
        dialog.setContentView(binding.root);
        dialog.show();
    }

    fun dismiss() {
        dialog.dismiss();
    }
}

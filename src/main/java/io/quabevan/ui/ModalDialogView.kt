/*
 * Lets a dialog wire its two buttons without looking them up: each setter finds its button by id
 * inside this view and sets the click listener. The lookup runs on every call, so the children
 * must be inflated first.
 */
package io.quabevan.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import io.ui_components.R

/**
 * Root of the app's two-button dialogs. The layout places a primaryButton and a secondaryButton
 * inside it; the dialog only hands in what each button does.
 */
class ModalDialogView : LinearLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * The layout must contain primaryButton; otherwise the lookup returns null and setting the
     * listener throws.
     */
    fun setOnPrimaryButtonClickListener(listener: View.OnClickListener) {
        findViewById<View>(R.id.primaryButton).setOnClickListener(listener)
    }

    /**
     * Same rule for secondaryButton; calling a setter again replaces the earlier listener.
     */
    fun setOnSecondaryButtonClickListener(listener: View.OnClickListener) {
        findViewById<View>(R.id.secondaryButton).setOnClickListener(listener)
    }
}

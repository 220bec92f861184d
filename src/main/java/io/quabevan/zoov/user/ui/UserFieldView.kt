package io.quabevan.zoov.user.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import io.quabevan.zoov.user.R
import io.quabevan.zoov.user.databinding.ViewUserFieldBinding

class UserFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewUserFieldBinding =
        ViewUserFieldBinding.inflate(LayoutInflater.from(context), this, true)

    var labelText: String
        get() = binding.labelTextView.text.toString()
        set(value) {
            binding.labelTextView.text = value
            refresh()
        }

    var valueText: String
        get() = binding.valueTextView.text.toString()
        set(value) {
            binding.valueTextView.text = value
            refresh()
        }

    /**
     * Editability is the same as clickability, so setting isClickable elsewhere also changes what
     * this returns.
     */
    var isEditable: Boolean
        get() = this.isClickable
        set(value) {
            binding.editImageView.visibility = if (value) VISIBLE else GONE
            this.isClickable = value
            refresh()
        }

    /**
     * isEditable is applied first, then the label and value; each setter triggers its own refresh.
     */
    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.UserFieldView, 0, 0
        ).apply {
            try {
                isEditable = getBoolean(R.styleable.UserFieldView_isEditable, false)
                // Reading the label uses labelTextResId from XML; the fallback id 0 is not a
                // valid string resource, so the label stays empty when the attribute is missing.
                labelText = getResourceId(R.styleable.UserFieldView_labelTextResId, 0)
                    .let { if (it != 0) context.getString(it) else "" }
                // A missing valueText attribute gives an empty value.
                valueText = getString(R.styleable.UserFieldView_valueText).orEmpty()
            } finally {
                recycle()
            }
        }
    }

    /** Uses invalidate and requestLayout so the view is redrawn and its layout recalculated. */
    private fun refresh() {
        invalidate()
        requestLayout()
    }
}

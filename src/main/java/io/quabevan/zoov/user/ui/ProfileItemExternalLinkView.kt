/*
 * Profile row that inflates its layout into itself and takes its title text from the XML title
 * attribute.
 */
package io.quabevan.zoov.user.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import io.quabevan.zoov.user.R
import io.quabevan.zoov.user.databinding.LayoutProfileItemWithExternalLinkBinding

class ProfileItemExternalLinkView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    
    private val binding: LayoutProfileItemWithExternalLinkBinding =
        LayoutProfileItemWithExternalLinkBinding.inflate(LayoutInflater.from(context), this, true)

    init {

        // Built from code without attributes, the title keeps whatever text the layout gives it.
        attrs?.also { attributeSet ->
            context.theme.obtainStyledAttributes(
                attributeSet,
                R.styleable.ProfileItemExternalLinkView,
                0, 0
            ).apply {

                try {
                    // A missing title attribute yields an empty title.
                    binding.title.text =
                        getString(R.styleable.ProfileItemExternalLinkView_title).orEmpty()
                } finally {
                    // Recycling in finally returns the TypedArray even if setting the title
                    // throws.
                    recycle()
                }
            }
        }
    }
}

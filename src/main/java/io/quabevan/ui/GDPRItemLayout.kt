/*
 * Custom ConstraintLayout that shows one consent entry. bind fills its header, switch title and
 * subtitles from a GDPRUI value's string resources. The getters hand the inner switch and text
 * views to callers so they can read or wire them. The binding is inflated into this view only when
 * it is first used.
 */
package io.quabevan.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import io.ui_components.databinding.GdprItemLayoutBinding

class GDPRItemLayout : ConstraintLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * Inflation is deferred until binding is first read, whether by bind or by any getter.
     */
    private val bindingLazy = lazy<GdprItemLayoutBinding> {
        GdprItemLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val binding: GdprItemLayoutBinding by bindingLazy

    fun bind(gdprUI: GDPRUI) {
        binding.header.text = context.getString(gdprUI.header)
        binding.checkboxTitle.text = context.getString(gdprUI.title)
        binding.subtitle.text = context.getString(gdprUI.subtitle)
        // When subtitle2 is null, the line is hidden with GONE so it takes no space in the layout.
        if (gdprUI.subtitle2 != null)
            binding.subtitle2.text = context.getString(gdprUI.subtitle2)
        else
            binding.subtitle2.visibility = View.GONE
    }

    fun getCheckbox(): SwitchCompat {
        return binding.checkbox
    }

    fun getCheckboxTitle(): TextView {
        return binding.checkboxTitle
    }

    fun getSubtitle(): TextView {
        return binding.subtitle
    }

    fun getSubtitle2(): TextView {
        return binding.subtitle2
    }

}

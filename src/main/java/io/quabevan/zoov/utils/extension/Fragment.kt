/*
 * Installs the given toolbar as the host activity's action bar with an up arrow. It hides the
 * built-in title and shows the string in the layout's own title view instead, clearing that view
 * when the id is 0.
 */
package io.quabevan.zoov.utils.extension

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import io.quabevan.zoov.databinding.LayoutToolbarBinding

fun Fragment.setupAppbarExtension(toolbarBinding: LayoutToolbarBinding, @StringRes idTitle: Int) {
    (requireActivity() as AppCompatActivity).apply {
        setSupportActionBar(toolbarBinding.root)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowTitleEnabled(false)

        if (idTitle != 0) {
            toolbarBinding.toolbarTitle.setText(idTitle)
        } else {
            toolbarBinding.toolbarTitle.text = null
        }
    }
}

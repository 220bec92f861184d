/*
 * Gives any view binding the Context of its root view.
 */
package io.quabevan.zoov.core.utils

import android.content.Context
import androidx.viewbinding.ViewBinding

val ViewBinding.context: Context get() = this.root.context

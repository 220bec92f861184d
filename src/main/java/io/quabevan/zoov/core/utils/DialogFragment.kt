/*
 * Shows a DialogFragment tagged with its class's simple name, either normally or with a commit
 * allowed after state is saved.
 */
package io.quabevan.zoov.core.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun DialogFragment.show(fragmentManager: FragmentManager) = this.show(fragmentManager, this.javaClass.simpleName)

fun DialogFragment.showAllowingStateLoss(fragmentManager: FragmentManager) {
    val transaction = fragmentManager.beginTransaction()
    transaction.add(this, this.javaClass.simpleName)
    transaction.commitAllowingStateLoss()
}

/*
 * Base for the app's bottom-sheet dialogs: it applies a custom sheet theme at creation and keeps
 * Firebase In-App Messaging suppressed from onStart until onStop so no message appears over the
 * sheet. Helpers reach the activity-scoped MainViewModel, open the sheet fully expanded, and
 * forward messages to MainActivity.
 */
package io.quabevan.zoov.view

import android.app.Dialog
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import io.quabevan.zoov.R
import io.quabevan.zoov.viewmodel.MainViewModel

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Scoped to the activity, so the same MainViewModel instance is shared with the activity and
     * its other fragments; requireActivity throws if the fragment is detached.
     */
    fun getMainViewModel(): MainViewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_CustomBottomSheetDialogTheme)
    }

    override fun onStart() {
        super.onStart()
        // Prevents Firebase In-App Messaging from showing while the bottom sheet is displayed
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(true)
    }

    override fun onStop() {
        FirebaseInAppMessaging.getInstance().setMessagesSuppressed(false)
        super.onStop()
    }

    fun setExpended(dialog: Dialog) {
        dialog.setOnShowListener { di ->
            val d = di as BottomSheetDialog
            val bottomSheet: FrameLayout = d.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // A peek height equal to the full sheet height, plus skipCollapsed, keeps the sheet
            // from resting partly shown; dragging it down hides it instead of collapsing it.
            behavior.peekHeight = bottomSheet.height
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun showErrorMessage(error: String) {
        (activity as? MainActivity)?.showErrorMessage(error)
    }

    fun showSuccessMessage(error: String) {
        (activity as? MainActivity)?.showSuccessMessage(error)
    }
}

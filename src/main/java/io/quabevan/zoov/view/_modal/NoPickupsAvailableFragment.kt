/*
 * Shows a bottom sheet saying no pickups are available, whose single button opens an external
 * program page in a Custom Tab. The view binding lives only between onCreateView and
 * onDestroyView, and listeners are attached in onViewCreated once it exists.
 */
package io.quabevan.zoov.view._modal

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import io.quabevan.zoov.databinding.FragmentNoPickupsAvailableBinding
import io.quabevan.zoov.view.BaseBottomSheetDialogFragment

class NoPickupsAvailableFragment : BaseBottomSheetDialogFragment() {

    private var binding: FragmentNoPickupsAvailableBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every access must fall inside
     * the view's lifetime.
     */
    private val bnd get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentNoPickupsAvailableBinding.inflate(layoutInflater, container, false)
        return bnd.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
    }

    private fun bindListeners() = with(bnd) {
        noPickupsButton.setOnClickListener {
            openProgramPage(it)
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        // Hands the dialog to the base class's setExpended instead of calling super.setupDialog.
        super.setExpended(dialog)
    }

    companion object {
        private fun openProgramPage(view: View) {
            // The tab's URL bar hides when the page scrolls and its toolbar shows the page title.
            val intentBuilder = CustomTabsIntent.Builder()
            intentBuilder.enableUrlBarHiding()
            intentBuilder.setShowTitle(true)
            val intent = intentBuilder.build()
            intent.launchUrl(
                view.context,
                Uri.parse("https://www.gijon.es/es/programas/gijonxixon-en-bici")
            )
        }
    }
}

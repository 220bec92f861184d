/*
 * Shows a tutorial as a bottom-anchored, non-cancelable dialog that steps through the State
 * constants, starting at SCAN. onCreateDialog fills the title and body from the current state and
 * wires the Skip and Next buttons. Each Next tap hides the button, then either ends the tutorial
 * or moves to the next state and reports it through onNextClickListener. Skip, or the final Next,
 * invokes onStopClickListener and dismisses.
 */
package io.quabevan.zoov.view

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import io.quabevan.zoov.BuildConfig
import io.quabevan.zoov.R
import io.quabevan.zoov.core.utils.dip
import io.quabevan.zoov.core.utils.hide
import io.quabevan.zoov.core.utils.show
import io.quabevan.zoov.databinding.DialogFragmentTutorialBinding

class OnBoardingDialogFragment : BaseDialogFragment() {

    /**
     * Set in onCreateDialog; binding dereferences it with !!, so displayNextButton or
     * advanceTutorial throws if called before the dialog exists.
     */
    private var _binding: DialogFragmentTutorialBinding? = null
    private val binding get() = _binding!!

    /**
     * Each constant holds a title string id, a body string id and an integer resource id for
     * timing, which this class never reads; the AREA_ constants share one title.
     */
    enum class State(val titleId: Int, val bodyId: Int, val timing: Int) {
        SCAN(
            R.string.onboarding_tutorial_alert_title_02,
            R.string.onboarding_tutorial_alert_body_02,
            R.integer.onboarding_tutorial_alert_duration_02
        ),
        DESTINATION(
            R.string.onboarding_tutorial_alert_title_03,
            R.string.onboarding_tutorial_alert_body_03,
            R.integer.onboarding_tutorial_alert_duration_03
        ),
        GPS(
            R.string.onboarding_tutorial_alert_title_04,
            R.string.onboarding_tutorial_alert_body_04,
            R.integer.onboarding_tutorial_alert_duration_04
        ),
        PAUSE(
            R.string.onboarding_tutorial_alert_title_05,
            R.string.onboarding_tutorial_alert_body_05,
            R.integer.onboarding_tutorial_alert_duration_05
        ),
        AREA_FORBIDDEN(
            R.string.onboarding_tutorial_alert_title_06,
            R.string.onboarding_tutorial_alert_body_06,
            R.integer.onboarding_tutorial_alert_duration_06
        ),
        AREA_STATION(
            R.string.onboarding_tutorial_alert_title_06,
            R.string.onboarding_tutorial_alert_body_07,
            R.integer.onboarding_tutorial_alert_duration_07
        ),
        AREA_PARKING(
            R.string.onboarding_tutorial_alert_title_06,
            R.string.onboarding_tutorial_alert_body_08,
            R.integer.onboarding_tutorial_alert_duration_08
        );

        /**
         * On AREA_PARKING, the last constant, values() has no index ordinal+1 and the call throws.
         */
        fun next() = values()[ordinal+1]
    }

    private var state: State = State.SCAN

    var onStopClickListener: (() -> Unit)? = null
    var onNextClickListener: ((State) -> Unit)? = null

    private fun onSkipClick(v: View) {
        onStopClickListener?.invoke()
        dismiss()
    }

    private fun onNextClick(v: View) {
        // Hiding first means each step needs a fresh displayNextButton call before Next can be
        // tapped again.
        binding.tutorialNext.hide()
        // The zoovsharing flavor shows every step, the others stop after the fifth
        if ((state.ordinal + 1 == State.values().size && BuildConfig.FLAVOR == "zoovsharing") ||
            (state.ordinal + 1 == 5 && BuildConfig.FLAVOR != "zoovsharing")) {
            // With seven states, zoovsharing ends on AREA_PARKING (ordinal 6, 6 + 1 = 7), other
            // flavors on PAUSE (ordinal 4, 4 + 1 = 5), so they never reach the AREA_ states.
            onStopClickListener?.invoke()
            dismiss()
        } else {
            // State advances first, so the listener receives the newly shown state, for example
            // DESTINATION after a tap on SCAN.
            advanceTutorial()
            onNextClickListener?.invoke(state)
        }
    }

    fun displayNextButton() {
        binding.tutorialNext.show()
    }

    fun  advanceTutorial() {
        state = state.next()

        binding.tutorialTitle.text = getString(state.titleId)
        binding.tutorialBody.text = getString(state.bodyId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogFragmentTutorialBinding.inflate(LayoutInflater.from(context))

        // Next is shown here but hidden again below, so the dialog opens with only Skip usable
        // until displayNextButton is called.
        binding.tutorialStart.hide()
        binding.tutorialNext.show()

        binding.tutorialTitle.text = getString(state.titleId)
        binding.tutorialBody.text = getString(state.bodyId)

        binding.tutorialSkip.setOnClickListener { onSkipClick(it) }
        binding.tutorialNext.hide()

        binding.tutorialNext.setOnClickListener { onNextClick(it) }

        val dialog = AlertDialog.Builder(requireActivity())
            .setView(binding.root)
            .create()
            .also { dialog ->
                dialog.window?.also { window ->
                    window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    window.setGravity(Gravity.BOTTOM)
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

                    val layoutParams = window.attributes

                    // Under bottom gravity, y lifts the window up from the bottom edge by dip(35).
                    layoutParams.y = window.context.dip(35)

                    dialog.window!!.attributes = layoutParams
                }
            }

        // Back presses and outside taps cannot close it, so it ends only through Skip or the final
        // Next.
        isCancelable = false

        return dialog
    }
}

/*
 * Holds three pages and a state flow that starts on page 0. The state moves forward through
 * clickNextButton or jumps through setCurrentStep until it becomes Ended. init puts it back on the
 * first page.
 */
package io.quabevan.zoov.view.tutorial

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import io.quabevan.zoov.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The slide tutorial (how to attach a bike in a station): its pages and the page shown. Scoped to
 * the activity, so the slide screen and its pages share it.
 */
class TutorialSlideViewModel : ViewModel() {

    /** One slide; a null text, icon or button hides its view. */
    data class Page(
        val lottie: String,
        @StringRes val title: Int?,
        @StringRes val subTitle: Int?,
        @StringRes val subTitle2: Int? = null,
        @DrawableRes val icon: Int? = null,
        @StringRes val button: Int? = null
    )

    /**
     * OnGoing holds an index into pages; Ended holds no page.
     */
    sealed class State {
        data class OnGoing(val step: Int) : State()
        object Ended : State()
    }

    /**
     * Every page plays the same animation; only the last one labels its button as done.
     */
    val pages: List<Page> = listOf(
        Page(SLIDE_ANIMATION, R.string.tutorial_slide_approach_title, R.string.tutorial_slide_approach_subtitle,
            button = R.string.tutorial_slide_next),
        Page(SLIDE_ANIMATION, R.string.tutorial_slide_attach_title, R.string.tutorial_slide_attach_subtitle,
            button = R.string.tutorial_slide_next),
        Page(SLIDE_ANIMATION, R.string.tutorial_slide_check_title, R.string.tutorial_slide_check_subtitle,
            button = R.string.tutorial_slide_done)
    )

    private val mutableState = MutableStateFlow<State>(State.OnGoing(0))
    val state: StateFlow<State> = mutableState

    /** Starts again from the first page (the view model outlives an ended tutorial). */
    fun init() {
        mutableState.value = State.OnGoing(0)
    }

    /**
     * Takes any index as given; it is not checked against pages.
     */
    fun setCurrentStep(step: Int) {
        mutableState.value = State.OnGoing(step)
    }

    /** Moves to the next page, or ends the tutorial on the last one. */
    fun clickNextButton() {
        // Does nothing once Ended, so taps after the end are ignored.
        val step = (mutableState.value as? State.OnGoing)?.step ?: return
        // With three pages, step 0 gives OnGoing(1), step 1 gives OnGoing(2) and step 2 gives
        // Ended.
        mutableState.value = if (step + 1 < pages.size) State.OnGoing(step + 1) else State.Ended
    }

    private companion object {
        const val SLIDE_ANIMATION = "tutorial_parking.json"
    }
}

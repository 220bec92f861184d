/*
 * Each constant bundles one parking tutorial: a flag for ending the trip, an animation asset path,
 * and string resource ids for a main title and two title/subtitle steps. All seven set the flag
 * true and use PARKING_ANIMATION, so they differ only in their texts.
 */
package io.quabevan.zoov.core.utils.tutorial

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.quabevan.zoov.R

/**
 * The parking tutorials, one per way of ending a trip: the animation and the texts the tutorial
 * screen shows before the end of the trip is confirmed. A null text or icon hides its view.
 */
enum class AvailableTutorials(
    val isAbleToEndTrip: Boolean,
    val lottiePath: String,
    @StringRes val mainTitle: Int?,
    @StringRes val title1: Int?,
    @StringRes val subtitle1: Int?,
    @StringRes val title2: Int? = null,
    @StringRes val subtitle2: Int? = null,
    @DrawableRes val icon1: Int? = null,
    @DrawableRes val icon2: Int? = null
) {
    /**
     * Arguments are positional, in constructor order: flag, animation, main title, step 1 title
     * and subtitle, step 2 title and subtitle. No constant passes icons, so icon1 and icon2 stay
     * null.
     */
    FREE_FLOATING(true, PARKING_ANIMATION, R.string.tutorial_free_floating_title,
        R.string.tutorial_free_floating_step1_title, R.string.tutorial_free_floating_step1_subtitle,
        R.string.tutorial_lock_title, R.string.tutorial_lock_subtitle),
    STACK_IN(true, PARKING_ANIMATION, R.string.tutorial_stack_in_title,
        R.string.tutorial_stack_in_step1_title, R.string.tutorial_stack_in_step1_subtitle,
        R.string.tutorial_lock_title, R.string.tutorial_lock_subtitle),
    /**
     * Each maintenance variant copies its base's main title and step 1, and swaps the lock texts
     * in step 2 for the maintenance texts. A pair therefore cannot be told apart by main title
     * alone.
     */
    STACK_IN_MAINTENANCE(true, PARKING_ANIMATION, R.string.tutorial_stack_in_title,
        R.string.tutorial_stack_in_step1_title, R.string.tutorial_stack_in_step1_subtitle,
        R.string.tutorial_maintenance_title, R.string.tutorial_maintenance_subtitle),
    VIRTUAL(true, PARKING_ANIMATION, R.string.tutorial_virtual_title,
        R.string.tutorial_virtual_step1_title, R.string.tutorial_virtual_step1_subtitle,
        R.string.tutorial_lock_title, R.string.tutorial_lock_subtitle),
    VIRTUAL_MAINTENANCE(true, PARKING_ANIMATION, R.string.tutorial_virtual_title,
        R.string.tutorial_virtual_step1_title, R.string.tutorial_virtual_step1_subtitle,
        R.string.tutorial_maintenance_title, R.string.tutorial_maintenance_subtitle),
    DOCK_IN(true, PARKING_ANIMATION, R.string.tutorial_dock_in_title,
        R.string.tutorial_dock_in_step1_title, R.string.tutorial_dock_in_step1_subtitle,
        R.string.tutorial_lock_title, R.string.tutorial_lock_subtitle),
    DOCK_IN_MAINTENANCE(true, PARKING_ANIMATION, R.string.tutorial_dock_in_title,
        R.string.tutorial_dock_in_step1_title, R.string.tutorial_dock_in_step1_subtitle,
        R.string.tutorial_maintenance_title, R.string.tutorial_maintenance_subtitle)
}

/** The Lottie animation (in assets) drawn above the tutorial texts. */
private const val PARKING_ANIMATION = "tutorial_parking.json"

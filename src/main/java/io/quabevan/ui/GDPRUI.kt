/*
 * Enum giving each consent item the string resource IDs that GDPRItemLayout.bind displays: header,
 * switch title, subtitle and an optional second subtitle.
 */
package io.quabevan.ui

import androidx.annotation.StringRes
import io.ui_components.R

enum class GDPRUI(
    @StringRes val header: Int,
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    @StringRes val subtitle2: Int? = null
) {
    PROFILE_BILLING(
        R.string.profile_billing_header,
        R.string.profile_billing_checkbox_title,
        R.string.profile_billing_subtitle,
        R.string.profile_billing_subtitle_2
    ),
    /**
     * Leaves out subtitle2, so it defaults to null and bind hides the second subtitle.
     * PROFILE_NEWSLETTER works the same way.
     */
    PROFILE_GEOLOCATION(
        R.string.profile_trip_history_header,
        R.string.profile_trip_history_checkbox_title,
        R.string.profile_trip_history_subtitle
    ),
    PROFILE_NEWSLETTER(
        R.string.profile_newsletter_header,
        R.string.profile_newsletter_checkbox_title,
        R.string.profile_newsletter_subtitle
    ),
    ;
}

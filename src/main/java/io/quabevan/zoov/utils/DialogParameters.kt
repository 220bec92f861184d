package io.quabevan.zoov.utils

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import java.io.Serializable

/** What the system-message dialog shows: a title and an icon in a colour. */
data class DialogParameters(
    @StringRes val title: Int,
    @DrawableRes val iconRessource: Int,
    @ColorRes val colorRes: Int
) : Serializable

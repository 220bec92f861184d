/*
 * Adds String extensions that check email and phone formats with Android's built-in rules, and
 * format phone numbers by French rules with a leading plus.
 */
@file:JvmName("StringUtilsKt")

package io.quabevan.zoov.core.utils

import android.telephony.PhoneNumberUtils
import android.util.Patterns

fun String.isValidEmail(): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun String.isValidPhoneNumber(): Boolean =
    PhoneNumberUtils.isGlobalPhoneNumber(this)

fun String.asFormattedPhoneNumber(): String =
    "+${PhoneNumberUtils.formatNumber(this.removePrefix("+"), "FR")}"

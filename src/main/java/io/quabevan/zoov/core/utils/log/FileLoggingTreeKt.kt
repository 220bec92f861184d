@file:JvmName("FileLoggingTreeKt")

package io.quabevan.zoov.core.utils.log

/** Returns the environment name (alpha, beta or prod) derived from the app flavor. */
internal fun getEnvName() = when("gijon") {
    "betasharing", "betaleasing" -> "beta"
    "alphasharing", "alphaleasing" -> "alpha"
    else -> "prod"
}

/** Returns leasing or sharing log files folder */
internal fun getLogDirectory() = if(isLeasingVariant()) {
    "leasing/"
} else {
    ""
}

/**
 * Against the fixed string "gijon" none of these match, so this returns false and paths get no
 * "leasing/" prefix.
 */
fun isLeasingVariant() =
    with("gijon") {
        contains("zoovleasing")
            || contains("demoleasing")
            || contains("auxrmleveloleasing")
            || contains("alphaleasing")
            || contains("betaleasing")
    }

/*
 * Maps each app feature to an intent action string held in the intent property, so a caller starts
 * a screen by its action rather than by its class.
 */
package io.libraries.actions

/**
 * The app's features, each opened through its own intent action (declared by the activity that
 * serves it).
 */
enum class Features(val intent: String) {
    /**
     * Each action string is the same shared prefix followed by the constant's own name, and every
     * entry below keeps that pattern.
     */
    CHECKOUT("io.quabevan.zoov.open.CHECKOUT"),
    DELIVERY_CHOICE("io.quabevan.zoov.open.DELIVERY_CHOICE"),
    HELP("io.quabevan.zoov.open.HELP"),
    HISTORY("io.quabevan.zoov.open.HISTORY"),
    HOME("io.quabevan.zoov.open.HOME"),
    LOGIN("io.quabevan.zoov.open.LOGIN"),
    MENU("io.quabevan.zoov.open.MENU"),
    MY_SUBSCRIPTION("io.quabevan.zoov.open.MY_SUBSCRIPTION"),
    PAIRING("io.quabevan.zoov.open.PAIRING"),
    PAYMENT("io.quabevan.zoov.open.PAYMENT"),
    PICKUP("io.quabevan.zoov.open.PICKUP"),
    REFERRAL("io.quabevan.zoov.open.REFERRAL"),
    SPLASH("io.quabevan.zoov.open.SPLASH"),
    STATE_OF_PLAY("io.quabevan.zoov.open.STATE_OF_PLAY"),
    SUBSCRIPTIONS("io.quabevan.zoov.open.SUBSCRIPTIONS"),
    SWAPPING("io.quabevan.zoov.open.SWAPPING"),
    USER("io.quabevan.zoov.open.USER")
}

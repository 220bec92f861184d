/*
 * Turns each app screen into an Intent. Every open method calls featureIntent, which creates an
 * action Intent from a Features value, logs it and binds it to this app's package. The method then
 * chains putExtra calls that attach the screen's arguments under the EXTRA_ keys declared here. A
 * receiving activity must read each extra with the same key and type it was written with, or it
 * gets a default or null. None of these methods starts an activity; callers launch the returned
 * Intent, for example through startActivityAndFinishCurrent.
 */
package io.libraries.actions

import android.content.Context
import android.content.Intent
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.network.model.pricing.Benefit
import io.quabevan.zoov.network.model.recovery.Trip
import io.quabevan.zoov.network.model.rentals.Rental
import io.quabevan.zoov.network.model.user.User
import io.libraries.actions.Features.*

/**
 * This file declare all user case when user can go another activity inside the app.
 */
object Actions {
    /** openHistoryIntent optional boolean */
    const val EXTRA_DISPLAY_PRICES = "extra_display_prices"

    const val EXTRA_FIRSTNAME = "extra_firstname"

    const val EXTRA_LASTNAME = "extra_lastname"

    /** openPickupIntent optional boolean */
    const val EXTRA_RESTITUTION = "extra_restitution"

    /** openPickupIntent optional boolean */
    const val EXTRA_ALREADY_IN_TRIP = "extra_already_in_trip"

    /** openPickupIntent mandatory int */
    const val EXTRA_PICKUP = "extra_pickup"

    /** openPickupIntent optional boolean */
    const val EXTRA_IS_MAINTENANCE = "extra_is_maintenance"

    /** openPickupIntent optional String */
    const val EXTRA_TRIP_ID = "extra_trip_id"

    // openHomeIntent and openHelpIntent put a Trip object under this key, so Trip must be
    // Parcelable or Serializable for those putExtra calls to compile, and readers must use the
    // matching getter.
    const val EXTRA_TRIP = "extra_trip"

    const val EXTRA_USER = "extra_user"

    const val EXTRA_RENTAL = "extra_rental"

    /** openPickupIntent optional int */
    const val EXTRA_BIKE_ID = "extra_bike_id"

    const val EXTRA_BIKE_ALREADY_PAIRED = "extra_bike_already_paired"

    const val EXTRA_BIKE_ALREADY_CHOSEN = "extra_bike_already_chosen"

    const val EXTRA_PRODUCT_RETRIEVAL = "extra_product_retrieval"

    /** openPickupIntent optional String */
    const val EXTRA_OFFER_ID = "extra_offer_id"

    const val EXTRA_PRICING_ID = "extra_pricing_id"

    const val EXTRA_BENEFIT = "extra_benefit"

    const val EXTRA_RESTITUTION_COMPLETE = "extra_restitution_complete"

    const val EXTRA_BENEFIT_ID = "extra_benefit_id"

    const val EXTRA_RENTAL_ID = "extra_rental_id"

    const val EXTRA_SECRET = "extra_secret"

    const val EXTRA_STATE_OF_PLAY_END = "extra_state_of_play_end"

    // Holds the same string as EXTRA_PICKUP, so both constants name one extra in any Intent, and
    // writing one overwrites the other.
    const val EXTRA_AVAILABILITY = "extra_pickup"

    const val EXTRA_BATTERY = "extra_battery"

    // Result codes travel through setResult and onActivityResult; the values here differ from each
    // other and from Activity.RESULT_OK (-1) and RESULT_CANCELED (0), so a check on one cannot
    // match another.
    const val RESULT_STATE_OF_PLAY_END_SUCCESS = 6790

    const val RESULT_UNSUBSCRIBED = 6791

    /** Payment request code */
    const val RESULT_CODE_PAYMENT_SUCCESS = 6789

    /** Force end request code */
    const val RESULT_FORCE_END = 6792

    const val EXTRA_VERIFY_SCAN = "extra_verify_scan"

    /** Used for subscription choose */
    const val RESULT_CHOOSE_SUBSCRIPTION = 45680

    const val EXTRA_ADD_PAYMENT = "extra_add_payment"
    const val EXTRA_EMAIL = "extra_email"
    const val RESULT_DELETE = 45678
    const val EXTRA_BIKE_NAME = "extra_bike_name"
    const val RESULT_LOGIN = 45679

    /** Open Subscriptions */
    fun openSubscriptionsIntent(context: Context, productRetrieval: String): Intent = featureIntent(context, SUBSCRIPTIONS)
            .putExtra(EXTRA_PRODUCT_RETRIEVAL, productRetrieval)

    /** Open PickUp */
    fun openPickupIntent(context: Context,
                         pickup: Int,
                         tripId: String? = null,
                         restitution: Boolean = false,
                         alreadyInTrip: Boolean = false,
                         isMaintenance: Boolean = false,
                         bikeId: Int? = null,
                         offerId: String? = null) =
            featureIntent(context, PICKUP)
                    .putExtra(EXTRA_RESTITUTION, restitution)
                    .putExtra(EXTRA_ALREADY_IN_TRIP, alreadyInTrip)
                    .putExtra(EXTRA_PICKUP, pickup)
                    .putExtra(EXTRA_TRIP_ID, tripId)
                    .putExtra(EXTRA_IS_MAINTENANCE, isMaintenance)
                    .putExtra(EXTRA_BIKE_ID, bikeId)
                    .putExtra(EXTRA_OFFER_ID, offerId)

    /** Open Swapping */
    fun openSwappingIntent(context: Context, battery: Int): Intent = featureIntent(context, SWAPPING)
            .putExtra(EXTRA_BATTERY, battery)

    /** Open History */
    fun openHistoryIntent(
        context: Context,
        displayPrices: Boolean = false,
    ): Intent {
        return featureIntent(context, HISTORY)
            .putExtra(EXTRA_DISPLAY_PRICES, displayPrices)
    }

    /** Open Splash */
    fun openSplashIntent(context: Context): Intent = featureIntent(context, SPLASH)

    /** Open Login */
    fun openLoginIntent(context: Context): Intent = featureIntent(context, LOGIN)

    /** Open Payment Activity */
    fun openPaymentIntent(context: Context, addPayment: Boolean = false): Intent = featureIntent(context, PAYMENT)
            .putExtra(EXTRA_ADD_PAYMENT, addPayment)

    /** Open State of play Activity */
    fun openStateOfPlayIntent(context: Context, rentalId: String, firstName: String?, email: String?, isEnd: Boolean = false) =
        featureIntent(context, STATE_OF_PLAY)
            .putExtra(EXTRA_FIRSTNAME, firstName)
            .putExtra(EXTRA_EMAIL, email)
            .putExtra(EXTRA_RENTAL_ID, rentalId)
            .putExtra(EXTRA_STATE_OF_PLAY_END, isEnd)

    // rental and user are required, while trip and benefit may be null; a null object is still
    // written, so the HOME screen sees the key present with a null value.
    fun openHomeIntent(context: Context, rental: Rental, user: User, trip: Trip?, benefit: Benefit?) =
        featureIntent(context, HOME)
            .putExtra(EXTRA_RENTAL, rental)
            .putExtra(EXTRA_USER, user)
            .putExtra(EXTRA_TRIP, trip)
            .putExtra(EXTRA_BENEFIT, benefit)

    // rentalId and secret may be null and are still written under their keys, so the MENU screen
    // must treat an absent value and a null value alike.
    fun openMenuIntent(context: Context, rentalId: String?, user: User, secret: String? = null) =
        featureIntent(context, MENU)
            .putExtra(EXTRA_RENTAL_ID, rentalId)
            .putExtra(EXTRA_USER, user)
            .putExtra(EXTRA_SECRET, secret)

    // Uses the same rental and secret keys as openMenuIntent, so both screens read these arguments
    // the same way.
    fun openMySubscriptionIntent(context: Context, rentalId: String, secret: String? = null): Intent {
        return featureIntent(context, MY_SUBSCRIPTION)
            .putExtra(EXTRA_RENTAL_ID, rentalId)
            .putExtra(EXTRA_SECRET, secret)
    }

    // bikeId is written here as a String, while openPickupIntent and openPairingIntent write an
    // Int under the same EXTRA_BIKE_ID key, so CHECKOUT must read it with getStringExtra.
    fun openCheckoutIntent(context: Context, firstname: String?, lastname: String?, offerId: String?, bikeId: String? = null): Intent {
        return featureIntent(context, CHECKOUT).putExtra(EXTRA_FIRSTNAME, firstname)
            .putExtra(EXTRA_LASTNAME, lastname)
            .putExtra(EXTRA_OFFER_ID, offerId)
            .putExtra(EXTRA_BIKE_ID, bikeId)
    }

    // trip defaults to null; without a trip the key is still present, carrying null.
    fun openHelpIntent(context: Context, firstname: String?, email: String?, trip: Trip? = null): Intent {
        return featureIntent(context, HELP)
            .putExtra(EXTRA_FIRSTNAME, firstname)
            .putExtra(EXTRA_EMAIL, email)
            .putExtra(EXTRA_TRIP, trip)
    }

    fun openUserIntent(context: Context): Intent {
        return featureIntent(context, USER)
    }

    fun openReferralIntent(context: Context): Intent {
        return featureIntent(context, REFERRAL)
    }

    // restitutionCompleted is always written, as false when omitted, so the delivery screen reads
    // a definite boolean.
    fun openDeliveryIntent(context: Context, user: User, restitutionCompleted: Boolean = false): Intent {
        return featureIntent(context, DELIVERY_CHOICE)
            .putExtra(EXTRA_USER, user)
            .putExtra(EXTRA_RESTITUTION_COMPLETE, restitutionCompleted)
    }

    // Every parameter is optional, so a bare call yields a PAIRING intent whose boolean extras are
    // all false and whose id extras are null.
    fun openPairingIntent(
        context: Context,
        rentalId: String? = null,
        bikeId: Int? = null,
        bikeAlreadyChosen: Boolean = false,
        verifyScan: Boolean = false,
        bikeAlreadyPaired: Boolean = false,
        benefitId: String? = null,
        offerId: String? = null,
    ): Intent {
        return featureIntent(context, PAIRING)
            .putExtra(EXTRA_RENTAL_ID, rentalId)
            .putExtra(EXTRA_VERIFY_SCAN, verifyScan)
            .putExtra(EXTRA_BIKE_ID, bikeId)
            .putExtra(EXTRA_BIKE_ALREADY_CHOSEN, bikeAlreadyChosen)
            .putExtra(EXTRA_BIKE_ALREADY_PAIRED, bikeAlreadyPaired)
            .putExtra(EXTRA_BENEFIT_ID, benefitId)
            .putExtra(EXTRA_OFFER_ID, offerId)
    }

    /**
     * Get the Intent for the specified feature
     */
    fun featureIntent(context: Context, feature: Features): Intent {
        // Features supplies the action string, and the activity that declares this action in its
        // intent filter is the one that opens.
        val action: String = feature.intent
        ZoovLog.APP_NAV.i("Launching module $action")
        // Setting the package makes the implicit intent resolve only to activities of this app,
        // even if another app declares the same action.
        return Intent(action)
            .setPackage(context.packageName)
    }
}

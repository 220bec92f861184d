/*
 * Extension helpers derive payment ability, sharing-subscription status, favorite places and
 * opt-in flags from User data, and the opt-in lookups choose the leasing or sharing type through
 * isLeasingVariant().
 */
@file:JvmName("UserKt")

package io.quabevan.zoov.network.model.user

import io.quabevan.zoov.core.utils.log.isLeasingVariant
import io.quabevan.zoov.network.model.place.FavoritePlace
import io.quabevan.zoov.network.model.place.toFavoritePlace
import io.quabevan.zoov.network.model.pricing.Pricing
import io.quabevan.zoov.network.model.pricing.isSharingSubscription

/**
 * A null wallet counts as 0, so only a default payment method or a positive wallet allows payment.
 */
val User.Customer.canPay: Boolean
  get() = defaultPaymentMethod != null || (wallet ?: 0) > 0

fun User.isSubscribedToSharing(): Boolean {
  return discount?.any(Pricing::isSharingSubscription) ?: false
}

val User.favoritePlaces: List<FavoritePlace>?
  get() = favoritePlacePayloads?.map { it.toFavoritePlace() }

/**
 * Null when optIn is null, when no entry has the type, or when validated is null, and only the
 * first match is read.
 */
val User.geolocationOptIn: Boolean?
  get() = optIn?.find {
    it.type == if (isLeasingVariant()) {
      OptInType.OPT_IN_TYPE_GEOLOCATION_LEASING
    } else {
      OptInType.OPT_IN_TYPE_GEOLOCATION_SHARING
    }
  }?.validated

val User.invoiceOptIn: Boolean?
  get() = optIn?.find {
    it.type == if (isLeasingVariant()) {
      OptInType.OPT_IN_TYPE_INVOICE_SUBSCRIPTION_LEASING
    } else {
      OptInType.OPT_IN_TYPE_INVOICE_SUBSCRIPTION_SHARING
    }
  }?.validated

val User.newsletterOptIn: Boolean?
  get() = optIn?.find {
    it.type == OptInType.OPT_IN_TYPE_NEWSLETTER
  }?.validated

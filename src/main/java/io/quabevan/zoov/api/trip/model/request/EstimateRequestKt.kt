/*
 * Maps a Pickup to the estimate request's pickup, copying its id and product type.
 */
@file:JvmName("EstimateRequestKt")

package io.quabevan.zoov.api.trip.model.request

import io.quabevan.zoov.network.model.recovery.Pickup

fun Pickup.toEstimatePickup() = EstimateRequest.EstimateRequestPickup(
  id = id,
  type = productType
)

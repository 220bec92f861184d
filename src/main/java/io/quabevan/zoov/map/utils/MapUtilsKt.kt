/*
 * Renders map annotation bubbles as bitmaps. Each marker builder inflates its layout through view
 * binding, sets a bubble background picked from the icon anchor, and fills its views from a Pickup
 * and an optional walking route part. It then draws the root view into a Bitmap with
 * convertToBitmap. Every call inflates a fresh view, and no state is kept between calls.
 * createMapFeatureSimple separately wraps a bare point as a GeoJSON feature.
 */
@file:JvmName("MapUtilsKt")

package io.quabevan.zoov.map.utils

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import io.quabevan.zoov.map.BuildConfig
import io.quabevan.zoov.map.R
import io.quabevan.zoov.map.databinding.LayoutMapAnnotationArrivalBinding
import io.quabevan.zoov.map.databinding.LayoutMapAnnotationDepositBinding
import io.quabevan.zoov.map.databinding.LayoutMapAnnotationPickupBinding
import io.quabevan.zoov.map.utils.extension.convertToBitmap
import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.network.model.trip.RoutePart

/**
 * Only BOTTOM_LEFT and BOTTOM_RIGHT have their own bubble drawable; any other anchor falls back to
 * the bottom-left one.
 */
fun getAnnotationBackground(anchor: IconAnchor) = when (anchor) {
    IconAnchor.BOTTOM_LEFT -> R.drawable.map_annotation_infobulle_bottom_left
    IconAnchor.BOTTOM_RIGHT -> R.drawable.map_annotation_infobulle_bottom_right
    else -> R.drawable.map_annotation_infobulle_bottom_left
}

fun getMarkerPickup(
    context: Context,
    pickup: Pickup,
    walkPart: RoutePart?,
    iconAnchor: IconAnchor
): Bitmap {
    val binding: LayoutMapAnnotationPickupBinding =
        LayoutMapAnnotationPickupBinding.inflate(LayoutInflater.from(context))

    binding.root.setBackgroundResource(getAnnotationBackground(iconAnchor))


    // Both views start hidden, and only the branch matching the pickup's product type turns its
    // own view back on. A pickup matching neither branch leaves both hidden.
    binding.imageViewStackIcon.isVisible = false
    binding.textViewBikeNumber.isVisible = false

    when (pickup.productType) {
        Pickup.ProductType.FASTENER -> {
            binding.imageViewStackIcon.isVisible = true
            // This when is used as an expression, so it must cover every EntityType. Adding a
            // constant stops compilation here and in the label below until a case is added.
            binding.imageViewStackIcon.setImageResource(
                when (pickup.entityType) {
                    Pickup.EntityType.STACK -> R.drawable.ic_station_z_24dp
                    Pickup.EntityType.DOCK -> R.drawable.ic_station_dock_24dp
                    Pickup.EntityType.VIRTUAL -> R.drawable.ic_station_p_wrapper
                }
            )

            binding.textViewPickup.setText(
                when (pickup.entityType) {
                    Pickup.EntityType.STACK -> R.string.estimate_map_pickup_stack
                    Pickup.EntityType.DOCK -> R.string.estimate_map_pickup_stack
                    Pickup.EntityType.VIRTUAL -> R.string.estimate_timeline_deposit_extra_virtual_station
                }
            )
        }
        Pickup.ProductType.BIKE -> {
            binding.textViewBikeNumber.isVisible = true
            // For bikes, the pickup id becomes the main label and the bike-number view is shown.
            binding.textViewPickup.text = pickup.id
        }
    }

    // The service flavor decides the metric: the demosharing build shows charge as a percentage,
    // and every other build shows remaining autonomy as a distance. Both feed the same
    // batteryView.
    if (BuildConfig.FLAVOR_service == "demosharing") {
        val batteryPercentage = pickup.info?.veldeVanOfCharge
        if (batteryPercentage != null) {
            binding.textViewBattery.text =
                context.getString(R.string.nav_battery_level, batteryPercentage)
            binding.batteryView.setBattery(batteryPercentage)
        } else {
            // Without data, the text shows a dash placeholder and the battery gauge is left unset.
            binding.textViewBattery.text = "- %"
        }
    } else {
        val autonomy = pickup.info?.bikeAutonomy
        if (autonomy != null) {
            UnitSplittedUtils.fillDistanceView(
                autonomy,
                binding.textViewBattery
            )
            binding.batteryView.setBattery(autonomy)
        } else {
            binding.textViewBattery.text = "- km"
        }
    }

    // A missing walk part or a zero duration hides the whole walking group as GONE, so it takes no
    // space in the bubble.
    if (walkPart == null || walkPart.duration == 0L) {
        binding.groupWalkingDuration.isGone = true
    } else {
        binding.groupWalkingDuration.isVisible = true
        UnitSplittedUtils.fillDurationView(
            walkPart.duration.toLong(),
            binding.textViewWalkingDuration
        )
    }

    // The bitmap is drawn from the inflated view, so every view change must happen before this
    // call.
    return binding.root.convertToBitmap()
}

fun getMarkerDeposit(
    context: Context,
    pickup: Pickup,
    iconAnchor: IconAnchor
): Bitmap? {

    // Only fastener pickups get a deposit bubble; any other product type yields null, so callers
    // must handle a missing bitmap.
    return when (pickup.productType) {
        Pickup.ProductType.FASTENER -> {
            val binding: LayoutMapAnnotationDepositBinding =
                LayoutMapAnnotationDepositBinding.inflate(
                    LayoutInflater.from(context)
                )
            binding.root.setBackgroundResource(getAnnotationBackground(iconAnchor))

            binding.annotationDeposit.text = when (pickup.entityType) {
                Pickup.EntityType.STACK, Pickup.EntityType.DOCK -> context.getString(R.string.estimate_map_annotation_stack_deposit)
                Pickup.EntityType.VIRTUAL -> context.getString(R.string.estimate_map_annotation_virtual_station_deposit)
            }
            binding.root.convertToBitmap()
        }
        else -> {
            null
        }
    }
}

fun getMarkerArrival(
    context: Context,
    iconAnchor: IconAnchor
): Bitmap {
    val binding: LayoutMapAnnotationArrivalBinding = LayoutMapAnnotationArrivalBinding
        .inflate(LayoutInflater.from(context))

    binding.root.setBackgroundResource(getAnnotationBackground(iconAnchor))

    // The arrival bubble fills no data, only the anchor-dependent background.
    return binding.root.convertToBitmap()
}

fun createMapFeatureSimple(point: Point): Feature {
    // The feature is built from the geometry alone, with no properties or id set here.
    return Feature.fromGeometry(point)
}

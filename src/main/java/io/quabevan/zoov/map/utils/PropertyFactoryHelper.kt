/*
 * Builds style expressions that read each map feature's "icon_type" property and choose an icon
 * image name or a text colour from it. The icon expression is a fixed value, while the colour
 * expression is built from a Context, because the colours come from its resources.
 */
package io.quabevan.zoov.map.utils

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import com.mapbox.maps.extension.style.expressions.generated.Expression
import io.quabevan.zoov.map.R

/**
 * Maps icon_type 1, 2 and 3 to the station pickup, station deposit and maintenance icon names, and
 * -1 to the bike icon.
 */
val defaultBikeStackIconStyle = Expression.match {
    get("icon_type")
    stop {
        literal(-1)
        literal("icon_name_bike")
    }
    stop {
        literal(1)
        literal("icon_name_station_pickup")
    }
    stop {
        literal(2)
        literal("icon_name_station_deposit")
    }
    stop {
        literal(3)
        literal("icon_name_maintenance")
    }
    // Fallback for any icon_type that matches no stop, so it gives the same bike icon as -1.
    literal("icon_name_bike")
}

/**
 * Only icon_type 2 gets the primary colour, and every other value gets white. Colours are read
 * into the expression once, when this is called.
 */
fun Context.getDefaultStackTextColor() = Expression.match {
    get("icon_type")
    stop {
        literal(1)
        color(
            ResourcesCompat.getColor(
                resources,
                R.color.white,
                null
            )
        )
    }
    stop {
        literal(2)
        color(
            ResourcesCompat.getColor(
                resources,
                R.color.primary,
                null
            )
        )
    }
    color(
        ResourcesCompat.getColor(
            resources,
            R.color.white,
            null
        )
    )
}

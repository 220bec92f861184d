package io.quabevan.zoov.model.support

import com.mapbox.geojson.Point
import io.quabevan.zoov.zendesk.model.Rate
import io.quabevan.zoov.network.model.pricing.Pricing
import java.io.File
import java.io.Serializable

/**
 * Report form
 *
 * @constructor
 *
 * @param bikeId Bike id
 * @param tripId Identifier of the trip the report refers to.
 * @param rate [Rate] of the trip.
 * @param location [Point] Longitude and latitude of where the incident occurred
 * @param items A list of ReportItem.
 * @param tags A list of string tags.
 * @param images A list of images submitted.
 * @param comment Additional comment.
 */
data class ReportForm constructor(
    val bikeId: Int = 0,
    val tripId: String? = null,
    val areaId: String? = null,
    val rate: Rate? = null,
    val location: Point? = null,
    val items: MutableList<ReportItem> = mutableListOf(),
    val tags: MutableList<String> = mutableListOf(),
    val causeTag: String? = null,
    val images: List<File> = emptyList(),
    val comment: String = "",
    val requirePhoto: Boolean = false,
    val requireComment: Boolean = true,
    val pricing: Pricing? = null
) : Serializable {

    fun containsPhoto(): Boolean = images.isNotEmpty()
    fun hasTags(): Boolean = tags.isNotEmpty()

    /**
     * A form is valid when it has a bike, at least one tag, and the required photo and comment.
     */
    fun isValid(): Boolean {
        // A bikeId of 0 is the default and counts as no bike; the tag check comes before the photo
        // and comment rules, so a form with no tags is invalid whatever else it holds.
        return if (bikeId == 0 || !hasTags()) {
            false
        } else {
            // A photo is only demanded when requirePhoto is set; with the defaults (false, true) a
            // valid form needs a non-blank comment but no image.
            if (requirePhoto && !containsPhoto()) {
                false
            } else requireComment.not() || comment.isNotBlank()
        }
    }
}

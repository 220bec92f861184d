/*
 * Holds a problem report while the user fills it in, and is Serializable so it can be handed
 * around whole. onReportDataChanged swaps in the item list and rebuilds tags from the selected
 * items. isValid checks bike id, tags, a photo when critical and a comment when required, and
 * updates isOtherProblem as a side effect.
 */
package io.quabevan.zoov.zendesk.model

import com.mapbox.geojson.Point
import io.quabevan.zoov.zendesk.R
import java.io.File
import java.io.Serializable
import pl.aprilapps.easyphotopicker.MediaFile

class ReportForm : Serializable {
    var bikeId = 0
    var rentalId: String? = null
    var tripId: String? = null
    var areaId: String? = null
    var rate: Rate? = null
    var location: Point? = null
    var items: List<ReportItem> = ArrayList()
    var tags = ArrayList<String>()
    var causeTag: String? = null
    var images: MutableList<File> = ArrayList()
    var comment = ""
    var isCritical = false
    var isOtherProblem = false
        private set
    /**
     * Defaults to true, so a blank comment fails isValid unless a caller turns this off.
     */
    var requireComment = true

    fun addImages(imageFiles: Array<MediaFile>) {
        for (mediaFile in imageFiles) {
            images.add(mediaFile.file)
        }
    }

    fun hasTags() = tags.isNotEmpty()

    fun replaceImage(imageFiles: Array<MediaFile>, index: Int) {
        // Only the first picked file is used; an empty array changes nothing, and index must
        // already exist in images.
        imageFiles.getOrNull(0)?.let { images[index] = it.file }
    }

    fun containsPhoto(): Boolean {
        return images.isNotEmpty()
    }

    fun isValid(): Boolean {
        if (bikeId == 0 || !hasTags()) {
            return false
        }
        if (needsPhoto() && !containsPhoto()) {
            return false
        }
        // Reset before the scan so only current selections count; it is updated only when the
        // checks above pass, so call isValid before reading it.
        isOtherProblem = false
        items.forEach {
            if (it.isSelected && it.nameId == R.string.report_issue_other) {
                isOtherProblem = true
            }
        }
        return !(needsComment() && comment.isBlank())
    }

    fun needsComment(): Boolean {
        return requireComment
    }

    fun needsPhoto(): Boolean {
        return isCritical
    }

    fun onReportDataChanged(data: List<ReportItem>) {
        items = data
        // Cleared first so deselected items drop out; e.g. items A (selected) and B (unselected)
        // leave tags as [A.tag].
        tags.clear()
        items.forEach {
            if (it.isSelected) {
                tags.add(it.tag)
            }
        }
    }
}

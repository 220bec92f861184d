package io.quabevan.zoov.model.scan

import android.graphics.Point

/**
 * Handles a scanned URL with the code's corner points; returns true when the URL was taken.
 */
typealias UrlHandler = (url: String, cornerPoints: Array<Point>) -> Boolean

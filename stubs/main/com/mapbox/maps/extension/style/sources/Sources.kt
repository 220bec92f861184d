// Stand-in for the Mapbox Maps SDK v10 style source base and the style's source functions
// (com.mapbox.maps.extension.style.sources), which is not served.
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style

abstract class Source internal constructor(val sourceId: String)

/**
 * A second source under an id already in the style is refused, as the real style does.
 */
fun Style.addSource(source: Source) {
    require(source.sourceId !in sources) { "Source ${source.sourceId} already exists" }
    sources[source.sourceId] = source
}

/**
 * Null when the style has no source under [sourceId] or it is of another type.
 */
inline fun <reified T : Source> Style.getSourceAs(sourceId: String): T? = getSource(sourceId) as? T

@PublishedApi
internal fun Style.getSource(sourceId: String): Source? = sources[sourceId]

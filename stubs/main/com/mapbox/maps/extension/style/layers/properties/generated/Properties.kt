// Stand-in for the Mapbox Maps SDK v10 style layer property values, which is not served.
package com.mapbox.maps.extension.style.layers.properties.generated

enum class Visibility(val value: String) {
    VISIBLE("visible"),
    NONE("none")
}

/**
 * Only ROUND here; the SDK also has BUTT and SQUARE.
 */
enum class LineCap(val value: String) {
    ROUND("round")
}

enum class LineJoin(val value: String) {
    ROUND("round")
}

enum class IconAnchor(val value: String) {
    BOTTOM("bottom"),
    BOTTOM_LEFT("bottom-left"),
    BOTTOM_RIGHT("bottom-right")
}

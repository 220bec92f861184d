// Stand-in for the Mapbox Maps SDK's resource class (com.mapbox.maps.R): the one drawable the app
// names, the location puck's stroke, points at a plain framework drawable.
package com.mapbox.maps

object R {
    object drawable {
        /**
         * A framework drawable, not the SDK's own stroke image.
         */
        const val mapbox_user_stroke_icon: Int = android.R.drawable.presence_invisible
    }
}

// Stand-in for the Mapbox Maps SDK v10 camera-change event data, which is not served.
package com.mapbox.maps.extension.observable.eventdata

/**
 * [begin] is the wall-clock time of the change, in milliseconds.
 */
class CameraChangedEventData internal constructor(val begin: Long)

// Stand-in for the Mapbox Maps SDK v10 location component settings, which is not served.
package com.mapbox.maps.plugin.locationcomponent.generated

import com.mapbox.maps.plugin.PuckBearingSource

class LocationComponentSettings2 internal constructor() {
    var puckBearingSource = PuckBearingSource.HEADING
}

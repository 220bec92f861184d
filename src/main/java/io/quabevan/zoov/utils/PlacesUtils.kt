/*
 * Initializes the Places SDK at most once, keyed from remote config, then returns a newly created
 * client on each call.
 */
package io.quabevan.zoov.utils

import android.content.Context
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import io.quabevan.zoov.core.utils.RemoteConfigHelper

object PlacesUtils {

    fun safelyCreateClient(context: Context): PlacesClient {
        if (!Places.isInitialized()) {
            Places.initialize(context, RemoteConfigHelper.getGCPApiKey())
        }
        return Places.createClient(context)
    }

}

// Stand-in for the Google Places SDK's entry point (com.google.android.libraries.places:places, not
// served): initialize takes the API key, createClient gives a client over the address list in
// StandInAddresses.kt.
package com.google.android.libraries.places.api

import android.content.Context
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.api.net.StandInPlacesClient

/**
 * The key only gates createClient; unlike the SDK, nothing ever checks it or sends it.
 */
object Places {
    private var apiKey: String? = null

    @JvmStatic
    fun initialize(context: Context, apiKey: String) {
        this.apiKey = apiKey
    }

    @JvmStatic
    fun isInitialized(): Boolean = apiKey != null

    /** Like the SDK, refuses to create a client before initialize. */
    @JvmStatic
    fun createClient(context: Context): PlacesClient {
        check(isInitialized()) { "Places must be initialized first." }
        return StandInPlacesClient()
    }
}

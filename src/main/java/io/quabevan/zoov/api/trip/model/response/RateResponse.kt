/*
 * Decoded from the body of TripAPI.rate; both levels are nullable with null defaults, so a reply
 * without the user key still decodes.
 */
package io.quabevan.zoov.api.trip.model.response

import com.google.gson.annotations.SerializedName

/**
 * Answer to a trip rating. The user part says whether the rating counts towards the user's trust
 * score; it may be absent.
 */
data class RateResponse(
    @SerializedName("user")
    val user: User? = null
) {
    data class User(
        @SerializedName("include_trust_score")
        val includeTrustScore: Boolean? = null
    )
}

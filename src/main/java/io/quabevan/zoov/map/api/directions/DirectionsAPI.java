/*
 * Declares a Retrofit GET whose address comes wholly from the url argument, appending the map's
 * entries as already-encoded query parameters and emitting one parsed directions response as a
 * Single.
 */
package io.quabevan.zoov.map.api.directions;

import io.quabevan.zoov.map.model.direction.GoogleDirectionsResponse;
import io.reactivex.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface DirectionsAPI
{
    @GET
    @NotNull
    Single<GoogleDirectionsResponse> getDirections(@Url @NotNull String url, @QueryMap (encoded = true) @NotNull Map<String, String> options);
}

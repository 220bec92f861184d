package io.quabevan.zoov.map.api.directions;

import io.quabevan.zoov.map.model.direction.GoogleDirectionsResponse;
import io.reactivex.Single;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface DirectionsAPI
{
    @GET("https://maps.googleapis.com/maps/api/directions/json")
    @NotNull
    Single<GoogleDirectionsResponse> getDirections(@QueryMap (encoded = true) @NotNull Map<String, String> options);
}

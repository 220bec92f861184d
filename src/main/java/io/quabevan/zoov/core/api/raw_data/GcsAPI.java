/*
 * Retrofit interface that PUTs a body to a URL passed with each call, with the Content-Type header
 * chosen by the caller, and yields the response through a Deferred.
 */
package io.quabevan.zoov.core.api.raw_data;

import kotlinx.coroutines.Deferred;

import okhttp3.RequestBody;

import org.jetbrains.annotations.NotNull;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Url;

public interface GcsAPI {
    @PUT
    @NotNull
    Deferred<Response<Integer>> uploadFileToGCS(@Header("Content-Type") @NotNull String contentType, @Url @NotNull String url, @Body @NotNull RequestBody file);
}

/*
 * Retrofit interface that POSTs a GenerateGcsSignedUrlBody to raw_data/generateGCSSignedURL,
 * relative to the client's base URL, and yields the parsed GcsSignedUrl through a Deferred.
 */
package io.quabevan.zoov.core.api.raw_data;

import io.quabevan.zoov.core.api.raw_data.model.GcsSignedUrl;
import io.quabevan.zoov.core.api.raw_data.model.GenerateGcsSignedUrlBody;

import kotlinx.coroutines.Deferred;

import org.jetbrains.annotations.NotNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RawDataAPI {

    @POST("raw_data/generateGCSSignedURL")
    @NotNull
    Deferred<GcsSignedUrl> generateGcsSignatureAsync(@Body @NotNull GenerateGcsSignedUrlBody generateGcsSignedUrlBody);
}

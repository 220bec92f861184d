/*
 * Supports a two-step upload. generateGcsSignedUrl asks the raw-data API for a signed PUT URL for
 * a path and bucket type. uploadFile then sends a file's bytes to that URL through a second
 * Retrofit client. Exceptions from either call reach the caller.
 */
package io.quabevan.zoov.api.raw_data

import io.quabevan.zoov.core.api.RetrofitClientFactory
import io.quabevan.zoov.core.api.raw_data.GcsAPI
import io.quabevan.zoov.core.api.raw_data.RawDataAPI
import io.quabevan.zoov.core.api.raw_data.model.GcsSignedUrl
import io.quabevan.zoov.core.api.raw_data.model.GenerateGcsSignedUrlBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import java.io.File

object RawDataService {
    private val rawDataApi = RetrofitClientFactory.base.create(RawDataAPI::class.java)
    private val gcsApi = RetrofitClientFactory.retrofitNoAuthNoLogs.create(GcsAPI::class.java)

    /**
     * Both this request and the upload use application/octet-stream, so the signed request and the
     * upload agree on content type.
     */
    suspend fun generateGcsSignedUrl(path: String, type: GenerateGcsSignedUrlBody.BucketType): GcsSignedUrl {
        return rawDataApi.generateGcsSignatureAsync(
            GenerateGcsSignedUrlBody(
                method = "PUT",
                fileName = path,
                contentType = "application/octet-stream",
                bucket_type = type.type
            )
        ).await()
    }

    suspend fun uploadFile(signedUrl: String, file: File): Response<Int> {
        // The whole file becomes the request body.
        val requestFile = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        return gcsApi.uploadFileToGCS("application/octet-stream", signedUrl, requestFile).await()
    }
}

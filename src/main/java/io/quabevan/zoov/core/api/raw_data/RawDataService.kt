/*
 * Uploads files to cloud storage in two steps: first it asks the backend, through the base client,
 * to sign a PUT for a file name and bucket; then it sends the raw file bytes through a separate
 * client.
 */
package io.quabevan.zoov.core.api.raw_data

import io.quabevan.zoov.core.api.RetrofitClientFactory
import io.quabevan.zoov.core.api.raw_data.model.GcsSignedUrl
import io.quabevan.zoov.core.api.raw_data.model.GenerateGcsSignedUrlBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response
import java.io.File

object RawDataService {
    private val rawDataApi: RawDataAPI = RetrofitClientFactory.base.create(RawDataAPI::class.java)
    private val gcsApi: GcsAPI = RetrofitClientFactory.retrofitNoAuthNoLogs.create(GcsAPI::class.java)
    suspend fun generateGcsSignedUrl(fileName: String, type: GenerateGcsSignedUrlBody.BucketType): GcsSignedUrl {
        val genGcsSignedUrlBody = GenerateGcsSignedUrlBody("PUT", fileName,
            "application/octet-stream", type.type
        )
        return rawDataApi.generateGcsSignatureAsync(genGcsSignedUrlBody).await()
    }

    suspend fun uploadFile(fileName: String, file: File): Response<Int> {
        // The content type matches the one sent in the signing request, so both calls describe the
        // bytes the same way.
        val body = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        return gcsApi.uploadFileToGCS("application/octet-stream", fileName, body).await()
    }
}

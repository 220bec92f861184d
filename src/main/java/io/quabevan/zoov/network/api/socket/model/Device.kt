/*
 * Describes the running client device and app build for the server, serialized by Gson under
 * snake_case keys and also Java-Serializable. The companion factory fills every field at call
 * time, from Android Build constants and from helpers for the app version and environment.
 */
package io.quabevan.zoov.network.api.socket.model

import android.content.Context
import android.os.Build
import com.google.gson.annotations.SerializedName
import io.quabevan.zoov.core.utils.getVersionName
import io.quabevan.zoov.core.utils.log.getEnvName
import java.io.Serializable

data class Device(
    @SerializedName("os")
    val os: String,
    @SerializedName("os_version")
    val osVersion: String,
    @SerializedName("model")
    val model: String,
    @SerializedName("manufacturer")
    val manufacturer: String,
    @SerializedName("app_version")
    val appVersion: String,
    @SerializedName("app_environment")
    val appEnvironment: String,
): Serializable {
    companion object {
        /**
         * os is always the fixed string "android"; the version name needs a Context, while the
         * environment name does not.
         */
        fun createAndroidDevice(context: Context) = Device(
            os = "android",
            osVersion = Build.VERSION.RELEASE,
            model = Build.MODEL,
            manufacturer = Build.MANUFACTURER,
            appVersion = context.getVersionName(),
            appEnvironment = getEnvName()
        )
    }
}

/*
 * Stores app flags and server settings in the default SharedPreferences. Each Context overload
 * only resolves those preferences and hands off to the SharedPreferences overload, so both forms
 * read and write the same keys. Debug holds debug toggles, and enabling its menu first makes sure
 * some visible subfeature is on. BaseUrl saves the client id, environment name and endpoint as raw
 * strings and reads them back trimmed, with blank values turned into null. The computed base URL
 * puts the application's mock server first, then the stored endpoint, then the default host.
 */
package io.quabevan.zoov.core.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.core.content.edit
import io.quabevan.zoov.core.app.CoreApplication

object AppSettings {
    fun getSharedPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * A null context makes this a no-op.
     */
    fun setIntroductionFinished(context: Context?, finished: Boolean) {
        context?.run {
            setIntroductionFinished(getSharedPreferences(context), finished)
        }
    }

    /**
     * A null context reports true, while the SharedPreferences overload defaults to false for an
     * unset key, so the result differs between a missing context and a fresh install.
     */
    fun getIntroductionFinished(context: Context?): Boolean {
        return context?.run {
            getIntroductionFinished(getSharedPreferences(context))
        } ?: true
    }

    /**
     * Only ever writes true, and no method in this object clears the flag, so it stays set once
     * shown.
     */
    fun setNoActivePlanAlreadyDisplayed(context: Context) {
        // The androidx edit call without commit applies the change asynchronously.
        getSharedPreferences(context).edit { putBoolean("no_active_plan", true) }
    }

    fun getNoActivePlanAlreadyDisplayed(context: Context): Boolean =
        getSharedPreferences(context).getBoolean("no_active_plan", false)

    private const val KEY_INTRODUCTION_FINISHED = "introduction_finished"
    /**
     * The key is private, so both introduction overloads must go through these two methods.
     */
    fun setIntroductionFinished(settings: SharedPreferences, finished: Boolean) =
        settings.edit {
            putBoolean(KEY_INTRODUCTION_FINISHED, finished)
        }

    fun getIntroductionFinished(settings: SharedPreferences) =
        settings.getBoolean(KEY_INTRODUCTION_FINISHED, false)

    object Debug {
        private const val KEY_MENU_GLOBAL = "debug_menu_global"
        private const val KEY_BIKE_DATA = "debug_bike_data_summary"
        private const val KEY_BATTERY = "debug_battery"
        private const val KEY_SPEED = "debug_speed"
        private const val KEY_MAP_INSETS = "debug_map_insets"

        //region Context
        fun getDebugMenuEnabled(context: Context) =
            getDebugMenuEnabled(getSharedPreferences(context))

        fun setDebugMenuEnabled(context: Context, enabled: Boolean) =
            setDebugMenuEnabled(getSharedPreferences(context), enabled)

        fun getBikeDataEnabled(context: Context) =
            getBikeDataEnabled(getSharedPreferences(context))

        fun getBatteryEnabled(context: Context) =
            getBatteryEnabled(getSharedPreferences(context))

        fun getSpeedEnabled(context: Context) =
            getSpeedEnabled(getSharedPreferences(context))

        fun getMapInsetsEnabled(context: Context) =
            getMapInsetsEnabled(getSharedPreferences(context))

        //endregion

        //region SharedPreferences
        fun getDebugMenuEnabled(settings: SharedPreferences) =
            settings.getBoolean(KEY_MENU_GLOBAL, false)

        // For example, enabling with bike data, battery and speed all false turns bike data on. If
        // battery is already true, nothing else changes. Disabling leaves every subflag as it was.
        fun setDebugMenuEnabled(settings: SharedPreferences, enabled: Boolean) {
            // Set some visible debug subfeature
            if (enabled && !getBikeDataEnabled(settings) && !getBatteryEnabled(settings) && !getSpeedEnabled(settings)) {
                // This runs its own synchronous commit before the global flag is written, so the
                // subfeature is stored first.
                setBikeDataEnabled(settings, true)
            }
            // commit = true writes synchronously and blocks the caller until the value is stored,
            // unlike the apply-based setters on the outer object.
            settings.edit(commit = true) {
                putBoolean(KEY_MENU_GLOBAL, enabled)
            }
        }

        fun getBikeDataEnabled(settings: SharedPreferences) =
            settings.getBoolean(KEY_BIKE_DATA, false)

        // Bike data is the only subfeature with a setter here; the others can only be read.
        fun setBikeDataEnabled(settings: SharedPreferences, enabled: Boolean) =
            settings.edit(commit = true) { putBoolean(KEY_BIKE_DATA, enabled) }


        fun getBatteryEnabled(settings: SharedPreferences) =
            settings.getBoolean(KEY_BATTERY, false)

        fun getSpeedEnabled(settings: SharedPreferences) =
            settings.getBoolean(KEY_SPEED, false)

        // Map insets is not one of the flags checked when enabling the menu, so having it alone on
        // does not stop bike data from being switched on.
        fun getMapInsetsEnabled(settings: SharedPreferences) =
            settings.getBoolean(KEY_MAP_INSETS, false)

        //endregion
    }

    object BaseUrl {
        fun getComputedBaseUrl(context: Context): String {
            val settings = getSharedPreferences(context)
            // getEndpoint has already trimmed the value and mapped blanks to null, so the blank
            // check below in practice only meets null.
            val url = getEndpoint(settings)
            // Blank or whitespace-only stored endpoints fall back to the default host; a mock server
            // set on the application comes first, as for the REST client and the socket.
            return CoreApplication.instance?.mockServerUrl ?: if (url.isNullOrBlank()) "https://api.omega.sylazo.eu" else url
        }

        /**
         * A null clientId removes the key, as putString with null does on SharedPreferences.
         */
        fun setClientId(context: Context, clientId: String?) {
            val settings = getSharedPreferences(context)
            settings.edit {
                putString("client_id", clientId)
            }
        }

        fun setEnvName(context: Context, envName: String?) {
            val settings = getSharedPreferences(context)
            settings.edit {
                putString("name_env", envName)
            }
        }

        fun setEndpoint(context: Context, endpoint: String?) {
            val settings = getSharedPreferences(context)
            settings.edit {
                putString("endpoint", endpoint)
            }
        }

        /**
         * A stored " abc " returns "abc", while "   " or a missing key returns null.
         */
        fun getClientId(settings: SharedPreferences): String? {
            val key = "client_id"
            return settings.getString(key, null)?.trim()?.let { clientId ->
                if (clientId.isBlank()) null else clientId
            }
        }

        fun getEnvName(settings: SharedPreferences): String? {
            val key = "name_env"
            return settings.getString(key, null)?.trim()?.let { clientId ->
                if (clientId.isBlank()) null else clientId
            }
        }

        fun getClientId(context: Context): String? {
            val settings = getSharedPreferences(context)
            return getClientId(settings)
        }

        fun getEnvName(context: Context): String? {
            val settings = getSharedPreferences(context)
            return getEnvName(settings)
        }

        fun getEndpoint(settings: SharedPreferences): String? {
            val key = "endpoint"
            return settings.getString(key, null)?.trim()?.let { endPoint ->
                if (endPoint.isBlank()) null else endPoint
            }
        }

        fun getEndpoint(context: Context): String? {
            val settings = getSharedPreferences(context)
            return getEndpoint(settings)
        }
    }
}

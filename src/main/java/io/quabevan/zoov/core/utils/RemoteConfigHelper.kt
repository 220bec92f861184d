/*
 * Serves Firebase Remote Config values to the app through one lazily obtained FirebaseRemoteConfig
 * instance. init sets how often fetches may happen, refresh fetches and activates new values, and
 * every getter reads the currently active value at the moment it is called. Nothing is cached
 * here, so JSON-backed getters re-parse their string with the Gson from RetrofitClientFactory on
 * each access and reflect the latest activation. Most JSON getters return null when their key
 * holds no value, while plain string and number getters return the stored value as is.
 */
package io.quabevan.zoov.core.utils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

import io.quabevan.zoov.core.api.RetrofitClientFactory
import io.quabevan.zoov.core.model.DeliveryChoiceConfiguration
import io.quabevan.zoov.core.model.DeliveryInformation
import io.quabevan.zoov.core.model.HelpConfiguration
import io.quabevan.zoov.core.model.PairingConfiguration
import io.quabevan.zoov.core.model.RemoteURL
import io.quabevan.zoov.core.model.StateOfPlayPhotoAngles
import io.quabevan.zoov.core.model.SupportOpeningHours
import io.quabevan.zoov.core.utils.firebase.Configuration
import io.quabevan.zoov.core.utils.firebase.GratificationPointsConfig
import io.quabevan.zoov.core.utils.firebase.HelpConfig
import io.quabevan.zoov.core.utils.firebase.LoginConfig
import io.quabevan.zoov.core.utils.firebase.MidTermSubscriptionConfig
import io.quabevan.zoov.core.utils.firebase.PauseConfig
import io.quabevan.zoov.core.utils.firebase.PersonalDetailsConfig
import io.quabevan.zoov.core.utils.firebase.PickupConfig
import io.quabevan.zoov.core.utils.firebase.PromotionMenuSection
import io.quabevan.zoov.core.utils.firebase.ReferralData
import io.quabevan.zoov.core.utils.firebase.ReportConfig
import io.quabevan.zoov.core.utils.firebase.ShowValidateReportingConfig
import io.quabevan.zoov.core.utils.firebase.TripConfig
import io.quabevan.zoov.core.utils.firebase.WalletConfig
import io.quabevan.zoov.core.utils.log.ZoovLog

import kotlinx.coroutines.tasks.await

object RemoteConfigHelper {

    /**
     * lazy defers FirebaseRemoteConfig.getInstance until first use; Kotlin's default lazy mode is
     * synchronized, so concurrent first accesses share one instance.
     */
    private val remoteConfigLazy: Lazy<FirebaseRemoteConfig> = lazy { FirebaseRemoteConfig.getInstance() }
    private val remoteConfig get() = remoteConfigLazy.value
    // Read on use: init runs at app start, before RetrofitClientFactory may be built (it reads
    // CoreApplication.mockServerUrl once).
    private val gson: Gson get() = RetrofitClientFactory.gson

    /**
     * Firebase returns an empty string for an unset key, so this maps both unset and empty values
     * to null, letting getters chain ?.let to skip parsing.
     */
    private fun FirebaseRemoteConfig.getStringOrNull(key: String): String? =
        getString(key).ifEmpty { null }

    /**
     * Needs to run before refresh for the 1800 s throttle to apply; fetches within that window are
     * served from the cached values instead of the server.
     */
    fun init() {
        remoteConfig.setConfigSettingsAsync(
            FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(1800) // 30 min
                .build()
        )
    }

    /**
     * Returns the oldest usable app version, or null when none is configured (value 0).
     */
    fun getOlderUsableVersion(): Int? {
        // getLong yields 0 for an absent or non-numeric value, so 0 is read as "not configured"
        // rather than as a real version.
        val olderUsableVersion = remoteConfig.getLong("android_prod_older_usable_version")
        if (olderUsableVersion == 0L) {
            return null
        }
        return olderUsableVersion.toInt()
    }

    /**
     * An unset key gives an empty string here, not null.
     */
    fun getGCPApiKey(): String {
        return remoteConfig.getString("android_gcp_api_key")
    }

    /**
     * Parsed anew on each read; a missing or empty value gives null without calling Gson.
     */
    val configuration: Configuration?
        get() = remoteConfig.getStringOrNull("configuration")
            ?.let { gson.fromJson(it, Configuration::class.java) }

    val supportPhoneNumber: String
        get() {
            return remoteConfig.getString("support_phone_number")
        }

    val supportEmail: String
        get() {
            return remoteConfig.getString("support_email")
        }

    /**
     * An unset key reads as 0, since Firebase's default for longs is 0.
     */
    val maxHistoryPlaces: Int
        get() {
            return remoteConfig.getLong("max_history_places").toInt()
        }

    /**
     * Same empty-to-null rule as getStringOrNull, written inline.
     */
    fun getTermConditionURL(): String? {
        return remoteConfig.getString("term_condition").ifEmpty { null }
    }

    /**
     * Same empty check and parse as the getStringOrNull-based getters, written out step by step.
     */
    fun getHelpConfiguration(): HelpConfiguration? {
        val json = remoteConfig.getString("help_configuration")
        if (json.isEmpty()) {
            return null
        }
        val helpConfig: HelpConfiguration =
            RetrofitClientFactory.gson.fromJson<HelpConfiguration>(
                json,
                HelpConfiguration::class.java
            )
        return helpConfig
    }

    fun getHelpConfig(): HelpConfig? {
        // The return inside let exits getHelpConfig directly with the parsed value; a null string
        // skips let and returns null.
        return remoteConfig.getStringOrNull("help_config")?.let {
            return gson.fromJson(it, HelpConfig::class.java)
        }
    }

    fun getReportConfig(): ReportConfig? {
        return remoteConfig.getStringOrNull("report_config")?.let {
            return gson.fromJson(it, ReportConfig::class.java)
        }
    }

    fun getPickupConfig() = remoteConfig.getStringOrNull("pickup_config")
        ?.let { gson.fromJson(it, PickupConfig::class.java) }

    fun getPauseConfig(): PauseConfig? {
        return remoteConfig.getStringOrNull("pause_configuration")
            ?.let { gson.fromJson(it, PauseConfig::class.java) }
    }

    fun getPromotionMenuSection(): PromotionMenuSection? {
        return remoteConfig.getStringOrNull("promotion_section")
            ?.let { gson.fromJson(it, PromotionMenuSection::class.java) }
    }

    /**
     * Unlike the nullable getters, this passes the raw string to Gson with no empty check first.
     */
    val referralData: ReferralData
        get() {
            val json = remoteConfig.getString("referral_data")
            return gson.fromJson(json, ReferralData::class.java)
        }

    val remoteURL: RemoteURL?
        get() {
            val json = remoteConfig.getString("url")
            if (json.isEmpty()) {
                return null
            }
            return RetrofitClientFactory.gson.fromJson(json, RemoteURL::class.java)
        }


    val stateOfPlayPhotoAngles: StateOfPlayPhotoAngles?
        get() = remoteConfig.getStringOrNull("state_of_play_photo_angles")
            ?.let { gson.fromJson(it, StateOfPlayPhotoAngles::class.java) }

    val personalDetailsConfig: PersonalDetailsConfig?
        get() = remoteConfig.getStringOrNull("personal_details_config")
            ?.let { gson.fromJson(it, PersonalDetailsConfig::class.java) }

    val deliveryInformation: DeliveryInformation?
        get() {
            val json = remoteConfig.getString("deliveryInformation")
            if (json.isEmpty()) {
                return null
            }
            return RetrofitClientFactory.gson.fromJson(json, DeliveryInformation::class.java)
        }

    /**
     * Passes the raw string to Gson with no empty check, like referralData.
     */
    val deliveryChoiceConfiguration: DeliveryChoiceConfiguration
        get() {
            val json = remoteConfig.getString("delivery_choice_configuration")
            return RetrofitClientFactory.gson.fromJson(
                json,
                DeliveryChoiceConfiguration::class.java
            )
        }

    val pairingConfiguration: PairingConfiguration?
        get() {
            val json = remoteConfig.getString("pairing_configuration")
            if (json.isEmpty()) {
                return null
            }
            return RetrofitClientFactory.gson.fromJson(json, PairingConfiguration::class.java)
        }

    val gratificationPointsConfig: GratificationPointsConfig?
        get() = remoteConfig.getStringOrNull("gratification_points_config")
            ?.let { gson.fromJson(it, GratificationPointsConfig::class.java) }

    val loginConfig: LoginConfig?
        get() = remoteConfig.getStringOrNull("login_config")
            ?.let { gson.fromJson(it, LoginConfig::class.java) }

    val walletConfig: WalletConfig?
        get() = remoteConfig.getStringOrNull("wallet_config")
            ?.let { gson.fromJson(it, WalletConfig::class.java) }

    val tripConfig: TripConfig?
        get() = remoteConfig.getStringOrNull("trip_config")
            ?.let { gson.fromJson(it, TripConfig::class.java) }

    /**
     * The name differs from both its key and its type; it parses
     * allow_in_trip_maintenance_restitution into ShowValidateReportingConfig.
     */
    val allowInTripMaintenanceRestitutionConfig: ShowValidateReportingConfig?
        get() = remoteConfig.getStringOrNull("allow_in_trip_maintenance_restitution")
            ?.let { gson.fromJson(it, ShowValidateReportingConfig::class.java) }

    val midTermSubscriptionConfig: MidTermSubscriptionConfig?
        get() = remoteConfig.getStringOrNull("mid_term_subscription_config")
            ?.let { gson.fromJson(it, MidTermSubscriptionConfig::class.java) }

    val supportOpeningHours: SupportOpeningHours?
        get() = remoteConfig.getStringOrNull("support_opening_hours")
            ?.let { gson.fromJson(it, SupportOpeningHours::class.java) }

    /**
     * Returns true once the fetch-and-activate task completes and false on any exception, which is
     * logged; callers then read fresh values through the getters.
     */
    suspend fun refresh(): Boolean {
        return try {
            // await suspends until the task finishes and rethrows its failure, which reaches the
            // catch below; the task's own Boolean (whether new values were activated) is
            // discarded, so true only means the call succeeded.
            remoteConfig.fetchAndActivate().await()
            true
        } catch (e: Exception) {
            ZoovLog.API.e(e, e.message)
            false
        }
    }
}

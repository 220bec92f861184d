/*
 * Holds app-wide constants as static fields: shared-preference keys, timing values in the units
 * their comments name, date formats and patterns, report tags, and HTTP header names. INSTANCE
 * serves the two instance methods, one exposing the firmware version array and one handing out
 * notification ids from a static atomic counter.
 */
package io.quabevan.zoov.core.utils;

import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

public final class ConstantUtils {
    /**
     * Shared instance; the constants are static and need no object, but getNotificationId and the
     * firmware getter are instance methods reached through it.
     */
    @NotNull
    public static final ConstantUtils INSTANCE = new ConstantUtils();
    /**
     * Utils
     * SHARED PREF
     */

    // Keys
    @NotNull public static final String KEY_SAVE_INSTANCE_STATE = "save_instance_state";

    // File
    @NotNull public static final String SHARED_PREF_IN_TRIP_FILE = "trip_notification";
    @NotNull public static final String SHARED_PREF_IN_TRIP_KEY_NOTIFICATION_SOC_25 = "notification_soc25";
    @NotNull public static final String SHARED_PREF_IN_TRIP_KEY_NOTIFICATION_SOC_20 = "notification_soc20";
    @NotNull public static final String SHARED_PREF_IN_TRIP_KEY_END_STACK_TUTO = "in-app_end_stack_tutorial";


    /**
     * Views
     */
    public static final int SNACKBAR_ERROR_DURATION = 10 * 1000;

    /**
     * Google Maps
     */
    public static final long LOCATION_UPDATE_DELAY_MS = 10 * 1000; // 10 seconds
    /**
     * 30 * 1000000000L is 30,000,000,000, so this value counts nanoseconds, unlike the millisecond
     * delays around it, and compared against milliseconds it would be a thousand times too long.
     */
    public static final long LOCATION_MAX_VALIDITY_DURATION = 30 * 1000000000L; // 30 seconds

    // UPDATE TIME DELAYS
    public static final long MAP_CONTENT_UPDATE_DELAY_MS = 10L * 1000; // 10 seconds

    /**
     * seconds
     */
    public static final long BLE_TIMEOUT_ENABLE_AND_SCAN = 30;
    /**
     * Plain counts of seconds, as the heading above states, so a caller must convert them before
     * passing them to an API that takes milliseconds.
     */
    public static final long BLE_TIMEOUT_SCAN = 15;
    public static final long BLE_TIMEOUT_START_SERVICE = 22;

    // Logging
    public static final long LOG_PARTIAL_DURATION = 1 * 60L * 1000000000L; // 1 minute
    /**
     * Ten seconds as 10 * 1000 = 10,000 milliseconds, computed in int and widened to long;
     * LOG_PARTIAL_DURATION above instead holds its one minute as 60,000,000,000 nanoseconds.
     */
    public static final long LOG_PARTIAL_DELAY_RETRY = 10 * 1000; // 10 seconds


    /**
     * BLE TEAM ZOOV
     */
    public static final int B2PP_UNLOCK_NO_TIMEOUT = 0;
    public static final int B2PP_UNLOCK_TIMEOUT = 60;

    /**
     * BLE IN APP UPDATE
     */
    public static final int OTA_DESIRED_ACK_FREQUENCY = 16;
    /**
     * 60L * 1000 = 60,000 ms, twelve times the 5,000 ms of the team variant below.
     */
    public static final long B2PP_OPEN_UPDATE_CHANNEL_DELAY_MS = 60L * 1000; // 1 minute
    public static final long B2PP_OPEN_UPDATE_CHANNEL_DELAY_MS_ZOOV_TEAM = 5L * 1000; // 5 seconds

    /**
     * 30 * 1000 = 30,000 ms, a millionth of LOCATION_MAX_VALIDITY_DURATION's raw value because
     * that one counts nanoseconds for the same 30 seconds.
     */
    public static final long B2PP_MAX_VALIDITY_DURATION = 30 * 1000; // 30 seconds
    @NotNull
    public static final int[] firmwareVersionsNeedingTrip = {1, 11, 2};

    /**
     * Returns the shared static array itself, not a copy, so writing into the result changes the
     * value that every other caller sees.
     */
    @NotNull
    public final int[] getFIRMWARE_VERSION_NEEDS_TRIP_MESSAGE() {
        return firmwareVersionsNeedingTrip;
    }

    /**
     * Format
     */
    public static final int MAP_PRECISION_5 = 5;
    /**
     * The quoted 'Z' is a literal letter, not a zone field, so a formatter built from these
     * patterns neither reads nor writes an offset and must be set to UTC itself; the _MS form adds
     * three millisecond digits.
     */
    @NotNull public static final String ISO_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    @NotNull public static final String ISO_DATE_FORMAT_MS = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    @NotNull public static final String FRENCH_DATE_FORMAT = "dd/MM/yyyy";
    /**
     * Anchored at both ends; the year part, an optional digit pair before a required one, accepts
     * two or four digits, so 01/02/24 and 01/02/2024 both fit.
     */
    @NotNull public static final String FRENCH_DATE_FORMAT_REGEX = "^([0-2][0-9]||3[0-1])/(0[0-9]||1[0-2])/([0-9][0-9])?[0-9][0-9]$";
    @NotNull public static final String EXTENSION_ZRD = ".zrd";


    /**
     * Trippable App
     */
    public static final int BATTERY_NOTIFICATION_LOW = 5;
    public static final int BATTERY_NOTIFICATION_CRITICAL = 0;

    // Trip Tutorial
    public static final int TRIP_REMAINING_DISTANCE_TUTORIAL_THRESHOLD_M_MIN = 10;
    public static final int TRIP_REMAINING_DISTANCE_TUTORIAL_THRESHOLD_M_MAX = 60;

    /**
     * Authentication
     */
    public static final int AUTH_RESEND_CODE_DELAY = 30; // attendre 30 secondes pour renvoyer un code

    /**
     *  Bike
     *  B2P
     */
    public static final int LENGTH_BIKE_ID_MIN = 2;

    /**
     * Zoov
     */
    @NotNull public static final String ZOOV_QR_CODE_BIKE_ARGUMENT = "bike_id=";

    /**
     * Unanchored, so find() locates bike_id= followed by one or more digits anywhere in a longer
     * string; removing ZOOV_QR_CODE_BIKE_ARGUMENT from a match such as bike_id=123 leaves 123.
     */
    @NotNull public static final String ZOOV_QR_CODE_REGEX = "bike_id=[0-9]+";

    /**
     * Reports
     */
    @NotNull public static final String REPORT_TAG_CONNECTION        = "connection";

    /**
     * Every REPORT_ value in this block is a distinct lowercase string; a duplicate would make two
     * tags indistinguishable wherever they are compared by value.
     */
    @NotNull public static final String REPORT_TAG_LIGHT             = "light";
    @NotNull public static final String REPORT_TAG_BRAKE             = "brake";
    @NotNull public static final String REPORT_TAG_RING              = "ring";

    @NotNull public static final String REPORT_TAG_BASKET            = "basket";
    @NotNull public static final String REPORT_TAG_KICKSTAND         = "kickstand";

    @NotNull public static final String REPORT_TAG_CRANKSET          = "crankset";
    @NotNull public static final String REPORT_TAG_CHAIN             = "chain";
    @NotNull public static final String REPORT_TAG_HANDLEBAR         = "handlebar";
    @NotNull public static final String REPORT_TAG_SADDLE            = "saddle";
    @NotNull public static final String REPORT_TAG_WHEEL             = "wheel";
    @NotNull public static final String REPORT_TAG_MUDGUARD          = "mudguard";
    @NotNull public static final String REPORT_TAG_FRAME             = "frame";

    @NotNull public static final String REPORT_TAG_OTHER             = "other";

    @NotNull public static final String REPORT_TAG_DEBUG             = "zoov_debug";
    @NotNull public static final String REPORT_TAG_BETA              = "zoov_beta";
    @NotNull public static final String REPORT_TAG_ALPHA             = "zoov_alpha";
    @NotNull public static final String REPORT_TAG_PROD              = "zoov_prod";

    @NotNull public static final String REPORT_TAG_LOCALIZATION      = "localization";
    @NotNull public static final String REPORT_TAG_ASSISTANCE        = "assistance";
    @NotNull public static final String REPORT_TAG_QR_CODE           = "qr_code";

    @NotNull public static final String REPORT_TAG_NAVIGATION        = "navigation";

    @NotNull public static final String REPORT_TAG_EMERGENCY_END_TRIP = "emergency_end_trip";

    @NotNull public static final String REPORT_TAG_PRIVATE_LOCK      = "private_lock";
    @NotNull public static final String REPORT_TAG_PRIVATE_PROPERTY  = "private_property";
    @NotNull public static final String REPORT_TAG_SMARTPHONE_HOLDER = "smartphone_holder";
    @NotNull public static final String REPORT_TAG_HARMFUL_PARKING   = "harmful_parking";
    @NotNull public static final String REPORT_TAG_STACKING          = "stacking";

    @NotNull public static final String REPORT_TAG_ANDROID           = "android-app";

    @NotNull public static final String REPORT_STATE_OF_PLAY_START   = "state_of_play_start";
    @NotNull public static final String REPORT_STATE_OF_PLAY_END     = "state_of_play_end";

    @NotNull public static final String REPORT_TAG_CRITICAL          = "critical";

    @NotNull public static final String REPORT_LEASING               = "zoov_leasing";


    /**
     * Notifications
     */
    // Notification Ids
    @NotNull
    public static final AtomicInteger notificationIdCounter = new AtomicInteger(0);
    /**
     * incrementAndGet starts from 0, so the first id is 1, then 2, and so on; the counter is
     * static and atomic, so concurrent callers get distinct ids until the int wraps past its
     * maximum.
     */
    public final int getNotificationId() {
        return notificationIdCounter.incrementAndGet();
    }

    /**
     * API
     */
    // Headers
    @NotNull public static final String HEADER_KEY_CONTENT_TYPE = "Content-Type";
    @NotNull public static final String HEADER_KEY_USER_AGENT = "User-Agent";
    @NotNull public static final String HEADER_KEY_ACCEPT_LANGUAGE = "Accept-Language";
    @NotNull public static final String HEADER_VALUE_APPLICATION_JSON = "application/json";
    @NotNull public static final String AUTHORIZATION = "Authorization";
    @NotNull public static final String HEADER_CLIENT_ID = "X-Zoov-ClientId";

    // Request method
    @NotNull public static final String PUT = "PUT";

    // GCS
    @NotNull public static final String APPLICATION_OCTET_STREAM = "application/octet-stream";


}

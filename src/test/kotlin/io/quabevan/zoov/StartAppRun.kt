/*
 * Launches the app against BackendStandIn as a manual run that reports rather than checks. start
 * points CoreApplication at the backend's URL, optionally signs a user in and places the device.
 * It then follows the chain of started activities until one starts nothing more. storeCredentials
 * and post drive the backend's REST API directly, and placeDevice sets location and remote config
 * through Robolectric. settle advances the main looper while real threads answer, and printScreen
 * with texts reports the final activity, its navigation destination, its visible texts and a PNG
 * of its window.
 */
package io.quabevan.zoov

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.quabevan.backend.BackendStandIn
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.core.session.Session
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README start command's launcher (skipped unless -DstartApp=true): starts the backend
 * stand-in, points the app at it, boots the manifest's launcher activity, follows the activities
 * it starts, lets the main looper settle and prints the screen reached.
 * -DstartUser=<phone> starts with that user's credentials stored.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppRun {

    @Test
    fun start() {
        // assumeTrue makes the test count as skipped rather than failed when the property is
        // absent, so ordinary test runs never launch the app.
        assumeTrue(System.getProperty("startApp") == "true")
        val backend = BackendStandIn.start()
        val app = RuntimeEnvironment.getApplication()
        // The URL is set before any activity exists, so the network clients the app builds during
        // launch already reach the backend.
        CoreApplication.instance!!.mockServerUrl = backend.url
        // Credentials are stored before launch so the first screen already finds a signed-in
        // session; without the property the app starts signed out.
        System.getProperty("startUser")?.let { phone -> storeCredentials(backend, phone) }
        placeDevice()

        // Each pass launches one intent, lets it settle, then takes the next activity it started;
        // the loop ends when an activity starts nothing. If the package has no launch intent the
        // loop never runs and activity stays null.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent != null) {
            // An explicit intent names its class; an implicit one is resolved through the package
            // manager, and the !! throws when nothing in the manifest handles it.
            @Suppress("UNCHECKED_CAST")
            val activityClass = Class.forName(intent.component?.className
                ?: app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name) as Class<Activity>
            println("[start] launching ${activityClass.name}")
            // setup drives the activity through creation up to resumed and visible, so its own
            // start-up code has run before settling.
            activity = Robolectric.buildActivity(activityClass, intent).setup().get()
            // 40 steps advance the main looper's clock by 10 seconds in all, while about 2 seconds
            // of real time pass for background calls.
            settle(40)
            // nextStartedActivity takes one intent off the shadow's queue, so only the first
            // activity each screen starts is followed.
            intent = shadowOf(activity).nextStartedActivity
        }
        printScreen(activity!!)
        backend.stop()
    }

    /**
     * Makes the user on the stand-in, signs in through its API and stores the refresh token as the login screen
     * does; returns the access token of that sign-in.
     */
    internal fun storeCredentials(backend: BackendStandIn, phone: String): String {
        backend.addUser(phone = phone)
        val identifier = JsonObject().apply { addProperty("phone", phone) }
        post(backend, "auth/login", identifier.toString())
        // The same JSON object gains the code, so the verify body carries both phone and code;
        // backend.codes holds the code that the login call issued for that phone.
        val tokens = post(backend, "auth/login/verify", identifier.apply { addProperty("code", backend.codes[phone]) }.toString()).asJsonObject
        // Only the refresh token is stored; the access token is returned for callers that want to
        // call the API as this user.
        Session.saveCredentials(phone, tokens["refresh_token"].asString)
        return tokens["token"].asString
    }

    /** Posts [body] to the stand-in's REST API, as the user of [token] when given; returns the answer. */
    internal fun post(backend: BackendStandIn, path: String, body: String, token: String? = null): JsonElement = OkHttpClient().newCall(
        Request.Builder().url(backend.url + path).apply { token?.let { header("Authorization", it) } }
            .post(body.toRequestBody("application/json".toMediaType())).build()
    ).execute().use { JsonParser.parseString(it.body!!.string()) }

    /**
     * Gives the device a location in the stand-in's city (by default near Plaza Mayor, Gijón) through Robolectric's
     * location manager, allowed to the app, and the map's zoom at that location (pickup_config), served and
     * active as a previous launch leaves the remote config.
     */
    internal fun placeDevice(latitude: Double = 43.5445, longitude: Double = -5.6620) {
        val app = RuntimeEnvironment.getApplication()
        // Both location permissions are granted so the app's permission checks pass without a
        // dialog.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The fix is stamped with the current wall clock and elapsed-realtime clock so its age
        // reads as fresh.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; accuracy = 5f
            time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        FirebaseRemoteConfig.getInstance().apply { setFetchedValues(mapOf("pickup_config" to "{\"defaultZoom\": 15}")) }.fetchAndActivate()
    }

    /** Idles the main looper while the app's background calls come back. */
    internal fun settle(steps: Int = 20) = repeat(steps) {
        // idleFor advances the looper clock by 250 ms and runs the tasks that fall due. The real
        // sleep gives worker threads time to post their results back. With the default 20 steps
        // that is 5 s of looper time and about 1 s of real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        Thread.sleep(50)
    }

    /**
     * Reports the activity's class, the resource name of its current destination and its shown
     * texts, then writes a screenshot; nothing here fails the run.
     */
    private fun printScreen(activity: Activity) {
        // The safe casts leave destination null for an activity that is not a FragmentActivity or
        // has no nav_host_fragment, and null is printed.
        val navHost = (activity as? FragmentActivity)?.supportFragmentManager
            ?.findFragmentById(R.id.nav_host_fragment) as? NavHostFragment
        val destination = navHost?.navController?.currentDestination
        println("[start] activity: ${activity.javaClass.name}")
        println("[start] destination: ${destination?.let { activity.resources.getResourceEntryName(it.id) }}")
        val root = activity.window.decorView
        println("[start] texts: ${texts(root).joinToString(" | ")}")
        try {
            // Width and height are raised to at least 1 because Bitmap.createBitmap rejects a zero
            // size, which a decor view not yet laid out has.
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // The path is relative to the working directory of the run.
            File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("[start] screenshot: target/start-screen.png")
        } catch (e: Throwable) {
            // Any failure to draw or write only prints the error.
            println("[start] no screenshot: $e")
        }
    }

    /**
     * Walks the tree depth first in child order. A view not shown drops out with its whole
     * subtree, and a TextView, buttons and edit fields included, yields its text unless blank.
     * Example: a shown layout holding a hidden "Retry" button and a visible "Hello" label gives
     * ["Hello"].
     */
    internal fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

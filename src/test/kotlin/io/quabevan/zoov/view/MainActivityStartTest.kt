/*
 * Drives MainActivity's launch in Robolectric against a local BackendStandIn server. Without
 * stored credentials, the launcher must hand over to LoginActivity; with them, it must reach the
 * home map. The start helper builds the activity from the package's launch intent, then pumps the
 * main looper while feeding GPS fixes so the splash chain can move on. The test calls start three
 * times, in this order: before any credentials exist, after storing them (to catch the location
 * request), and after granting location (to wait for pickups).
 */
package io.quabevan.zoov.view

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import io.quabevan.backend.BackendStandIn
import io.quabevan.login.LoginActivity
import io.quabevan.zoov.R
import io.quabevan.zoov.StartAppRun
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.viewmodel.MainViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher's splash chain against the backend stand-in: login on a new install, else the home map. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {

    private fun start(until: (MainActivity) -> Boolean = { false }): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val locationManager = app.getSystemService(LocationManager::class.java)
        val deadline = System.currentTimeMillis() + 45_000
        for (step in 1..Int.MAX_VALUE) {
            // The first 40 steps always run: 10 s of looper time and at least 2 s of real time.
            // After that, the loop stops when the condition holds or 45 s of wall clock have
            // passed. With the default condition, only the deadline ends it.
            if (step > 40 && (until(activity) || System.currentTimeMillis() > deadline)) break
            // The user stands in the stand-in's city
            shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                latitude = 43.5381; longitude = -5.6641; time = System.currentTimeMillis()
            })
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            // Lets real time pass between steps, which the 30 s real-time map refresh depends on.
            Thread.sleep(50)
        }
        return activity
    }

    @Test
    fun aNewInstallOpensTheLoginScreenAndStoredCredentialsTheHomeMap() {
        val app = RuntimeEnvironment.getApplication()
        val backend = BackendStandIn.start()
        // Set before any activity starts, so the app's requests reach this server.
        CoreApplication.instance!!.mockServerUrl = backend.url
        // Without an enabled GPS provider, the fixes simulated in start would not reach the app.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        // The intent MainActivity fired is resolved through the package manager, so the test
        // compares the class that would actually open.
        val login = shadowOf(start()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, app.packageManager.resolveActivity(login, 0)!!.activityInfo.name)

        StartAppRun().storeCredentials(backend, "+34600111222")
        // Location was never asked for: the home map asks for it
        val asked = start(until = { shadowOf(it).lastRequestedPermission != null })
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in shadowOf(asked).lastRequestedPermission!!.requestedPermissions)
        // Both location permissions are granted so the next launch gets past the request it just
        // made.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // pickupsFlow stays null until the first map data arrives, which is what the last start
        // waits for.
        val pickups = { activity: MainActivity -> ViewModelProvider(activity)[MainViewModel::class.java].pickupsFlow.value }
        // The map data comes every 30 s (real time), the first time once the location is known
        val activity = start(until = { pickups(it) != null })
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.homeFragment, navHost.navController.currentDestination!!.id)
        // The stations the map draws come from the stand-in's city
        assertTrue(pickups(activity)!!.isNotEmpty())
        backend.stop()
    }
}

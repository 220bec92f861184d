package io.quabevan.zoov.view.search_address

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import io.quabevan.backend.BackendStandIn
import io.quabevan.zoov.R
import io.quabevan.zoov.StartAppRun
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.core.session.VaultManager
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.place.PostalAddress
import io.quabevan.zoov.view.MainActivity
import io.quabevan.zoov.view.map.estimate.EstimateFragmentArgs
import io.quabevan.zoov.view.map.home.HomeFragmentDirections
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home map's address jobs against the stand-ins: searching a destination, naming a favourite
 * found through the favourite search, and the estimate error page for a destination outside the city.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class SearchAddressJobsTest {
    companion object {
        // The app reads its server setting once a process, so the tests share one backend.
        private val backend = BackendStandIn.start()
    }

    private lateinit var activity: MainActivity
    /**
     * Read afresh on each access; null while the controller has no destination.
     */
    private val destination get() = activity.navController.currentDestination?.id
    /**
     * Collects the visible texts of the whole window each time it is read.
     */
    private val texts get() = StartAppRun().texts(activity.window.decorView)

    /** A signed-in rider in the city reaches the home map; answers the rider's id. */
    private fun startAtHome(phone: String): String {
        val app = RuntimeEnvironment.getApplication()
        VaultManager.init(CoreApplication.instance!!)
        CoreApplication.instance!!.mockServerUrl = backend.url
        StartAppRun().storeCredentials(backend, phone)
        // Permission and an enabled GPS provider are set before the activity is built, so the map
        // can take the fixes settle sends.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // State recovery answers in real time: a busy machine is slower
        settle()
        // Up to ten more settle rounds, each about 5 s of looper time, until home is reached; the
        // assertion then fails if it never was.
        repeat(10) { if (destination != R.id.homeFragment) settle() }
        assertEquals(R.id.homeFragment, destination)
        return backend.users.values.first { it["phone"]?.asString == phone }["id"].asString
    }

    /**
     * Each of the 20 rounds sends a fix at the same coordinates stamped with the current time,
     * advances the looper clock 250 ms and sleeps 50 ms for background answers, so one call covers
     * 5 s of looper time.
     */
    private fun settle() = repeat(20) {
        shadowOf(activity.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 43.5381; longitude = -5.6641; time = System.currentTimeMillis()
        })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        Thread.sleep(50)
    }

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        settle()
    }

    private fun type(id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
        settle()
    }

    /** Clicks the row of the result list that shows this text. */
    private fun pick(list: Int, text: String) {
        // Only attached rows are searched; first throws if none shows the text, and the click goes
        // to the row's root view.
        val recycler = activity.findViewById<RecyclerView>(list)
        (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { text in StartAppRun().texts(it) }.performClick()
        settle()
    }

    /**
     * Reads the place from the estimate fragment's navigation arguments on the current back-stack
     * entry; yields null when the place has no postal address.
     */
    private fun estimateDestination() = EstimateFragmentArgs.fromBundle(
        activity.navController.currentBackStackEntry!!.arguments!!
    ).selectedDestination.postalAddress?.addressPrimary

    @Test
    fun aTypedAddressIsFoundAndPickingItOpensItsEstimate() {
        startAtHome("+34600000021")
        click(R.id.home_layoutDestination)
        assertEquals(R.id.searchFragment, destination)

        // Typing is followed by settle, which gives the search time to answer before the results
        // are read.
        type(R.id.editTextDestination, "Playa")
        assertTrue(texts.toString(), "Playa de San Lorenzo" in texts)
        pick(R.id.search_recyclerView, "Playa de San Lorenzo")

        assertEquals(R.id.estimateFragment, destination)
        assertEquals("Playa de San Lorenzo", estimateDestination())
    }

    @Test
    fun theHomeShortcutWithoutAHomeNamesTheFoundPlaceSavesItAndThenOpensItsEstimate() {
        val userId = startAtHome("+34600000022")
        click(R.id.home_layoutFavoriteHome)
        assertEquals(R.id.searchAddressFavoriteFragment, destination)

        // The country filter is the city's: the stand-in's streets of Gijón come back
        type(R.id.editTextDestination, "Calle")
        assertTrue(texts.toString(), "Calle Corrida 10" in texts && "Calle Uría 20" in texts)
        pick(R.id.recyclerView, "Calle Uría 20")
        assertEquals(R.id.createFavoriteFragment, destination)

        // A blank label takes the home's default one
        click(R.id.createFavorite_buttonSave)
        assertEquals(R.id.homeFragment, destination)
        // single fails unless exactly one favourite was saved, so a duplicate save would also be
        // caught.
        val saved = backend.users.getValue(userId)["favorite_places"].asJsonArray.single().asJsonObject
        assertEquals(activity.getString(R.string.shortcut_home), saved["label"].asString)

        // A first other place, once named and saved, is listed on the home map
        click(R.id.home_layoutFavoriteOther)
        type(R.id.editTextDestination, "Calle")
        pick(R.id.recyclerView, "Calle Corrida 10")
        type(R.id.createFavorite_editTextLabel, "Gym")
        click(R.id.createFavorite_buttonSave)
        assertTrue(texts.toString(), activity.findViewById<View>(R.id.home_recyclerViewFavorites).isShown && "Gym" in texts)

        // With a home now saved, the same shortcut skips the search and opens the estimate for
        // that address.
        click(R.id.home_layoutFavoriteHome)
        assertEquals(R.id.estimateFragment, destination)
        assertEquals("Calle Uría 20", estimateDestination())
    }

    @Test
    fun anEstimateOutsideTheCityOpensTheErrorPageWhoseButtonReturnsToTheSearch() {
        startAtHome("+34600000023")
        // The place goes straight to the estimate, bypassing the search; its coordinates list puts
        // longitude first, the same point order as the longitude and latitude fields in settle.
        activity.navController.navigate(HomeFragmentDirections.actionEstimateFragment(
            Place(postalAddress = PostalAddress("Plaza de la Catedral, Oviedo", "Plaza de la Catedral"), coordinates = listOf(-5.8430, 43.3623))
        ))
        settle()

        assertEquals(R.id.estimateErrorFragment, destination)
        assertTrue(texts.toString(), "Plaza de la Catedral, Oviedo" in texts)
        // The error page's button returns to the search with the place's full address already in
        // the field.
        click(R.id.estimateError_buttonSearch)
        assertEquals(R.id.searchFragment, destination)
        assertEquals("Plaza de la Catedral, Oviedo", activity.findViewById<EditText>(R.id.editTextDestination).text.toString())
    }
}

/*
 * Walks the RFID pass screens of MainActivity in Robolectric against one BackendStandIn shared by
 * every test in the class. The tests cover pairing a card by bike number and a simulated reader
 * event, listing and removing a pass, removing a pass after recreation, and manual pairing when
 * the city offers no card products. Each test signs in with its own phone number, so users on the
 * shared server stay apart. signIn must come first, since it sets the server URL, stores
 * credentials and launches the activity. closeSocket runs after each test.
 */
package io.quabevan.zoov.view.pass_rfid

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import io.quabevan.backend.BackendStandIn
import io.quabevan.zoov.NavigationMainDirections
import io.quabevan.zoov.R
import io.quabevan.zoov.StartAppRun
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.core.session.VaultManager
import io.quabevan.zoov.network.api.socket.WebSocket
import io.quabevan.zoov.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** RFID passes from the home screen against the backend stand-in: pairing a card through a bike, removing a pass. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class)
class RfidPassesTest {

    companion object {
        // One server for the JVM: RetrofitClientFactory reads mockServerUrl once
        private val backend = BackendStandIn.start()
    }

    /**
     * Kept so tests can recreate the activity as a rotation would.
     */
    private lateinit var app: ActivityController<MainActivity>

    private fun signIn(phone: String): MainActivity {
        // Initialised on the running application before credentials are stored for this phone.
        VaultManager.init(CoreApplication.instance!!)
        CoreApplication.instance!!.mockServerUrl = backend.url
        StartAppRun().storeCredentials(backend, phone)
        // setup() moves the activity through create, start and resume before the first settle.
        app = Robolectric.buildActivity(MainActivity::class.java).setup()
        return app.get().also { settle() }
    }

    private fun settle() = StartAppRun().settle()

    @After
    fun closeSocket() {
        // The socket object outlives the test: the next user opens their own
        WebSocket.close()
        shadowOf(Looper.getMainLooper()).idle()
        // Waits at most 100 × 20 ms = 2 s for the socket to report it is closed, and stops
        // sleeping once it is.
        repeat(100) { if (WebSocket.isConnected) Thread.sleep(20) }
    }

    private fun texts(activity: MainActivity) = StartAppRun().texts(activity.window.decorView)

    /**
     * Each click is followed by settle, so navigation and server answers are applied before the
     * next assertion.
     */
    private fun click(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        settle()
    }

    @Test
    fun aCardIsPairedThroughTheBike() {
        val activity = signIn("+34600000024")
        activity.navController.navigate(NavigationMainDirections.actionGlobalListRfidFragment())
        settle()
        click(activity, R.id.addRfidPass)
        click(activity, R.id.rfid_bike_pairing_button)
        assertEquals(R.id.rfidBikePairingFragment, activity.navController.currentDestination?.id)
        // "Scan the bike", then the scanner's manual page: the bike's number
        click(activity, R.id.buttonContinue)
        assertEquals(R.id.directScanFragment, activity.navController.currentDestination?.id)
        click(activity, R.id.rightLabel)
        // Must match the bike number passed to rfidCardRead below, or the reader event belongs to
        // another bike.
        activity.findViewById<EditText>(R.id.pairingManualBikeNumber).setText("1001")
        click(activity, R.id.pairingManualValidate)
        assertEquals(R.id.rfidBikePairingFragment, activity.navController.currentDestination?.id)
        assertTrue(texts(activity).toString(), activity.getString(R.string.rfid_bike_pairing_card_title) in texts(activity))

        // Continue, then the card is held on bike 1001's reader
        click(activity, R.id.buttonContinue)
        // The server pushes a card read on bike 1001 over the socket; the pairing screen turns it
        // into its success page.
        backend.socket.rfidCardRead(1001, "CARD-0042")
        settle()
        assertTrue(texts(activity).toString(), activity.getString(R.string.rfid_bike_pairing_success_title) in texts(activity))
        click(activity, R.id.buttonContinue)
        assertEquals(R.id.listRfidFragment, activity.navController.currentDestination?.id)
        // The list shows the product's name next to the card's printed id.
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Gijón city card", "CARD-0042")))
    }

    /** A rider holding one paired pass, on the passes list. */
    private fun listPass(phone: String, printedId: String): MainActivity {
        val activity = signIn(phone)
        // The tag is written straight into the server's copy of the user, so the list fetches it
        // when it opens.
        backend.users.getValue(Session.getUserIdFromToken()!!).getAsJsonArray("rfid_tags")
            .add(backend.json("printed_id" to printedId, "rfid_product_id" to "rfid-city-card", "uid" to "04A1B2C3D4E5F6"))
        activity.navController.navigate(NavigationMainDirections.actionGlobalListRfidFragment())
        settle()
        return activity
    }

    @Test
    fun aPairedPassIsListedAndRemoved() {
        val activity = listPass("+34600000025", "TAG-0042")
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("Gijón city card", "TAG-0042")))

        // Tapping the first row opens the option sheet whose positive button removes the pass.
        activity.findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive).performClick()
        settle()
        // Removal is checked on the server, where the user's rfid_tags must be empty.
        assertEquals(0, backend.users.getValue(Session.getUserIdFromToken()!!).getAsJsonArray("rfid_tags").size())
        assertFalse(texts(activity).toString(), "TAG-0042" in texts(activity))
    }

    @Test
    fun aPassIsRemovedFromItsOptionSheetAfterTheScreenIsRecreated() {
        val activity = listPass("+34600000026", "TAG-0043")
        activity.findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        settle()
        // The phone turns while the sheet is open
        app.recreate()
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive).performClick()
        settle()
        assertEquals(0, backend.users.getValue(Session.getUserIdFromToken()!!).getAsJsonArray("rfid_tags").size())
    }

    @Test
    fun manualPairingWithoutACardTypeEndsItsLoader() {
        val activity = signIn("+34600000027")
        // The city's products are taken out here and put back in finally, so the other tests on
        // the shared server still see them.
        val products = backend.city.remove("rfid_products")
        try {
            backend.city.add("rfid_products", JsonArray())
            activity.navController.navigate(NavigationMainDirections.actionGlobalListRfidFragment())
            settle()
            click(activity, R.id.addRfidPass)
            click(activity, R.id.rfid_manual_pairing_button)
            activity.findViewById<EditText>(R.id.rfid_printed_id_edit_text).setText("TAG-0044")
            click(activity, R.id.next_button)
            // With no card type to pair, the loader must be hidden again rather than left
            // spinning.
            assertFalse(activity.findViewById<View>(R.id.layoutLoader).isShown)
        } finally {
            backend.city.add("rfid_products", products)
        }
    }
}

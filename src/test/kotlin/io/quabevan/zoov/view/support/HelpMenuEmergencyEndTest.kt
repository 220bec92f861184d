/*
 * Walks a trip with TripWalk, with Bluetooth handled by ShadowBikeGatt, up to the help menu's
 * emergency end. The test ticks the three required checkboxes, attaches a photo returned as a
 * gallery result, recreates the activity, adds a comment and sends. The trip must then reach the
 * summary screen, with the server's only trip at status 4 and the bike's lock state number 1.
 */
package io.quabevan.zoov.view.support

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import io.quabevan.standin.ShadowBikeGatt
import io.quabevan.zoov.R
import io.quabevan.zoov.core.app.CoreApplication
import io.quabevan.zoov.view.trip.TripWalk
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** In a trip, the help menu's emergency end (support closed) sends its report and ends the trip on the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApplication::class, shadows = [ShadowBikeGatt::class])
class HelpMenuEmergencyEndTest {

    @Test
    fun theHelpMenuEndsATripInAnEmergency() {
        val walk = TripWalk()
        // A rider with a plan, so the scan can go straight to the trip.
        walk.rider("+34600000022", plan = true)
        walk.start()
        walk.click(R.id.scan)
        walk.typeBikeNumber()

        walk.click(R.id.help)
        assertEquals(R.id.helpMenuFragment, walk.screen)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.buttonInTripEmergencyEnd).performClick()
        walk.settle()
        assertEquals(R.id.emergencyEndFragment, walk.screen)
        listOf(R.id.emergencyEnd_checkBoxOne, R.id.emergencyEnd_checkBoxTwo, R.id.emergencyEnd_checkBoxThree)
            .forEach { walk.activity.findViewById<CheckBox>(it).isChecked = true }
        // A photo of the bike, picked from the gallery
        shadowOf(walk.activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        walk.click(R.id.imagesListImageView)
        // 64 bytes, 0 through 63, written to the app's cache so the returned URI points at a real
        // file.
        val photo = File(walk.activity.cacheDir, "bike.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // Answers the picker request that the image click started, with RESULT_OK and the file's
        // URI.
        shadowOf(walk.activity).receiveResult(shadowOf(walk.activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // The phone turns: the photo picked stays with the report
        walk.app.recreate()
        walk.settle()
        walk.activity.findViewById<EditText>(R.id.commentEditText).setText("The chain is broken")
        walk.click(R.id.emergencyEnd_buttonSend)

        // Sending goes through the server, so the walk waits for the summary screen.
        walk.until { walk.screen == R.id.tripSummaryFragment }
        // single() also fails unless exactly one trip exists.
        assertEquals(4, walk.backend.trips.values.single()["status"].asInt)
        assertEquals(1, walk.bike.lockState.number)
        // Reached only when every assertion passed.
        walk.backend.stop()
    }
}

package io.quabevan.zoovble.service.b2pp

import b2pp.B2Pp
import b2pp.parameter.Parameter
import io.quabevan.zoovble.model.BikeError
import io.quabevan.zoovble.model.BikeErrorCode
import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import veldevan.VeldeVan

@RunWith(RobolectricTestRunner::class)
class B2ppTransportTest {
    private val key = ByteArray(16) { it.toByte() }
    private val writes = mutableListOf<ByteArray>()
    private val received = mutableListOf<ByteArray>()
    private val link = object : B2ppTransportCallback {
        override fun sendData(data: ByteArray) { writes += data.toList().chunked(20).map { it.toByteArray() } }
        override fun onReceiveData(data: ByteArray) { received += data }
    }

    private fun state(lock: VeldeVan.lock_state, trip: VeldeVan.trip_state, error: VeldeVan.bike_state_error = VeldeVan.bike_state_error.NO_ERROR) =
        VeldeVan.bike_state_extended.newBuilder().setError(error)
            .setVeldeVan(VeldeVan.bike_state.newBuilder().setLockState(lock).setTripState(trip)).build()

    private fun answer(extended: VeldeVan.bike_state_extended) =
        B2Pp.B2pp_message.newBuilder().setParamMsg(
            Parameter.param_message.newBuilder().setStateOperation(Parameter.state_operation.newBuilder().setVeldeVanExtended(extended))
        ).build()

    /** Runs the BikeData post the channel manager leaves pending; a dropped one blocks later posts. */
    @After
    fun runPendingPosts() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun encryptedMessageSplitIn20ByteWritesComesBackWhole() {
        val sender = B2ppSender(link).apply { setEncryption(key) }
        val receiver = B2ppReceiver(link).apply { setEncryption(key) }
        val message = B2ppMessageBuilder.buildVeldeVanParamMessage(
            VeldeVan.lock_state.lock_state_unlocked, VeldeVan.trip_state.trip_state_in_trip,
            VeldeVan.maintenance_state.maintenance_state_unchanged, 3600, 1_700_000_000_000L
        )
        sender.dispatch(message)
        assertTrue(writes.size > 1 && writes.all { it.size <= 20 })
        writes.forEach { receiver.onDataReceived(it) }
        assertEquals(listOf(message), received.map { B2Pp.B2pp_message.parseFrom(it) })
    }

    private fun writeAnswered(bikeAnswer: VeldeVan.bike_state_extended) =
        B2ppChannelManager(B2ppSender(link), B2ppReceiver(link), 42).run {
            val result = writeVeldeVan(state(VeldeVan.lock_state.lock_state_locked, VeldeVan.trip_state.trip_state_in_pause)).test()
            dispatch(answer(bikeAnswer))
            result
        }

    @Test
    fun stateWriteCompletesWhenTheBikeEchoesTheRequestedState() {
        writeAnswered(state(VeldeVan.lock_state.lock_state_locked, VeldeVan.trip_state.trip_state_in_pause))
            .assertValue { it.lockState == VeldeVan.lock_state.lock_state_locked }
    }

    @Test
    fun stateWriteFailsWhenTheBikeAnswersAnotherState() {
        writeAnswered(state(VeldeVan.lock_state.lock_state_unlocked, VeldeVan.trip_state.trip_state_in_pause))
            .assertError { it is BikeError && it.code == BikeErrorCode.UNKNOWN }
    }

    @Test
    fun stateWriteFailsWithTheBikeError() {
        writeAnswered(state(VeldeVan.lock_state.lock_state_locked, VeldeVan.trip_state.trip_state_in_pause, VeldeVan.bike_state_error.ERROR_TO_FAST_TO_LOCK))
            .assertError { it is BikeError && it.code == BikeErrorCode.BIKE_TOO_FAST_TO_LOCK }
    }
}

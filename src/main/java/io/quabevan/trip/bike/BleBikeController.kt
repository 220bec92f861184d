/*
 * Connects the app to one bike over Bluetooth LE through the ZoovBLE singleton and exposes its
 * data and connection events as LiveData. Callback-based BLE calls are turned into suspend
 * functions that return Result and run on the main thread. A shared Mutex makes the reconnect
 * loop, battery unlock, stacked check and state writes run one at a time, so a write waits for a
 * reconnect attempt that is in progress. Two collectors start at construction: one writes state
 * messages from BikeMessagesProvider to the bike, and one forwards BLE metadata over the
 * WebSocket. cancelScope stops the provider and every coroutine launched here.
 */
package io.quabevan.trip.bike

import android.content.Context
import androidx.lifecycle.LiveData
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.core.utils.hasBLEActivatedAndAuthorized
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.home.utils.toVeldeVanRequest
import io.quabevan.zoov.network.api.socket.WebSocket
import io.quabevan.zoovble.ZoovBLE
import io.quabevan.zoovble.model.WriteVeldeVanRequest
import io.quabevan.zoovble.model.bike.BikeData
import io.quabevan.zoovble.service.ble.BleConnectionEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

class BleBikeController(private val context: Context, private val session: Session) :
    IBleBikeController, CoroutineScope {
    private val job = Job()
    /**
     * Not reentrant: code holding the lock calls only the private helpers, which never take it
     * again.
     */
    private val mutex = Mutex()
    override val bikeLiveData: LiveData<BikeData> = ZoovBLE.bikeData
    override val bleConnexionEvent: LiveData<BleConnectionEvent>?
        get() = ZoovBLE.bleConnexionEvent
    private val messagesProvider = BikeMessagesProvider()

    /**
     * When null, each user falls back to the session's bike id, converted with toInt().
     */
    override var bikeId: Int? = null
        get() {
            ZoovLog.TRIP.d("bikeId get in BleBikeController: $field")
            return field
        }
        set(value) {
            ZoovLog.TRIP.d("bikeId set in BleBikeController: $value")
            field = value
        }

    private var reconnectJob: Job? = null

    override var autoReconnection: Boolean
        get() = reconnectJob != null
        set(value) {
            if (value) {
                if (autoReconnection) return
                reconnectJob = launch { reconnectRoutine() }
            } else {
                reconnectJob?.cancel()
                reconnectJob = null
                ZoovLog.BLE.i("Reconnection routine canceled")
            }
        }

    /**
     * The reconnect loop calls this on each cycle in which Bluetooth is off or not authorized.
     */
    override var askBluetoothEnable: (() -> Unit)? = null

    /**
     * Coroutines launched here run on IO and all share one Job, so cancelling that Job stops the
     * collectors and the reconnect loop together.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    /**
     * Both collectors start here, so messages are handled as soon as the controller exists.
     */
    init {
        startWriteResponseCollector()
        startVeldeVanObserver()
    }

    /**
     * Connection errors are returned as Result.failure instead of being thrown, so callers can
     * fold on the outcome.
     */
    private suspend fun connectToBike(bikeId: Int): Result<Unit> =
        withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { continuation ->
                ZoovBLE.connect(
                    context,
                    bikeId,
                    { continuation.resume(Result.success(Unit)) },
                    { error ->
                        continuation.resume(
                            Result.failure(error)
                        )
                    })
            }
        }

    private suspend fun isBikeStacked(): Result<Boolean> = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine { continuation ->
            ZoovBLE.bikeIsStacked({ isBikeStacked ->
                continuation.resume(
                    Result.success(
                        isBikeStacked
                    )
                )
            }, { error -> continuation.resume(Result.failure(error)) })
        }
    }

    // Tries to reconnect to the current bike every 30 seconds while the scope is active.
    private suspend fun reconnectRoutine() {
        ZoovLog.BLE.i("Reconnection routine connection starts")
        while (isActive) {
            if (context.hasBLEActivatedAndAuthorized()) {
                // The lock is held for the whole connect attempt, so a concurrent write or unlock
                // waits until the attempt ends.
                mutex.withLock {
                    val isConnected = isBikeConnected()
                    val localBikeId = bikeId ?: session.bikeId?.toInt()
                    ZoovLog.BLE.i("Reconnection routine: bike #$localBikeId is connected = $isConnected")
                    // A reconnect is tried only when the bike is not connected and an id is known;
                    // otherwise the loop just waits for the next cycle.
                    if (!isConnected && localBikeId != null) {
                        ZoovLog.BLE.i("Reconnection routine, trying to connect to bike $localBikeId...")
                        connectToBike(localBikeId).fold(
                            onSuccess = {
                                ZoovLog.BLE.i("Reconnection routine connection success")
                            },
                            onFailure = {
                                ZoovLog.BLE.i("Reconnection routine connection error: $it")
                            }
                        )
                    }
                }
            } else {
                askBluetoothEnable?.invoke()
            }
            // The wait also runs after a Bluetooth prompt, so the prompt repeats at most once
            // every 30 seconds.
            delay(30_000)
        }
    }

    /**
     * The provider is stopped first so it emits nothing more while this scope's coroutines are
     * being cancelled.
     */
    override fun cancelScope() {
        messagesProvider.cancel()
        cancel()
    }

    private fun startWriteResponseCollector() = launch {
        messagesProvider.writeVeldeVanResponses.collect { message ->
            val writeResponse = message.writeVeldeVan
            val request = writeResponse.toWriteVeldeVanRequest()
            // A failed write is only logged; collection goes on with the next message.
            writeVeldeVan(request).onFailure {
                ZoovLog.BLE.e("Bike state write failed: $it")
            }
        }
    }

    override suspend fun disconnect() {
        withContext(Dispatchers.Main) { ZoovBLE.disconnect() }
    }

    private fun startVeldeVanObserver() = launch {
        ZoovBLE.veldeVanMeta.collect { meta ->
            val sn = ZoovBLE.bikeData.value?.serialNumber ?: return@collect
            val data = meta.toVeldeVanRequest(sn)
            WebSocket.updateVeldeVanExtended(data)
        }
    }

    /**
     * Copies the session tokens into ZoovBLE; writeVeldeVan calls this before connecting.
     */
    private fun syncTokens() {
        ZoovBLE.refreshToken = Session.refreshToken
        ZoovBLE.token = Session.accessToken
    }

    private suspend fun unlockBikeBattery(): Result<Unit> =
        withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { continuation ->
                ZoovBLE.unlockBattery(
                    { continuation.resume(Result.success(Unit)) },
                    { error -> continuation.resume(Result.failure(error)) }
                )
            }
        }

    /**
     * Runs under the mutex so the unlock cannot overlap a reconnect attempt or a write.
     */
    override suspend fun unlockBattery(): Result<Unit> = mutex.withLock {
        // This fails at once without trying to connect, unlike writeVeldeVan.
        if (!ZoovBLE.isConnected()) return@withLock Result.failure(Exception("Bike not connected"))
        unlockBikeBattery()
    }

    // Connects to the bike first; the BLE write only runs when the connection succeeded.
    private suspend fun writeVeldeVan(request: WriteVeldeVanRequest): Result<Unit> {
        // When neither id is set, the write fails with a NullPointerException and no connection is
        // tried.
        val localBikeId = bikeId ?: session.bikeId?.toInt()
        if (localBikeId == null) {
            ZoovLog.BLE.e("BikeId is NULL")
            return Result.failure(NullPointerException())
        }
        return mutex.withLock {
            syncTokens()
            connectToBike(localBikeId).let {
                // A failed connection is returned unchanged, so the caller sees the connect error,
                // not a write error.
                if (it.isFailure) return@withLock it
                writeVeldeVanBLE(request)
            }
        }
    }

    private suspend fun writeVeldeVanBLE(request: WriteVeldeVanRequest): Result<Unit> =
        withContext(Dispatchers.Main) {
            suspendCancellableCoroutine { continuation ->
                ZoovBLE.writeVeldeVan(request,
                    { continuation.resume(Result.success(Unit)) },
                    { error -> continuation.resume(Result.failure(error)) }
                )
            }
        }


    /**
     * Reads the latest LiveData value; it is false when no bike data has arrived yet.
     */
    override fun isBikeConnected() = bikeLiveData.value?.isConnected == true

    /**
     * When ZoovBLE reports no connection, this fails with a NullPointerException instead of trying
     * to connect.
     */
    override suspend fun isStacked(): Result<Boolean> = mutex.withLock {
        if (!ZoovBLE.isConnected()) return@withLock Result.failure(NullPointerException())
        isBikeStacked()
    }

    override suspend fun setUp(
        primary: String,
        unused: String?,
        secondary: String,
        optional: String?,
        firstOption: Boolean,
        secondOption: Boolean
    ) {
        // Runs on the main thread; the second setUp argument is always null, and firstOption and
        // secondOption are not passed on.
        withContext(Dispatchers.Main) { ZoovBLE.setUp(primary, null, secondary, optional) }
    }

    companion object

}

/*
 * Gives an app one entry point for driving a bike over Bluetooth, forwarding each command to
 * BleService and exposing bike state from B2ppChannelManager and BleService. It also stores the
 * server settings and log switches given to setUp. Each command method subscribes to a BleService
 * stream on the io scheduler, delivers on the main thread and keeps only the first emission. That
 * emission becomes the optional success callback, and a stream error becomes the optional error
 * callback. The shared isConnecting flag stops overlapping connect attempts, and disconnect also
 * checks it, so disconnecting is skipped while an attempt is pending.
 */
package io.quabevan.zoovble

import android.annotation.SuppressLint
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import b2pp.info.Info

import io.quabevan.zoovble.model.WriteVeldeVanRequest
import io.quabevan.zoovble.model.bike.BikeData
import io.quabevan.zoovble.service.b2pp.B2ppChannelManager
import io.quabevan.zoovble.service.bike_file_receiver.BikeFileManager
import io.quabevan.zoovble.service.ble.BleConnectionEvent
import io.quabevan.zoovble.service.ble.BleService
import io.quabevan.zoovble.util.log.LogTree
import io.quabevan.zoovble.util.log.ZoovLog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeoutException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import timber.log.Timber

object ZoovBLE {
    var url: String? = null
    var apiKey: String? = null
    /**
     * The setter strips a leading "Bearer " so only the raw token is kept: "Bearer abc" becomes
     * "abc", null stays null. A value containing "Bearer " but not starting with it is stored
     * unchanged, because removePrefix only removes text at the start.
     */
    var token: String? = null
        set(value) {
            field = if (value?.contains("Bearer ") == true) {
                value.removePrefix("Bearer ")
            } else {
                value
            }
        }
    var refreshToken: String? = null
    internal var enableBikeLog = true
    internal var enableRawDataLog = true
    var enableAutoFirmwareUpdate = true
    /**
     * This flag is set at the start of connect. It is cleared on the already-connected path, on
     * sync success, or when the 20 second timeout fires.
     */
    internal var isConnecting = false
    var logLevel = LogLevel.RELEASE

    val bikeData: LiveData<BikeData> get() = B2ppChannelManager.bikeData
    val veldeVanMeta: SharedFlow<Info.bike_state_meta> get() = B2ppChannelManager.veldeVanMeta
    val bleConnexionEvent: LiveData<BleConnectionEvent>? get() = BleService.bleConnexionEventNullable

    /**
     * take(1) ends the subscription after the first answer. The returned Disposable is dropped,
     * which is why the CheckResult lint warning is suppressed here and on the other command
     * methods.
     */
    @SuppressLint("CheckResult")
    fun bikeIsStacked(
        onSuccess: ((Boolean) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        BleService.bikeIsStacked()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .take(1).subscribeBy(
                onError = { onError?.invoke(it) },
                onNext = { onSuccess?.invoke(it) },
            )
    }

    fun connect(
        context: Context,
        bikeId: Int,
        onSuccess: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        // A second call while an attempt is pending fails at once, and the first attempt keeps
        // running with its own callbacks.
        if (isConnecting) {
            onError?.invoke(RuntimeException("Already connecting"))
            ZoovLog.BLE.d("Already connecting")
            return
        }
        isConnecting = true
        // This is for logging only: reading the event before BleService has set it throws
        // UninitializedPropertyAccessException, which is swallowed so connect can continue.
        try {
            ZoovLog.BLE.d(BleService.bleConnexionEvent.value.toString())
        } catch (_: UninitializedPropertyAccessException) {
        }
        // When already connected, no new BLE session is started: success is reported at once, meta
        // info is requested and the flag is cleared.
        if (bikeData.value?.isConnected == true) {
            ZoovLog.BLE.d("Connect request: already connected")
            onSuccess?.invoke()
            BleService.sendVeldeVanMetaInfoRequestMessage()
            isConnecting = false
            return
        }
        ZoovLog.BLE.d("Connect request: bike not connect")
        // A fresh LiveData is handed to BleService.init on each attempt, so the observer below
        // reacts only to events of this attempt.
        val bleConnectionEventMutableLiveData = MutableLiveData<BleConnectionEvent>()
        BleService.init(bikeId, bleConnectionEventMutableLiveData)
        BleService.connectToBike(context)
        // The timeout is 20000 ms, or 20 seconds. If sync success has not arrived by then, the
        // coroutine disconnects and reports TimeoutException.
        val job = GlobalScope.launch(Dispatchers.Main) {
            delay(20000)
            // isConnecting is cleared first, because disconnect() returns early while it is true.
            isConnecting = false
            disconnect()
            onError?.invoke(TimeoutException("Unable to connect on time"))
        }
        // Only ON_BLE_SYNC_SUCCESS is acted on; any other event is ignored, so an attempt that
        // never syncs ends only through the timeout job.
        bleConnectionEventMutableLiveData.observeForever(object : Observer<BleConnectionEvent?> {
            override fun onChanged(bleConnectionEvent: BleConnectionEvent?) {
                if (bleConnectionEvent == BleConnectionEvent.ON_BLE_SYNC_SUCCESS) {
                    job.cancel()
                    onSuccess?.invoke()
                    BleService.sendVeldeVanMetaInfoRequestMessage()
                    isConnecting = false
                }
            }
        })
    }

    /**
     * A call made while connect is waiting is only logged. connect's own timeout path clears the
     * flag before it calls disconnect.
     */
    fun disconnect() {
        ZoovLog.BLE.d("Disconnection launched")
        // Only disconnect when no connection attempt is in progress
        if (!isConnecting) BleService.disconnect()
    }

    @SuppressLint("CheckResult")
    fun endTrip(
        onSuccess: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        BleService.lockBikeAndEndTrip()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).take(1).subscribeBy(
                onError = { onError?.invoke(it) },
                onNext = { onSuccess?.invoke() })
    }

    /**
     * This only checks the bike data flag. isConnectedAndReady also requires the latest BLE event
     * to be sync success.
     */
    fun isConnected(): Boolean = bikeData.value?.isConnected == true

    fun isConnectedAndReady(): Boolean {
        // Both conditions must hold. A null event LiveData or any event other than
        // ON_BLE_SYNC_SUCCESS gives false.
        return BleService.shouldBeConnected && this.bleConnexionEvent?.value == BleConnectionEvent.ON_BLE_SYNC_SUCCESS
    }

    @SuppressLint("CheckResult")
    fun getLocation(
        onSuccess: ((Info.location) -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        // Only the first location emitted after subscribing is delivered.
        BleService.location
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .take(1).subscribeBy(
                onError = { onError?.invoke(it) },
                onNext = { onSuccess?.invoke(it) })
    }

    @SuppressLint("CheckResult")
    fun lockBike(
        onSuccess: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        BleService.lockBike()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .take(1).subscribeBy(
                onError = { onError?.invoke(it) },
                onNext = { onSuccess?.invoke() })
    }

    @SuppressLint("CheckResult")
    fun pauseTrip(
        onSuccess: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        // This locks the bike and pauses the trip in one BleService call; resumeTrip and startTrip
        // both use startTripAndUnlockBike.
        BleService.lockBikeAndPauseTrip()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .take(1).subscribeBy(
                onError = { onError?.invoke(it) },
                onNext = { onSuccess?.invoke() })
    }

    @SuppressLint("CheckResult")
    fun resumeTrip(
        onSuccess: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        BleService.startTripAndUnlockBike()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).take(1).subscribeBy(
                onError = { onError?.invoke(it) },
                onNext = { onSuccess?.invoke() })
    }


    /**
     * This only restarts the BLE connection. It neither calls BleService.init nor touches
     * isConnecting, so it reuses the bike id from the last connect and sets up no timeout or
     * success callback.
     */
    fun retryConnection(
        context: Context
    ) {
        BleService.connectToBike(context)
    }

    fun sendWakeUpMessage() {
        BleService.sendWakeUpMessage()
    }

    /**
     * The token passes through the property setter, so a "Bearer " prefix is stripped here too.
     */
    fun setUp(
        url: String,
        apiKey: String?,
        token: String?,
        refreshToken: String? = null,
        enableBikeLogs: Boolean = true,
        enableRawDataLogs: Boolean = true,
    ) {
        this.url = url
        this.apiKey = apiKey
        this.token = token
        this.refreshToken = refreshToken
        this.enableBikeLog = enableBikeLogs
        this.enableRawDataLog = enableRawDataLogs

        // The upload loop starts only when at least one log kind is enabled; with both false
        // nothing is started.
        if (enableBikeLogs || enableRawDataLogs) {
            startUploadLoop()
        }
    }

    fun startFirmwareUpdate(skipDelay: Boolean = false) {
        // skipDelay is passed straight to BleService.openUpdateChannel.
        BleService.openUpdateChannel(skipDelay)
    }

    @SuppressLint("CheckResult")
    fun startTrip(
        onSuccess: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        BleService.startTripAndUnlockBike()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).take(1).subscribeBy(
                onError = { onError?.invoke(it) },
                onNext = { onSuccess?.invoke() })
    }

    fun startUploadLoop() {
        BikeFileManager.startLoop()
    }

    @SuppressLint("CheckResult")
    fun unlockBattery(
        onSuccess: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        BleService.unlockBattery()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).take(1).subscribeBy(
                onError = { onError?.invoke(it) },
                onNext = { onSuccess?.invoke() })
    }

    @SuppressLint("CheckResult")
    fun unlockBike(
        lockTimeout: Int,
        onSuccess: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        // lockTimeout is forwarded unchanged to BleService.
        BleService.unlockBike(lockTimeout)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).take(1).subscribeBy(
                onError = { onError?.invoke(it) },
                onNext = { onSuccess?.invoke() })
    }

    @SuppressLint("CheckResult")
    fun writeVeldeVan(
        writeVeldeVanRequest: WriteVeldeVanRequest,
        onSuccess: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        // toVeldeVanExtended returning null means the request cannot be converted. In that case
        // nothing is sent to the bike and the code below reports IllegalArgumentException instead.
        writeVeldeVanRequest.toVeldeVanExtended()?.let {
            BleService.writeVeldeVan(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).take(1).subscribeBy(
                    onError = { onError?.invoke(it) },
                    onNext = { onSuccess?.invoke() })
            return
        }
        ZoovLog.B2PP.e("bike state invalid")
        onError?.invoke(IllegalArgumentException("bike state invalid"))
    }

    init {
        // This runs once, on first access to ZoovBLE, so the LogTree is planted before any command
        // logs.
        Timber.plant(LogTree())
    }

    enum class LogLevel {
        NONE, RELEASE, DEBUG
    }
}

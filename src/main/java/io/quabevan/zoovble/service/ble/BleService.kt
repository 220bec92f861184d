/*
 * Drives the Bluetooth LE link to a single bike and routes B2PP protocol messages over it. init
 * stores the bike id and the event LiveData, registers this object's observer and creates the
 * BikeBleManager; init must run before connectToBike, because bleConnexionEvent is lateinit and
 * bikeBleManager is dereferenced with !!. connectToBike builds fresh B2PP sender, receiver and
 * channel manager instances, then either connects straight to a remembered device or scans for
 * one. Connection callbacks post BleConnectionEvent values, and the observer reacts to them: READY
 * opens the update channel, while errors redirect and close. Incoming bytes are parsed here and
 * dispatched to the channel manager, and outgoing bytes go through sendData to the BikeBleManager.
 */
package io.quabevan.zoovble.service.ble

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import b2pp.B2Pp
import b2pp.info.Info

import veldevan.VeldeVan

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.protobuf.InvalidProtocolBufferException

import io.quabevan.zoovble.model.GattVersion
import io.quabevan.zoovble.service.b2pp.B2ppChannelManager
import io.quabevan.zoovble.service.b2pp.B2ppHelper
import io.quabevan.zoovble.service.b2pp.B2ppReceiver
import io.quabevan.zoovble.service.b2pp.B2ppSender
import io.quabevan.zoovble.service.b2pp.B2ppTransportCallback
import io.quabevan.zoovble.service.bike.BikeReport
import io.quabevan.zoovble.service.bike.LocationReport
import io.quabevan.zoov.utils.ParserUtils
import io.quabevan.zoovble.util.extension.prettyPrint
import io.quabevan.zoovble.util.log.ZoovLog
import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import no.nordicsemi.android.ble.observer.BondingObserver
import no.nordicsemi.android.ble.observer.ConnectionObserver

/**
 * A single process-wide instance, so all connection flags, the bike id and the B2PP instances are
 * shared by every caller.
 */
object BleService : B2ppTransportCallback, ConnectionObserver, BondingObserver {

    private val TAG = BleService::class.java.simpleName

    /**
     * Period of the reconnect loop: 2 × 60 × 1000 = 120000 ms between connectToBike attempts.
     */
    private const val TRY_TO_RECONNECT_DELAY = 2 * 60 * 1000L // 2min

    const val QUABEVAN_MANUFACTURER_ID = 0x7FE
    const val QUABEVAN_MANUFACTURER_ID_OLD = 0x9876

    const val QUABEVAN_SERVICE_STRING_UUID = "00000000-4269-726F-7461-000000000000"

    /** Communication channels */
    private lateinit var sender: B2ppSender
    private lateinit var receiver: B2ppReceiver
    private lateinit var channelManager: B2ppChannelManager

    private var bikeBleManager: BikeBleManager? = null
    private var bluetoothDevice: BluetoothDevice? = null

    private var connected = false
    private var connecting = false
    private var scanning = false
    /**
     * The desired state, as opposed to the observed one. disconnectInternally clears it, reconnect
     * requires it, and handleDeviceDisconnected reads it to decide whether reason -1 means a clean
     * disconnection or a lost device.
     */
    internal var shouldBeConnected = false

    /**
     * Zero means not initialised. init refuses to run while it is non-zero, and
     * disconnectInternally resets it to 0.
     */
    private var bikeId = 0
    /**
     * Assigned only in init, so reading it earlier throws UninitializedPropertyAccessException.
     * Use bleConnexionEventNullable when init may not have run.
     */
    internal lateinit var bleConnexionEvent: MutableLiveData<BleConnectionEvent>
    private var bikeLocation: LocationReport? = null

    private var bikeReport: BikeReport? = null
    private var reconnectJob: Job? = null

    private lateinit var scanner: BLEScanner
    /**
     * Reacts to events that this object posts itself. A scan error is re-posted as a connection
     * error, so the redirect and close happen on a later dispatch rather than immediately.
     */
    private val bleConnexionEventObserver = Observer<BleConnectionEvent?> {

        when (it) {
            BleConnectionEvent.ON_BLE_CONNECTION_READY -> {
                openUpdateChannel()
            }
            BleConnectionEvent.ON_BLE_CONNECTION_ERROR -> {
                BleRedirector.redirect(BluetoothErrorRedirection())
                ZoovLog.BLE.e("Impossible to connect to bike, call for help :'(")
                close()
            }
            BleConnectionEvent.ON_BLE_SCAN_ERROR -> {
                bleConnexionEvent.postValue(BleConnectionEvent.ON_BLE_CONNECTION_ERROR)
            }
            else -> {
            }
        }
    }

    /**
     * Tears down the scanner, the channel manager and the manager link. It does not reset the
     * connection flags or the bike id.
     */
    private fun close()
    {
        stopScan()
        if (this::channelManager.isInitialized) {
            channelManager.close()
        }
        bikeBleManager?.close()
    }

    /**
     * Auto-connect is disabled, so the request gives up after 10 s. On success the device is
     * remembered, so the next connectToBike connects directly instead of scanning, and reporting
     * starts. A failure is only logged here, while state changes come from the connection observer
     * callbacks.
     */
    private fun connect(context: Context, bluetoothDevice: BluetoothDevice, type: ConnectionType) {

        ZoovLog.BLE.i("Function connect to Bike")
        val request = bikeBleManager!!.connect(bluetoothDevice)
            .useAutoConnect(false)
            .before {
                ZoovLog.BLE.i("Request connect to [" + it + "]")
            }
            .done {
                ZoovLog.BLE.i("Successful connection on BLE device <$it> $bikeId")
                this.bluetoothDevice = it
                startReport(context)
            }
            .fail { device, status ->
                ZoovLog.BLE.i("Failed to connect to [" + device + "]: " + getConnectErrorType(status))
            }
            .timeout(10_000L)
        request.enqueue()
    }

    /**
     * Clears the desired state before disconnecting. The resulting reason -1 callback then sees
     * shouldBeConnected false and connecting false, and reports a plain disconnection rather than
     * a lost device.
     */
    private fun disconnectInternally() {
        shouldBeConnected = false
        bikeId = 0
        bluetoothDevice = null
        bikeBleManager?.disconnect()
            ?.before {
                ZoovLog.BLE.i("Request disconnect")
            }
            ?.done {
                ZoovLog.BLE.i("Successful disconnection")
            }
            ?.fail { device, status ->
                ZoovLog.BLE.i("Failed disconnection: $device - Error status: $status")
            }
            ?.enqueue()
    }

    /**
     * Reason 0 means disconnected. Reasons 10 and 1 to 4 mean lost. For -1 the answer depends on
     * intent: while shouldBeConnected or connecting is true it means lost, otherwise disconnected.
     * Both flags are reset afterwards, even for ignored reasons.
     */
    private fun handleDeviceDisconnected(reason: Int) {

        // The termination reason decides between a clean disconnection and a lost device
        when (reason) {
            10 -> {
                onDeviceLostInternal()
            }
            -1 -> {
                if (!shouldBeConnected && !connecting) {
                    onDeviceDisconnectedInternal()
                } else {
                    onDeviceLostInternal()
                }
            }
            0 -> {
                onDeviceDisconnectedInternal()
            }
            1, 2, 3, 4 -> {
                onDeviceLostInternal()
            }
            else -> {
                /* Other reasons are ignored */
            }
        }

        connecting = false
        connected = false
    }

    /**
     * Fresh instances on every attempt, so no state from an earlier link survives. Sender and
     * receiver get this object as their transport callback, so their traffic flows through
     * sendData and onReceiveData.
     */
    private fun initB2pp(bikeId: Int) {
        ZoovLog.BLE.i("Initialise b2pp and message parser with fresh instances")
        sender = B2ppSender(this)
        receiver = B2ppReceiver(this)
        channelManager = B2ppChannelManager(sender, receiver, bikeId)
    }

    /**
     * Compares against the value currently held. connectToBike clears it to null, so only a
     * connection error posted since the last attempt suppresses the disconnected event.
     */
    private fun onDeviceDisconnectedInternal() {

        /**
         * If we already request event ON_BLE_CONNECTION_ERROR, ignore disconnected event case
         */
        if (bleConnexionEvent.value != BleConnectionEvent.ON_BLE_CONNECTION_ERROR) {
            bleConnexionEvent.postValue(BleConnectionEvent.ON_DEVICE_DISCONNECTED)
        }
    }

    private fun onDeviceLostInternal() {
        bleConnexionEvent.postValue(BleConnectionEvent.ON_DEVICE_LOST)
    }

    /**
     * Does nothing until connectToBike has created a channel manager.
     */
    internal fun openUpdateChannel(skipDelay: Boolean = false) {
        if (this::channelManager.isInitialized) {
            channelManager.openUpdateChannel(skipDelay)
        }
    }

    /**
     * Runs only while a connection is wanted but neither connecting nor connected, with Bluetooth
     * enabled. At most one loop runs at a time; it calls connectToBike on the main dispatcher
     * every 120000 ms until the job is cancelled.
     */
    private fun reconnect(context: Context) {

        if (!connecting && !connected && shouldBeConnected) {

            val adapter = BluetoothAdapter.getDefaultAdapter()
            if (!adapter.isEnabled) {
                ZoovLog.BLE.i("Unable to reconnect: BLE disabled")
                return
            }

            if (reconnectJob != null) {
                ZoovLog.BLE.i("Unable to reconnect: Reconnect loop with delay already started")
                return
            }

            reconnectJob?.cancel()
            reconnectJob = GlobalScope.launch(Dispatchers.Main) {
                while (isActive) {
                    ZoovLog.BLE.i("Start reconnection with a delay of $TRY_TO_RECONNECT_DELAY millis")
                    connectToBike(context)
                    delay(TRY_TO_RECONNECT_DELAY)
                }
            }
        } else {
            ZoovLog.BLE.i("Unable to reconnect: <$connecting> ; connected: <$connected> ; shouldBeConnected: <$shouldBeConnected>")
        }
    }

    /**
     * A new BLEScanner is built for the current bike id on each scan. The scanning flag is set on
     * subscribe and cleared on success or error. A found device goes to connect, and an error
     * becomes ON_BLE_SCAN_ERROR, which the observer escalates to a connection error.
     */
    private fun scanBike(context: Context) {

        ZoovLog.BLE.i("Function Scan Bike")

        if (scanning) {
            ZoovLog.BLE.i("Unable to start scan, another scan is running")
            return
        }

        ZoovLog.BLE.i("Creating BLE Scanner")
        scanner = BLEScanner(bikeId)

        bleConnexionEvent.postValue(BleConnectionEvent.ON_BLE_SCAN)

        scanner.start()
            .subscribe(object : SingleObserver<BluetoothDevice> {
                override fun onSubscribe(d: Disposable) {
                    ZoovLog.BLE.i("BLE Scanner - onSubscribe")
                    scanning = true
                }

                override fun onSuccess(t: BluetoothDevice) {
                    scanning = false
                    ZoovLog.BLE.i("BLE Scanner - onSuccess")
                    connect(context,t, ConnectionType.AFTER_SCAN)
                }

                override fun onError(e: Throwable) {
                    scanning = false
                    ZoovLog.BLE.e(e, "BLE Scanner - onError")
                    bleConnexionEvent.postValue(BleConnectionEvent.ON_BLE_SCAN_ERROR)
                }
            })
    }

    /**
     * Stopping first means repeated successful connections never leave an earlier location
     * reporter running.
     */
    private fun startReport(context: Context) {

        stopReport()

        val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(
            context
        )

        // Location reporting is skipped only when both permissions are missing; either one of them
        // is enough.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ZoovLog.LOCATION.w("Permission ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION not granted")
        } else {
            bikeLocation = LocationReport(fusedLocationClient, bikeId)
            bikeLocation!!.start()
        }

        // The bike report always starts, whatever the permission outcome, and replaces any
        // previous instance.
        bikeReport = BikeReport(channelManager)
        bikeReport?.start()
    }

    /**
     * The bike report is stopped but kept in bikeReport until startReport replaces it.
     */
    private fun stopReport() {

        bikeLocation?.stop()
        bikeLocation = null

        bikeReport?.stop()
    }

    /**
     * The guard avoids touching the lateinit scanner before any scan has created it.
     */
    private fun stopScan() {
        if (this::scanner.isInitialized) {
            scanner.stop()
            scanning = false
        }
    }

    /**
     * take(1) keeps only the first emission. The emitted Boolean is not inspected, so that first
     * value marks the bike data connected and posts sync success. An error before any emission
     * posts a connection error, which leads to close.
     */
    private fun sync(gattVersion: GattVersion) {
        channelManager.sync(gattVersion)
            .take(1)
            .subscribe(object : io.reactivex.Observer<Boolean> {
                override fun onSubscribe(disposable: Disposable) {
                }

                override fun onNext(result: Boolean) {
                    B2ppChannelManager.bikeData.value?.isConnected = true
                    bleConnexionEvent.postValue(BleConnectionEvent.ON_BLE_SYNC_SUCCESS)
                    // The only place where connected becomes true.
                    connected = true
                }

                override fun onError(e: Throwable) {
                    ZoovLog.SYNC_CHANNEL.e(e, "Unable to sync, aboard connection")
                    bleConnexionEvent.postValue(BleConnectionEvent.ON_BLE_CONNECTION_ERROR)
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Throws UninitializedPropertyAccessException if called before connectToBike has created the
     * channel manager.
     */
    internal fun bikeIsStacked(): Observable<Boolean> {
        return channelManager.bikeIsStacked()
    }

    /**
     * Setting the value directly, rather than posting it, must happen on the main thread under
     * LiveData rules. Clearing it resets the connection-error check in
     * onDeviceDisconnectedInternal for this attempt.
     */
    internal fun connectToBike(context: Context) {

        ZoovLog.BLE.i("Request a connection to the bike")

        bleConnexionEvent.value = null

        // Initialize given B2PP & Message parser instances
        initB2pp(bikeId)

        if (bluetoothDevice != null) {
            connect( context, bluetoothDevice!!, ConnectionType.DIRECT_CONNECT)
        } else {
            scanBike(context)
        }
    }

    /**
     * Used only for the failure log. For example, status -5 yields "REASON_TIMEOUT", and any
     * unlisted status such as -7 yields "UNKNOWN".
     */
    private fun getConnectErrorType(status: Int): String {
        return when (status) {
            -100 -> "REASON_BLUETOOTH_DISABLED"
            -6 -> "REASON_VALIDATION"
            -5 -> "REASON_TIMEOUT"
            -4 -> "REASON_REQUEST_FAILED"
            -3 -> "REASON_NULL_ATTRIBUTE"
            -2 -> "REASON_DEVICE_NOT_SUPPORTED"
            -1 -> "REASON_DEVICE_DISCONNECTED"
            else -> "UNKNOWN"
        }
    }

    /**
     * The device argument is ignored. Synchronisation uses the GATT version reported by the
     * manager, which must exist, so init must have run.
     */
    internal fun deviceInitialised(device: BluetoothDevice?) {
        sync(bikeBleManager!!.getGattVersion())
    }

    /**
     * Order: clear the desired state and disconnect, tear down the channels, mark the shared bike
     * data not connected, then stop reporting.
     */
    internal fun disconnect() {
        disconnectInternally()
        close()
        B2ppChannelManager.bikeData.value?.apply {
            this.isConnected = false
        }
        // Re-posting the same mutated object makes its observers see the isConnected change.
        B2ppChannelManager.bikeData.postValue(B2ppChannelManager.bikeData.value)

        stopReport()
    }

    internal val bleConnexionEventNullable: LiveData<BleConnectionEvent>?
        get() = if (this::bleConnexionEvent.isInitialized) bleConnexionEvent else null

    /**
     * Each read asks the channel manager for a new location Observable.
     */
    internal val location: Observable<Info.location>
        get() = channelManager.getLocation()

    /**
     * These bike command delegates, like the wake-up and meta-info senders below, require the
     * channel manager from connectToBike.
     */
    internal fun lockBike(): Observable<Any>  = channelManager.lockBike()

    internal fun lockBikeAndEndTrip(): Observable<Any> = channelManager.lockBikeAndEndTrip()

    internal fun lockBikeAndPauseTrip(): Observable<Any> = channelManager.lockBikeAndPauseTrip()

    internal fun startTripAndUnlockBike(): Observable<Any>  = channelManager.startTripAndUnlockBike()

    internal fun unlockBattery(): Observable<Any>  = channelManager.unlockBattery()

    internal fun unlockBike(lockTimeout: Int): Observable<Any>  = channelManager.unlockBike(lockTimeout)

    internal fun writeVeldeVan(veldeVanExtended: VeldeVan.bike_state_extended): Observable<VeldeVan.bike_state>  = channelManager.writeVeldeVan(veldeVanExtended)

    /**
     * Calling init(42) and then init(7) throws, because the id is still 42. After disconnect
     * resets the id to 0, init is accepted again. observeForever must be called on the main
     * thread.
     */
    internal fun init(bikeId: Int, bleEvents: MutableLiveData<BleConnectionEvent>) {

        ZoovLog.BLE.i("Initialising BLE Service with bike id : <$bikeId>")
        if (BleService.bikeId != 0) {
            throw RuntimeException("Try to init BleService with bike id: <$bikeId> but already initialized with : <${BleService.bikeId}>")
        }

        BleService.bikeId = bikeId
        bleConnexionEvent = bleEvents
        bleEvents.observeForever(BleService.bleConnexionEventObserver)
        bleEvents.observeForever {
        }

        // This object receives both the connection and the bonding callbacks of its own manager.
        bikeBleManager = BikeBleManager(this).apply {
            setConnectionObserver(BleService)
            setBondingObserver(BleService)
        }
    }

    /**
     * Bonding callbacks only log and change no state.
     */
    override fun onBonded(device: BluetoothDevice) {
        ZoovLog.BLE.i("onBonded")
    }

    override fun onBondingFailed(device: BluetoothDevice) {
        ZoovLog.BLE.i("onBondingFailed")
    }

    override fun onBondingRequired(device: BluetoothDevice) {
        ZoovLog.BLE.i("onBondingRequired on " + device)
    }

    /**
     * Requires initB2pp to have run, because receiver is lateinit.
     */
    internal fun onDataReceived(device: BluetoothDevice, data: ByteArray?) {
        receiver.onDataReceived(data)
    }

    /**
     * Stops any remaining scan, then posts READY, which the observer answers by opening the update
     * channel.
     */
    override fun onDeviceConnected(device: BluetoothDevice) {
        ZoovLog.BLE.i("Connected to device $device")
        stopScan()
        bleConnexionEvent.postValue(BleConnectionEvent.ON_BLE_CONNECTION_READY)
    }

    /**
     * Set here and cleared only by handleDeviceDisconnected.
     */
    override fun onDeviceConnecting(device: BluetoothDevice) {
        ZoovLog.BLE.i("Connecting to device $device")
        connecting = true
    }

    override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
        ZoovLog.BLE.i("Disconnected from device: reason $reason - $device")
        handleDeviceDisconnected(reason)
    }

    override fun onDeviceDisconnecting(device: BluetoothDevice) {
        ZoovLog.BLE.i("Disconnecting from device $device")
    }

    /**
     * Failed attempts share the disconnection mapping, so their reason codes also decide between
     * disconnected and lost.
     */
    override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
        ZoovLog.BLE.i("Failed To Connect from device: reason $reason - $device")
        handleDeviceDisconnected(reason)
    }

    override fun onDeviceReady(device: BluetoothDevice) {
        ZoovLog.BLE.i("Device Ready : $device")
    }

    /**
     * A parsed message is dispatched only when a channel manager exists. Bytes that fail to parse
     * are logged in readable form and dropped.
     */
    override fun onReceiveData(data: ByteArray) {
        try {
            val msg = B2Pp.B2pp_message.parseFrom(data)
            ZoovLog.B2PP.v("<-- " + msg.prettyPrint())
            if (this::channelManager.isInitialized) {
                channelManager.dispatch(msg)
            }
        } catch (e: InvalidProtocolBufferException) {
            val msgString = ParserUtils.byteArrayToPrettyString(data)
            ZoovLog.B2PP.v("<-- " + B2ppHelper.prettyPrintB2ppByte(data, null))
            ZoovLog.B2PP.e(e, "Unable to parse B2PP message: $msgString")
        }

    }

    internal fun sendVeldeVanMetaInfoRequestMessage()  = channelManager.sendVeldeVanMetaInfoRequestMessage()

    /**
     * Without a manager, meaning before init, outgoing bytes are logged as an error and discarded.
     */
    override fun sendData(data: ByteArray) {
        if (bikeBleManager != null) {
            bikeBleManager?.send(data)
        } else {
            ZoovLog.BLE.e("Send data but BikeBleManager is null !")
        }
    }

    internal fun sendWakeUpMessage() = channelManager.sendWakeUpMessage()

    /**
     * Tells connect whether the device came from a scan or from the remembered device.
     */
    enum class ConnectionType {
        AFTER_SCAN,
        DIRECT_CONNECT
    }
}

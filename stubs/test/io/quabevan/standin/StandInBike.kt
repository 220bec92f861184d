package io.quabevan.standin

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.os.Handler
import android.os.Looper
import b2pp.B2Pp
import b2pp.ctrl.Ctrl
import b2pp.info.Info
import b2pp.logs.Logs
import b2pp.parameter.Parameter
import b2pp.raw_data.RawData
import b2pp.update.Update
import com.google.protobuf.ByteString
import io.quabevan.zoovble.service.b2pp.B2ppReceiver
import io.quabevan.zoovble.service.b2pp.B2ppSender
import io.quabevan.zoovble.service.b2pp.B2ppTransportCallback
import io.quabevan.zoovble.service.ble.BleService
import java.io.ByteArrayOutputStream
import java.security.SecureRandom
import java.util.UUID
import java.util.zip.CRC32
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import veldevan.VeldeVan

/**
 * Stands for a bike: it advertises its id under the Quabevan manufacturer id, serves the b2pp GATT
 * service, and speaks b2pp over it (sync, info, handshake with an iv, authorize against
 * [BikeKeys.cryptKeyFor], channel opens, state writes, info requests, battery lock). It keeps
 * a trip, lock and maintenance state and sends its bike-state meta when that state changes.
 * It serves GATT V2 (writes without response), so the app updates its firmware: on the update
 * channel it takes the image in chunks, acking every ack_frequency chunks, checks size and CRC-32
 * at EOF and runs the new version from then on (reported by the next info). Each state change
 * makes a log record (a text line) and a raw-data record (a CSV line); it holds them until the
 * app opens the logs or raw-data channel, then hands them over and sends new ones as they come.
 * Create one with [install] in a test that registers [ShadowBikeGatt].
 */
class StandInBike private constructor(val bikeId: Int) : B2ppTransportCallback {

    var tripState = VeldeVan.trip_state.trip_state_available
    var lockState = VeldeVan.lock_state.lock_state_locked
    var maintenanceState = VeldeVan.maintenance_state.maintenance_state_in_order
    var lockTimeout = 0
    var inStack = Info.in_stack.NOT_IN_STACK
    var speed = 0
    var failSafe = false
    var batteryLocked = true
    var stateOfCharge = 80
    var latitude = 43.5453
    var longitude = -5.6615
    /** With encryption off, the handshake gives an empty iv and the app skips authorize. */
    var encrypted = true
    var firmware: Update.version = Update.version.newBuilder().setMajor(2).setMinor(4).setBugfix(1).build()

    private val mainHandler = Handler(Looper.getMainLooper())
    private val notifyCharacteristic = BluetoothGattCharacteristic(NOTIFY_UUID, BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ)
        .apply { addDescriptor(BluetoothGattDescriptor(CLIENT_CONFIGURATION_UUID, BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE)) }
    private val service = BluetoothGattService(UUID.fromString(BleService.QUABEVAN_SERVICE_STRING_UUID), BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
        addCharacteristic(BluetoothGattCharacteristic(WRITE_UUID, BluetoothGattCharacteristic.PROPERTY_WRITE or BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, BluetoothGattCharacteristic.PERMISSION_WRITE))
        addCharacteristic(notifyCharacteristic)
    }
    private var gatt: BluetoothGatt? = null
    private var sender = B2ppSender(this)
    private var receiver = B2ppReceiver(this)
    private var iv: ByteString = ByteString.EMPTY
    private val openChannels = mutableSetOf<Ctrl.channel>()
    private val logRecords = mutableListOf<ByteString>()
    private val rawDataRecords = mutableListOf<ByteString>()
    private var incoming: Update.fw_available? = null
    private val image = ByteArrayOutputStream()
    private var unacked = 0

    /** A phone connects: a fresh b2pp session, in plain until authorize. */
    private fun onConnect(gatt: BluetoothGatt) {
        this.gatt = gatt
        sender = B2ppSender(this)
        receiver = B2ppReceiver(this)
        openChannels.clear()
        incoming = null
        shadowOf(gatt).addDiscoverableService(service)
        shadowOf(gatt).allowCharacteristicNotification(notifyCharacteristic)
        mainHandler.post { gatt.connect() }
    }

    /** Takes each piece on the main looper, in the order written, as the link delivers it after the write. */
    internal fun onWrite(value: ByteArray) {
        mainHandler.post { receiver.onDataReceived(value) }
    }

    /** Notifies each frame in MTU-sized (20-byte) pieces, as the link delivers them. */
    override fun sendData(data: ByteArray) {
        val gatt = gatt ?: return
        // The phone's onCharacteristicChanged is posted to the main looper, so a test sees it only
        // once that looper runs. A real BluetoothGatt calls its callback on a binder thread. Every
        // piece is 20 bytes, whatever MTU the phone asked for. The handshake caps the MTU at 23,
        // and with the 3-byte ATT header that leaves a 20-byte payload.
        data.toList().chunked(20).forEach { piece ->
            mainHandler.post { shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, notifyCharacteristic, piece.toByteArray()) }
        }
    }

    override fun onReceiveData(data: ByteArray) {
        val message = B2Pp.B2pp_message.parseFrom(data)
        when (message.channelMsgCase) {
            B2Pp.B2pp_message.ChannelMsgCase.CTRL_MSG -> receiveCtrl(message.ctrlMsg)
            B2Pp.B2pp_message.ChannelMsgCase.PARAM_MSG -> receiveParam(message.paramMsg)
            B2Pp.B2pp_message.ChannelMsgCase.UPDATE_MSG -> if (Ctrl.channel.UPDATE in openChannels) receiveUpdate(message.updateMsg)
            else -> {
            }
        }
    }

    /** Changes the bike's state from outside the phone (a lock in a stack, a truck...) and tells the phone. */
    fun changeState(change: StandInBike.() -> Unit) {
        change()
        record("changed")
        sendInfo(Info.info_message.newBuilder().setVeldeVanMeta(meta()))
    }

    private fun receiveCtrl(ctrl: Ctrl.ctrl_message) {
        when (ctrl.msgCase) {
            Ctrl.ctrl_message.MsgCase.SYNC -> sendCtrl(Ctrl.ctrl_message.newBuilder().setSync(ctrl.sync))
            Ctrl.ctrl_message.MsgCase.INFO -> sendCtrl(Ctrl.ctrl_message.newBuilder().setInfo(
                Ctrl.info.newBuilder().setVersionMajor(firmware.major).setVersionMinor(firmware.minor).setVersionBugfix(firmware.bugfix).setProduct(Ctrl.product.PRODUCT_BIKE)
                    .addProject(Ctrl.project.newBuilder().setType(Ctrl.project_type.PROJECT_MAIN).setBuildMajor(firmware.major).setBuildMinor(firmware.minor).setBuildBugfix(firmware.bugfix))
            ))
            Ctrl.ctrl_message.MsgCase.HANDSHAKE -> {
                iv = if (encrypted) ByteString.copyFrom(ByteArray(16).also { SecureRandom().nextBytes(it) }) else ByteString.EMPTY
                sendCtrl(Ctrl.ctrl_message.newBuilder().setHandshake(Ctrl.handshake.newBuilder().setMtuMax(minOf(ctrl.handshake.mtuMax, 23)).setIv(iv)))
            }
            Ctrl.ctrl_message.MsgCase.AUTHORIZE -> authorize(ctrl.authorize)
            Ctrl.ctrl_message.MsgCase.CHANNEL_OP -> channelOp(ctrl.channelOp)
            else -> {
            }
        }
    }

    /** Echoes an open or close; an update in progress ends with its channel; opening logs or raw data hands over the records held. */
    private fun channelOp(channelOp: Ctrl.channel_op) {
        if (channelOp.chan == Ctrl.channel.CHANNEL_UNKNOWN || channelOp.chan == Ctrl.channel.UNRECOGNIZED) return
        if (channelOp.op == Ctrl.operation.OPEN) openChannels += channelOp.chan else openChannels -= channelOp.chan
        if (channelOp.chan == Ctrl.channel.UPDATE) incoming = null
        sendCtrl(Ctrl.ctrl_message.newBuilder().setChannelOp(channelOp))
        handOver()
    }

    /**
     * Takes the image announced by fw_available in order, acks what it holds every ack_frequency
     * chunks and when it has the whole size; at the app's EOF answers EOF with 0 (then runs the new
     * version), 1 (wrong size) or 2 (wrong CRC-32).
     */
    private fun receiveUpdate(update: Update.update_message) {
        val announced = incoming
        when (update.msgCase) {
            Update.update_message.MsgCase.MAX_ACK_FREQUENCY -> sendUpdate(Update.update_message.newBuilder().setMaxAckFrequency(
                Update.get_max_ack_frequency.newBuilder().setAckFrequency(update.maxAckFrequency.ackFrequency.coerceIn(1, MAX_ACK_FREQUENCY))
            ))
            Update.update_message.MsgCase.FW_AVAILABLE -> {
                incoming = update.fwAvailable
                image.reset()
                unacked = 0
                sendUpdate(Update.update_message.newBuilder().setAck(Update.ack.newBuilder().setOffset(0)))
            }
            Update.update_message.MsgCase.CHUNK -> if (announced != null) {
                image.write(update.chunk.data.toByteArray())
                if (++unacked >= announced.ackFrequency || image.size() >= announced.size) {
                    unacked = 0
                    sendUpdate(Update.update_message.newBuilder().setAck(Update.ack.newBuilder().setOffset(image.size())))
                }
            }
            Update.update_message.MsgCase.EOF -> if (announced != null) {
                val error = when {
                    image.size() != announced.size -> 1
                    CRC32().apply { update(image.toByteArray()) }.value.toInt() != announced.crc -> 2
                    else -> 0
                }
                incoming = null
                if (error == 0) firmware = announced.version
                record("update to ${announced.version.major}.${announced.version.minor}.${announced.version.bugfix} ended with $error")
                sendUpdate(Update.update_message.newBuilder().setEof(Update.eof.newBuilder().setErrCode(error)))
            }
            else -> {
            }
        }
    }

    /** A log line and a raw-data line of what just happened, kept until their channel is open. */
    private fun record(event: String) {
        val time = System.currentTimeMillis() / 1000
        logRecords += ByteString.copyFromUtf8("$time $event: ${tripState.name} ${lockState.name} ${maintenanceState.name}\n")
        rawDataRecords += ByteString.copyFromUtf8("$time,$latitude,$longitude,$speed,$stateOfCharge,${tripState.number},${lockState.number}\n")
        handOver()
    }

    private fun handOver() {
        if (Ctrl.channel.LOGS in openChannels) logRecords.apply { forEach { send(B2Pp.B2pp_message.newBuilder().setLogsMsg(Logs.logs_message.newBuilder().setData(it)).build()) } }.clear()
        if (Ctrl.channel.RAW_DATA in openChannels) rawDataRecords.apply { forEach { send(B2Pp.B2pp_message.newBuilder().setRawDataMsg(RawData.raw_data_message.newBuilder().setData(it)).build()) } }.clear()
    }

    /** The answer goes in plain; what follows is encrypted with the key, both ways. */
    private fun authorize(authorize: Ctrl.authorize) {
        val key = BikeKeys.cryptKeyFor(bikeId, iv.toByteArray())
        if (iv.isEmpty || authorize.iv != iv || !authorize.keyHash.toByteArray().contentEquals(key)) {
            return sendCtrl(Ctrl.ctrl_message.newBuilder().setAuthorize(Ctrl.authorize.newBuilder().setError(Ctrl.authorize_error.WRONG_KEY)))
        }
        receiver.setEncryption(key)
        sendCtrl(Ctrl.ctrl_message.newBuilder().setAuthorize(Ctrl.authorize.newBuilder().setError(Ctrl.authorize_error.SUCCESS).setKeyHash(ByteString.copyFrom(key))))
        sender.setEncryption(key)
    }

    private fun receiveParam(param: Parameter.param_message) {
        when (param.msgCase) {
            Parameter.param_message.MsgCase.STATE_OPERATION -> writeState(param.stateOperation.veldeVanExtended)
            Parameter.param_message.MsgCase.REQUEST_INFO -> when (param.requestInfo.msg) {
                Parameter.e_info_message.BIKE_STATE -> sendInfo(Info.info_message.newBuilder().setVeldeVanMeta(meta()))
                Parameter.e_info_message.LOCATION -> sendInfo(Info.info_message.newBuilder().setLocation(location()))
                Parameter.e_info_message.BATTERY -> sendInfo(Info.info_message.newBuilder().setBatteryCommunity(battery()))
                else -> {
                }
            }
            Parameter.param_message.MsgCase.BATTERY_LOCK -> {
                if (param.batteryLock.op == Parameter.operation.SET) batteryLocked = param.batteryLock.lockedStatus == Parameter.locked_status.LOCKED
                val status = if (batteryLocked) Parameter.locked_status.LOCKED else Parameter.locked_status.UNLOCKED
                send(B2Pp.B2pp_message.newBuilder().setParamMsg(Parameter.param_message.newBuilder().setBatteryLock(
                    Parameter.battery_lock.newBuilder().setOp(param.batteryLock.op).setLockedStatus(status).setError(Parameter.locked_error.LOCKED_NO_ERROR)
                )).build())
            }
            else -> {
            }
        }
    }

    /** Applies the fields that are not "unchanged", or refuses the whole write with an error; echoes the state. */
    private fun writeState(requested: VeldeVan.bike_state_extended) {
        val asked = requested.veldeVan
        val trip = asked.tripState.takeUnless { it == VeldeVan.trip_state.trip_state_unchanged } ?: tripState
        val lock = asked.lockState.takeUnless { it == VeldeVan.lock_state.lock_state_unchanged } ?: lockState
        val maintenance = asked.maintenanceState.takeUnless { it == VeldeVan.maintenance_state.maintenance_state_unchanged } ?: maintenanceState
        val error = when {
            failSafe -> VeldeVan.bike_state_error.ERROR_MODE_FAIL_SAFE
            lock == VeldeVan.lock_state.lock_state_locked && lockState != lock && speed > 0 -> VeldeVan.bike_state_error.ERROR_TO_FAST_TO_LOCK
            requested.lockTimeout != 0 && trip != VeldeVan.trip_state.trip_state_in_trip && trip != VeldeVan.trip_state.trip_state_in_pause ->
                VeldeVan.bike_state_error.ERROR_NO_TIMEOUT_OUTSIDE_OF_TRIP
            else -> VeldeVan.bike_state_error.NO_ERROR
        }
        val changed = error == VeldeVan.bike_state_error.NO_ERROR && (trip != tripState || lock != lockState || maintenance != maintenanceState)
        if (error == VeldeVan.bike_state_error.NO_ERROR) {
            tripState = trip
            lockState = lock
            maintenanceState = maintenance
            lockTimeout = requested.lockTimeout
        }
        send(B2Pp.B2pp_message.newBuilder().setParamMsg(Parameter.param_message.newBuilder().setStateOperation(
            Parameter.state_operation.newBuilder().setOp(Parameter.operation.SET).setVeldeVanExtended(extended(error))
        )).build())
        if (changed || error != VeldeVan.bike_state_error.NO_ERROR) record(if (changed) "state write" else "state write refused, ${error.name}")
        if (changed) sendInfo(Info.info_message.newBuilder().setVeldeVanMeta(meta()))
    }

    private fun extended(error: VeldeVan.bike_state_error) = VeldeVan.bike_state_extended.newBuilder()
        .setVeldeVan(VeldeVan.bike_state.newBuilder().setTripState(tripState).setLockState(lockState).setMaintenanceState(maintenanceState))
        .setLockTimeout(lockTimeout).setError(error).setSource(VeldeVan.bike_state_source.SOURCE_BLE)
        .setLastChangeTimestamp(System.currentTimeMillis())

    private fun meta() = Info.bike_state_meta.newBuilder()
        .setVeldeVanExtended(extended(VeldeVan.bike_state_error.NO_ERROR)).setBatteryCommunity(battery()).setLocation(location())

    private fun location() = Info.location.newBuilder().setLatitude(latitude).setLongitude(longitude)
        .setGpsTimestamp(System.currentTimeMillis() / 1000).setStack(Info.stack.newBuilder().setInStack(inStack))

    private fun battery() = Info.battery.newBuilder().setStateOfCharge(stateOfCharge).setStatus(Info.battery_status.STARTED)

    private fun sendCtrl(ctrl: Ctrl.ctrl_message.Builder) = send(B2Pp.B2pp_message.newBuilder().setCtrlMsg(ctrl).build())

    private fun sendInfo(info: Info.info_message.Builder) = send(B2Pp.B2pp_message.newBuilder().setInfoMsg(info).build())

    private fun sendUpdate(update: Update.update_message.Builder) = send(B2Pp.B2pp_message.newBuilder().setUpdateMsg(update).build())

    private fun send(message: B2Pp.B2pp_message) = sender.dispatch(message)

    companion object {
        private val WRITE_UUID = UUID.fromString("00000001-4269-726F-7461-000000000000")
        private val NOTIFY_UUID = UUID.fromString("00000002-4269-726F-7461-000000000000")
        private val CLIENT_CONFIGURATION_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        private const val MAX_ACK_FREQUENCY = 8
        private val bikes = mutableMapOf<String, StandInBike>()

        /**
         * Switches the phone's Bluetooth on and puts a bike with this id (its serial number) in
         * range: advertised, connectable, at an address made from the id.
         */
        fun install(bikeId: Int): StandInBike {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT
            )
            val adapter = BluetoothAdapter.getDefaultAdapter()
            shadowOf(adapter).setEnabled(true)
            val id = byteArrayOf((bikeId shr 24).toByte(), (bikeId shr 16).toByte(), (bikeId shr 8).toByte(), bikeId.toByte())
            val device = adapter.getRemoteDevice("0B:1C:" + id.joinToString(":") { "%02X".format(it) })
            val bike = StandInBike(bikeId)
            bikes[device.address] = bike
            shadowOf(device).setGattConnectionInterceptor { bike.onConnect(it) }
            // Flags, then the manufacturer data: the id 0x07FE (little-endian) and the serial number.
            val advertisement = byteArrayOf(2, 0x01, 0x06, 7, 0xFF.toByte(), 0xFE.toByte(), 0x07) + id
            // The scan result always reports an RSSI of -50 and a timestamp of 0, unlike a real
            // scan, which reports the signal strength it measured and when it was received.
            shadowOf(adapter.bluetoothLeScanner).addScanResult(ScanResult(device, ScanRecord.parseFromBytes(advertisement), -50, 0L))
            return bike
        }

        internal fun at(address: String): StandInBike? = bikes[address]
    }
}

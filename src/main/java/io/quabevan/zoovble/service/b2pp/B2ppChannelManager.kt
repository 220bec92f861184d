/*
 * Runs the bike's B2PP protocol session: it performs the sync sequence, routes every incoming
 * message by its channel case, and exposes bike commands as Rx observables. Incoming messages
 * enter through dispatch and fan out to handlers that update the shared BikeData LiveData, push
 * replies into PublishSubjects, or hand off to the raw data, logs and OTA managers. Each command
 * observable sends its request only when subscribed, waits for the matching reply on a subject and
 * times out; on an upstream error the subject is replaced so later calls get a fresh one. Sync
 * must come first: sync, info, handshake, optional authorize, then the settings and info channels,
 * and finally the delayed raw data, logs and OTA setup.
 */
package io.quabevan.zoovble.service.b2pp

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.MutableLiveData

import b2pp.B2Pp
import b2pp.ctrl.Ctrl
import b2pp.ctrl.Ctrl.ctrl_message
import b2pp.info.Info
import b2pp.info.Info.info_message
import b2pp.logs.Logs
import b2pp.parameter.Parameter
import b2pp.raw_data.RawData
import b2pp.update.Update

import veldevan.VeldeVan
import veldevan.VeldeVan.bike_state_error

import com.google.protobuf.ByteString

import io.quabevan.zoov.core.utils.ConstantUtils
import io.quabevan.zoovble.ZoovBLE
import io.quabevan.zoovble.model.BikeError
import io.quabevan.zoovble.model.BikeErrorCode
import io.quabevan.zoovble.model.Firmware
import io.quabevan.zoovble.model.GattVersion
import io.quabevan.zoovble.model.bike.BikeData
import io.quabevan.zoovble.service.api.bike.BikeRepository
import io.quabevan.zoovble.service.api.bike.model.GetCurrentCryptBleKeyResponse
import io.quabevan.zoovble.service.bike_file_receiver.BikeLogsManager
import io.quabevan.zoovble.service.bike_file_receiver.RawDataManager
import io.quabevan.zoovble.service.ota.OTAManager
import io.quabevan.zoov.utils.ParserUtils
import io.quabevan.zoovble.util.log.ZoovLog
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Acts as its own CoroutineScope on Dispatchers.IO, parented by job, for work such as emitting
 * bike state meta.
 */
class B2ppChannelManager(private val b2ppSender: B2ppSender, private val b2ppReceiver: B2ppReceiver, private val bikeId: Int) : CoroutineScope {

    private val job = Job()
    /**
     * Created only when the raw data channel is requested with raw data logging enabled; while
     * null, incoming raw data chunks are dropped.
     */
    private var rawDataManager: RawDataManager? = null
    /**
     * Set when the logs channel is requested and cleared when the bike reports that channel CLOSE,
     * so logs messages outside that window are dropped.
     */
    private var bikeLogsManager: BikeLogsManager? = null
    /**
     * Exists only after initOtaManager succeeds and until the bike closes the UPDATE channel;
     * update messages are forwarded only while it is set.
     */
    private var otaManager: OTAManager? = null
    /**
     * Recorded by sync and read later by initOtaManager, which refuses anything but V2.
     */
    private var gattVersion: GattVersion = GattVersion.UNKNOWN
    /**
     * Makes the sync subject emit true only once, even if the INFO channel event arrives again.
     */
    private var synced: Boolean = false
    /**
     * Handle on the delayed channel-opening coroutine so close can cancel it; that coroutine runs
     * in GlobalScope, not in job.
     */
    private var openChanWithDelay: kotlinx.coroutines.Job? = null
    // One task at a time, in submission order, so raw data chunks are handled in arrival order.
    @OptIn(ExperimentalCoroutinesApi::class)
    private val rawDataDispatcher = Dispatchers.IO.limitedParallelism(1)

    // Observables
    private var sync: PublishSubject<Boolean> = PublishSubject.create()
    /**
     * Like sync above, these subjects carry bike replies to whichever command is subscribed; a
     * PublishSubject delivers only items that arrive after subscription, which is why every
     * request is sent from doOnSubscribe.
     */
    private var bikeIsStacked: PublishSubject<Boolean> = PublishSubject.create()
    private var location: PublishSubject<Info.location> = PublishSubject.create()
    private var bikeLockStatus: PublishSubject<Parameter.locked_status> = PublishSubject.create()
    private var bikeTripState: PublishSubject<Parameter.trip_state> = PublishSubject.create()
    /**
     * Shared by every bike state command; one reply or error reaches all pending state requests at
     * once.
     */
    private var veldeVan: PublishSubject<VeldeVan.bike_state> = PublishSubject.create()
    /**
     * Fed only by battery lock replies without an error.
     */
    private var batteryLockStatus: PublishSubject<Parameter.locked_status> = PublishSubject.create()

    /**
     * These members belong to the companion, so every instance, and so every bike connection,
     * writes to the same LiveData and flow.
     */
    companion object {
        private val mBikeData = MutableLiveData<BikeData>()
        // The very same object as mBikeData, exposed to the rest of the module under an internal
        // name.
        internal val bikeData: MutableLiveData<BikeData> = mBikeData
        // Rx timeout measures the wait for each next item, starting at subscription, so, for
        // example, sync fails if no true arrives within 15 000 ms of sending the sync request.
        private const val TIMEOUT_SYNC_MS = 15_000L
        private const val TIMEOUT_TRIP_STATE_MS = 7_000L
        private const val TIMEOUT_STACK_INFO_MS = 10_000L
        private const val TIMEOUT_LOCK_STATUS_MS = 10_000L

        // No replay and no buffer, so emit suspends until current collectors take the value and a
        // value emitted with no collector is lost.
        private val mVeldeVanMeta: MutableSharedFlow<Info.bike_state_meta> = MutableSharedFlow()
        internal val veldeVanMeta: SharedFlow<Info.bike_state_meta> = mVeldeVanMeta.asSharedFlow()
    }

    /**
     * Replaces whatever a previous connection left with a BikeData holding only the serial number;
     * postValue applies it later on the main thread.
     */
    init {
        mBikeData.postValue(BikeData(serialNumber = bikeId))
    }

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    /**
     * Releases the raw data and logs managers and stops a pending delayed channel open.
     */
    fun close() {
        rawDataManager?.close()
        bikeLogsManager?.close()
        openChanWithDelay?.cancel(cause = CancellationException("BLE is closed"))
    }

    /**
     * Each message carries one channel case; NO_PDU is only logged, and an unset case goes to an
     * empty handler.
     */
    fun dispatch(message: B2Pp.B2pp_message) {
        when (message.channelMsgCase) {
            B2Pp.B2pp_message.ChannelMsgCase.CTRL_MSG -> receiveCtrlMsg(message.ctrlMsg)
            B2Pp.B2pp_message.ChannelMsgCase.PARAM_MSG -> receiveParamMsg(message.paramMsg)
            B2Pp.B2pp_message.ChannelMsgCase.INFO_MSG -> receiveInfoMessage(message.infoMsg)
            B2Pp.B2pp_message.ChannelMsgCase.RAW_DATA_MSG -> receiveRawDataMessage(message.rawDataMsg)
            B2Pp.B2pp_message.ChannelMsgCase.LOGS_MSG -> receiveLogsMessage(message.logsMsg)
            B2Pp.B2pp_message.ChannelMsgCase.NO_PDU -> ZoovLog.B2PP.i("B2PP NO PDU message received: " + message.noPdu)
            B2Pp.B2pp_message.ChannelMsgCase.UPDATE_MSG -> receiveUpdateMessage(message.updateMsg)
            B2Pp.B2pp_message.ChannelMsgCase.CHANNELMSG_NOT_SET -> receiveUnSetMessage(message)
            else -> ZoovLog.B2PP.w("Unhandled " + message.channelMsgCase + " message received")
        }
    }

    /**
     * The request is the stack info one; the answer comes back as a location message whose stack
     * field handleLocationInfoMessage turns into true, false or an error.
     */
    fun bikeIsStacked(): Observable<Boolean> {
        return bikeIsStacked
            .doOnSubscribe { sendStackInfoRequestMessage() }
            .doOnError { bikeIsStacked = PublishSubject.create() }
            .timeout(TIMEOUT_STACK_INFO_MS, TimeUnit.MILLISECONDS)
    }

    /**
     * Sends the same stack info request as bikeIsStacked, so both observables are fed by any
     * location reply.
     */
    fun getLocation(): Observable<Info.location> {
        return location
            .doOnSubscribe { sendStackInfoRequestMessage() }
            .doOnError { location = PublishSubject.create() }
            .timeout(TIMEOUT_STACK_INFO_MS, TimeUnit.MILLISECONDS)
    }

    /**
     * These public commands differ only in the target state passed to requestVeldeVan; the cast
     * hides the bike_state type from callers.
     */
    fun lockBike(): Observable<Any> {
        return lockBikeWithVeldeVan().cast(Any::class.java)
    }

    fun lockBikeAndEndTrip(): Observable<Any> {
        return lockBikeAndEndTripWithVeldeVan().cast(Any::class.java)
    }

    fun lockBikeAndPauseTrip(): Observable<Any> {
        return lockBikeAndPauseTripWithVeldeVan().cast(Any::class.java)
    }

    /**
     * Battery lock replies that carry an error are ignored, so a refused unlock shows up here only
     * as a timeout after 10 000 ms.
     */
    fun unlockBattery(): Observable<Any> {
        return batteryLockStatus.doOnSubscribe { sendUnlockBatteryMessage() }
            .map { it }
            .doOnError { batteryLockStatus = PublishSubject.create() }
            .timeout(TIMEOUT_LOCK_STATUS_MS, TimeUnit.MILLISECONDS)
            .cast(Any::class.java)
    }

    /**
     * lockTimeout is forwarded as is into the bike state write.
     */
    fun unlockBike(lockTimeout: Int): Observable<Any> {
        return unlockBikeWithVeldeVan(lockTimeout).cast(Any::class.java)
    }

    fun startTripAndUnlockBike(): Observable<Any> {
        return startTripAndUnlockBikeWithVeldeVan().cast(Any::class.java)
    }

    /**
     * Copies lock, trip and maintenance states plus timeout and timestamp from the extended state;
     * the reply check then applies to each state that is neither null nor unchanged.
     */
    fun writeVeldeVan(veldeVanExtended: VeldeVan.bike_state_extended): Observable<VeldeVan.bike_state> {
        return requestVeldeVan(
            lockState = veldeVanExtended.veldeVan.lockState,
            tripState = veldeVanExtended.veldeVan.tripState,
            maintenanceState = veldeVanExtended.veldeVan.maintenanceState,
            lockTimeout = veldeVanExtended.lockTimeout,
            sentAtTimestamp = veldeVanExtended.sentAtTimestamp
        )
    }

    /**
     * cipher is a hex string decoded to the key bytes; the authorize message is handed to the
     * sender before the sender's encryption is switched on, and the sender receives its own copy
     * of the key array.
     */
    private fun auth(iv: ByteString, cipher: String) {
        val key = ParserUtils.hexStringToByteArray(cipher)
        sendAuthorizeMessage(iv, ByteString.copyFrom(key))
        val keyCopy = Arrays.copyOf(key, key.size)
        b2ppSender.setEncryption(keyCopy)
    }

    private fun handleBatteryLockMessage(batteryLock: Parameter.battery_lock) {
        when (batteryLock.error) {
            Parameter.locked_error.LOCKED_NO_ERROR -> {
                batteryLockStatus.onNext(batteryLock.lockedStatus)
            }
            else -> {
            }
        }
    }

    /**
     * On success, incoming traffic is decrypted with the key hash sent by the bike and the
     * sequence moves on to the settings channel; any other result stops the sequence, so sync ends
     * in its timeout.
     */
    private fun handleCtrlAuthoriseMessage(authorize: Ctrl.authorize) {
        if (authorize.error === Ctrl.authorize_error.SUCCESS) {
            val keyHash = authorize.keyHash.toByteArray()
            b2ppReceiver.setEncryption(keyHash)
            openSettingsChannel()
        } else {
            ZoovLog.B2PP.e("Unable to continue sync process, wrong message received")
        }
    }

    /**
     * Events are handled by channel whatever the op, except that CLOSE on UPDATE or LOGS also
     * drops the matching manager after it has seen the event.
     */
    private fun handleCtrlChannelOpMessage(channelOp: Ctrl.channel_op) {
        ZoovLog.B2PP.i("Channel event: " + channelOp.op + " ; " + channelOp.chan.name)
        when (channelOp.chan) {
            Ctrl.channel.SETTINGS -> {
                openInfoChannel()
            }
            Ctrl.channel.INFO -> {
                if (!synced) {
                    synced = true
                    sync.onNext(true)
                    ZoovLog.B2PP.i("SYNC done")
                }

                // Runs on every INFO channel event, not just the first, so each such event starts
                // a new channel-opening coroutine.
                openChanWithDelay()
            }
            Ctrl.channel.UPDATE -> {
                otaManager?.receiveChannelOpMessage(channelOp)
                if (channelOp.op == Ctrl.operation.CLOSE) otaManager = null
            }
            Ctrl.channel.LOGS -> {
                bikeLogsManager?.receiveChannelOpMessage(channelOp)
                if (channelOp.op == Ctrl.operation.CLOSE) bikeLogsManager = null
            }
            else -> {
            }
        }
    }

    /**
     * With a non-empty IV the key is fetched from BikeRepository for this bike and the hex IV,
     * then auth runs; with no IV, authorization is skipped and the settings channel opens at once.
     * A failed key fetch is only logged, leaving sync to time out.
     */
    private fun handleCtrlHandshakeMessage(handshake: Ctrl.handshake) {
        var currentCryptBleKey: Single<GetCurrentCryptBleKeyResponse>? = null
        if (handshake.iv != null && !handshake.iv.isEmpty) {
            val iv = ParserUtils.byteArrayToHexString(handshake.iv.toByteArray())
            currentCryptBleKey = BikeRepository.getCurrentCryptBleKey(bikeId, iv)
        }
        if (currentCryptBleKey != null) {
            val iv = handshake.iv
            currentCryptBleKey
                .subscribeBy(
                    onError = { error -> ZoovLog.B2PP.w(error, "Unable to get current crypt BLE key") },
                    onSuccess = { key -> auth(iv, key.cipher) }
                )
        } else {
            openSettingsChannel()
        }
    }

    /**
     * The handshake is requested first, then the firmware version, OS, projects and product are
     * stored; initOtaManager later relies on this firmware version being present.
     */
    private fun handleCtrlInfoMessage(info: Ctrl.info) {
        sendHandshakeCtrlMessage()
        val data = mBikeData.value?.let {
            it.copy(
                firmwareVersion = Firmware(info.versionMajor, info.versionMinor, info.versionBugfix),
                os = info.os,
                project = info.projectList,
                product = info.product
            )
        }
        mBikeData.value = data
    }

    /**
     * Any other value stops the sequence here, and sync then ends in its timeout.
     */
    private fun handleCtrlSyncMessage(sync: Ctrl.sync) {
        // Sync value expected from the bike before asking for its info
        if (sync.value == 1437226410) sendInfoCtrlMessage()
        else ZoovLog.B2PP.e("Unable to continue sync process, wrong message received")
    }

    /**
     * setValue is synchronous, so the second copy below reads the value that already holds the new
     * location.
     */
    private fun handleLocationInfoMessage(location: Info.location) {
        var data = mBikeData.value?.let {
            it.copy(location = location)
        }
        mBikeData.value = data
        this.location.onNext(location)

        if (location.hasStack()) {
            data =  mBikeData.value?.let {
                it.copy(stack = location.stack.inStack)
            }
            mBikeData.value = data
            // For example, IN_STACK stores the stack value and emits true to bikeIsStacked.
            when (location.stack.inStack) {
                // onError terminates the subject; later subscribers get that error at once, and
                // their doOnError then installs a fresh subject.
                Info.in_stack.UNKNOWN_IN_STACK -> bikeIsStacked.onError(BikeError("Stack information is unknown", BikeErrorCode.UNKNOWN_IN_STACK))
                Info.in_stack.IN_STACK -> bikeIsStacked.onNext(true)
                Info.in_stack.NOT_IN_STACK -> bikeIsStacked.onNext(false)
                Info.in_stack.UNRECOGNIZED -> bikeIsStacked.onError(BikeError("Stack information unrecognized", BikeErrorCode.UNRECOGNIZED_IN_STACK))
                else -> {
                }
            }
        }
    }

    /**
     * Only NO_ERROR or a missing error updates BikeData and emits a new state. The known errors go
     * to `veldeVan`, failing the pending state write, and any other value is dropped.
     */
    private fun handleParamState(state: Parameter.state_operation) {
        when (state.veldeVanExtended.error) {
            bike_state_error.NO_ERROR, null -> {
            }
            bike_state_error.ERROR_MODE_FAIL_SAFE, bike_state_error.ERROR_TO_FAST_TO_LOCK, bike_state_error.ERROR_NO_TIMEOUT_OUTSIDE_OF_TRIP, bike_state_error.UNRECOGNIZED -> {
                val error: BikeError = when (state.veldeVanExtended.error) {
                    bike_state_error.ERROR_MODE_FAIL_SAFE -> BikeError("Trip already in this state", BikeErrorCode.TRIP_MODE_FAIL_SAFE)
                    bike_state_error.ERROR_TO_FAST_TO_LOCK -> BikeError("Bike too fast to lock", BikeErrorCode.BIKE_TOO_FAST_TO_LOCK)
                    bike_state_error.ERROR_NO_TIMEOUT_OUTSIDE_OF_TRIP -> BikeError("No timeout outside of trip", BikeErrorCode.IMPOSSIBLE_TO_UNLOCK)
                    else -> BikeError("Unrecognized", BikeErrorCode.UNRECOGNIZED)
                }
                // Terminates veldeVan, so every pending state request fails and requestVeldeVan's
                // doOnError swaps in a new subject.
                veldeVan.onError(error)
                return
            }
            else -> return
        }
        // Two successive setValue calls, so observers may see the plain state updated before the
        // extended one.
        mBikeData.value = mBikeData.value?.copy(veldeVan = state.veldeVanExtended.veldeVan)
        mBikeData.value = mBikeData.value?.copy(veldeVanExtended = state.veldeVanExtended)
        // The pending request's map then checks this state against the target it asked for.
        veldeVan.onNext(state.veldeVanExtended.veldeVan)
    }

    /**
     * OTA needs both GATT V2 and the firmware version stored during the info step.
     */
    private fun initOtaManager() {
        if (gattVersion === GattVersion.V2) {
            if (mBikeData.value?.firmwareVersion != null) {
                ZoovLog.B2PP_OTA.i("Init OTA manager")
                otaManager = OTAManager(b2ppChannelManager = this, b2ppSender = b2ppSender, bikeId = bikeId, mBikeData)
            } else {
                ZoovLog.B2PP_OTA.i("Unable to init OTA manager: no bike data")
            }
        } else {
            ZoovLog.B2PP_OTA.i("Unable to init OTA manager: GATT version is not 2")
        }
    }

    private fun lockBikeAndEndTripWithVeldeVan(): Observable<VeldeVan.bike_state> {
        return requestVeldeVan(
            lockState = VeldeVan.lock_state.lock_state_locked,
            tripState = VeldeVan.trip_state.trip_state_available
        )
    }

    private fun lockBikeAndPauseTripWithVeldeVan(): Observable<VeldeVan.bike_state> {
        return requestVeldeVan(
            lockState = VeldeVan.lock_state.lock_state_locked,
            tripState = VeldeVan.trip_state.trip_state_in_pause
        )
    }

    private fun lockBikeWithVeldeVan(): Observable<VeldeVan.bike_state> {
        return requestVeldeVan(lockState = VeldeVan.lock_state.lock_state_locked)
    }

    /**
     * The manager is created before the open request so it already exists when the bike's channel
     * event comes back.
     */
    private fun openBikeLogsChannel() {
        if(ZoovBLE.enableBikeLog) {
            bikeLogsManager = BikeLogsManager(bikeId)
            send(B2ppMessageBuilder.buildOpenBikeLogsChannelCtrlMessage())
        }
    }

    /**
     * When automatic firmware update is on, waits 10 000 ms before opening the raw data and logs
     * channels and setting up OTA.
     */
    private fun openChanWithDelay() {
        openChanWithDelay = GlobalScope.launch(Dispatchers.Main) {
            if (ZoovBLE.enableAutoFirmwareUpdate) {
                delay(10_000)
            }
            ZoovLog.BIKE_FILE.d("Open chan for raw_data, logs and ota")
            openRawDataChannel()
            openBikeLogsChannel()
            initOtaManager()
        }
    }

    private fun openInfoChannel() {
        send(B2ppMessageBuilder.buildOpenInfoChannelCtrlMessage())
    }

    private fun openRawDataChannel() {
        if (ZoovBLE.enableRawDataLog) {
            rawDataManager = RawDataManager(bikeId)
            send(B2ppMessageBuilder.buildOpenRawDataChannelCtrlMessage())
        }
    }

    private fun openSettingsChannel() {
        send(B2ppMessageBuilder.buildOpenSettingsChannelCtrlMessage())
    }

    private fun receiveCtrlMsg(ctrlMsg: ctrl_message) {
        when (ctrlMsg.msgCase) {
            ctrl_message.MsgCase.SYNC -> handleCtrlSyncMessage(ctrlMsg.sync)
            ctrl_message.MsgCase.INFO -> handleCtrlInfoMessage(ctrlMsg.info)
            ctrl_message.MsgCase.HANDSHAKE -> handleCtrlHandshakeMessage(ctrlMsg.handshake)
            ctrl_message.MsgCase.CHANNEL_OP -> handleCtrlChannelOpMessage(ctrlMsg.channelOp)
            ctrl_message.MsgCase.MSG_NOT_SET -> {
                ZoovLog.B2PP.i("MSG_NOT_SET")
            }
            ctrl_message.MsgCase.AUTHORIZE -> handleCtrlAuthoriseMessage(ctrlMsg.authorize)
            else -> {
            }
        }
    }

    /**
     * Most cases copy one field into BikeData; LOCATION and VELDE_VAN_META also notify their
     * listeners.
     */
    private fun receiveInfoMessage(infoMsg: info_message) {
        when(infoMsg.msgCase) {
            info_message.MsgCase.VELDE_VAN_EXTENDED -> {
                mBikeData.value = mBikeData.value?.copy(veldeVanExtended = infoMsg.veldeVanExtended)
            }
            info_message.MsgCase.SPEED -> {
                mBikeData.value = mBikeData.value?.copy(speed = infoMsg.speed.speed)
            }
            info_message.MsgCase.BATTERY_COMMUNITY -> {
                mBikeData.value = mBikeData.value?.copy(batteryCommunity = infoMsg.batteryCommunity)
            }
            info_message.MsgCase.LOCATION -> handleLocationInfoMessage(infoMsg.location)
            info_message.MsgCase.BATTERY_USER -> {
                mBikeData.value = mBikeData.value?.copy(batteryUser = infoMsg.batteryUser)
            }
            info_message.MsgCase.BATTERY_BACKUP -> {
                mBikeData.value = mBikeData.value?.copy(batteryBackup = infoMsg.batteryBackup)
            }
            info_message.MsgCase.ASSIST_CUTOFF_SOC -> {
                mBikeData.value = mBikeData.value?.copy(assistCutoffSoc = infoMsg.assistCutoffSoc.assistCutoffSoc)
            }
            info_message.MsgCase.AUTODIAGNOSTIC -> {
                // Adds to the stored list itself, so entries build up until a new BikeData
                // replaces it; with no BikeData the new list is not kept.
                val list = mBikeData.value?.autodiagnostic ?: mutableListOf()
                list.add(infoMsg.autodiagnostic)
                mBikeData.value = mBikeData.value?.copy(autodiagnostic = list)
            }
            info_message.MsgCase.VELDE_VAN_META -> {
                ZoovLog.B2PP.i("B2PP new bike state meta received %s", infoMsg.veldeVanMeta.toString())
                // emit can suspend until collectors take the value, so it runs in this scope
                // instead of blocking the handler.
                launch {
                    mVeldeVanMeta.emit(infoMsg.veldeVanMeta)
                }
                mBikeData.value = mBikeData.value?.copy(veldeVanMeta = infoMsg.veldeVanMeta)
            }
            null -> ZoovLog.B2PP.w("B2PP INFO message received - Uncovered case: " + infoMsg.msgCase)
            else -> {
            }
        }
    }

    private fun receiveLogsMessage(logsMsg: Logs.logs_message) {
        bikeLogsManager?.receiveLogMessage(logsMsg)
    }

    private fun receiveParamMsg(paramMsg: Parameter.param_message) {
        when (paramMsg.msgCase) {
            Parameter.param_message.MsgCase.BATTERY_LOCK -> handleBatteryLockMessage(paramMsg.batteryLock)
            Parameter.param_message.MsgCase.STATE_OPERATION -> handleParamState(paramMsg.stateOperation)
            else -> {
            }
        }
    }

    private fun receiveRawDataMessage(rawDataMsg: RawData.raw_data_message) {
        // Each chunk becomes a task on the single-task dispatcher; rawDataManager is read when the
        // task runs, not when the chunk arrives.
        GlobalScope.launch(rawDataDispatcher) {
            rawDataManager?.receiveRawMessage(rawDataMsg)
        }
    }

    private fun receiveUpdateMessage(updateMessage: Update.update_message) {
        otaManager?.receiveUpdateMessage(updateMessage)
    }

    private fun receiveUnSetMessage(msg: B2Pp.B2pp_message) {
    }

    /**
     * Only the reply states are checked: a field that is null or unchanged is skipped. Errors
     * thrown by the map, and timeouts, arise downstream of doOnError, so they end only this
     * subscription and leave veldeVan in place.
     */
    private fun requestVeldeVan(
        lockState: VeldeVan.lock_state? = null,
        tripState: VeldeVan.trip_state? = null,
        maintenanceState: VeldeVan.maintenance_state? = null,
        lockTimeout: Int? = null,
        sentAtTimestamp: Long? = null
    ): Observable<VeldeVan.bike_state> {
        return veldeVan
            .doOnSubscribe { sendVeldeVan(lockState, tripState, maintenanceState, lockTimeout, sentAtTimestamp) }
            .doOnNext { state -> ZoovLog.B2PP.i("request bike state - doOnNext - state : $state") }
            .doOnError {
                ZoovLog.B2PP.w(it, "request bike state - doOnError")
                veldeVan = PublishSubject.create()
            }
            .map { state ->
                ZoovLog.B2PP.i("startTrip - map - state : $state")
                // For example, lockBike asks for locked with no trip state; a reply with lockState
                // unlocked throws, while any trip state in the reply passes.
                if ((lockState != null && lockState !== VeldeVan.lock_state.lock_state_unchanged && state.lockState !== lockState)
                    || (tripState != null && tripState !== VeldeVan.trip_state.trip_state_unchanged && state.tripState !== tripState)
                    || (maintenanceState != null && maintenanceState !== VeldeVan.maintenance_state.maintenance_state_unchanged && state.maintenanceState !== maintenanceState)
                ) {
                    throw BikeError("Impossible to change bike state", BikeErrorCode.UNKNOWN)
                } else state
            }
            .timeout(TIMEOUT_TRIP_STATE_MS, TimeUnit.MILLISECONDS)
    }

    private fun send(message: B2Pp.B2pp_message) {
        b2ppSender.dispatch(message)
    }

    private fun sendAuthorizeMessage(iv: ByteString, key: ByteString) {
        send(B2ppMessageBuilder.buildAuthorizeCtrlMessage(key, iv))
    }

    private fun sendBatteryInfoRequestMessage() {
        send(B2ppMessageBuilder.buildGetBatteryInfoParamMessage())
    }

    /**
     * null arguments become the matching unchanged value, so the bike keeps those states.
     */
    private fun sendVeldeVan(
        lockState: VeldeVan.lock_state? = null,
        tripState: VeldeVan.trip_state? = null,
        maintenanceState: VeldeVan.maintenance_state? = null,
        lockTimeout: Int? = null,
        sentAtTimestamp: Long? = null
    ) {
        send(
            B2ppMessageBuilder.buildVeldeVanParamMessage(
                lockState = lockState ?: VeldeVan.lock_state.lock_state_unchanged,
                tripState = tripState ?: VeldeVan.trip_state.trip_state_unchanged,
                maintenanceState = maintenanceState ?: VeldeVan.maintenance_state.maintenance_state_unchanged,
                lockTimeout = lockTimeout,
                sentAtTimestamp = sentAtTimestamp
            )
        )
    }

    private fun sendHandshakeCtrlMessage() {
        send(B2ppMessageBuilder.buildHandshakeCtrlMessage())
    }

    private fun sendInfoCtrlMessage() {
        send(B2ppMessageBuilder.buildInfoCtrlMessage())
    }

    private fun sendStackInfoRequestMessage() {
        send(B2ppMessageBuilder.buildGetStackedInfoParamMessage())
    }

    private fun sendSyncCtrlMessage() {
        send(B2ppMessageBuilder.buildSyncCtrlMessage())
    }

    private fun sendUnlockBatteryMessage() {
        send(B2ppMessageBuilder.buildUnlockBatteryParamMessage())
    }

    private fun startTripAndUnlockBikeWithVeldeVan(): Observable<VeldeVan.bike_state> {
        return requestVeldeVan(
            lockState = VeldeVan.lock_state.lock_state_unlocked,
            tripState = VeldeVan.trip_state.trip_state_in_trip
        )
    }

    private fun unlockBikeWithVeldeVan(lockTimeout: Int): Observable<VeldeVan.bike_state> {
        return requestVeldeVan(
            lockState = VeldeVan.lock_state.lock_state_unlocked,
            lockTimeout = lockTimeout
        )
    }

    /**
     * Stores the GATT version, then sends the sync request on subscribe; the 15 000 ms timeout
     * covers the wait for the single true emitted once the INFO channel is open.
     */
    internal fun sync(gattVersion: GattVersion): Observable<Boolean> {
        this.gattVersion = gattVersion
        return sync
            .doOnSubscribe { sendSyncCtrlMessage() }
            .doOnError { sync = PublishSubject.create() }
            .timeout(TIMEOUT_SYNC_MS, TimeUnit.MILLISECONDS)
    }

    /**
     * The matching manager is dropped only when the bike's CLOSE event for that channel comes
     * back.
     */
    internal fun closeChannel(channel : Ctrl.channel) {
        ZoovLog.B2PP.i("Request close channel: UPDATE")
        send(B2ppMessageBuilder.buildCloseChannelCtrlMessage(channel))
    }

    /**
     * Posts the open request on the main looper after
     * ConstantUtils.B2PP_OPEN_UPDATE_CHANNEL_DELAY_MS, or after 0 ms when skipDelay is true.
     */
    internal fun openUpdateChannel(skipDelay : Boolean = false) {
        val delayTime : Long
        if(skipDelay) delayTime = 0 else delayTime = ConstantUtils.B2PP_OPEN_UPDATE_CHANNEL_DELAY_MS
        ZoovLog.B2PP_OTA.i("Request open update channel with ${delayTime} ms delay")
        Handler(Looper.getMainLooper()).postDelayed({
            ZoovLog.B2PP.i("Request open channel: UPDATE")
            send(B2ppMessageBuilder.buildOpenUpdateChannelCtrlMessage())
        }, delayTime)
    }

    internal fun sendVeldeVanMetaInfoRequestMessage() {
        send(B2ppMessageBuilder.buildGetVeldeVanMetaInfoParamMessage())
    }

    fun sendWakeUpMessage() {
        send(B2ppMessageBuilder.buildWakeUpMessage())
    }
}

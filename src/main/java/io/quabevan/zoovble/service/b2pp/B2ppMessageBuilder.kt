/*
 * Builds the protobuf messages sent over the B2pp link. Each one is a top-level B2pp_message
 * carrying a control, parameter or update payload. Public builders assemble the inner payload and
 * pass it to private helpers, which start from a fresh top-level builder, attach the payload and
 * call build(). The object keeps no state, so the builders can be called in any order. Fixed
 * protocol values are written here as literals rather than taken from callers.
 */
package io.quabevan.zoovble.service.b2pp

import b2pp.B2Pp
import b2pp.ctrl.Ctrl
import b2pp.parameter.Parameter
import b2pp.update.Update

import veldevan.VeldeVan

import com.google.protobuf.ByteString

object B2ppMessageBuilder {

    /**
     * The key argument goes into the keyHash field unchanged, since no hashing is done here.
     */
    fun buildAuthorizeCtrlMessage(key: ByteString, iv: ByteString): B2Pp.B2pp_message =
        buildCtrlMessage(
            Ctrl.ctrl_message.newBuilder().setAuthorize(
                Ctrl.authorize.newBuilder()
                    .setKeyHash(key)
                    .setIv(iv)
            )
        )

    /**
     * Wraps the three required states in a SET state operation inside a bike_state_extended.
     * lockTimeout and sentAtTimestamp are optional: null skips the setter, so the field is never
     * written. For example, lockTimeout = 30 sets 30, while null leaves it unset.
     */
    fun buildVeldeVanParamMessage(
        lockState: VeldeVan.lock_state,
        tripState: VeldeVan.trip_state,
        maintenanceState: VeldeVan.maintenance_state,
        lockTimeout: Int? = null,
        sentAtTimestamp: Long? = null
    ): B2Pp.B2pp_message =
        buildB2ppMessage()
            .setParamMsg(
                Parameter.param_message.newBuilder()
                    .setStateOperation(Parameter.state_operation.newBuilder()
                        .setOp(Parameter.operation.SET)
                        .setVeldeVanExtended(VeldeVan.bike_state_extended.newBuilder()
                            .setVeldeVan(VeldeVan.bike_state.newBuilder()
                                .setLockState(lockState)
                                .setTripState(tripState)
                                .setMaintenanceState(maintenanceState)
                            )
                            .apply {
                                // apply runs on the bike_state_extended builder, so these setters
                                // fill that message and the chain continues on the same builder.
                                lockTimeout?.let {
                                    setLockTimeout(it)
                                }
                                sentAtTimestamp?.let {
                                    setSentAtTimestamp(it)
                                }
                            }
                        )
                    )
            )
            .build()

    /**
     * Puts the given bytes into one update chunk; no splitting or size check is done here.
     */
    fun buildChunkMessage(value: ByteString): B2Pp.B2pp_message =
        buildUpdateMessage(
            Update.update_message.newBuilder().setChunk(Update.chunk.newBuilder().setData(value))
        )

    /**
     * Mirrors buildOpenChannelCtrlMessage with the CLOSE operation; both send UNKNOWN_PRIO as the
     * priority.
     */
    fun buildCloseChannelCtrlMessage(channel: Ctrl.channel): B2Pp.B2pp_message =
        buildCtrlMessage(
            Ctrl.ctrl_message.newBuilder()
                .setChannelOp(
                    Ctrl.channel_op.newBuilder()
                        .setChan(channel)
                        .setOp(Ctrl.operation.CLOSE)
                        .setPrio(Ctrl.priority.UNKNOWN_PRIO)
                )
        )

    /**
     * Ends an update stream with an eof payload whose error code is fixed at 0.
     */
    fun buildEOFMessage(): B2Pp.B2pp_message =
        buildUpdateMessage(
            Update.update_message.newBuilder()
                .setEof(
                    Update.eof.newBuilder().setErrCode(0)
                )
        )

    /**
     * The version triple, crc, fileSize and ackFrequency are copied unchecked into fw_available.
     */
    fun buildFWAvailableMessage(
        major: Int,
        minor: Int,
        bugfix: Int,
        crc: Int,
        fileSize: Int,
        ackFrequency: Int
    ): B2Pp.B2pp_message =
        buildUpdateMessage(
            Update.update_message.newBuilder()
                .setFwAvailable(
                    Update.fw_available.newBuilder()
                        .setVersion(
                            Update.version.newBuilder()
                                .setMajor(major)
                                .setMinor(minor)
                                .setBugfix(bugfix)
                        )
                        .setCrc(crc)
                        .setSize(fileSize)
                        .setAckFrequency(ackFrequency)
                )
        )

    /**
     * The three info getters share buildInfoRequestParamMessage and differ only in the
     * e_info_message they request. The stacked-info getter asks for LOCATION and the meta-info
     * getter asks for BIKE_STATE.
     */
    fun buildGetBatteryInfoParamMessage(): B2Pp.B2pp_message =
        buildInfoRequestParamMessage(Parameter.e_info_message.BATTERY)

    fun buildGetVeldeVanMetaInfoParamMessage(): B2Pp.B2pp_message =
        buildInfoRequestParamMessage(Parameter.e_info_message.BIKE_STATE)

    fun buildGetStackedInfoParamMessage(): B2Pp.B2pp_message =
        buildInfoRequestParamMessage(Parameter.e_info_message.LOCATION)

    /**
     * The handshake always sends a fixed mtuMax of 23; callers cannot supply their own value.
     */
    fun buildHandshakeCtrlMessage(): B2Pp.B2pp_message =
        buildCtrlMessage(
            Ctrl.ctrl_message.newBuilder()
                .setHandshake(
                    Ctrl.handshake.newBuilder().setMtuMax(23)
                )
        )

    /**
     * Describes this side with fixed literals: osValue 2 and version 1.10.0, split into major,
     * minor and bugfix fields.
     */
    fun buildInfoCtrlMessage(): B2Pp.B2pp_message =
        buildCtrlMessage(
            Ctrl.ctrl_message.newBuilder()
                .setInfo(
                    Ctrl.info.newBuilder()
                        .setOsValue(2)
                        .setVersionMajor(1)
                        .setVersionMinor(10)
                        .setVersionBugfix(0)
                )
        )

    /**
     * The five open-channel builders differ only in the Ctrl.channel passed to
     * buildOpenChannelCtrlMessage.
     */
    fun buildOpenBikeLogsChannelCtrlMessage(): B2Pp.B2pp_message =
        buildOpenChannelCtrlMessage(Ctrl.channel.LOGS)

    fun buildOpenInfoChannelCtrlMessage(): B2Pp.B2pp_message =
        buildOpenChannelCtrlMessage(Ctrl.channel.INFO)

    fun buildOpenRawDataChannelCtrlMessage(): B2Pp.B2pp_message =
        buildOpenChannelCtrlMessage(Ctrl.channel.RAW_DATA)

    fun buildOpenSettingsChannelCtrlMessage(): B2Pp.B2pp_message =
        buildOpenChannelCtrlMessage(Ctrl.channel.SETTINGS)

    fun buildOpenUpdateChannelCtrlMessage(): B2Pp.B2pp_message =
        buildOpenChannelCtrlMessage(Ctrl.channel.UPDATE)

    /**
     * Puts the desired ack frequency into a get_max_ack_frequency update; the reply is not handled
     * here.
     */
    fun buildOtaGetAckNumber(desiredAckFrequency: Int): B2Pp.B2pp_message =
        buildUpdateMessage(
            Update.update_message.newBuilder()
                .setMaxAckFrequency(
                    Update.get_max_ack_frequency.newBuilder().setAckFrequency(desiredAckFrequency)
                )
        )

    /**
     * The sync value is a constant literal that callers cannot change.
     */
    fun buildSyncCtrlMessage(): B2Pp.B2pp_message =
        buildCtrlMessage(
            Ctrl.ctrl_message.newBuilder().setSync(
                Ctrl.sync.newBuilder()
                    .setValue(0x55aa55aa)
            )
        )

    /**
     * Builds a SET battery_lock operation with status UNLOCKED.
     */
    fun buildUnlockBatteryParamMessage(): B2Pp.B2pp_message =
        buildB2ppMessage()
            .setParamMsg(
                Parameter.param_message.newBuilder()
                    .setBatteryLock(
                        Parameter.battery_lock.newBuilder()
                            .setOp(Parameter.operation.SET)
                            .setLockedStatus(Parameter.locked_status.UNLOCKED)
                    )
            )
            .build()

    /**
     * Builds a battery_control parameter message with the WAKE_UP operation.
     */
    fun buildWakeUpMessage(): B2Pp.B2pp_message =
        buildB2ppMessage()
            .setParamMsg(
                Parameter.param_message.newBuilder()
                    .setBatteryControl(
                        Parameter.battery_control.newBuilder()
                            .setOp(Parameter.battery_operation.WAKE_UP)
                    )
            )
            .build()

    /**
     * Returns a new builder on every call, so no partly built message is shared between builders.
     */
    private fun buildB2ppMessage(): B2Pp.B2pp_message.Builder =
        B2Pp.B2pp_message.newBuilder()

    private fun buildCtrlMessage(builder: Ctrl.ctrl_message.Builder): B2Pp.B2pp_message =
        buildB2ppMessage().setCtrlMsg(builder).build()

    private fun buildUpdateMessage(builder: Update.update_message.Builder): B2Pp.B2pp_message =
        buildB2ppMessage().setUpdateMsg(builder).build()


    /**
     * The return type is inferred as B2Pp.B2pp_message from build().
     */
    private fun buildInfoRequestParamMessage(what: Parameter.e_info_message) =
        buildB2ppMessage()
            .setParamMsg(
                Parameter.param_message.newBuilder()
                    .setRequestInfo(
                        Parameter.request_info.newBuilder()
                            .setMsg(what)
                    )
            )
            .build()


    /**
     * Shared by all five open-channel builders; the operation is OPEN and the priority is
     * UNKNOWN_PRIO.
     */
    private fun buildOpenChannelCtrlMessage(channel: Ctrl.channel): B2Pp.B2pp_message =
        buildCtrlMessage(
            Ctrl.ctrl_message.newBuilder().setChannelOp(
                Ctrl.channel_op.newBuilder()
                    .setChan(channel)
                    .setOp(Ctrl.operation.OPEN)
                    .setPrio(Ctrl.priority.UNKNOWN_PRIO)
            )
        )

}

/*
 * Runs two IO coroutines that report bike metadata to the backend. One asks the B2PP channel for
 * fresh metadata every 30 seconds. The other watches the metadata flow and, 30 seconds after the
 * latest emission, uploads the current bike data through the repository. Both jobs start at
 * construction, so start is needed only after stop. stop cancels the two child jobs but not the
 * parent Job, which lets start launch replacements in the same scope.
 */
package io.quabevan.zoovble.service.bike

import io.quabevan.zoovble.service.api.bike.BikeRepository
import io.quabevan.zoovble.service.b2pp.B2ppChannelManager
import io.quabevan.zoovble.util.extension.toBikeInfo
import io.quabevan.zoovble.util.log.ZoovLog
import io.reactivex.rxkotlin.subscribeBy
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class BikeReport(private val channelManager: B2ppChannelManager) : CoroutineScope {
    companion object {
        private const val SEND_BIKE_UPDATE_DELAY = 30_000L
    }

    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO

    /**
     * This is declared after job and coroutineContext so that the scope exists when this
     * initializer launches.
     */
    private var veldeVanMetaRequestJob: Job = launchMetaRequest()

    private fun launchMetaRequest(): Job = launch {
        while (isActive) {
            delay(SEND_BIKE_UPDATE_DELAY)
            channelManager.sendVeldeVanMetaInfoRequestMessage()
        }
    }

    private var veldeVanMetaSenderJob: Job = launchMetaSender()

    private fun launchMetaSender(): Job = launch {
        // collectLatest cancels the pending delay when a new value arrives. A burst of metadata
        // therefore yields one upload, 30 seconds after the last emission.
        B2ppChannelManager.veldeVanMeta.collectLatest {
            delay(SEND_BIKE_UPDATE_DELAY)

            // This reads the current snapshot rather than the emitted value. If no bike data has
            // arrived yet, the upload is skipped.
            val bikeData = B2ppChannelManager.bikeData.value
            if (bikeData != null) {
                val bikeSerialNumber = bikeData.serialNumber
                val bikeInfo = bikeData.toBikeInfo(bikeSerialNumber)
                val completable = BikeRepository.setBikeInfo(bikeSerialNumber, bikeInfo)
                completable.subscribeBy(
                    onError = {
                        ZoovLog.BIKE_AUTO_REPORT.i("send bike data: Error: + ${it.message}")
                    },
                    onComplete = {
                        ZoovLog.BIKE_AUTO_REPORT.i("send bike data: Success")
                    }
                )
            }
        }
    }

    public fun start() {
        // A cancelled job is inactive, so this relaunches only what stop ended. An active job
        // keeps running, which prevents duplicate loops.
        if (!veldeVanMetaRequestJob.isActive) {
            veldeVanMetaRequestJob = launchMetaRequest()
        }

        if (!veldeVanMetaSenderJob.isActive) {
            veldeVanMetaSenderJob = launchMetaSender()
        }
    }

    public fun stop() {
        veldeVanMetaRequestJob.cancel()
        veldeVanMetaSenderJob.cancel()
    }
}

/*
 * Passes each detected barcode whose display text starts with urlStart to the registered handler,
 * together with its corner points. When the handler returns true, the rest of the batch is
 * skipped, and every batch is dropped for about one second.
 */
package io.quabevan.zoov.model.scan

import android.graphics.Point
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import io.quabevan.zoov.core.utils.log.ZoovLog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QrCodeProcessor(private val urlStart: String) : Detector.Processor<Barcode> {

    /**
     * The default handler rejects everything, so no cooldown starts until onUrlDetected sets a
     * real handler.
     */
    private var urlHandler: UrlHandler = { _, _ -> false }

    private var inCooldown = false

    private fun startCooldown() {
        GlobalScope.launch {
            delay(1000)

            inCooldown = false
        }
    }

    fun onUrlDetected(handler: UrlHandler) {
        urlHandler = handler
    }

    override fun release() {}

    override fun receiveDetections(detections: Detector.Detections<Barcode>) {
        if (inCooldown) return

        val detectedItems = detections.detectedItems
        for (i in 0 until detectedItems.size()) {
            val value = detectedItems.valueAt(i)

            val url = value.displayValue
            val bounds = value.cornerPoints


            ZoovLog.QR_CODE.i("URL: $url")

            // Codes that do not match the prefix are still logged above but never reach the
            // handler.
            if (url.startsWith(urlStart)) {
                val executionResult = urlHandler(url, bounds)

                if (executionResult) {
                    inCooldown = true
                    startCooldown()

                    return
                }
            }
        }
    }
}

/*
 * Asks for the camera permission when the view is created and, only if it is granted, builds a QR
 * code detector and a back camera source that feeds a SurfaceView. The surface callbacks start and
 * stop the camera as the preview appears and goes away. onDestroyView releases the source that
 * startCamera stored. Each decoded text is reduced to its trailing digits, and the outcome is
 * handed to the main thread.
 */
package io.quabevan.zoov.view

import android.Manifest
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import io.quabevan.zoov.R
import io.quabevan.zoov.core.utils.hasPermission
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.core.utils.requestMissingPermissions
import io.quabevan.zoov.databinding.FragmentScanBinding
import io.quabevan.zoov.model.scan.QrCodeProcessor
import kotlinx.coroutines.launch

/**
 * Base of the scan screens: shows the back camera in the scan layout's camera frame and hands the
 * bike id read from a QR code to [onQrCodeDetected]. A code that ends with no bike number shows
 * the wrong-code error.
 */
abstract class BaseScanFragment : BaseFragment<BaseFragment.BaseFragmentListener>() {

    /**
     * Set only once the detector is working, so it stays null when scanning is unavailable.
     */
    private var cameraSource: CameraSource? = null
    private var torchOn = false

    /** The scan layout of the screen, whose camera frame receives the preview. */
    abstract fun onCreateViewBinding(): FragmentScanBinding

    /** Returns true when the bike id was taken. */
    abstract fun onQrCodeDetected(bikeId: Int): Boolean

    override fun onCreateView(inflater: LayoutInflater, viewContainer: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentScanBinding.inflate(inflater, viewContainer, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A refused permission leaves the screen without a preview.
        lifecycleScope.launch {
            if (requestMissingPermissions(arrayOf(Manifest.permission.CAMERA)).isSuccess) startCamera()
        }
    }

    private fun startCamera() {
        // A fragment that is no longer attached has no context and skips the camera.
        val context = context ?: return
        val processor = QrCodeProcessor(QR_CODE_URL_START)
        // For example, a text ending in 1234 gives bike 1234; a text with no trailing digits, or
        // with more digits than an Int can hold, gives null and the error.
        processor.onUrlDetected { url, _ ->
            val bikeId = BIKE_NUMBER.find(url)?.value?.toIntOrNull()
            // Detection results arrive off the main thread, so the UI work is posted to the view;
            // once the view is gone, the result is dropped.
            view?.post {
                if (bikeId == null) showErrorMessage(getString(R.string.error_scan_wrong_code))
                else onQrCodeDetected(bikeId)
            }
            bikeId != null
        }
        val detector = BarcodeDetector.Builder(context).setBarcodeFormats(Barcode.QR_CODE).build()
        detector.setProcessor(processor)
        // Without the detector's native part (Play services missing) there is nothing to scan with:
        // the manual page stays available.
        if (!detector.isOperational) {
            ZoovLog.QR_CODE.w("QR code detector not operational")
            return
        }
        val source = CameraSource.Builder(context, detector)
            .setFacing(CameraSource.CAMERA_FACING_BACK)
            .setAutoFocusEnabled(true)
            .build()
        // Kept so that onDestroyView can release it.
        cameraSource = source
        val preview = SurfaceView(context)
        preview.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                // The permission is checked again because start needs it and the surface may
                // appear later.
                if (context.hasPermission(Manifest.permission.CAMERA)) source.start(holder)
            }
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) = Unit
            override fun surfaceDestroyed(holder: SurfaceHolder) = source.stop()
        })
        // The preview goes into the camera frame; its surface is created after it is attached, and
        // that is what starts the camera.
        onCreateViewBinding().layoutAutomatic.root.addView(preview)
    }

    /** Switches the back camera's flash light on or off. */
    open fun toggleTorch() {
        val cameraManager = context?.getSystemService(Context.CAMERA_SERVICE) as? CameraManager ?: return
        try {
            // Without a back camera nothing changes, torchOn included.
            val backCamera = cameraManager.cameraIdList.firstOrNull {
                cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
            } ?: return
            // torchOn starts false, so the first call switches the light on.
            torchOn = !torchOn
            cameraManager.setTorchMode(backCamera, torchOn)
        } catch (error: Exception) {
            ZoovLog.QR_CODE.e("Unable to switch the torch", error)
        }
    }

    override fun onDestroyView() {
        // Released before the view goes and set to null, so a later view starts from a fresh
        // source.
        cameraSource?.release()
        cameraSource = null
        super.onDestroyView()
    }

    companion object {
        /** Every QR code is read; the bike number is the number that ends it. */
        private const val QR_CODE_URL_START = ""
        /**
         * The digits must end the text; digits elsewhere in it are not read.
         */
        private val BIKE_NUMBER = Regex("\\d+$")
    }
}

// Stand-in for EasyImage (com.github.jkwiecien:EasyImage, JitPack only, not served): opens the
// system chooser (gallery, documents, camera) or the camera, and hands the picked files back as
// files in the app's cache through the callbacks of handleActivityResult.
package pl.aprilapps.easyphotopicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import java.io.File

class EasyImage private constructor(
    private val context: Context,
    private val chooserTitle: String,
    private val allowMultiple: Boolean,
    private val stateHandler: EasyImageStateHandler?
) {

    /**
     * The file the camera writes to, kept through the state handler so that it survives the
     * host's recreation while the camera is open.
     */
    private var cameraFile: File? = null
        get() = field ?: stateHandler?.restoreEasyImageState()?.getString(STATE_CAMERA_FILE)?.let(::File)
        set(value) {
            field = value
            stateHandler?.saveEasyImageState(Bundle().apply { putString(STATE_CAMERA_FILE, value?.path) })
        }

    fun openChooser(fragment: Fragment) {
        val pick = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
        val chooser = Intent.createChooser(pick, chooserTitle)
            .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent()))
        fragment.startActivityForResult(chooser, REQUEST_CHOOSER)
    }

    fun openCameraForImage(fragment: Fragment) {
        fragment.startActivityForResult(cameraIntent(), REQUEST_CAMERA)
    }

    private fun cameraIntent(): Intent {
        val file = File(pictureFolder(), "camera_${System.currentTimeMillis()}.jpg")
        cameraFile = file
        // A file Uri: the app runs under Robolectric here, where no FileProvider is declared.
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }

    /**
     * Takes the results of the requests this picker made (others are left alone): picked files,
     * a cancel or an error.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity, callbacks: Callbacks) {
        val source = when (requestCode) {
            REQUEST_CHOOSER -> MediaSource.CHOOSER
            REQUEST_CAMERA -> MediaSource.CAMERA_IMAGE
            else -> return
        }
        if (resultCode != Activity.RESULT_OK) {
            cameraFile?.delete()
            cameraFile = null
            callbacks.onCanceled(source)
            return
        }
        try {
            val uris = pickedUris(data)
            val files = if (uris.isEmpty()) {
                // The camera answers without data: the picture is in the file it was given.
                val file = cameraFile?.takeIf { it.length() > 0 }
                    ?: throw IllegalStateException("The camera wrote no picture")
                arrayOf(MediaFile(Uri.fromFile(file), file))
            } else {
                uris.map { MediaFile(it, copyToCache(activity, it)) }.toTypedArray()
            }
            cameraFile = null
            callbacks.onMediaFilesPicked(files, source)
        } catch (error: Exception) {
            callbacks.onImagePickerError(error, source)
        }
    }

    private fun pickedUris(data: Intent?): List<Uri> {
        val clipData = data?.clipData
        if (clipData != null && clipData.itemCount > 0) {
            return (0 until clipData.itemCount).mapNotNull { clipData.getItemAt(it).uri }
        }
        return listOfNotNull(data?.data)
    }

    private fun copyToCache(activity: Activity, uri: Uri): File {
        val extension = activity.contentResolver.getType(uri)?.substringAfter('/') ?: "jpg"
        val file = File(pictureFolder(), "picked_${System.nanoTime()}.$extension")
        val input = activity.contentResolver.openInputStream(uri)
            ?: throw IllegalStateException("Unable to read $uri")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    private fun pictureFolder() = File(context.cacheDir, "EasyImage").apply { mkdirs() }

    interface Callbacks {
        fun onImagePickerError(error: Throwable, source: MediaSource)
        fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource)
        fun onCanceled(source: MediaSource)
    }

    /**
     * Lets the host keep the picker's state (the pending camera file) in its saved state.
     */
    interface EasyImageStateHandler {
        fun saveEasyImageState(state: Bundle?)
        fun restoreEasyImageState(): Bundle
    }

    class Builder(private val context: Context) {
        private var chooserTitle = ""
        private var allowMultiple = false
        private var stateHandler: EasyImageStateHandler? = null

        fun setChooserTitle(chooserTitle: String) = apply { this.chooserTitle = chooserTitle }

        fun allowMultiple(allowMultiple: Boolean) = apply { this.allowMultiple = allowMultiple }

        fun setStateHandler(stateHandler: EasyImageStateHandler) = apply { this.stateHandler = stateHandler }

        fun build() = EasyImage(context.applicationContext ?: context, chooserTitle, allowMultiple, stateHandler)
    }

    private companion object {
        const val REQUEST_CHOOSER = 34961
        const val REQUEST_CAMERA = 34962
        const val STATE_CAMERA_FILE = "easyimage.camera_file"
    }
}

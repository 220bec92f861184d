// Stand-in for EasyImage (com.github.jkwiecien:EasyImage, JitPack only, not served): a picked file,
// copied into the app's cache.
package pl.aprilapps.easyphotopicker

import android.net.Uri
import java.io.File

class MediaFile(val uri: Uri, val file: File) {
    override fun toString() = "MediaFile($file)"
}

// Stand-in for EasyImage (com.github.jkwiecien:EasyImage, JitPack only, not served): where a
// picked file came from.
package pl.aprilapps.easyphotopicker

/**
 * EasyImage's own MediaSource also has GALLERY, DOCUMENTS and CAMERA_VIDEO; this stub keeps only
 * these two.
 */
enum class MediaSource {
    CHOOSER,
    CAMERA_IMAGE
}

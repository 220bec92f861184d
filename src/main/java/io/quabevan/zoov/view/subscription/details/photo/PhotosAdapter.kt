/*
 * Shows one card for each required proof document and tracks the picture picked for each one. The
 * list of ProofPhoto is built once from the given photos, so its order and size never change; only
 * each entry's uri does. The caller opens a picker through onClick, then passes the chosen file to
 * addPicture with the document's id, which stores the file's uri and rebinds just that card.
 */
package io.quabevan.zoov.view.subscription.details.photo

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.quabevan.zoov.databinding.LayoutSubscriptionPhotoBinding
import io.quabevan.zoov.network.model.pricing.Pricing
import java.io.File

/**
 * One card per proof document the subscription requires. A click on a card asks for its picture
 * ([onClick]), while the pricing still waits for its documents (status PENDING or none);
 * [addPicture] then shows the picked file in that card.
 */
class PhotosAdapter(
    list: List<Photo>,
    private val status: Pricing.Status?,
    private val onClick: (Photo) -> Unit
) : RecyclerView.Adapter<PhotosAdapter.PhotoViewHolder>() {

    /** A required document and the picture picked for it, null until one is. */
    class ProofPhoto(val photo: Photo, var uri: Uri? = null)

    val photos: List<ProofPhoto> = list.map { ProofPhoto(it) }

    class PhotoViewHolder(val binding: LayoutSubscriptionPhotoBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Looks the card up by id. An unknown id is ignored, and if ids repeat only the first matching
     * card gets the picture.
     */
    fun addPicture(id: String, file: File) {
        val position = photos.indexOfFirst { it.photo.id == id }
        if (position == -1) return
        photos[position].uri = Uri.fromFile(file)
        notifyItemChanged(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PhotoViewHolder(LayoutSubscriptionPhotoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val proof = photos[position]
        with(holder.binding) {
            title.setText(proof.photo.stringId)
            placeholder.visibility = if (proof.uri == null) View.VISIBLE else View.GONE
            imagesListImageView.visibility = if (proof.uri == null) View.GONE else View.VISIBLE
            proof.uri?.let { imagesListImageView.setImageURI(it) }
            root.setOnClickListener {
                // status is fixed when the adapter is built, so either every card reacts to clicks
                // or none does. For example, PENDING or null calls onClick, and any other status
                // does nothing.
                if (status == null || status == Pricing.Status.PENDING) onClick(proof.photo)
            }
        }
    }

    override fun getItemCount(): Int = photos.size
}

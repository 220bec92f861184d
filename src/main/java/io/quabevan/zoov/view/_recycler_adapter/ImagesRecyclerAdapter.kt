/*
 * Shows a list of image files as thumbnails followed by one trailing tile for adding a picture,
 * and reports taps to a listener. onBindViewHolder decodes each file from its path, and the
 * position just past the list's end gets the add-picture drawable. Tapping a thumbnail reports its
 * position for removal, and tapping the trailing tile asks for a new image. updateImages swaps in
 * a new list and rebinds every row.
 */
package io.quabevan.zoov.view._recycler_adapter

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import io.quabevan.zoov.R
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.databinding.LayoutAdapterImagesBinding
import java.io.File

class ImagesRecyclerAdapter(private var images: List<File>) : RecyclerView.Adapter<ImagesRecyclerAdapter.ViewHolder>() {

    interface ImagesRecyclerAdapterListener {
        fun onAddImageClicked()
        fun onRemoveImageClicked(position: Int)
    }

    /**
     * Optional; while null, a tap only writes the log line and nothing else happens.
     */
    var listener: ImagesRecyclerAdapterListener? = null

    class ViewHolder(binding: LayoutAdapterImagesBinding) : RecyclerView.ViewHolder(binding.root) {
        val imageView: ImageView = binding.imagesListImageView
    }

    // One extra slot at the end for the "add picture" item
    override fun getItemCount() = images.size + 1

    /**
     * Replaces the whole list and redraws all rows, so the item count becomes the new size plus
     * one for the trailing tile.
     */
    fun updateImages(images: List<File>) {
        this.images = images
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull returns null only at position images.size, which marks the add tile; with 2
        // files, positions 0 and 1 are thumbnails and position 2 is the add tile.
        val file = images.getOrNull(position)

        if (file != null) {
            val imageBitmap = BitmapFactory.decodeFile(file.absolutePath)
            holder.imageView.setImageBitmap(imageBitmap)
        } else {
            holder.imageView.setImageResource(R.drawable.ic_add_picture)
        }

        // The click listener is set again on every bind because a recycled holder can move between
        // a thumbnail and the add tile; the position passed on is the one captured at bind time.
        holder.imageView.setOnClickListener {
            ZoovLog.UI.i("Emergency end trip: photo list clicked")
            if (file == null) {
                listener?.onAddImageClicked()
            } else {
                listener?.onRemoveImageClicked(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutAdapterImagesBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    )
}

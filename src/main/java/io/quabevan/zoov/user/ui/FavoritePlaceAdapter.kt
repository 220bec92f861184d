/*
 * Shows a fixed list of favorite places in a RecyclerView, one row per item. Each row has an icon
 * chosen by place type, an address and a label, and a tapped row is reported to the listener.
 * onCreateViewHolder inflates the row layout, and the holder looks up its three views once.
 * onBindViewHolder fills those views and sets a click listener each time a row is bound.
 */
package io.quabevan.zoov.user.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import io.quabevan.zoov.network.model.place.FavoritePlace
import io.quabevan.zoov.network.model.place.PostalAddress
import io.quabevan.zoov.user.R

class FavoritePlaceAdapter(
  var listener: FavoritePlaceAdapterListener,
  private val places: List<FavoritePlace>
) : RecyclerView.Adapter<FavoritePlaceAdapter.FavoritePlaceViewHolder>() {

  override fun getItemCount() = places.size

  /**
   * Uses the holder's current adapterPosition instead of the position captured at bind time, so
   * the reported item matches where the row is now.
   */
  private fun onItemClicked(holder: FavoritePlaceViewHolder, view: View) {
    listener.onFavoritePlaceItemPressed(places[holder.adapterPosition])
  }

  override fun onBindViewHolder(holder: FavoritePlaceViewHolder, position: Int) {
    val current = places[position]

    // HOME and OFFICE each get their own icon; every other type falls back to the bookmark icon.
    when (current.type) {
      FavoritePlace.Type.HOME -> {
        holder.icon?.setImageResource(R.drawable.ic_house_24dp)
      }
      FavoritePlace.Type.OFFICE -> {
        holder.icon?.setImageResource(R.drawable.ic_briefcase_24dp)
      }
      else -> {
        holder.icon?.setImageResource(R.drawable.ic_bookmark_24dp)
      }
    }

    val address: PostalAddress? = current.place.postalAddress

    // The short primary line is used first, then the full address; if the place has no postal
    // address, both are null and the text is cleared.
    holder.address?.text = address?.addressPrimary ?: address?.addressFull
    holder.label?.text = current.label

    // Replaces any listener left on a recycled row, so one tap reports one item.
    holder.view.setOnClickListener { onItemClicked(holder, it) }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavoritePlaceAdapter.FavoritePlaceViewHolder {
    val inflater = LayoutInflater.from(parent.context)

    val root = inflater.inflate(R.layout.layout_adapter_favorite_place, parent, false)

    return FavoritePlaceViewHolder(root)
  }

  data class FavoritePlaceViewHolder(
    val view: View
  ) : RecyclerView.ViewHolder(view) {
    /**
     * Each view is looked up once per holder; the nullable types let onBindViewHolder skip a view
     * whose id the layout lacks.
     */
    val icon: AppCompatImageView? = view.findViewById(R.id.favoritePlaceIcon)
    val address: AppCompatTextView? = view.findViewById(R.id.favoritePlaceAddress)
    val label: AppCompatTextView? = view.findViewById(R.id.favoritePlaceLabel)
  }

  /**
   * Callback for row taps; the adapter's listener property is a var, so it can be replaced without
   * rebuilding the adapter.
   */
  interface FavoritePlaceAdapterListener {
    fun onFavoritePlaceItemPressed(item: FavoritePlace)
  }
}

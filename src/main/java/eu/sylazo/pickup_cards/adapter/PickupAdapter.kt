/*
 * Shows pickups as cards in a RecyclerView, each with either a bike header or a station header
 * above a shared bottom part holding an address and an action button. The adapter passes each
 * pickup, the click callback, the cursor and its two flags into PickupViewHolder.bind, which fills
 * the views. The card whose adapter position equals cursor gets the primary stroke colour and
 * every other card gets white.
 */
package eu.sylazo.pickup_cards.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import eu.sylazo.pickup_cards.R
import eu.sylazo.pickup_cards.databinding.LayoutPickupCardBinding
import io.quabevan.zoov.network.model.recovery.Pickup
import io.quabevan.zoov.places.utils.Geocoder

internal class PickupAdapter(
    private val pickups: List<Pickup>, private val returnStation: Boolean = false, private val ctaHidden: Boolean = false
) : RecyclerView.Adapter<PickupAdapter.PickupViewHolder>() {

    /**
     * Read at each bind, so a listener set after cards are bound only reaches cards bound later;
     * when null, the button click does nothing.
     */
    var onPickupClickListener: ((Pickup) -> Unit)? = null
    /**
     * Adapter position of the highlighted card; it is only read during bind, so cards already on
     * screen keep their stroke until they are bound again.
     */
    var cursor = 0

    override fun getItemCount(): Int = pickups.size

    override fun onBindViewHolder(holder: PickupViewHolder, position: Int) {
        holder.bind(pickups[position], onPickupClickListener, cursor, returnStation, ctaHidden)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PickupViewHolder =
        PickupViewHolder(LayoutPickupCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    class PickupViewHolder(private val binding: LayoutPickupCardBinding) : RecyclerView.ViewHolder(binding.root) {
        // The adapter always passes returnStation, so its default only applies to direct callers.
        fun bind(pickup: Pickup, onPickupClick: ((Pickup) -> Unit)?, cursor: Int, returnStation: Boolean = false, ctaHidden: Boolean) {
            val context = itemView.context
            when (pickup.productType) {
                Pickup.ProductType.BIKE -> {
                    binding.bikeHeader.root.isVisible = true
                    binding.stationHeader.root.isGone = true
                    binding.bikeHeader.bikeName.text = context.getString(R.string.pickup_bike_label, pickup.id)
                    // A null charge value shows "-- %" here, while the battery view below gets 0.
                    binding.bikeHeader.battery.text = "${pickup.info?.veldeVanOfCharge ?: "--"} %"
                    if (pickup.info?.bikeAutonomy != null) {
                        // The autonomy value is divided by 1000 before the km suffix is added; a
                        // null value falls through to the placeholder.
                        binding.bikeHeader.distance.text = "${pickup.info?.bikeAutonomy?.div(1000)} km"
                    } else {
                        binding.bikeHeader.distance.text = "--km"
                    }
                    binding.bikeHeader.batteryView.setBattery(pickup.info?.veldeVanOfCharge ?: 0)
                }
                Pickup.ProductType.FASTENER -> {
                    binding.bikeHeader.root.isGone = true
                    binding.stationHeader.root.isVisible = true
                    // In return mode the card shows remaining capacity; otherwise it shows the
                    // number of bikes. Only the visible value's text is set.
                    binding.stationHeader.bikesAvailableValue.isVisible = !returnStation
                    binding.stationHeader.bikesAvailableIcon.isVisible = !returnStation
                    binding.stationHeader.capacityValue.isVisible = returnStation
                    binding.stationHeader.capacityIcon.isVisible = returnStation
                    if (returnStation) {
                        binding.stationHeader.capacityValue.text = "${pickup.info?.remainingCapacity ?: 0}"
                    } else {
                        binding.stationHeader.bikesAvailableValue.text = "${pickup.info?.numberOfBikes ?: 0}"
                    }
                    binding.stationHeader.stationName.text = context.getString(R.string.pickup_stack_label, pickup.label ?: "")
                }
                else -> {}
            }
            // Default button label, replaced below when returnStation is true, so the order of
            // these two steps matters.
            binding.bottom.bikeCardCTA.text = context.getString(R.string.pickup_select_btn)
            binding.bottom.address.text = Geocoder.getPlace(context, pickup.location).postalAddress?.addressFull ?: ""
            // Replaces any listener from a previous binding and captures this pickup, so a click
            // reports the pickup bound most recently.
            binding.bottom.bikeCardCTA.setOnClickListener { onPickupClick?.invoke(pickup) }
            if (returnStation)
                binding.bottom.bikeCardCTA.text = binding.root.context.getString(R.string.return_station_destination_go_btn)
            // For example, with cursor 2 only the card at position 2 is outlined in the primary
            // colour.
            if (cursor == adapterPosition) binding.root.strokeColor =
                ResourcesCompat.getColor(binding.root.context.resources, R.color.primary, null)
            else binding.root.strokeColor = ResourcesCompat.getColor(binding.root.context.resources, R.color.white, null)
            binding.bottom.bikeCardCTA.isGone = ctaHidden
        }
    }
}

/*
 * Station bottom sheet: the first bind fills the station name, the vehicle and slot counts, the
 * address, the preferred-bike card and the button state, and clears the time and distance.
 * bind(routePart) then fills in that time and distance. The preferredBike field is set by bind and
 * read by setAddressCardVisibility, so bind should run before the address card is toggled. The
 * other setters each change one child view directly.
 */
package io.quabevan.zoov.view.map.pickup_click

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import io.quabevan.zoov.R
import io.quabevan.zoov.core.model.PickupUI
import io.quabevan.zoov.core.utils.dp
import io.quabevan.zoov.databinding.LayoutStationBottomSheetBinding
import io.quabevan.zoov.network.model.trip.RoutePart
import io.quabevan.zoov.places.utils.Geocoder
import io.quabevan.zoov.map.utils.UnitSplittedUtils

class StationBottomSheetLayout : ConstraintLayout {
  /**
   * Inflated on first access with attachToRoot set to true, so the child views join this layout
   * the first time any method touches binding.
   */
  private val binding: LayoutStationBottomSheetBinding by lazy {
    LayoutStationBottomSheetBinding.inflate(LayoutInflater.from(context), this, true)
  }

  /**
   * Kept so setAddressCardVisibility can later choose between the preferred-bike card and the
   * address card.
   */
  var preferredBike: PickupUI? = null

  constructor(context: Context) : super(context)

  constructor(
    context: Context,
    attrs: AttributeSet,
  ) : super(context, attrs)

  constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int,
  ) : super(
    context,
    attrs,
    defStyleAttr,
  )

  /**
   * Empties tvTime and tvDistance, so bind(routePart) must come after this call, not before. A
   * null label is formatted as an empty string.
   */
  fun bind(pickup: PickupUI, preferredBike: PickupUI? = null) {
    binding.apply {
      tvStationName.text = context.getString(R.string.estimate_timeline_title_stack, pickup.label ?: "")
      tvAvailBikeNumber.text = pickup.numVehiclesAvailable.toString()
      tvAvailPlaceNumber.text = pickup.numSlotsAvailable.toString()
      // With a null location the address text is not touched and keeps whatever an earlier bind
      // set.
      pickup.location?.let {
        address.text = Geocoder.getPlace(context, it).postalAddress?.addressFull ?: ""
      }
      button.text = context.getString(R.string.booking_station_message)
      tvTime.text = ""
      tvDistance.text = ""

      // A null count is treated as zero: null or 0 disables the button, 3 enables it.
      if ((pickup.numVehiclesAvailable ?: 0) > 0) {
        enableButton()
      } else {
        disableButton()
      }

      this@StationBottomSheetLayout.preferredBike = preferredBike

      // The preferred-bike card takes the address card's place. The battery views show only when
      // battery is non-null.
      if (preferredBike != null) {
        cvPreferredBike.visibility = VISIBLE
        tvPreferredBike.visibility = VISIBLE
        clAddress.visibility = GONE
        tvPreferredBikeNumber.text = preferredBike.id
        preferredBike.battery?.also {
          battery.text = "$it%"
          batteryView.setBattery(it)
          batteryView.visibility = VISIBLE
          battery.visibility = VISIBLE
        } ?: run {
          battery.visibility = GONE
          batteryView.visibility = GONE
        }
      } else {
        cvPreferredBike.visibility = GONE
        tvPreferredBike.visibility = GONE
        clAddress.visibility = VISIBLE
      }
    }
  }

  fun bind(routePart: RoutePart) {
    binding.apply {
      tvDistance.text = routePart.distance.toString()
      tvTime.text = routePart.duration.toString()
      // The duration is converted to Long, and the returned pair is shown as its two parts joined
      // by a space.
      UnitSplittedUtils.getDurationPrettyPrint(routePart.duration.toLong()).apply {
        tvTime.text = "$first $second"
      }
      // The distance pair is shown the same way, with "m" appended after the second part.
      UnitSplittedUtils.getValuePrettyPrint(routePart.distance).let {
        tvDistance.text = "${it.first} ${it.second}m"
      }
    }
  }

  /**
   * This is the disabled style: no stroke, the neutral_light_04 tint and primary_light_02 text.
   * enableButton sets the opposite style with a 1dp stroke.
   */
  fun disableButton() {
    context.apply {
      binding.button.strokeWidth = dp(0f).toInt()
      binding.button.backgroundTintList = ResourcesCompat.getColorStateList(this.resources, R.color.neutral_light_04, null)
      binding.button.setTextColor(ResourcesCompat.getColorStateList(this.resources, R.color.primary_light_02, null))
      binding.button.isEnabled = false
    }
  }

  fun enableButton() {
    context.apply {
      binding.button.strokeWidth = dp(1f).toInt()
      binding.button.backgroundTintList = ResourcesCompat.getColorStateList(this.resources, R.color.neutral_light_05, null)
      binding.button.setTextColor(ResourcesCompat.getColorStateList(this.resources, R.color.primary, null))
      binding.button.isEnabled = true
    }
  }

  fun setTimeText(text: String) {
    binding.tvTimeExpired.text = text
  }

  fun setLoading(isLoading: Boolean) {
    binding.loader.visibility = if (isLoading) View.VISIBLE else View.GONE
  }

  fun setButtonVisibility(visible: Boolean) {
    binding.button.visibility = if (visible) View.VISIBLE else View.GONE
  }

  fun setAddressCardVisibility(visible: Boolean) {
    // When visible is true, this restores the card bind chose from preferredBike. When false, it
    // hides both cards.
    if (visible) {
      // Show either the preferred bike card or the address card
      (preferredBike != null).let {
        binding.cvPreferredBike.visibility = if (it) View.VISIBLE else View.GONE
        binding.tvPreferredBike.visibility = if (it) View.VISIBLE else View.GONE
        binding.clAddress.visibility = if (it) View.GONE else View.VISIBLE
      }
    } else {
      binding.cvPreferredBike.visibility = View.GONE
      binding.tvPreferredBike.visibility = View.GONE
      binding.clAddress.visibility = View.GONE
    }
  }

  fun setBookingCardVisibility(visible: Boolean) {
    binding.clBooking.visibility = if (visible) View.VISIBLE else View.GONE
  }

  fun setButtonListener(listener: () -> Unit) {
    // Each call replaces the earlier click listener.
    binding.button.setOnClickListener {
      listener()
    }
  }

  fun setButtonText(text: String) {
    binding.button.text = text
  }
}

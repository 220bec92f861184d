/*
 * Runs the home bottom sheet shown over the map, turning taps on the destination field, the home,
 * office and other favorite buttons, the favorite list, the scan button and the map itself into
 * navigation actions, most of them logged to Analytics first. The signed-in user is read from
 * SharingUserSession in onCreate and again in onResume, and updateFavorites redraws the favorite
 * icons and list from that snapshot. The map click listener is attached in onResume to the
 * MapboxMap exposed by the listener's mapManager and detached in onPause. Map taps query rendered
 * pickup features in a coroutine, then open either pickup selection or a pin-on-map address
 * search.
 */
package io.quabevan.zoov.view.map.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.removeOnMapClickListener

import io.quabevan.zoov.app.SharingUserSession
import io.quabevan.zoov.core.model.StationUI
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.core.utils.RemoteConfigHelper
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.databinding.FragmentHomeBinding
import io.quabevan.zoov.map.utils.toPoint
import io.quabevan.zoov.network.model.place.FavoritePlace
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.user.User
import io.quabevan.zoov.network.model.user.favoritePlaces
import io.quabevan.zoov.map.location.LocationEnabler
import io.quabevan.zoov.utils.Analytics
import io.quabevan.zoov.utils.extension.navigateSafe
import io.quabevan.zoov.view.BaseBottomFragment
import io.quabevan.zoov.view.BaseBottomSheetFragment
import io.quabevan.zoov.view.MainActivity
import io.quabevan.zoov.view._recycler_adapter.PlacesRecyclerAdapter2
import io.quabevan.zoov.view.create_favorite.CreateFavoriteFragment
import io.quabevan.zoov.view.map.pickup_click.PickupSelectionArgs
import io.quabevan.zoov.view.search_address.OpenMode

import kotlinx.coroutines.launch

class HomeFragment : BaseBottomSheetFragment<HomeFragment.HomeListener>(), OnMapClickListener,
    PlacesRecyclerAdapter2.OnFavoritePlaceRecyclerAdapterListener {

    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws if read before getViewSheetContent sets _binding or after onDestroyView clears it, so
     * it is only valid while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Snapshot of the session user, refreshed in onResume so a favorite created on another screen
     * is shown when the user comes back.
     */
    private var user: User? = null
    /**
     * Holds the map that received this fragment as click listener, so onPause removes the listener
     * from that same map; it is null outside the resume-to-pause window.
     */
    private var mapboxMap: MapboxMap? = null

    /**
     * With a saved home, opens the estimate screen for home.place with a shared-element transition
     * on the bottom card; without one, opens favorite creation in FAVORITE_HOME mode.
     */
    private fun openFavoriteHome() {
        val home = user?.home
        if (home != null) {
            Analytics.logEvent(context, "click_trip_home_favorite_home")
            val transitionExtras = FragmentNavigatorExtras(
                binding.bottomCardFragmentMasterLayout to "transitionName"
            )
            findNavController().navigateSafe(
                HomeFragmentDirections.actionEstimateFragment(
                    home.place
                ), transitionExtras
            )
        } else {
            Analytics.logEvent(context, "click_trip_home_add_favorite_home")
            findNavController().navigateSafe(
                HomeFragmentDirections.actionSearchAddressFavoriteFragment(
                    CreateFavoriteFragment.OpenMode.FAVORITE_HOME
                )
            )
        }
    }

    /**
     * Same choice as openFavoriteHome for the office, except the estimate navigation passes no
     * shared-element transition.
     */
    private fun openFavoriteOffice() {
        val office = user?.office
        if (office != null) {
            Analytics.logEvent(context, "click_trip_home_favorite_office")
            findNavController().navigateSafe(
                HomeFragmentDirections.actionEstimateFragment(
                    office.place
                )
            )
        } else {
            Analytics.logEvent(context, "click_trip_home_add_favorite_office")
            findNavController().navigateSafe(
                HomeFragmentDirections.actionSearchAddressFavoriteFragment(
                    CreateFavoriteFragment.OpenMode.FAVORITE_OFFICE
                )
            )
        }
    }

    /**
     * Unlike home and office there is no saved-place check here: this button always opens favorite
     * creation, and existing PLACE favorites are reached through the list instead.
     */
    private fun openFavoriteOther() {
        Analytics.logEvent(context, "click_trip_home_add_favorite_other")
        findNavController().navigateSafe(
            HomeFragmentDirections.actionSearchAddressFavoriteFragment(
                CreateFavoriteFragment.OpenMode.FAVORITE_OTHER
            )
        )


    }

    /**
     * The tutorial is shown only when the remote pickup config exists, enables it, and
     * Session.isFirstBike is set; the flag is cleared before navigating, so the next tap goes
     * straight to scanning. A null config falls through to the direct scan.
     */
    private fun startScan() {
        val conf = RemoteConfigHelper.getPickupConfig()
        if (conf?.scanTutoEnable == true && Session.isFirstBike) {
            Session.isFirstBike = false
            findNavController().navigateSafe(
                HomeFragmentDirections.actionFirstBikeTutorial()
            )
        } else {
            findNavController().navigateSafe(
                HomeFragmentDirections.actionDirectScanFragment(null)
            )
        }


    }

    /**
     * Called from both onViewCreated and onResume; setOnClickListener replaces any earlier
     * listener, so binding twice does not stack handlers.
     */
    private fun bindClickListeners() {
        //home_layout_destination
        binding.homeLayoutDestination.setOnClickListener { _ ->
            Analytics.logEvent(context, "click_trip_home_enter_address")
            findNavController().navigateSafe(
                HomeFragmentDirections.actionSearchAddressFragment(OpenMode.NULL)
            )
        }
        //home_layout_favorite_home
        binding.homeLayoutFavoriteHome.setOnClickListener { _ ->
            openFavoriteHome()
        }
        //home_layout_favorite_office
        binding.homeLayoutFavoriteOffice.setOnClickListener { _ ->
            openFavoriteOffice()
        }

        //home_layout_favorite_other
        binding.homeLayoutFavoriteOther.setOnClickListener { _ ->
            openFavoriteOther()
        }
    }

    //---------------------------------------------------
    // region - ui
    //---------------------------------------------------

    private fun updateFavorites() {
        // The icon only reflects whether home is set: a null user or null home gives the plus
        // icon, any saved home gives the plain house.
        val homeIcon = user?.home?.let {
            io.quabevan.zoov.R.drawable.ic_house_24dp
        } ?: io.quabevan.zoov.R.drawable.ic_house_plus_24dp
        binding.homeImageViewFavoriteHome.setImageResource(homeIcon)

        val officeIcon = user?.office?.let {
            io.quabevan.zoov.R.drawable.ic_briefcase_24dp
        } ?: io.quabevan.zoov.R.drawable.ic_briefcase_plus_24dp
        binding.homeImageViewFavoriteWork.setImageResource(officeIcon)

        // Only favorites of type PLACE are listed; home and office have their own buttons above. A
        // null user or no such favorites hides the list; it shows again once there are some.
        val favorites = user?.favoritePlaces?.filter { it.type == FavoritePlace.Type.PLACE }
        if (favorites.isNullOrEmpty()) {
            binding.homeRecyclerViewFavorites.visibility = View.GONE
        } else {
            binding.homeRecyclerViewFavorites.visibility = View.VISIBLE
            // A new layout manager and adapter are set each time favorites are refreshed;
            // updateFavorites runs on both view creation and resume, so the divider is added only
            // once.
            binding.homeRecyclerViewFavorites.layoutManager = LinearLayoutManager(context)
                .also { it.orientation = RecyclerView.VERTICAL }

            // The divider drawable is asserted non-null with !!, so a missing resource would crash
            // here.
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                setDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        io.quabevan.zoov.R.drawable.item_recycler_view_divider_places
                    )!!
                )
            }
                .let {
                    // updateFavorites runs on view creation and on every resume, and a
                    // RecyclerView keeps its decorations, so adding without this check would stack
                    // dividers on each resume.
                    if (binding.homeRecyclerViewFavorites.itemDecorationCount == 0) binding.homeRecyclerViewFavorites.addItemDecoration(it)
                }

            // Built from the filtered list only; setting listener to this routes row taps to
            // onPlaceSelected below.
            PlacesRecyclerAdapter2(favorites, io.quabevan.zoov.R.color.white)
                .let {
                    it.listener = this
                    binding.homeRecyclerViewFavorites.adapter = it
                }

            // Keeps the list from taking part in nested scrolling with the bottom sheet it sits
            // in.
            binding.homeRecyclerViewFavorites.isNestedScrollingEnabled = false
        }
    }

    // endregion

    // region - OnFavoritePlaceRecyclerAdapterListener
    override fun onPlaceSelected(result: Place) {
        // A tapped PLACE favorite goes straight to the estimate screen for its place, with no
        // creation step.
        Analytics.logEvent(context, "click_trip_home_favorite_other")
        val direction = HomeFragmentDirections.actionEstimateFragment(
            result
        )
        // Uses navigateSafe, like the other shortcuts on this screen.
        findNavController().navigateSafe(direction)
    }
    // endregion


    // region - mapbox
    override fun onMapClick(point: Point): Boolean {
        Analytics.logEvent(context, "click_on_map")
        // The click is reported as handled at once with true, while the pickup query runs later in
        // lifecycleScope; that coroutine is cancelled if the fragment's lifecycle is destroyed
        // first.
        lifecycleScope.launch {
            // Only the first rendered pickup feature under the point is used; a null listener,
            // null mapManager or empty result all count as no pickup.
            val queryPickupFeature = listener?.mapManager?.queryPickupsRenderedFeatures(point)
                ?.firstOrNull()

            // A found feature may still have a null id, which openPickupSelection accepts and then
            // matches against pickups.
            if (queryPickupFeature != null) {
                ZoovLog.MAP.i(
                    "HomeFragment: User clicked on "
                            + queryPickupFeature.id() + "}"
                )

                openPickupSelection(id = queryPickupFeature.id())

            } else {
                // An empty map spot opens the pin-on-map address search seeded with the tapped
                // point.
                ZoovLog.MAP.i("HomeFragment: User click but no pickup found")
                findNavController().navigateSafe(
                    HomeFragmentDirections.actionPinOnMapSearchAddressFragment(
                        openMode = OpenMode.NULL, clickedPoint = point
                    )
                )
            }
        }
        return true
    }

    private fun openPickupSelection(id: String?) {
        // Pickup selection opens only when there is no current trip id, the id matches a pickup in
        // pickupsFlow, that pickup is a StationUI, and a location is known. In any other case
        // nothing is shown; only the missing-location case is logged.
        if (mainViewModel.currentTrip.value?.id == null) {
            val pickupUI = mainViewModel.pickupsFlow.value?.firstOrNull { it.id == id }
            if (pickupUI is StationUI) {
                val current = mainViewModel.liveDataLocation.value
                if (current != null) {
                    findNavController().navigateSafe(
                        HomeFragmentDirections.actionPickupSelectionFragment(
                            PickupSelectionArgs(
                                userLocation = current.location.toPoint(),
                                stationIdClicked = id
                            )
                        )
                    )
                } else {
                    ZoovLog.UI.e("trying to launch picker selection without location should never happen")
                }
            }
        }
    }
    // endregion

    //---------------------------------------------------
    // region - life cycle
    //---------------------------------------------------

    override fun getViewSheetContent(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        // The binding is kept until onDestroyView clears it.
        _binding = FragmentHomeBinding
            .inflate(layoutInflater, container, true)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        user = SharingUserSession.user
        // Sets the sheet's expandable behaviour from the home peek-height dimension.
        enableExpendableRes(io.quabevan.zoov.R.dimen.peek_height_home)
        // Checks location permission when the fragment is created, using the hosting MainActivity
        // and the shared view model; the cast fails if the host is another activity.
        LocationEnabler(activity = activity as MainActivity, mainViewModel)
            .verifyAndAskPermission()
    }

    override fun onResume() {
        super.onResume()
        // Re-read on each resume so favorites changed elsewhere show before the list is rebuilt.
        user = SharingUserSession.user
        updateFavorites()
        bindClickListeners()
        // If the listener, its mapManager or the map is null, no click listener is attached and
        // mapboxMap stays null, so map taps do nothing until a later resume finds a map.
        listener?.mapManager?.mapboxMap?.apply {
            mapboxMap = this
            addOnMapClickListener(this@HomeFragment)
        }
    }

    override fun onPause() {
        super.onPause()
        // Detaching here keeps map taps from navigating while the fragment is paused; clearing the
        // field stops a second pause from touching a stale map.
        mapboxMap?.removeOnMapClickListener(this)
        mapboxMap = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view is not kept alive by the fragment.
        _binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateFavorites()
        bindClickListeners()

        // The scan button belongs to the base sheet binding, not FragmentHomeBinding, so it is
        // bound here once rather than in bindClickListeners.
        baseBottomSheetBinding.scan.setOnClickListener {
            startScan()
        }
    }
    // endregion

    // region - HomeListener
    interface HomeListener : BaseBottomSheetFragment.BaseBottomSheetFragmentListener,
        BaseBottomFragment.BaseMapManagerListener
    // endregion
}

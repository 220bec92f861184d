/*
 * Runs the trip address search with two text fields that share one SearchRecyclerAdapter. The
 * navigation arguments seed departure and arrival in onCreate, and showPlaces writes both back
 * into the fields whenever they change. The focused field owns the adapter: gaining focus swaps in
 * its starting list and attaches its text watcher, and losing focus detaches the watcher. A list
 * selection is routed by the focused field: a departure pick opens the estimate only if a
 * destination is already known, and a destination pick opens it at once. Pin on map hands both
 * places and the current location to the map picker.
 */
package io.quabevan.zoov.view.search_address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import io.quabevan.zoov.R
import io.quabevan.zoov.app.SharingUserSession
import io.quabevan.zoov.databinding.FragmentSearchAddressBinding
import io.quabevan.zoov.map.utils.toPoint
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.place.PlaceAbstraction
import io.quabevan.zoov.utils.PlacesUtils
import io.quabevan.zoov.utils.SearchHistoryHelper
import io.quabevan.zoov.utils.extension.hideKeyBoard
import io.quabevan.zoov.utils.extension.navigateSafe
import io.quabevan.zoov.utils.extension.showKeyboard
import io.quabevan.zoov.view.BaseFragment
import io.quabevan.zoov.view._recycler_adapter.PlacesRecyclerAdapter2
import splitties.init.appCtx

/**
 * Address search of a trip (the searchFragment destination): a departure and a destination field
 * over one result list (places, search history, favourites). Picking the destination opens its
 * estimate; an empty departure is the rider's location.
 */
class SearchAddressFragment : BaseFragment<BaseFragment.BaseFragmentListener>(),
    PlacesRecyclerAdapter2.OnFavoritePlaceRecyclerAdapterListener {

    /**
     * getBinding throws while this is null, so view work must stay between onCreateView and
     * onDestroyView.
     */
    private var binding: FragmentSearchAddressBinding? = null

    private val args: SearchAddressFragmentArgs by navArgs()

    /** Null departure: the rider's location. */
    private var departure: Place? = null
    private var arrival: Place? = null

    // forces not null
    private fun getBinding() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate rather than per view, so a view rebuilt from the back stack keeps any
        // swap or choice made since, not the original arguments.
        departure = args.departure
        arrival = args.arrival
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchAddressBinding.inflate(inflater)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppbar(getBinding().toolbar, R.string.search_address_title)
        getBinding().toolbar.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

        getBinding().textViewDepartureHint.setText(R.string.search_address_departure_overline)
        getBinding().textViewDestinationHint.setText(R.string.search_address_destination_overline)
        getBinding().editTextDeparture.setHint(R.string.search_address_item_current_location)
        getBinding().editTextDestination.setHint(R.string.search_address_destination_hint)
        // The fields are filled before any text watcher is attached, so this text starts no
        // search.
        showPlaces()
        // A map link's query fills the destination, so the search runs when the field takes focus
        args.deepLinkSearchDestination?.let { getBinding().editTextDestination.setText(it) }

        setupSearchRecycler()
        getBinding().fabSwap.setOnClickListener { swapPlaces() }

        // Focus is requested after setupSearchRecycler, so the focus listener is already in place
        // and loads the matching list and search.
        val field = if (args.openMode == OpenMode.MODIFY_DEPARTURE) getBinding().editTextDeparture
            else getBinding().editTextDestination
        field.requestFocus()
        field.showKeyboard()
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard that onViewCreated showed once another screen, such as the estimate
        // or the map picker, covers this one.
        getBinding().root.hideKeyBoard()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showPlaces() {
        // A null place, which for departure means the rider's location, clears the field so its
        // hint shows.
        getBinding().editTextDeparture.setText(departure?.postalAddress?.addressFull)
        getBinding().editTextDestination.setText(arrival?.postalAddress?.addressFull)
    }

    private fun swapPlaces() {
        // The swap works because arrival is read before the also block runs: departure gets the
        // old arrival, then the block gives arrival the old departure.
        departure = arrival.also { arrival = departure }
        showPlaces()
    }

    /**
     * Anything but focus in the departure field, including no focus at all, sends a selection to
     * the destination.
     */
    private fun isDepartureFocused() = getBinding().editTextDeparture.hasFocus()

    /** The departure list starts with the rider's location; both offer pin on map, history and favourites. */
    private fun buildSearchList(forDeparture: Boolean): List<PlaceAbstraction> {
        // For departure the list reads my location, pin on map, history entries, then favourites;
        // for the destination it starts at pin on map.
        val ls = ArrayList<PlaceAbstraction>()
        if (forDeparture) {
            ls += SearchAddressSpacial(SearchAddressSpacial.Type.MY_LOCATION)
        }
        ls += SearchAddressSpacial(SearchAddressSpacial.Type.PIN_ON_MAP)
        // History is read on every call, so each focus change sees the latest entries.
        ls += SearchHistoryHelper.get(appCtx)
        // With no signed-in user, no favourites are added.
        SharingUserSession.user?.favoritePLacesSorted?.let { ls += it }
        return ls
    }

    private fun setupSearchRecycler() {
        // The starting list follows openMode, matching the field that onViewCreated focuses.
        val adapter = SearchRecyclerAdapter(
            requireContext(),
            PlacesUtils.safelyCreateClient(requireContext()),
            buildSearchList(args.openMode == OpenMode.MODIFY_DEPARTURE),
            mainViewModel.liveDataLocation
        ).also { it.listener = this }

        setupEditText(getBinding().editTextDeparture, adapter)
        setupEditText(getBinding().editTextDestination, adapter)

        getBinding().searchRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        getBinding().searchRecyclerView.adapter = adapter
        DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).also {
            it.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.item_recycler_view_divider_search)!!)
            getBinding().searchRecyclerView.addItemDecoration(it)
        }
    }

    /** Only the focused field drives the search; taking focus shows its list for the text it holds. */
    private fun setupEditText(editText: AppCompatAutoCompleteTextView, adapter: SearchRecyclerAdapter) {
        // Each field gets its own watcher instance, so adding and removing it on focus affects
        // only that field.
        val textWatcher = SearchBarTextWatcher(adapter, null)
        editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Rebuilt on every focus, so only the departure list holds my location and the
                // history is current.
                adapter.firstList = buildSearchList(editText.id == R.id.editTextDeparture)
                editText.addTextChangedListener(textWatcher)
                // Runs the search once for the text the field already holds, for example after a
                // swap or a deep link, since no change event fires for it.
                textWatcher.afterTextChanged(editText.editableText)
            } else {
                // Removed so that showPlaces writing into an unfocused field does not run a search
                // that replaces the focused field's results.
                editText.removeTextChangedListener(textWatcher)
            }
        }
    }

    override fun onPlaceSelected(data: Place) {
        if (isDepartureFocused()) {
            departure = data
            onDepartureChosen()
        } else {
            arrival = data
            // A destination pick goes straight to the estimate, with a departure that may be null.
            navigateToEstimate(data)
        }
    }

    override fun onSpecialSelection(type: SearchAddressSpacial.Type) {
        super.onSpecialSelection(type)
        when (type) {
            SearchAddressSpacial.Type.MY_LOCATION -> {
                // Null stands for the rider's location, as the departure field documents.
                departure = null
                onDepartureChosen()
            }
            SearchAddressSpacial.Type.PIN_ON_MAP -> {
                getBinding().root.hideKeyBoard()
                // Tells the picker which end the focused field stands for and gives it the current
                // location as its point, when one is known.
                val mode = if (isDepartureFocused()) OpenMode.MODIFY_DEPARTURE else OpenMode.MODIFY_DESTINATION
                findNavController().navigateSafe(
                    SearchAddressFragmentDirections.actionPinOnMapSearchAddressFragment(
                        openMode = mode,
                        point = mainViewModel.liveDataLocation.value?.location?.toPoint(),
                        departure = departure,
                        arrival = arrival
                    )
                )
            }
        }
    }

    /** With a destination already known the estimate opens, otherwise the destination is asked. */
    private fun onDepartureChosen() {
        showPlaces()
        // Copied to a local so the null check smart-casts, because arrival is a mutable property.
        val destination = arrival
        if (destination != null) {
            navigateToEstimate(destination)
        } else {
            // Moving focus here makes the focus listener swap in the destination list and search
            // its text.
            getBinding().editTextDestination.requestFocus()
        }
    }

    private fun navigateToEstimate(destination: Place) {
        // The keyboard is hidden before leaving, so it does not stay over the estimate screen.
        getBinding().root.hideKeyBoard()
        findNavController().navigateSafe(
            SearchAddressFragmentDirections.actionEstimateFragment(
                selectedDestination = destination,
                selectedDeparture = departure
            )
        )
    }
}

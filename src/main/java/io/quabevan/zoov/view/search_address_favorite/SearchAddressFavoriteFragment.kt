/*
 * Lets the user search for an address to save as a favourite, then hands the chosen place to the
 * create-favourite screen along with the open mode this screen was started with. onCreateView
 * inflates the binding, and onViewCreated then sets the labels and calls setupViews, which
 * connects the search field's text watcher to a SearchRecyclerAdapter seeded with the search
 * history and the shared location live data. Picks come back through the adapter listener: a
 * normal place goes straight to create-favourite, a map pin goes to the pin-on-map screen, and the
 * current location is first reverse geocoded into a place.
 */
package io.quabevan.zoov.view.search_address_favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.quabevan.zoov.R
import io.quabevan.zoov.databinding.FragmentSearchAddressFavoriteBinding
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.service.location.Geocoder
import io.quabevan.zoov.utils.PlacesUtils
import io.quabevan.zoov.utils.SearchHistoryHelper
import io.quabevan.zoov.utils.extension.hideKeyBoard
import io.quabevan.zoov.utils.extension.navigateSafe
import io.quabevan.zoov.utils.extension.showKeyboard
import io.quabevan.zoov.view.BaseFragment
import io.quabevan.zoov.view._recycler_adapter.PlacesRecyclerAdapter2
import io.quabevan.zoov.view.create_favorite.CreateFavoriteFragment.OpenMode
import io.quabevan.zoov.view.search_address.SearchAddressSpacial
import io.quabevan.zoov.view.search_address.SearchBarTextWatcher
import io.quabevan.zoov.view.search_address.SearchRecyclerAdapter

import kotlinx.coroutines.launch

import splitties.init.appCtx

class SearchAddressFavoriteFragment :
        BaseFragment<BaseFragment.BaseFragmentListener>(),
        PlacesRecyclerAdapter2.OnFavoritePlaceRecyclerAdapterListener {

    /**
     * Set in onCreateView and never cleared here, so getBinding works only from then on; earlier
     * calls throw.
     */
    private var binding: FragmentSearchAddressFavoriteBinding? = null

    /**
     * The openMode from these arguments is passed on by every navigation action.
     */
    private val navArgs: SearchAddressFavoriteFragmentArgs by navArgs()

    // forces not null
    private fun getBinding() = binding!!

    /**
     * Sets up search field, adapter and recycler view
     */
    private fun setupViews() {
        val ctx = requireContext()
        val placesClient = PlacesUtils.safelyCreateClient(requireContext())
        val searchHistory = SearchHistoryHelper.get(appCtx)
        val liveDataLocation = mainViewModel.liveDataLocation
        // The history list becomes the adapter's initial list, shown when a query gives no
        // results, and its favourites are matched against each query.
        val adapter = SearchRecyclerAdapter(ctx, placesClient, searchHistory, liveDataLocation)
        // Must be set so that place and special picks reach this fragment's callbacks.
        adapter.listener = this@SearchAddressFavoriteFragment
        getBinding().editTextDestination.threshold = 3
        getBinding().editTextDestination.addTextChangedListener(
                SearchBarTextWatcher(adapter, null)
        )

        getBinding().recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        getBinding().recyclerView.adapter = adapter
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        val dividerSymbol = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.item_recycler_view_divider_search
        )
        // The divider drawable is asserted non-null; a missing resource throws here.
        dividerItemDecoration.setDrawable(dividerSymbol!!)
        getBinding().recyclerView.addItemDecoration(dividerItemDecoration)
        getBinding().editTextDestination.showKeyboard()
        getBinding().editTextDestination.requestFocus()
    }

    //------------------------------------------------------------------------------- INITIALIZATION
    // =============================================================================================

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; the returned root becomes the fragment's view.
        binding = FragmentSearchAddressFavoriteBinding.inflate(inflater)
        return getBinding().root
    }

    //------------------------------------------------------------------------------ INTERFACE 2
    // =============================================================================================

    override fun onPlaceSelected(result: Place) {
        navigateToCreateFavorite(result)
    }


    override fun onSpecialSelection(type: SearchAddressSpacial.Type) {
        super.onSpecialSelection(type)
        when (type) {
            SearchAddressSpacial.Type.PIN_ON_MAP -> {
                getBinding().editTextDestination.hideKeyBoard()
                // Passes the open mode this screen was opened with on to the pin-on-map screen.
                val openFormMode = navArgs.openMode
                val action = SearchAddressFavoriteFragmentDirections
                        .actionPinOnMapFavoriteFragment(openFormMode)
                findNavController().navigateSafe(action)
            }
            SearchAddressSpacial.Type.MY_LOCATION -> {
                // Does nothing if no location update has arrived yet.
                val location = mainViewModel.liveDataLocation.value?.location ?: return
                // Reverse geocoding runs in the fragment's lifecycleScope, which is cancelled when
                // the fragment is destroyed, so no navigation follows after that.
                lifecycleScope.launch {
                    val place = Geocoder.getPlace(requireContext(), location)
                    navigateToCreateFavorite(place)
                }
            }
        }
    }

    /**
     * Hides the keyboard whenever the screen stops, including when another screen is pushed over
     * it.
     */
    override fun onStop() {
        super.onStop()
        getBinding().root.hideKeyBoard()
    }

    //---------------------------------------------------------------------------------- LIFECYCLE
    // =============================================================================================

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup up app bar
        super.setupAppbar(getBinding().toolbar, R.string.search_favorite_title)

        // All three open modes set the same overline and hint; the mode matters only for the
        // navigation actions.
        when (navArgs.openMode) {
            OpenMode.FAVORITE_HOME -> {
                getBinding().textViewDestinationHint.setText(R.string.search_favorite_overline)
                getBinding().editTextDestination.setHint(getText(R.string.search_favorite_hint))
            }
            OpenMode.FAVORITE_OFFICE -> {
                getBinding().textViewDestinationHint.setText(R.string.search_favorite_overline)
                getBinding().editTextDestination.setHint(getText(R.string.search_favorite_hint))
            }
            OpenMode.FAVORITE_OTHER -> {
                getBinding().textViewDestinationHint.setText(R.string.search_favorite_overline)
                getBinding().editTextDestination.setHint(getText(R.string.search_favorite_hint))
            }
        }

        // Runs after the binding exists and the app bar is set, since setupViews reads the binding
        // throughout.
        setupViews()
    }

    //--------------------------------------------------------------------------------- NAVIGATION
    // =============================================================================================

    private fun navigateToCreateFavorite(place: Place) {
        // The same open mode goes to create-favourite, so that screen receives the mode this one
        // was opened with.
        val openFormMode = navArgs.openMode
        val action = SearchAddressFavoriteFragmentDirections
                .actionCreateFavoriteFragment(place, openFormMode)
        findNavController().navigateSafe(action)
    }

    companion object
}

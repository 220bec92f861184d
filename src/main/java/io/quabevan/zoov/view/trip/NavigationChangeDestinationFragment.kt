/*
 * Lets the user choose a new trip destination, either by searching or by using the current
 * location, and then opens a confirmation screen for it. The view binding is created in
 * onCreateView, and every later callback reads it through getFragmentBinding, so none of them may
 * run before inflation. onViewCreated builds a search adapter seeded with search history and
 * favorite places. When the destination field gains focus, a text watcher is attached that passes
 * typed text to that adapter. Picking a result, or the my-location entry, stores it in arrival and
 * then navigates with arrival as the argument.
 */
package io.quabevan.zoov.view.trip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import io.quabevan.zoov.R
import io.quabevan.zoov.app.SharingUserSession
import io.quabevan.zoov.databinding.FragmentNavigationChangeDestinationBinding
import io.quabevan.zoov.network.model.place.Place
import io.quabevan.zoov.network.model.place.PlaceAbstraction
import io.quabevan.zoov.service.location.Geocoder
import io.quabevan.zoov.utils.PlacesUtils
import io.quabevan.zoov.utils.SearchHistoryHelper
import io.quabevan.zoov.utils.extension.hideKeyBoard
import io.quabevan.zoov.utils.extension.navigateSafe
import io.quabevan.zoov.utils.extension.showKeyboard
import io.quabevan.zoov.view._recycler_adapter.PlacesRecyclerAdapter2
import io.quabevan.zoov.view.search_address.OpenMode
import io.quabevan.zoov.view.search_address.SearchAddressSpacial
import io.quabevan.zoov.view.search_address.SearchBarTextWatcher
import io.quabevan.zoov.view.search_address.SearchRecyclerAdapter
import kotlinx.coroutines.launch
import splitties.init.appCtx

/**
 * Registered as the search adapter's listener in setupSearchRecycler, so places picked in the list
 * arrive at onPlaceSelected.
 */
class NavigationChangeDestinationFragment : BaseTripFragment(),
    PlacesRecyclerAdapter2.OnFavoritePlaceRecyclerAdapterListener {

    companion object

    /**
     * Stays null until onCreateView runs; getFragmentBinding throws on a null value instead of
     * returning null.
     */
    private var binding: FragmentNavigationChangeDestinationBinding? = null

    /**
     * Must be set before navigateToConfirmDestination is called, because that method dereferences
     * it with !!.
     */
    var arrival: Place? = null

    private fun getFragmentBinding() = binding!!

    private fun navigateBack(v: View) {
        findNavController().popBackStack()
    }

    /**
     * The mode comes only from focus: MODIFY_DESTINATION while the destination field is focused,
     * NULL otherwise.
     */
    private fun getOpenMode(): OpenMode {
        return if (getFragmentBinding().editTextDestination.hasFocus()) OpenMode.MODIFY_DESTINATION
            else OpenMode.NULL
    }

    override fun onSpecialSelection(type: SearchAddressSpacial.Type) {
        super.onSpecialSelection(type)

        when (type) {
            SearchAddressSpacial.Type.MY_LOCATION -> {
                when (getOpenMode())
                {
                    // Both modes take the same path: the last published location is turned into a
                    // Place in the view lifecycle's coroutine scope, and the app navigates only
                    // after that call returns.
                    OpenMode.NULL, OpenMode.MODIFY_DESTINATION -> {
                        // Does nothing if no location has been published yet.
                        val currentLoc = mainViewModel.liveDataLocation.value?.location ?: return
                        viewLifecycleOwner.lifecycleScope.launch {
                            arrival = Geocoder.getPlace(requireContext(), currentLoc)
                            navigateToConfirmDestination()
                        }
                    }
                    else -> {}
                }
            }

            else -> {}
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        enableNavigationMode = false

        setupSearchRecycler()
        initMapActions(getFragmentBinding().includeMapActions, null, false)

        // A tap on the background behaves like back and pops this screen off the stack.
        getFragmentBinding().background.setOnClickListener {
            navigateBack(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNavigationChangeDestinationBinding.inflate(inflater)
        return getFragmentBinding().root
    }

    @Suppress("DEPRECATION")
    override fun onResume() {
        super.onResume()
        // The window resizes for the keyboard while this screen is resumed, and onPause switches
        // it back to pan mode; the destination field is then focused and the keyboard shown.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        getFragmentBinding().editTextDestination.requestFocus()
        getFragmentBinding().editTextDestination.showKeyboard()
    }

    @Suppress("DEPRECATION")
    override fun onPause() {
        super.onPause()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        getFragmentBinding().root.hideKeyBoard()
    }

    private fun navigateToConfirmDestination() {
        getFragmentBinding().editTextDestination.hideKeyBoard()

        // Throws if arrival is still null.
        val direction = NavigationChangeDestinationFragmentDirections.actionNavigationConfirmNewDestinationFragment(arrival!!)
        findNavController().navigateSafe(direction)
    }

    /**
     * The entries are added in order: my location first unless excluded, then the history, then
     * favorites if a user session exists. For example, with excludeMyLocation false, 2 history
     * items and 1 favorite, the list has 4 entries and MY_LOCATION at index 0.
     */
    private fun buildSearchList(excludeMyLocation: Boolean): List<PlaceAbstraction> {
        val ls = ArrayList<PlaceAbstraction>()

        if (!excludeMyLocation) {
            ls += SearchAddressSpacial(SearchAddressSpacial.Type.MY_LOCATION)
        }

        ls += SearchHistoryHelper.get(appCtx)
        SharingUserSession.user?.favoritePLacesSorted?.let { ls += it }

        return ls
    }

    private fun onDestinationFocusChanged(
        editText: AppCompatAutoCompleteTextView,
        textWatcher: SearchBarTextWatcher,
        adapterReference: SearchRecyclerAdapter,
        hasFocus: Boolean
    ) {
        // On focus gain, the watcher is attached and run once on the current text so the results
        // match what is already typed. For the destination field, the list is rebuilt with my
        // location left out. On focus loss, the watcher is detached so the field stops driving the
        // adapter.
        if (hasFocus) {
            editText.addTextChangedListener(textWatcher)

            editText.editableText.apply {
                textWatcher.afterTextChanged(this)
            }

            editText.apply {
                if (this.id == R.id.editTextDeparture) {
                    this.setText("")
                }
            }

            adapterReference.firstList = buildSearchList(editText.id == R.id.editTextDestination)
        } else {
            editText.removeTextChangedListener(textWatcher)
        }
    }


    @Suppress("DEPRECATION")
    private fun setupDestinationEditText(editText: AppCompatAutoCompleteTextView, adapter: SearchRecyclerAdapter) {
        editText.apply {
            // An AutoCompleteTextView shows dropdown suggestions only after 3 typed characters.
            threshold = 3
            // A single watcher instance is created for each field and captured by the focus
            // listener, so removeTextChangedListener detaches the same object that was added.
            val textWatcher = SearchBarTextWatcher(adapter, null)
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                onDestinationFocusChanged(this, textWatcher, adapter, hasFocus)
            }
        }
    }


    override fun onPlaceSelected(result: Place) {
        // A selection is ignored unless the destination field has focus.
        when {
            getFragmentBinding().editTextDestination.hasFocus() -> {
                arrival = result
                navigateToConfirmDestination()
            }
        }
    }

    private fun setupSearchRecycler() {

        // The initial list leaves out my location, the same as the list that is rebuilt when the
        // destination field gains focus.
        val adapter = SearchRecyclerAdapter(
            requireContext(),
            PlacesUtils.safelyCreateClient(requireContext()),
            buildSearchList(true),
            mainViewModel.liveDataLocation
        ).also { it.listener = this }

        setupDestinationEditText(getFragmentBinding().editTextDestination, adapter)

        getFragmentBinding().searchRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        getFragmentBinding().searchRecyclerView.adapter = adapter

        DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            .also {
                // Throws if the divider drawable cannot be loaded.
                it.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.item_recycler_view_divider_search)!!)
                getFragmentBinding().searchRecyclerView.addItemDecoration(it)
            }
    }
}

/*
 * Holds the trip history paging setup and the price display preference. setListenerFactory must
 * run before config, factory, listener or pagedList are read, because these are lateinit and are
 * assigned nowhere else. displayPrices reads the saved-state key "display_prices", so values
 * written by setDisplayPrices reach its observers and are kept in the saved state.
 */
package io.quabevan.zoov.history.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import io.quabevan.zoov.history.api.TripService
import io.quabevan.zoov.network.model.trip.TripEnded

class TripHistoryViewModel(private val savedState: SavedStateHandle) : ViewModel() {

    lateinit var config: PagedList.Config
    lateinit var factory: TripHistoryDataSourceFactory
    lateinit var listener: TripHistoryDataSource.Listener
    lateinit var pagedList: LiveData<PagedList<TripEnded>>

    val displayPrices: LiveData<Boolean> = savedState.getLiveData<Boolean>("display_prices")

    fun setListenerFactory(listener: TripHistoryDataSource.Listener) {
        this.listener = listener
        // Paging starts at page 1, which matches loadBefore stopping its previous keys at 1.
        factory =
            TripHistoryDataSourceFactory(
                listener,
                TripService,
                1
            )
        // Pages of 20 with an initial hint of 20. With placeholders off, the list holds only the
        // items already loaded.
        config = PagedList
            .Config
            .Builder()
            .setEnablePlaceholders(false)
            .setPageSize(20)
            .setInitialLoadSizeHint(20)
            .build()
        pagedList = LivePagedListBuilder(
            factory,
            config
        ).build()
    }

    fun setDisplayPrices(display: Boolean) {
        savedState["display_prices"] = display
    }

    companion object
}

/*
 * Creates a fresh TripHistoryDataSource on each create call and publishes it through
 * sourceLiveData, so observers can reach the source that is currently active.
 */
package io.quabevan.zoov.history.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import io.quabevan.zoov.history.api.TripService
import io.quabevan.zoov.network.model.trip.TripEnded

class TripHistoryDataSourceFactory(
    private val listener: TripHistoryDataSource.Listener,
    private val service: TripService,
    private val startPage: Int
) : DataSource.Factory<Int, TripEnded>() {

    val sourceLiveData = MutableLiveData<PageKeyedDataSource<Int, TripEnded>>()
    override fun create(): DataSource<Int, TripEnded> {
        val dataSource = TripHistoryDataSource(listener, service, startPage)
        // postValue hands the value to the main thread later, so observers may see the new source
        // only after create has returned.
        sourceLiveData.postValue(dataSource)
        return dataSource
    }
}

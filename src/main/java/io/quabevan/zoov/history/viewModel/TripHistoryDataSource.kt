/*
 * Pages trip records from TripService for the Paging library, using page numbers as keys. Every
 * load first tells the listener that loading is true, then sets it to false on success or on
 * error. An error is otherwise dropped, and the callback is not called. The first load fetches
 * startPage, and later loads move one page forward or back from the key they receive.
 */
package io.quabevan.zoov.history.viewModel

import androidx.paging.PageKeyedDataSource
import io.quabevan.zoov.history.api.TripService
import io.quabevan.zoov.history.api.model.TripListResponse
import io.quabevan.zoov.network.model.trip.TripEnded
import io.reactivex.rxkotlin.subscribeBy

class TripHistoryDataSource(
    private val listener: Listener,
    private val service: TripService,
    private val startPage: Int
) : PageKeyedDataSource<Int, TripEnded>() {

    /**
     * Gets true when a request starts and false when it ends, whether it succeeded or failed.
     */
    interface Listener {
        fun isLoading(isLoading: Boolean)
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, TripEnded>) {
        listener.isLoading(true)
        service
            .getTrips(params.key, params.requestedLoadSize)
            .subscribeBy(
                onError = {
                    listener.isLoading(false)
                },
                onSuccess = { response: TripListResponse ->
                    listener.isLoading(false)
                    val key = if (response.hasMore) params.key + 1 else null
                    response.trips?.also {
                        // Next key: page 3 with hasMore gives 4, and without hasMore it gives
                        // null, which ends forward paging. A null trips list skips onResult
                        // entirely.
                        callback.onResult(it, key)
                    }
                }
            )
    }

    /**
     * Previous key steps down until page 1. Key 3 gives 2, and key 1 gives null, so paging never
     * asks for page 0.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, TripEnded>) {
        listener.isLoading(true)
        service
            .getTrips(params.key, params.requestedLoadSize)
            .subscribeBy(
                onError = {
                    listener.isLoading(false)
                },
                onSuccess = { response: TripListResponse ->
                    listener.isLoading(false)
                    val key = if (params.key > 1) params.key - 1 else null
                    callback.onResult(response.trips!!, key)
                }
            )
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, TripEnded>
    ) {
        listener.isLoading(true)
        service
            .getTrips(startPage, params.requestedLoadSize)
            .subscribeBy(
                onError = {
                    listener.isLoading(false)
                },
                onSuccess = { response: TripListResponse ->
                    listener.isLoading(false)
                    response.trips?.also {
                        // The previous key is always null because paging starts at startPage. With
                        // startPage 1 and hasMore, the next key is 2.
                        callback
                            .onResult(
                                it,
                                null,
                                if (response.hasMore) startPage + 1 else null
                            )
                    }
                }
            )
    }
}

/*
 * Pairs an RFID tag with a product picked from a list loaded through RfidService. Building the
 * view model starts with isLoading true and requests products at once; success fills the list and
 * clears loading, while failure only emits an Error event. The UI sends Action values to handle:
 * SelectProduct stores the choice in State, and Pair sets loading and then calls addRfidTag, whose
 * outcome reaches the UI through events as Error or Success.
 */
package io.quabevan.zoov.view.pass_rfid.create

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import io.quabevan.zoov.api.rfid.RfidService
import io.quabevan.zoov.api.rfid.model.RfidProductsResponse.RfidProduct
import io.quabevan.zoov.core.base.StateViewModel
import io.quabevan.zoov.core.session.Session
import io.quabevan.zoov.network.model.user.User
import io.quabevan.zoov.core.utils.SingleLiveEvent
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.Serializable

class RfidManualPairingViewModel(
    savedState: SavedStateHandle
): StateViewModel<RfidManualPairingViewModel.State>(
    savedState = savedState,
    initialState = State(isLoading = true)
) {

    /**
     * Private mutable source of events, exposed read-only through events.
     */
    private val mutableEvents = SingleLiveEvent<Event>()
    val events: LiveData<Event> = mutableEvents

    init {
        // onSuccess launches a coroutine in viewModelScope to run updateState.
        RfidService.getProducts()
            .subscribeBy(
                onError = {
                    mutableEvents.value = Event.Error(it)
                },
                onSuccess = { response ->
                    viewModelScope.launch {
                        updateState {
                            it.copy(
                                products = response.listOfProducts.orEmpty(),
                                isLoading = false
                            )
                        }
                    }
                }
            )
    }

    /**
     * Needs a product chosen earlier through SelectProduct; printedId is sent as given.
     */
    suspend fun addRfidTag(printedId: String) {
        val productId = state.value?.selectedProduct?.id
        // Example: Pair("A12") before any selection leaves productId null, so an Error event is
        // posted and isLoading returns to false with no network call.
        if(productId == null) {
            mutableEvents.postValue(Event.Error(IllegalStateException("No product selected")))
            updateState(ResetLoadingReducer)
            return
        }
        RfidService.addProduct(
            Session.getUserIdFromToken()!!,
            User.RfidTag(printedId, productId)
        ).subscribeBy(
            onError = {
                viewModelScope.launch {
                    // Loading is cleared only here; on completion isLoading keeps its value while
                    // Success is emitted.
                    updateState(ClearLoadingReducer)
                }
                mutableEvents.value = Event.Error(it)
            },
            onComplete = {
                mutableEvents.value = Event.Success
            }
        )
    }

    /**
     * Each call starts its own coroutine and returns its Job, so two quick Pair actions may send
     * two requests.
     */
    fun handle(action: Action): Job = viewModelScope.launch {
        when(action) {
            is Action.Pair -> {
                // Loading starts before the request, so addRfidTag's reset on a missing product
                // and the error's clear both come after it.
                updateState(StartLoadingReducer)
                addRfidTag(action.printedId)
            }
            is Action.SelectProduct -> {
                updateState {
                    it.copy(selectedProduct = action.product)
                }
            }
        }
    }

    /**
     * Every change goes through copy, so a State instance is never changed in place.
     */
    data class State(
        val products: List<RfidProduct> = emptyList(),
        val selectedProduct: RfidProduct? = null,
        val isLoading: Boolean = false
    ) : Serializable

    sealed class Action {
        data class Pair(val printedId: String): Action()
        /**
         * The product is nullable so a selection can be cleared; a later Pair then ends in an
         * Error event.
         */
        data class SelectProduct(val product: RfidProduct?): Action()
    }

    sealed class Event {
        data class Error(val throwable: Throwable): Event()
        object Success: Event()
    }

    /**
     * Each reducer is a stateless function passed to updateState and changes only isLoading.
     */
    private object StartLoadingReducer:
        (State) -> State {
        override fun invoke(state: State): State {
            return state.copy(
                isLoading = true
            )
        }
    }

    private object ClearLoadingReducer:
        (State) -> State {
        override fun invoke(state: State): State {
            return state.copy(
                isLoading = false
            )
        }
    }

    /**
     * Gives the same result as ClearLoadingReducer; it runs on the missing-product path, the other
     * after a failed request.
     */
    private object ResetLoadingReducer:
        (State) -> State {
        override fun invoke(state: State): State {
            return state.copy(
                isLoading = false
            )
        }
    }
}

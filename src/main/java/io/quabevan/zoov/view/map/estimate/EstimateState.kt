/*
 * Lists the states the estimate screen can be in, from loading and showing a fare estimate to
 * booking success, failure, payment authentication and bike scanning.
 */
package io.quabevan.zoov.view.map.estimate

import io.quabevan.zoov.api.trip.model.response.BookResponse
import io.quabevan.zoov.api.trip.model.response.EstimateResponse
import io.quabevan.zoov.network.model.recovery.PaymentInfo
import io.quabevan.zoov.network.model.trip.Estimate

sealed class EstimateState {
    
    class Estimation(val estimateValue: EstimateResponse?, val centerCamera: Boolean) : EstimateState()
    class Error(val error: Throwable, val extra: EstimateResponse? = null): EstimateState()
    class ErrorMessage(val message: String): EstimateState()
    object LoadingBook: EstimateState()
    class BookSuccess(val book: BookResponse): EstimateState()
    /**
     * BookError and BookNeedPaymentAuth carry a mutable handled flag, false by default, that a
     * receiver can set once it has reacted.
     */
    class BookError(val error: Throwable, var handled: Boolean = false): EstimateState()
    class BookNeedPaymentAuth(val info: PaymentInfo, val estimate: Estimate, var handled: Boolean = false): EstimateState()
    object LoadingEstimate: EstimateState()
    object ScanBike: EstimateState()
}

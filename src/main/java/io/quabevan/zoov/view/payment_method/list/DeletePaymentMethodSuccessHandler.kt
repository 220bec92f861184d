/*
 * Feeds the customer returned by a successful delete back into the list's view model, which takes
 * it from there.
 */
package io.quabevan.zoov.view.payment_method.list

import io.quabevan.zoov.api.payment.model.CustomerResponse

/**
 * Success handler of the delete call: the response carries the updated customer.
 */
class DeletePaymentMethodSuccessHandler(
    private val viewModel: ListPaymentMethodViewModel
) : (CustomerResponse) -> Unit {
    override fun invoke(response: CustomerResponse) = viewModel.applyCustomerResponse(response)
}

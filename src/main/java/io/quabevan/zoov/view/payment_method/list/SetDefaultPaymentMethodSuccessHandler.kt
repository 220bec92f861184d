/*
 * Hands the customer from a successful set-default call to the list view model, the same path the
 * delete handler takes.
 */
package io.quabevan.zoov.view.payment_method.list

import io.quabevan.zoov.api.payment.model.CustomerResponse

/**
 * Success handler of the set-default call: the response carries the updated customer.
 */
class SetDefaultPaymentMethodSuccessHandler(
    private val viewModel: ListPaymentMethodViewModel
) : (CustomerResponse) -> Unit {
    override fun invoke(response: CustomerResponse) = viewModel.applyCustomerResponse(response)
}

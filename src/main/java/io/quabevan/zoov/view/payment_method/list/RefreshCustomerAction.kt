/*
 * Turns a failed customer refresh into a state on the list view model's LiveData, and the
 * forceRefresh flag picks which error state it is.
 */
package io.quabevan.zoov.view.payment_method.list

/**
 * Error handler of the customer refresh. A forced refresh (the first load) has nothing to show
 * yet, so it fails as InitializingError; a later refresh keeps the list and shows ErrorMessage.
 */
class RefreshCustomerAction(
    private val forceRefresh: Boolean,
    private val viewModel: ListPaymentMethodViewModel
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        // postValue, not setValue, so this may run on a background thread; the observer gets the
        // state later on the main thread.
        viewModel.stateLiveData.postValue(
            if (forceRefresh) ListPaymentMethodViewModel.State.InitializingError(throwable)
            else ListPaymentMethodViewModel.State.ErrorMessage(throwable)
        )
    }
}

/*
 * A closed set of row kinds for the payment management adapter; because the class is sealed, the
 * adapter's when over items covers every kind without an else branch.
 */
package io.quabevan.zoov.view.payment_method.list

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import io.quabevan.zoov.network.model.pricing.Pricing
import io.quabevan.zoov.network.model.user.PaymentMethod

/**
 * The rows of the payment-method list: a section header with an add icon, an add button shown
 * when a section is empty, a card, or a discount.
 */
sealed class PaymentManagementItemType {
    class HeaderWithAdd(
        @StringRes val title: Int,
        @DrawableRes val icon: Int,
        val section: PaymentManagementAdapter.Section
    ) : PaymentManagementItemType()

    /**
     * The parameter order differs from HeaderWithAdd, with icon before title, so positional calls
     * must follow each constructor.
     */
    class ButtonAdd(
        @DrawableRes val icon: Int,
        @StringRes val title: Int,
        val section: PaymentManagementAdapter.Section
    ) : PaymentManagementItemType()

    class ItemPaymentMethod(val paymentMethod: PaymentMethod, val isDefault: Boolean) :
        PaymentManagementItemType()

    class ItemDiscount(val discount: Pricing) : PaymentManagementItemType()
}

/*
 * An address is valid when any of its three lines has non-blank text.
 */
package io.quabevan.zoov.network.model.place

fun PostalAddress.isValid(): Boolean {
    return addressFull?.isNotBlank() == true ||
            addressPrimary?.isNotBlank() == true ||
            addressSecondary?.isNotBlank() == true
}

/*
 * Gson model of the product list reply. The list itself may be null, and each product's hint
 * defaults to null when absent.
 */
package io.quabevan.zoov.api.rfid.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RfidProductsResponse(
        @SerializedName("rfid_products")
        val listOfProducts: List<RfidProduct>?
)
{
        data class RfidProduct(
                @SerializedName("id") val id: String,
                @SerializedName("card") val card: String,
                @SerializedName("enduser_hint") val localizedHint: String? = null
        ):Serializable
}

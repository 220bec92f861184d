/*
 * Gson maps this from the JSON keys isDeliveryInformation, skip_delivery_address and faq_article;
 * a property stays null when its key is absent.
 */
package io.quabevan.zoov.core.model

import com.google.gson.annotations.SerializedName

data class DeliveryInformation(
        @SerializedName("isDeliveryInformation")
        val isDeliveryInformation: Boolean?,
        @SerializedName("skip_delivery_address")
        val skipDeliveryAddress: Boolean?,
        @SerializedName("faq_article")
        val faqArticle: Long?
)

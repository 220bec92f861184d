package io.quabevan.zoov.network.model.pricing

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.lang.reflect.Type
import java.text.NumberFormat
import java.util.Currency

/**
 * Represent an amount of money for a given unit
 *
 * @property amount the amount in cents of currency
 * @property currency the currency used, formatted as the ISO4217 string
 */
data class MoneyAmount(
    @SerializedName("amount")
    var amount: Int,
    @SerializedName("currency")
    var currency: String
) : Serializable {

    companion object {

        /**
         * Pretty print amount in the current locale
         *
         * @param cents the amount, in cents of currency
         * @param currency the currency to use, following the ISO4217 string
         * @return human readable amount of money
         */
        fun prettyPrint(cents: Int, currency: String): String = NumberFormat.getCurrencyInstance().run {
            // Forces two decimals so 500 cents prints as 5.00 and not 5.
            minimumFractionDigits = 2
            // An unknown ISO 4217 code throws IllegalArgumentException.
            setCurrency(Currency.getInstance(currency))
            // Divides as a float so 1999 cents gives 19.99 rather than an integer 19.
            format(cents / 100f)
        }
    }

    /**
     * Also accepts a plain number, read as an amount in euros
     */
    class Deserializer : JsonDeserializer<MoneyAmount> {

        override fun deserialize(
            json: JsonElement, typeOfT: Type, context: JsonDeserializationContext
        ): MoneyAmount? {
            // A JSON null yields a null amount rather than an exception.
            if(json.isJsonNull) return null
            if(json.isJsonPrimitive) {
                json.asJsonPrimitive.run {
                    if(isNumber) {
                        // A bare number is in euros, so 12.5 becomes 1250 cents; rounding avoids
                        // float drift such as 0.29 * 100 giving 28.999.
                        val amount = Math.round(asNumber.toDouble() * 100.0).toInt()
                        return MoneyAmount(amount, "EUR")
                    }
                }
            }
            // Anything else must be an object with integer cents and a currency code; a missing
            // field throws.
            return json.asJsonObject.run {
                val amount = this["amount"].asInt
                val currency = this["currency"].asString
                MoneyAmount(amount, currency)
            }
        }
    }
}

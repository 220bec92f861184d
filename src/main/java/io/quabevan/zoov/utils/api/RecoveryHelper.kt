/*
 * Rebuilds a user's session state by fetching rentals, privileges, user, customer and discount
 * data concurrently in the supplied coroutine scope. Each fetch runs as its own deferred that
 * catches any exception or missing body and yields null, so one failed call does not fail the
 * others or the overall await. stateRecovery awaits all five, casts the results back by position,
 * attaches privileges and discounts to the user, and wraps everything in a StateRecovery result.
 */
package io.quabevan.zoov.utils.api

import io.quabevan.zoov.api.payment.PaymentAPI
import io.quabevan.zoov.core.api.RetrofitClientFactory
import io.quabevan.zoov.network.api.auth.AuthAPI
import io.quabevan.zoov.network.api.rentals.RentalsAPI
import io.quabevan.zoov.network.api.rentals.response.GetRentalsResponse
import io.quabevan.zoov.network.api.user.UserAPI
import io.quabevan.zoov.network.model.pricing.Pricing
import io.quabevan.zoov.network.model.rentals.Rental
import io.quabevan.zoov.network.model.user.Privilege
import io.quabevan.zoov.network.model.user.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class RecoveryHelper(private val coroutineScope: CoroutineScope) {
    private val authApi: AuthAPI = RetrofitClientFactory.base.create(AuthAPI::class.java)
    private val userApi: UserAPI = RetrofitClientFactory.base.create(UserAPI::class.java)
    private val rentalsApi: RentalsAPI = RetrofitClientFactory.base.create(RentalsAPI::class.java)
    private val paymentApi: PaymentAPI = RetrofitClientFactory.base.create(PaymentAPI::class.java)

    private fun fetchCustomer(id: String) = coroutineScope.async {
        return@async try {
            // fetch customer info

            userApi.getCustomerInfoAsync(id).body()?.customer
        } catch (e: Exception) {
            null
        }
    }

    private fun fetchPrivileges() = coroutineScope.async {
        return@async try {
            authApi.getPrivilegesAsync().body()?.data
        } catch (e: Exception) {
            null
        }
    }

    private fun fetchRentals(id: String) = coroutineScope.async {
        return@async try {
            val rentalsQueryParams = HashMap<String, String>()
            // Status values are sent as enum ordinals, so reordering Rental.Status silently
            // changes which rentals this query matches.
            rentalsQueryParams["query"] =
                "{\"user_id\":{\"\$eq\":\"$id\"}, status: {\"\$in\": [${Rental.Status.PENDING_END.ordinal}, ${Rental.Status.ACTIVE.ordinal}, ${Rental.Status.NEEDS_PAYMENT.ordinal}]}}"
            rentalsQueryParams["populate"] = "trips,active_bookings"
            rentalsApi.getRentalsAsync(rentalsQueryParams).body()
        } catch (e: Exception) {
            null
        }
    }

    private fun fetchUser(id: String) = coroutineScope.async {
        return@async try {
            // fetch user info
            userApi.getUserAsync(id).body()?.user
        } catch (e: Exception) {
            null
        }
    }

    private fun fetchUserDiscounts(id: String)  = coroutineScope.async {
        return@async try {
            paymentApi.getUserDiscountsAsync(id).body()?.data;
        } catch (e: Exception) {
            null
        }
    }

    suspend fun stateRecovery(userId: String): StateRecovery {
        // Argument order here must match the indices cast below; swapping two fetches would make a
        // cast fail or read the wrong value.
        val responses = awaitAll(
            fetchRentals(userId),
            fetchPrivileges(),
            fetchUser(userId),
            fetchCustomer(userId),
            fetchUserDiscounts(userId)
        );

        val rentalData = responses[0] as GetRentalsResponse?;
        val privileges = responses[1] as List<Privilege>?;
        val user = responses[2] as User?;
        val customer = responses[3] as User.Customer?;
        val discounts = responses[4] as List<Pricing>?;

        // Both assignments are skipped when the user is null, and a failed privileges or discounts
        // fetch overwrites the field with null.
        user?.permissions = privileges;
        user?.discount = discounts;

        return StateRecovery(
            user = user,
            rentals = rentalData?.rentals,
            customer = customer,
            isSuccess = rentalData != null && user != null
        )
    }


    /**
     * Result returned to callers; every data field is nullable because each underlying fetch can
     * fail independently.
     */
    data class StateRecovery(
        val user: User?,
        val rentals: List<Rental>?,
        val customer: User.Customer?,
        val isSuccess: Boolean
    )

}

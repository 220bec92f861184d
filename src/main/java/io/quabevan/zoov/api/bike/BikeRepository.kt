/*
 * Wraps the bike and issue Retrofit APIs behind one object. Every call subscribes on the IO
 * scheduler and observes on the Android main thread, so callers receive results and errors on the
 * UI thread without switching threads themselves.
 */
package io.quabevan.zoov.api.bike

import io.quabevan.zoov.core.api.RetrofitClientFactory
import io.quabevan.zoov.network.api.issues.IssuesAPI
import io.quabevan.zoov.network.api.issues.model.Issue
import io.quabevan.zoov.network.model.bike.MaintenanceState
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object BikeRepository {

    private var bikeApi = RetrofitClientFactory.base.create(BikeAPI::class.java)
    private var issuesApi = RetrofitClientFactory.base.create(IssuesAPI::class.java)

    fun execBatteryUnlock(bikeId: Int): Completable =
            bikeApi.execBatteryUnlock(bikeId, hashMapOf("values" to ""))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())


    /**
     * Emits the Issue that the issues API returns, which can differ from the one sent.
     */
    fun postIssue(issue: Issue): Single<Issue> =
            issuesApi.postIssue(issue)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * The maintenance state is always sent as NEED_FIELD_MAINTENANCE, whatever outOfOrder is. Only
     * the out_of_order entry follows the argument, for example false still requests field
     * maintenance.
     */
    fun setMaintenanceState(bikeId: Int, outOfOrder: Boolean): Completable {
        val body = HashMap<String, Any>().apply {
            put("maintenance_state", MaintenanceState.NEED_FIELD_MAINTENANCE.value)
            put("out_of_order", outOfOrder)
        }

        return bikeApi.setMaintenanceState(bikeId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}

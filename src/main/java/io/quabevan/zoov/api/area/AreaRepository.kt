/*
 * Fetches areas through a Retrofit-created AreaAPI, running the request on the IO scheduler and
 * delivering the Single's result on the Android main thread.
 */
package io.quabevan.zoov.api.area

import io.quabevan.zoov.api.area.model.AreaResponse
import io.quabevan.zoov.core.api.RetrofitClientFactory
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object AreaRepository {

    private val areaApi = RetrofitClientFactory.base.create(AreaAPI::class.java)

    fun getArea(): Single<AreaResponse> = areaApi.getAreas()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

}

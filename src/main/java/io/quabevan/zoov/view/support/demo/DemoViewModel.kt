/*
 * Tracks a demo screen's status: each action posts Loading to one LiveData, starts a bike
 * operation over BLE or through the repository, then posts Success or Failure from that
 * operation's callbacks. Observers read the same holder through getLiveDataState.
 */
package io.quabevan.zoov.view.support.demo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.quabevan.zoov.api.bike.BikeRepository
import io.quabevan.zoovble.ZoovBLE
import io.reactivex.rxkotlin.subscribeBy

class DemoViewModel(application: Application) : AndroidViewModel(application) {

  private val application: Application = application

  val stateLazy: Lazy<MutableLiveData<DemoState>> = lazy { MutableLiveData<DemoState>() }
  /**
   * Delegates to stateLazy, so both names refer to one MutableLiveData, created on first access.
   */
  val mutableState: MutableLiveData<DemoState> by stateLazy

  init {
    // Creates the state holder right away.
    mutableState
  }

  fun connectToBike(bikeIndex: Int) {
    // postValue lets callbacks from any thread update state, but values posted in quick succession
    // may reach observers only as the latest one.
    mutableState.postValue(DemoState.Loading)

    ZoovBLE.connect(
        application,
        bikeIndex,
        { mutableState.postValue(DemoState.Success) },
        { mutableState.postValue(DemoState.Failure) }
    )
  }

  fun execBatteryUnlock(bikeIndex: Int) {
    mutableState.postValue(DemoState.Loading)

    BikeRepository
        .execBatteryUnlock(bikeIndex)
        .subscribeBy(
            onError = { mutableState.postValue(DemoState.Failure) },
            onComplete = { mutableState.postValue(DemoState.Success) }
        )
  }

  sealed class DemoState {
    object Success : DemoState()
    object Failure : DemoState()
    object Loading : DemoState()
  }

  fun getLiveDataState(): LiveData<DemoState> {
    return mutableState
  }

  fun unlockBatteryBLE() {
    mutableState.postValue(DemoState.Loading)

    // No bike index is passed here, unlike connectToBike.
    ZoovBLE.unlockBattery(
        { mutableState.postValue(DemoState.Success) },
        { mutableState.postValue(DemoState.Failure) }
    )
  }
}

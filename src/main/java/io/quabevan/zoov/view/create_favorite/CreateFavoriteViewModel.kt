/*
 * Saves a favourite place for the signed-in user and publishes its progress as CreateFavoriteState
 * values. init must run first, because addToFavorite reads the lateinit baseArgs. addToFavorite
 * posts loading and sends the favourite; when that completes, confirmFavoriteForUser reloads the
 * user and then posts success. If either request fails, an error holding its Throwable is posted.
 * Every update goes through postValue, so it reaches observers later on the main thread.
 */
package io.quabevan.zoov.view.create_favorite

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.quabevan.zoov.user.api.UserService
import io.quabevan.zoov.app.SharingUserSession
import io.quabevan.zoov.core.utils.log.ZoovLog
import io.quabevan.zoov.network.model.place.FavoritePlace
import io.quabevan.zoov.network.model.place.Place
import io.reactivex.rxkotlin.subscribeBy

class CreateFavoriteViewModel : ViewModel() {

  lateinit var baseArgs: CreateFavoriteFragmentArgs
  /**
   * Lazy, so the MutableLiveData is created on first read; liveDataState and every post share that
   * one instance.
   */
  private val liveState = lazy { MutableLiveData<CreateFavoriteState>() }

  private val mutableState
    get() = liveState.value

  init {
    mutableState.apply { }
  }

  fun addToFavorite(context: Context, place: Place, customLabel: String, navToEstimate: Boolean) {
    mutableState.postValue(CreateFavoriteState.LoadingAddFavorite)
    // Trimming makes a label of only spaces count as none: with FAVORITE_OTHER the label becomes
    // null, and with FAVORITE_HOME it becomes the home shortcut string.
    val label = customLabel.trim().takeIf { it.isNotBlank() } ?: baseArgs.openMode.getLabel(context)
    val favorite = FavoritePlace(place, label, baseArgs.openMode.type)

    UserService.addFavoritePlace(favorite).subscribeBy(
        onError = {
          ZoovLog.TRIP.e(it, "Unable to add favorite")
          mutableState.postValue(CreateFavoriteState.AddFavoriteError(it))
        },
        onComplete = {
          confirmFavoriteForUser(navToEstimate, place)
        }
    )
  }

  fun confirmFavoriteForUser(navToEstimate: Boolean, place: Place) {
    UserService.getUser(SharingUserSession.requireUser().id).subscribeBy(
        onError = {
          mutableState.postValue(CreateFavoriteState.AddFavoriteError(it))
        },
        onSuccess = {
          // The reloaded user, with the new favourite, is the one the home map reads
          it.user?.let { user -> SharingUserSession.user = user }
          mutableState.postValue(CreateFavoriteState.AddFavoriteSuccess(navToEstimate, place))
        }
    )
  }

  // public state
  val liveDataState: LiveData<CreateFavoriteState>
    get() = mutableState

  fun init(args: CreateFavoriteFragmentArgs) {
    baseArgs = args
    reset()
  }

  fun reset() {
    mutableState.postValue(CreateFavoriteState.SearchState)
  }
}

/*
 * Lists the states the create-favourite screen moves through: idle search, loading, then success
 * or error.
 */
package io.quabevan.zoov.view.create_favorite

import io.quabevan.zoov.network.model.place.Place

sealed class CreateFavoriteState {
  object SearchState : CreateFavoriteState()
  object LoadingAddFavorite : CreateFavoriteState()
  class AddFavoriteSuccess(val navToEstimate: Boolean, val favorite: Place) : CreateFavoriteState()
  class AddFavoriteError(val error: Throwable) : CreateFavoriteState()
}

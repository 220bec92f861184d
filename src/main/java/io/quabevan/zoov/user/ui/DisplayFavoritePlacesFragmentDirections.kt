/*
 * Builds the navigation actions that are available from the favorite places screen. The edit
 * action is a private data class that supplies the action id and an argument Bundle to the
 * navigation controller, and callers only ever see it as NavDirections. The three delete-user
 * actions forward to NavigationAccountDirections, so they can also be reached from this screen.
 */
package io.quabevan.zoov.user.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import io.quabevan.zoov.network.model.place.FavoritePlace
import io.quabevan.zoov.user.NavigationAccountDirections
import io.quabevan.zoov.user.R
import java.io.Serializable

public class DisplayFavoritePlacesFragmentDirections private constructor() {
  /**
   * As a data class, two actions built with the same flag and the same place compare as equal.
   */
  private data class ActionEditFavoritePlaceFragment(
    public val isCreatingFavoritePlace: Boolean,
    public val place: FavoritePlace?
  ) : NavDirections {
    public override fun getActionId(): Int = R.id.action_editFavoritePlaceFragment

      @SuppressWarnings("CheckResult")
    public override fun getArguments(): Bundle {
        val result = Bundle()
        // The flag is always written, and the place is stored under "place" even when it is null.
        result.putBoolean("isCreatingFavoritePlace", this.isCreatingFavoritePlace)
        // As in the argument class, Parcelable is tested before Serializable to choose how
        // FavoritePlace is stored.
        if (Parcelable::class.java.isAssignableFrom(FavoritePlace::class.java)) {
          result.putParcelable("place", this.place as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FavoritePlace::class.java)) {
          result.putSerializable("place", this.place as Serializable?)
        } else {
          throw UnsupportedOperationException(FavoritePlace::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionGlobalDeleteUserConfirmDialog(
      firstName: String?,
      email: String?
    ): NavDirections = NavigationAccountDirections.actionGlobalDeleteUserConfirmDialog(firstName,
        email)

    public fun actionGlobalDeleteUserFeedbackDialog(firstName: String?, email: String?):
        NavDirections = NavigationAccountDirections.actionGlobalDeleteUserFeedbackDialog(firstName,
        email)

    public fun actionGlobalDeletedUserDialog(): NavDirections =
        NavigationAccountDirections.actionGlobalDeletedUserDialog()

    /**
     * The fragment calls this with false and the tapped place when a row is pressed.
     */
    public fun actionEditFavoritePlaceFragment(isCreatingFavoritePlace: Boolean, place: FavoritePlace?): NavDirections =
        ActionEditFavoritePlaceFragment(isCreatingFavoritePlace, place)
  }
}

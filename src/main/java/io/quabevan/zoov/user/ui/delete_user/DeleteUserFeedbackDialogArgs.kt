/*
 * Carries two nullable strings, firstName and email, into the feedback dialog by converting them
 * to and from a Bundle or a SavedStateHandle under the keys "firstName" and "email". The writing
 * and reading methods use the same keys, so a value written by toBundle reads back unchanged
 * through fromBundle. Both readers require each key to be present, though its value may be null,
 * and throw IllegalArgumentException otherwise.
 */
package io.quabevan.zoov.user.ui.delete_user

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class DeleteUserFeedbackDialogArgs(
  val firstName: String?,
  val email: String?
) : NavArgs {
  /**
   * Builds a new Bundle on each call. A null field is still stored under its key, so fromBundle
   * finds the key and reads back null.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("firstName", this.firstName)
    result.putString("email", this.email)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("firstName", this.firstName)
    result.set("email", this.email)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DeleteUserFeedbackDialogArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.classLoader = DeleteUserFeedbackDialogArgs::class.java.classLoader
      // Only a missing key fails; a present key holding null yields null. An empty Bundle throws
      // on firstName before email is checked.
      val __firstName : String?
      if (bundle.containsKey("firstName")) {
        __firstName = bundle.getString("firstName")
      } else {
        throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
      }
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      return DeleteUserFeedbackDialogArgs(__firstName, __email)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DeleteUserFeedbackDialogArgs {
      // Uses the same presence rule as fromBundle. contains tests the key, not the value, so a
      // stored null passes.
      val __firstName : String?
      if (savedStateHandle.contains("firstName")) {
        __firstName = savedStateHandle["firstName"]
      } else {
        throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
      }
      val __email : String?
      if (savedStateHandle.contains("email")) {
        __email = savedStateHandle["email"]
      } else {
        throw IllegalArgumentException("Required argument \"email\" is missing and does not have an android:defaultValue")
      }
      return DeleteUserFeedbackDialogArgs(__firstName, __email)
    }
  }
}

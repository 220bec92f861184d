/*
 * Holds the confirm dialog's two nullable navigation arguments and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "firstName" and "email". Both keys are required. A
 * missing key throws IllegalArgumentException. A key that is present with a null value is accepted
 * and yields null.
 */
package io.quabevan.zoov.user.ui.delete_user

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class DeleteUserConfirmDialogArgs(
  public val firstName: String?,
  public val email: String?
) : NavArgs {
  /**
   * Both keys are always written, even when null, so fromBundle accepts whatever this returns.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("firstName", this.firstName)
    result.putString("email", this.email)
    return result
  }

  /**
   * Writes the same two keys as toBundle, so fromSavedStateHandle can read the result back.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("firstName", this.firstName)
    result.set("email", this.email)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): DeleteUserConfirmDialogArgs {
      bundle.setClassLoader(DeleteUserConfirmDialogArgs::class.java.classLoader)
      // The presence check comes before the read, so a missing key is told apart from a stored
      // null. getString would return null in both cases.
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
      return DeleteUserConfirmDialogArgs(__firstName, __email)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DeleteUserConfirmDialogArgs {
      // Same rule as fromBundle: only key presence is checked, and the value may be null.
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
      return DeleteUserConfirmDialogArgs(__firstName, __email)
    }
  }
}

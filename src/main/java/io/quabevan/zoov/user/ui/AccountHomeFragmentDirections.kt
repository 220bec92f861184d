/*
 * Gives the account home screen typed navigation actions: each companion factory returns a
 * NavDirections whose getActionId names an R.id action and whose getArguments packs its single
 * argument into a Bundle under a fixed key. Most actions are nested classes defined here, while
 * the three global delete-user actions are forwarded to NavigationAccountDirections and the
 * billing action carries no arguments. A caller hands the returned object to the navigation
 * controller, which reads the id and the bundle. Each nested class compares and hashes by its
 * argument, so two directions built from equal values are equal.
 */
package io.quabevan.zoov.user.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import io.quabevan.zoov.network.model.place.PostalAddress
import io.quabevan.zoov.network.model.user.Sex
import io.quabevan.zoov.user.NavigationAccountDirections
import io.quabevan.zoov.user.R
import io.quabevan.zoov.user.ui.DisplayFavoritePlacesFragment.FavoritePlaces

import java.io.Serializable
import java.util.Date

class AccountHomeFragmentDirections {
  /**
   * Each factory returns the plain NavDirections type, so callers depend only on the interface and
   * not on the nested classes below.
   */
  companion object {
    fun actionEditSexFragment(sex: Sex): NavDirections = ActionEditSexFragment(sex)

    fun actionEditAddressFragment(address: PostalAddress?): NavDirections =
        ActionEditAddressFragment(address)

    fun actionDisplayFavoritePlacesFragment(favoritePlaces: FavoritePlaces?): NavDirections =
        ActionDisplayFavoritePlacesFragment(favoritePlaces)

    fun actionEditEmailFragment(email: String?): NavDirections = ActionEditEmailFragment(email)

    /**
     * The delete-user actions are global ones, so this class only forwards them with the same
     * arguments to NavigationAccountDirections and defines no action classes of its own for them.
     */
    fun actionGlobalDeleteUserConfirmDialog(firstName: String?, email: String?): NavDirections =
        NavigationAccountDirections.actionGlobalDeleteUserConfirmDialog(firstName, email)

    fun actionGlobalDeleteUserFeedbackDialog(firstName: String?, email: String?): NavDirections =
        NavigationAccountDirections.actionGlobalDeleteUserFeedbackDialog(firstName, email)

    fun actionGlobalDeletedUserDialog(): NavDirections =
        NavigationAccountDirections.actionGlobalDeletedUserDialog()

    fun actionEditFirstNameFragment(firstName: String?): NavDirections =
        ActionEditFirstNameFragment(firstName)

    fun actionEditPhoneFragment(phone: String?): NavDirections = ActionEditPhoneFragment(phone)

    /**
     * Billing needs no data, so ActionOnlyNavDirections supplies just the action id with an empty
     * argument bundle.
     */
    fun actionManageBillingFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_manageBillingFragment)

    fun actionEditBirthDateFragment(birthDate: Date?): NavDirections =
        ActionEditBirthDateFragment(birthDate)

    fun actionEditLastNameFragment(lastName: String?): NavDirections =
        ActionEditLastNameFragment(lastName)
  }

  /**
   * Sex is non-null here, unlike every other argument in this class, so a caller must have a value
   * before navigating to the sex editor.
   */
  class ActionEditSexFragment(val sex: Sex) : NavDirections {
    override fun getActionId(): Int = R.id.action_editSexFragment

    override fun getArguments(): Bundle {
      val bundle = Bundle()
      // The type is tested at run time to pick the Bundle writer: Parcelable is tried first, then
      // Serializable, and a type that is neither makes getArguments throw
      // UnsupportedOperationException instead of returning a bundle.
      if (Parcelable::class.java.isAssignableFrom(Sex::class.java)) {
        // The key "sex" is the name the receiving screen must read the value back under, so
        // renaming it on one side only loses the argument.
        bundle.putParcelable("sex", this.sex as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Sex::class.java)) {
        bundle.putSerializable("sex", this.sex as Serializable)
      } else {
        throw UnsupportedOperationException(Sex::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return bundle
    }

    /**
     * Equality rests only on the argument value, so two ActionEditSexFragment objects made from
     * the same Sex compare equal and share a hashCode.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionEditSexFragment) return false
      if (this.sex != other.sex) return false
      return true
    }

    /**
     * Sex is non-null, so its hash is used directly without the null fallback the other classes
     * need.
     */
    override fun hashCode(): Int = sex.hashCode()

    override fun toString(): String = "ActionEditSexFragment(sex=" + sex + ")"
  }

  class ActionEditAddressFragment(val address: PostalAddress?) : NavDirections {
    override fun getActionId(): Int = R.id.action_editAddressFragment

    override fun getArguments(): Bundle {
      val bundle = Bundle()
      if (Parcelable::class.java.isAssignableFrom(PostalAddress::class.java)) {
        // A null address is cast to a nullable Parcelable and stored as a null entry, so the
        // "address" key is present even when there is no address.
        bundle.putParcelable("address", this.address as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(PostalAddress::class.java)) {
        bundle.putSerializable("address", this.address as Serializable?)
      } else {
        throw UnsupportedOperationException(PostalAddress::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return bundle
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionEditAddressFragment) return false
      if (this.address != other.address) return false
      return true
    }

    /**
     * A null address hashes to 0, matching equals, which treats two null addresses as equal.
     */
    override fun hashCode(): Int = address?.hashCode() ?: 0

    override fun toString(): String = "ActionEditAddressFragment(address=" + address + ")"
  }

  /**
   * FavoritePlaces is the type nested in DisplayFavoritePlacesFragment, passed whole as one
   * argument under the key "favoritePlaces".
   */
  class ActionDisplayFavoritePlacesFragment(val favoritePlaces: FavoritePlaces?) :
      NavDirections {
    override fun getActionId(): Int = R.id.action_displayFavoritePlacesFragment

    override fun getArguments(): Bundle {
      val bundle = Bundle()
      if (Parcelable::class.java.isAssignableFrom(FavoritePlaces::class.java)) {
        bundle.putParcelable("favoritePlaces", this.favoritePlaces as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(FavoritePlaces::class.java)) {
        bundle.putSerializable("favoritePlaces", this.favoritePlaces as Serializable?)
      } else {
        throw UnsupportedOperationException(FavoritePlaces::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return bundle
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionDisplayFavoritePlacesFragment) return false
      if (this.favoritePlaces != other.favoritePlaces) return false
      return true
    }

    override fun hashCode(): Int = favoritePlaces?.hashCode() ?: 0

    override fun toString(): String =
        "ActionDisplayFavoritePlacesFragment(favoritePlaces=" + favoritePlaces + ")"
  }

  class ActionEditEmailFragment(val email: String?) : NavDirections {
    override fun getActionId(): Int = R.id.action_editEmailFragment

    override fun getArguments(): Bundle {
      val bundle = Bundle()
      // Strings go straight into the bundle with putString, so no type check is needed and a null
      // email is stored as a null value.
      bundle.putString("email", this.email)
      return bundle
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionEditEmailFragment) return false
      if (this.email != other.email) return false
      return true
    }

    override fun hashCode(): Int = email?.hashCode() ?: 0

    override fun toString(): String = "ActionEditEmailFragment(email=" + email + ")"
  }

  class ActionEditFirstNameFragment(val firstName: String?) : NavDirections {
    override fun getActionId(): Int = R.id.action_editFirstNameFragment

    override fun getArguments(): Bundle {
      val bundle = Bundle()
      bundle.putString("firstName", this.firstName)
      return bundle
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionEditFirstNameFragment) return false
      if (this.firstName != other.firstName) return false
      return true
    }

    override fun hashCode(): Int = firstName?.hashCode() ?: 0

    override fun toString(): String = "ActionEditFirstNameFragment(firstName=" + firstName + ")"
  }

  class ActionEditPhoneFragment(val phone: String?) : NavDirections {
    override fun getActionId(): Int = R.id.action_editPhoneFragment

    override fun getArguments(): Bundle {
      val bundle = Bundle()
      bundle.putString("phone", this.phone)
      return bundle
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionEditPhoneFragment) return false
      if (this.phone != other.phone) return false
      return true
    }

    override fun hashCode(): Int = phone?.hashCode() ?: 0

    override fun toString(): String = "ActionEditPhoneFragment(phone=" + phone + ")"
  }

  class ActionEditBirthDateFragment(val birthDate: Date?) : NavDirections {
    override fun getActionId(): Int = R.id.action_editBirthDateFragment

    override fun getArguments(): Bundle {
      val bundle = Bundle()
      // java.util.Date implements Serializable and not Parcelable, so this check fails and the
      // putSerializable branch below is the one that runs.
      if (Parcelable::class.java.isAssignableFrom(Date::class.java)) {
        bundle.putParcelable("birthDate", this.birthDate as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Date::class.java)) {
        bundle.putSerializable("birthDate", this.birthDate as Serializable?)
      } else {
        throw UnsupportedOperationException(Date::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return bundle
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionEditBirthDateFragment) return false
      if (this.birthDate != other.birthDate) return false
      return true
    }

    /**
     * Date equality compares the millisecond time value, so two directions for the same instant
     * are equal even when built from different Date objects.
     */
    override fun hashCode(): Int = birthDate?.hashCode() ?: 0

    override fun toString(): String = "ActionEditBirthDateFragment(birthDate=" + birthDate + ")"
  }

  class ActionEditLastNameFragment(val lastName: String?) : NavDirections {
    override fun getActionId(): Int = R.id.action_editLastNameFragment

    override fun getArguments(): Bundle {
      val bundle = Bundle()
      // As with the other string actions, the key "lastName" holds the value even when it is null.
      bundle.putString("lastName", this.lastName)
      return bundle
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionEditLastNameFragment) return false
      if (this.lastName != other.lastName) return false
      return true
    }

    override fun hashCode(): Int = lastName?.hashCode() ?: 0

    override fun toString(): String = "ActionEditLastNameFragment(lastName=" + lastName + ")"
  }
}

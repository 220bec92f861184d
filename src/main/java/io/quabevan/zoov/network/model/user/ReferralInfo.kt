package io.quabevan.zoov.network.model.user

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Referral info object used to fill [User]
 *
 * @property referredCount number of users referred by the user
 * @property availableMinutes number of available minutes
 * @property referralCode referral code of user
 */
class ReferralInfo(
  @SerializedName("referred_count")
  val referredCount: Int? = null,

  @SerializedName("available_minutes")
  val availableMinutes: Int? = null,

  @SerializedName("referral_code")
  val referralCode: String? = null,
) : Serializable

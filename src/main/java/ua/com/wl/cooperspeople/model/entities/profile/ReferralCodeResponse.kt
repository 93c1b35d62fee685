/*
 * Holds a referral response with the invite code, declared non-null, and the consumer's balance,
 * which may be absent.
 */
package ua.com.wl.cooperspeople.model.entities.profile

import com.google.gson.annotations.SerializedName

class ReferralCodeResponse(
        @SerializedName("consumer_balance")
        val consumerBalance: Int?,
        @SerializedName("invite_code")
        val inviteCode: String
)

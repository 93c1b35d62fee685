/*
 * Parcelable holder for a nullable token that Gson maps from the authorization_token JSON field.
 */
package ua.com.wl.cooperspeople.model.entities.auth

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
class AuthTokenEntity(@SerializedName("authorization_token") var authToken: String?): Parcelable

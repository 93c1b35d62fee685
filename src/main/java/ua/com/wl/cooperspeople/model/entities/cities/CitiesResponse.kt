package ua.com.wl.cooperspeople.model.entities.cities

import com.google.gson.annotations.SerializedName

/**
 *
 * Cities response entity implementation
 *
 */
class CitiesResponse(@SerializedName("count") val count: Int,
                     @SerializedName("next") val nextUrl: String?,
                     @SerializedName("previous") val previousUrl: String?,
                     @SerializedName("results") val cities: ArrayList<CityEntity>?)

/*
 * Wraps one page of a paged city list read from JSON. It holds the total count, the links to the
 * neighbouring pages and the city entries on this page.
 */
package ua.com.wl.cooperspeople.model.entities.profile

import com.google.gson.annotations.SerializedName
import ua.com.wl.cooperspeople.model.entities.cities.CityEntity

class CitiesResponse(
        @SerializedName("count")
        val count: Int,
        @SerializedName("next")
        val nextUrl: String?,
        @SerializedName("previous")
        val previousUrl: String?,
        @SerializedName("results")
        val cities: ArrayList<CityEntity>?
)

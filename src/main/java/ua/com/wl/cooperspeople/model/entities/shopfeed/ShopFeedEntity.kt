package ua.com.wl.cooperspeople.model.entities.shopfeed

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * One page of a shop's offers feed. next is the absolute URL of the following page, or null.
 */
class ShopFeedEntity(

    @SerializedName("count")
    var count: Int?,
    @SerializedName("next")
    var next: String?,
    @SerializedName("previous")
    var previous: String?,
    @SerializedName("results")
    var results: ArrayList<OfferEntity>?
)

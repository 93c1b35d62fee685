package ua.com.wl.cooperspeople.model.entities.news

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * One page of news. next is the absolute URL of the following page, or null on the last one.
 */
class NewsResponseEntity(

    @SerializedName("count")
    var count: Int?,
    @SerializedName("next")
    var next: String?,
    @SerializedName("previous")
    var previous: String?,
    @SerializedName("results")
    var results: ArrayList<NewItemEntity>?
)

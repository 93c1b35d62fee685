/*
 * Gson target for a list response of orders, with count, next and previous keys and a results
 * array of OrderEntity items.
 */
package ua.com.wl.cooperspeople.model.entities.orders

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class OrdersResponse(

    @SerializedName("count")
    var count: Int?,
    @SerializedName("next")
    var next: String?,
    @SerializedName("previous")
    var previous: String?,
    @SerializedName("results")
    var results: ArrayList<OrderEntity>?
)

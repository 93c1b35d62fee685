/*
 * Holds one entry of a profile's balance history, which Gson maps from snake_case JSON keys.
 */
package ua.com.wl.cooperspeople.model.entities.profile

import com.google.gson.annotations.SerializedName

class BalanceChange(
        @SerializedName("accounting_type")
        val accountingType: String? = null,
        @SerializedName("initial_value")
        val initialValue: Int? = null,
        @SerializedName("resulting_value")
        val resultingValue: Int? = null,
        @SerializedName("created_at")
        val createdAt: String? = null,
        @SerializedName("operation_type")
        val operationType: String? = null,
        @SerializedName("amount")
        val amount: Int = 0,
        @SerializedName("comment")
        var comment: Any? = null
)

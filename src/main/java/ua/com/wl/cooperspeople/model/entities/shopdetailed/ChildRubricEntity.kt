/*
 * Carries one child rubric's name and id, filled by Gson from JSON and passed between Android
 * components as a Parcelable.
 */
package ua.com.wl.cooperspeople.model.entities.shopdetailed

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChildRubricEntity(
        @SerializedName("name")
        var name: String?,
        @SerializedName("id")
        var id: String?
) : Parcelable

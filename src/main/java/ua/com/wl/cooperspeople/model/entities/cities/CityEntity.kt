/*
 * Parcelable city model read by Gson, whose identity rests only on the string id: equals and
 * hashCode both use id alone, so two cities with the same id but different name or timezone count
 * as equal in sets and maps.
 */
package ua.com.wl.cooperspeople.model.entities.cities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 *
 * City entity implementation
 *
 */
@Parcelize
class CityEntity(@SerializedName("id") var id: String,
                 @SerializedName("name") var name: String?,
                 @SerializedName("timezone") var timezone: String?) : Parcelable {

    val intId: Int
        get() {
            // Falls back to 0 when id is not an integer, so "12" gives 12 while "abc" or "" gives
            // 0.
            return try {
                id.toInt()
            } catch (ex: Exception) {
                0
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CityEntity

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}

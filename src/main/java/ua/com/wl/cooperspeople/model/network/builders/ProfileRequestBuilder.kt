/*
 * Builds a JSON request body for a profile update out of whichever fields the caller sets. Each
 * setter of the inner Builder writes one entry into the outer instance's map and returns the same
 * Builder, so calls can be chained. The key comes from the companion object, and build serialises
 * the map as a UTF-8 JSON body. Builder is inner, so it is created from an outer instance, and
 * every Builder made from that instance shares its map.
 */
package ua.com.wl.cooperspeople.model.network.builders

import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONObject

class ProfileRequestBuilder {

    inner class Builder {

        fun setFirstName(firstName: String): Builder {
            // Setting the same field twice keeps only the last value, and fields never set are
            // left out of the JSON.
            optionMap[FIRST_NAME] = firstName
            return this
        }

        fun setLastName(lastName: String): Builder {
            optionMap[LAST_NAME] = lastName
            return this
        }

        fun setPatronymic(patronymic: String): Builder {
            optionMap[PATRONYMIC] = patronymic
            return this
        }

        fun setEmail(email: String): Builder {
            optionMap[EMAIL] = email
            return this
        }

        fun setMobilePhone(mobilePhone: String): Builder {
            optionMap[MOBILE_PHONE] = mobilePhone
            return this
        }

        fun setBirthDate(birthDate: String): Builder {
            optionMap[BIRTH_DATE] = birthDate
            return this
        }

        fun setGender(gender: String): Builder {
            optionMap[GENDER] = gender
            return this
        }

        fun setCity(cityId: Int): Builder {
            // The id is stored as an Int, so it is written as a JSON number rather than a string.
            optionMap[CITY] = cityId
            return this
        }

        fun build(): RequestBody = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                JSONObject(optionMap).toString()
        )
    }

    private var optionMap: HashMap<String, Any> = hashMapOf()

    companion object {
        const val FIRST_NAME = "first_name"
        const val LAST_NAME = "last_name"
        const val PATRONYMIC = "patronymic"
        const val EMAIL = "email"
        const val MOBILE_PHONE = "mobile_phone"
        const val BIRTH_DATE = "birth_date"
        const val GENDER = "gender"
        const val CITY = "city"
    }
}

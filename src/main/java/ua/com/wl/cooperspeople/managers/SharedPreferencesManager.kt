/*
 * Wraps one private SharedPreferences file that holds an access token, a Gson-serialized profile,
 * and default and preferred language codes. Every setter edits and commits with apply(), so
 * readers in the same process see the value at once while the disk write happens asynchronously.
 * logout clears only the token and profile, keeping both language values. getLanguage combines the
 * preferred and default language entries with LocaleUtil's constants to produce the effective
 * language.
 */
package ua.com.wl.cooperspeople.managers

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

import javax.inject.Inject

import ua.com.wl.cooperspeople.model.entities.profile.Profile
import ua.com.wl.cooperspeople.utils.LocaleUtil

class SharedPreferencesManager @Inject constructor(context: Context) {

    private val preferencesFileName = "cooperspeople.shared_preferences"

    private val ACCESS_TOKEN = "ACCESS_TOKEN"
    private val PROFILE = "PROFILE"
    private val DEFAULT_LANGUAGE = "def_lang"
    private val PREFERRED_LANGUAGE = "pref_lang"

    private var sharedPreferences: SharedPreferences = context.getSharedPreferences(
            preferencesFileName, Context.MODE_PRIVATE)

    fun setAccessToken(token: String?) {
        val editor = sharedPreferences.edit()
        editor.putString(ACCESS_TOKEN, token)
        editor.apply()
    }

    fun getAccessToken(): String?  = sharedPreferences.getString(ACCESS_TOKEN, null)

    fun logout() {
        val editor = sharedPreferences.edit()
        // Putting a null string removes the key, so getAccessToken and getProfile return null
        // afterwards.
        editor.putString(ACCESS_TOKEN, null)
        editor.putString(PROFILE, null)
        editor.apply()
    }

    fun saveProfile(profile: Profile?) {
        val editor = sharedPreferences.edit()
        if (profile != null) {
            // The profile is stored as a JSON string under PROFILE and rebuilt by getProfile with
            // a new Gson instance.
            editor.putString(PROFILE, Gson().toJson(profile))
        } else {
            editor.putString(PROFILE, null)
        }
        editor.apply()
    }

    fun getProfile(): Profile? {
        val string = sharedPreferences.getString(PROFILE, null)
        // No stored string yields null instead of calling Gson.
        return if (string != null) Gson().fromJson(string, Profile::class.java) else null
    }

    fun setDefaultLanguage(language: String) {
        val editor = sharedPreferences.edit()
        editor.putString(DEFAULT_LANGUAGE, language)
        editor.apply()
    }

    /**
     * Until setDefaultLanguage has been called, this returns the empty string passed as the
     * fallback.
     */
    fun getDefaultLanguage(): String = sharedPreferences.getString(DEFAULT_LANGUAGE, "") as String

    fun setLanguage(language: String) {
        val editor = sharedPreferences.edit()
        editor.putString(PREFERRED_LANGUAGE, language)
        editor.apply()
    }

    /**
     * A missing value resolves to LocaleUtil.defaultLanguage and the system choice to the stored
     * default language; the result is always Ukrainian, Russian or English.
     */
    fun getLanguage(): String {
        // Null means setLanguage was never called or logout-style clearing happened elsewhere; it
        // is not an error.
        var language = sharedPreferences.getString(PREFERRED_LANGUAGE, null)
        if (language == null) {
            language = LocaleUtil.defaultLanguage
        } else if (LocaleUtil.LANGUAGE_SYSTEM == language) {
            // The stored default still passes through the check below, so an unsupported or empty
            // default ends as English too.
            language = getDefaultLanguage()
        }
        // Unsupported languages fall back to English
        if (LocaleUtil.LANGUAGE_UKRAINIAN != language && LocaleUtil.LANGUAGE_RUSSIAN != language
                && LocaleUtil.LANGUAGE_ENGLISH != language) {
            language = LocaleUtil.LANGUAGE_ENGLISH
        }
        return language
    }
}

/*
 * Applies and remembers the app's chosen UI language. A preferred language and the device's
 * original default language are stored through SharedPreferencesManager. setLocale reads the
 * preferred language and setPreferredLanguage stores a new one, and both pass the language to
 * updateResources. updateResources replaces the process default Locale and returns a Context whose
 * resources use it. Since defaultLanguage reads that default Locale, persistDefaultLanguage must
 * run before any language change to capture the device's own language.
 */
package ua.com.wl.cooperspeople.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import java.util.Locale
import ua.com.wl.cooperspeople.managers.SharedPreferencesManager

object LocaleUtil {
    val LANGUAGE_SYSTEM: String = "sys"
    val LANGUAGE_ENGLISH: String = "en"
    val LANGUAGE_RUSSIAN: String = "ru"
    val LANGUAGE_UKRAINIAN: String = "uk"

    val defaultLanguage: String
        get() {
            val locale = Locale.getDefault()
            return locale.language
        }

    fun getLocale(res: Resources): Locale {
        val config = res.configuration
        // API 24 and later keep a list of locales whose first entry is the primary one, while
        // older versions have a single locale field.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) config.locales.get(0) else config.locale
    }

    fun setLocale(context: Context): Context {
        return updateResources(context, getPersistedPreferredLanguage(context))
    }

    fun getPersistedDefaultLanguage(context: Context): String {
        return SharedPreferencesManager(context).getDefaultLanguage()
    }

    fun persistDefaultLanguage(context: Context) {
        SharedPreferencesManager(context).setDefaultLanguage(defaultLanguage)
    }

    fun getLanguage(resources: Resources): String {
        return getLocale(resources).language
    }

    fun setPreferredLanguage(context: Context, language: String): Context {
        persistPreferredLanguage(context, language)
        return updateResources(context, language)
    }

    private fun getPersistedPreferredLanguage(context: Context): String {
        return SharedPreferencesManager(context).getLanguage()
    }

    private fun persistPreferredLanguage(context: Context, language: String) {
        SharedPreferencesManager(context).setLanguage(language)
    }

    private fun updateResources(context: Context, language: String): Context {

        // "sys" resolves to the stored device default rather than the current Locale, which the
        // next lines overwrite.
        val language = if (LANGUAGE_SYSTEM == language) LocaleUtil.getPersistedDefaultLanguage(context) else language
        val locale = Locale(language)
        // Changing the JVM default affects every later Locale.getDefault call in the process,
        // including defaultLanguage and formatBirthDay.
        Locale.setDefault(locale)

        val res = context.resources
        val configuration = res.configuration
        val localeConfig = Configuration(configuration)
        var activityContext = context
        // From API 17 the original resources stay untouched and the new configuration lives only
        // in the returned context, so callers must use that context. Before API 17 the shared
        // resources are updated in place and the same context is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            localeConfig.setLocale(locale)
            activityContext = context.createConfigurationContext(localeConfig)
        } else {
            localeConfig.locale = locale
            res.updateConfiguration(localeConfig, res.displayMetrics)
        }

        return activityContext
    }
}

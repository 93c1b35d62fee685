/*
 * Sets up the process-wide application object. MultiDex is installed as the base context attaches,
 * before any other app code runs. On creation it stores the default language, starts Crashlytics
 * through Fabric, and then builds the Dagger application graph that other components read from
 * applicationComponent.
 */
package ua.com.wl.cooperspeople.application

import android.content.Context

import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import com.crashlytics.android.Crashlytics

import io.fabric.sdk.android.Fabric

import ua.com.wl.cooperspeople.di.components.ApplicationComponent
import ua.com.wl.cooperspeople.di.components.DaggerApplicationComponent
import ua.com.wl.cooperspeople.di.modules.ApplicationModule
import ua.com.wl.cooperspeople.utils.LocaleUtil

class CoopersApplication : MultiDexApplication() {
    /**
     * Assigned only in onCreate, and only this class can set it. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var applicationComponent: ApplicationComponent
        private set

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        LocaleUtil.persistDefaultLanguage(this)
        Fabric.with(this, Crashlytics())
        initAppComponent()
    }

    private fun initAppComponent() {
        applicationComponent =
                DaggerApplicationComponent.builder()
                        .applicationModule(ApplicationModule(this))
                        .build()
    }
}

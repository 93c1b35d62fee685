/*
 * Declares the singleton-scoped Dagger graph built from ApplicationModule and NetworkModule. Its
 * provision methods are the only bindings that dependent components such as ScreenComponent can
 * see from it.
 */
package ua.com.wl.cooperspeople.di.components

import android.content.Context

import dagger.Component

import javax.inject.Singleton

import ua.com.wl.cooperspeople.di.modules.ApplicationModule
import ua.com.wl.cooperspeople.di.modules.NetworkModule
import ua.com.wl.cooperspeople.managers.ConnectionManager
import ua.com.wl.cooperspeople.managers.SharedPreferencesManager
import ua.com.wl.cooperspeople.model.network.ApiRequestService
import ua.com.wl.cooperspeople.viewmodel.ViewModelFactory

@Singleton
@Component(modules = [ApplicationModule::class, (NetworkModule::class)])
interface ApplicationComponent {

    fun sharedPreferencesManager(): SharedPreferencesManager

    fun context(): Context

    fun viewModelFactory(): ViewModelFactory

    /**
     * Comes from NetworkModule, with one instance per component.
     */
    fun apiRequestService(): ApiRequestService

    fun connectionManager(): ConnectionManager

}

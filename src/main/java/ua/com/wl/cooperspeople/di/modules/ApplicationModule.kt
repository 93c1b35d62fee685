/*
 * Hands the single application instance to the Dagger graph, both as its concrete type and as the
 * Context that NetworkModule uses for the cache directory.
 */
package ua.com.wl.cooperspeople.di.modules

import android.content.Context

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ua.com.wl.cooperspeople.application.CoopersApplication

@Module
class ApplicationModule(private val application: CoopersApplication) {

    @Provides
    @Singleton
    fun provideApplication(): CoopersApplication = application

    @Provides
    @Singleton
    fun provideApplicationContext(): Context = application

}

/*
 * Builds the HTTP stack as Dagger singletons: a disk cache, an OkHttp client with timeouts and two
 * network interceptors, a lenient Gson, and a Retrofit instance that turns ApiRequestService into
 * a working implementation. Dagger resolves these in dependency order. The client and Gson come
 * before Retrofit, and Retrofit comes before the service.
 */
package ua.com.wl.cooperspeople.di.modules

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import java.io.File
import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.Cache
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import ua.com.wl.cooperspeople.model.network.ApiRequestService
import ua.com.wl.cooperspeople.model.network.AppIdInterceptor
import ua.com.wl.cooperspeople.model.network.AuthTokenInterceptor

@Module
class NetworkModule {
    companion object {
        private var GENERAL_TIMEOUT = 60L
        private var CONNECT_TIMEOUT = 60L
        private var WRITE_TIMEOUT = 60L
        private var READ_TIMEOUT = 60L
        /**
         * 20 × 1024 × 1024 = 20,971,520 bytes (20 MiB). The product is computed as an Int and then
         * widened, and it fits well under the Int limit.
         */
        private var CACHE_SIZE = (20 * 1024 * 1024).toLong()
    }

    @Singleton
    @Provides
    fun provideCache(context: Context): Cache = Cache(
            File(context.cacheDir, "cacheResponses"),
            CACHE_SIZE)

    @Singleton
    @Provides
    fun provideOkHttpClient(context: Context,
                            appIdInterceptor: AppIdInterceptor,
                            authTokenInterceptor: AuthTokenInterceptor): OkHttpClient {
        // Network interceptors run in the order they are added, so the app id interceptor runs
        // before the auth token one. They see each request as it goes on the wire, so they do not
        // run for responses served without a network call.
        return OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .addNetworkInterceptor(appIdInterceptor)
                .addNetworkInterceptor(authTokenInterceptor)
                .build()
    }

    /**
     * Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted names or
     * single-quoted strings.
     */
    @Singleton
    @Provides
    fun provideGson(): Gson = GsonBuilder()
            .setLenient()
            .create()

    /**
     * The base URL must end with a slash or Retrofit throws. The system property
     * "cooperspeople.api.url" points the app at another server, such as a local one. The RxJava2
     * adapter lets service methods return Rx types.
     */
    @Singleton
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient, gson: Gson): Retrofit =
            Retrofit.Builder()
                    .baseUrl(System.getProperty("cooperspeople.api.url", "https://loyalty-api.example/"))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClient)
                    .build()

    /**
     * Retrofit builds a proxy whose methods issue calls through the client above. Creating it
     * sends no request.
     */
    @Singleton
    @Provides
    fun provideApiRequestService(retrofit: Retrofit): ApiRequestService = retrofit.create(ApiRequestService::class.java)
}

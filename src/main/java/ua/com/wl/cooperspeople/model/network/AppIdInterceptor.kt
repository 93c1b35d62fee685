/*
 * OkHttp interceptor that copies each outgoing request, adds an X-APPLICATION-ID header holding
 * the fixed app id from NetworkUrls, and passes the copy on down the chain.
 */
package ua.com.wl.cooperspeople.model.network

import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Interceptor

@Singleton
class AppIdInterceptor
@Inject constructor() : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        val request = chain.request()

        val requestWithId = request.newBuilder()
                .addHeader("X-APPLICATION-ID", NetworkUrls.DLP_APP_ID)
                .build()

        return chain.proceed(requestWithId)
    }
}

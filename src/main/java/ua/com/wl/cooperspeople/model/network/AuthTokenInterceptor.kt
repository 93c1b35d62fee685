/*
 * OkHttp interceptor that attaches the saved access token to each request as an "Authorization:
 * Token <value>" header, or sends an unchanged copy when no token is stored. After the reply
 * arrives, a 403 status posts an InvalidTokenEvent on the message bus, yet the response is still
 * returned to the caller as is.
 */
package ua.com.wl.cooperspeople.model.network

import android.content.Context

import java.io.IOException

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.Interceptor

import ua.com.wl.cooperspeople.managers.SharedPreferencesManager
import ua.com.wl.cooperspeople.model.bus.events.InvalidTokenEvent
import ua.com.wl.cooperspeople.utils.MessageEventBus

@Singleton
class AuthTokenInterceptor
@Inject constructor(val sharedPreferencesManager: SharedPreferencesManager,
                    val context: Context) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        // Read on every request rather than cached, so a token saved or cleared later takes effect
        // on the next call.
        val accessToken = sharedPreferencesManager.getAccessToken()

        val authRequest =
                if (accessToken.isNullOrEmpty()) {
                    chain.request().newBuilder()
                            .build()
                } else {
                    chain.request().newBuilder()
                            .addHeader("Authorization", "Token " + accessToken)
                            .build()
                }

        val response = chain.proceed(authRequest)
        if (response.code() == 403) {
            MessageEventBus.send(InvalidTokenEvent())
        }

        return response
    }
}

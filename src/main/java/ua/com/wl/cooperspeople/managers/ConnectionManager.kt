/*
 * Reports whether the device has a connected active network, using the ConnectivityManager system
 * service obtained from the injected context.
 */
package ua.com.wl.cooperspeople.managers

import android.content.Context
import android.net.ConnectivityManager

import javax.inject.Inject

class ConnectionManager @Inject constructor(private val context: Context) {

    fun isConnected(): Boolean {
            val connectivityManager = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

            val activeNetworkInfo = connectivityManager?.activeNetworkInfo
            // A missing service and a missing active network both end in false.
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.isConnected
            }
            return false
    }
}

/*
 * Writes debug messages to logcat under one fixed tag, and a null message is logged as the text
 * "null" through toString.
 */
package ua.com.wl.cooperspeople.utils

import android.util.Log

class CoopersPeopleLogger {
    companion object {
        fun showLog(message: String?) {
            Log.d("DevTrace", message.toString())
        }
    }
}

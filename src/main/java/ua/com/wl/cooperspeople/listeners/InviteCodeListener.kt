/*
 * Callback with two outcomes: an invite code was saved, or none was given.
 */
package ua.com.wl.cooperspeople.listeners

interface InviteCodeListener {
    fun onCodeSaved(code: String)

    fun onCodeEmpty()
}

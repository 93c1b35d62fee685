/*
 * Callback for first and repeated selection of a navigation item, which may be null.
 */
package ua.com.wl.cooperspeople.listeners

import android.view.MenuItem

interface NavigationClickListener {

    fun onNavigationItemSelected(menuItem: MenuItem?)

    fun onNavigationItemReselected(menuItem: MenuItem?)
}

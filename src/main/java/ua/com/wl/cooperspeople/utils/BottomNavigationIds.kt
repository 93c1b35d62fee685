/*
 * Holds fixed integer ids for bottom navigation items as compile-time constants.
 */
package ua.com.wl.cooperspeople.utils

class BottomNavigationIds {
    companion object {
        const val idBasket = 15
        const val idBooking = 16
        const val idNews = 17
    }
}

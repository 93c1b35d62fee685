/*
 * Top-level Android helpers with no shared state. They cover the soft keyboard of the focused
 * view, screen size, connectivity, toasts, MaterialDialog builders, error-body parsing, the
 * version label and dp/px conversion. Two functions wire navigation. Drawer clicks are reported
 * only after the drawer has finished closing. A BottomNavigationView and a ViewPager are kept in
 * step through menu positions found by getItemPos, so menu item order must match page order.
 */
@file:JvmName("ExtensionsKt")

package ua.com.wl.cooperspeople.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Point
import android.net.ConnectivityManager
import android.util.DisplayMetrics
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson

import okhttp3.ResponseBody

import ua.com.wl.cooperspeople.R
import ua.com.wl.cooperspeople.listeners.NavigationClickListener
import ua.com.wl.cooperspeople.listeners.SimpleCallback
import ua.com.wl.cooperspeople.model.entities.errors.ErrorResponse

/**
 * Does nothing when no view has focus; otherwise it hides the keyboard for that view's window and
 * then clears the view's focus.
 */
fun Activity.hideKeyBoard() {
    val view = currentFocus
    if (view != null) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)

        view.clearFocus()
    }
}

/**
 * Only acts when some view has focus; SHOW_IMPLICIT requests the keyboard without forcing it.
 */
fun Activity.showKeyboard() {
    val view = currentFocus

    view?.let {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * Reads the display size into a Point and returns x when the configuration is portrait, and y in
 * every other orientation.
 */
fun Activity.getScreenWidth(): Int {
    val wm = windowManager
    val display = wm.defaultDisplay
    val size = Point()
    display.getSize(size)
    return if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        size.x
    } else size.y
}

/**
 * Returns x only when the configuration is landscape, and y otherwise, including an undefined
 * orientation.
 */
fun Activity.getScreenHeight(): Int {
    val wm = windowManager
    val display = wm.defaultDisplay
    val size = Point()
    display.getSize(size)
    return if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        size.x
    } else size.y
}

/**
 * False when the service is unavailable, there is no active network, or that network is not
 * connected.
 */
fun Context.isNetworkConnected(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    val activeNetworkInfo = connectivityManager?.activeNetworkInfo

    return activeNetworkInfo?.isConnected ?: false
}

fun Context.showToast(text: String, duration: Int = Toast.LENGTH_SHORT) {

    Toast.makeText(this, text, duration).show()
}

/**
 * Builds, but does not show, an indeterminate progress dialog that neither back nor an outside
 * touch can dismiss, so the caller must dismiss it.
 */
fun Context.generateProgressDialog(): MaterialDialog {

    return MaterialDialog.Builder(this)
        .content(getString(R.string.loading))
        .widgetColorRes(R.color.dark_blue)
        .contentColorRes(R.color.dark_blue)
        .titleColorRes(R.color.dark_blue)
        .backgroundColorRes(R.color.white)
        .cancelable(false)
        .canceledOnTouchOutside(false)
        .progress(true, 0)
        .build()
}

/**
 * The dialog can only be closed with its OK button. That button dismisses it first and then runs
 * the optional callback.
 */
fun Context.generateMessageDialog(text: String, simpleCallback: SimpleCallback? = null): MaterialDialog {

    return MaterialDialog.Builder(this)
        .content(text)
        .contentColorRes(R.color.dark_blue)
        .positiveColorRes(R.color.dark_blue)
        .titleColorRes(R.color.dark_blue)
        .backgroundColorRes(R.color.white)
        .cancelable(false)
        .canceledOnTouchOutside(false)
        .positiveText(getString(R.string.okay))
        .onPositive(object : MaterialDialog.SingleButtonCallback {
            override fun onClick(dialog: MaterialDialog, which: DialogAction) {

                dialog.dismiss()

                simpleCallback?.onCalled()
            }
        })
        .build()
}

fun ResponseBody.getErrorResponse(): ErrorResponse? {

    try {
        // The body is consumed here, so it cannot be read again.
        // Any read or parse failure yields null, as does an empty body, for which Gson returns
        // null.
        return Gson().fromJson(string(), ErrorResponse::class.java)
    } catch (e: Exception) {

    }

    return null
}

/**
 * Produces "Version " plus the package's versionName, or an empty string if the package manager
 * cannot find this package.
 */
fun Context.getAppVersion(): String {

    return try {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)

        "Version " + packageInfo.versionName
    } catch (e: PackageManager.NameNotFoundException) {

        return ""
    }

}

/**
 * Defers the click so the caller's handler runs after the drawer animation ends, not while the
 * drawer is still open.
 */
fun NavigationView.setClickListener(drawerLayout: DrawerLayout, navigationClickListener: NavigationClickListener) {

    setNavigationItemSelectedListener(object : NavigationView.OnNavigationItemSelectedListener {
        override fun onNavigationItemSelected(item: MenuItem): Boolean {

            // Read before returning true, because returning true marks the item as checked. This
            // is what tells a repeat tap apart from a new selection.
            val isItemAlreadySelected = item.isChecked

            //Closing drawer on item click
            drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
                override fun onDrawerSlide(drawerView: View, slideOffset: Float) {}

                override fun onDrawerOpened(drawerView: View) {}

                override fun onDrawerClosed(drawerView: View) {

                    // The listener removes itself, so each click is dispatched exactly once and
                    // listeners do not pile up across clicks.
                    drawerLayout.removeDrawerListener(this)

                    if (isItemAlreadySelected)
                        navigationClickListener.onNavigationItemReselected(item)
                    else
                        navigationClickListener.onNavigationItemSelected(item)
                }

                override fun onDrawerStateChanged(newState: Int) {}
            })

            // The one-shot listener is added before this close call so that the closing is seen.
            drawerLayout.closeDrawer(GravityCompat.START)

            return true
        }
    })
}

/**
 * Get 0-based position of a MenuItem inside this Menu, or -1 if no MenuItem has the given ID.
 *
 * @param menuItem MenuItem.
 */
fun Menu.getItemPos(menuItem: MenuItem): Int {

    // Linear scan that matches by itemId, not by object identity. For example, in a menu whose
    // items have ids A, B, C, an item with id C yields 2.
    for (i in 0 until size()) {

        val item = getItem(i)

        if (item.itemId == menuItem.itemId)
            return i
    }

    return -1
}

/**
 * Sets up a [ViewPager] with the [BottomNavigationView].
 *
 * @param viewpager The viewPager for BottomNavigationView.
 */
fun BottomNavigationView.setupWithViewPager(viewpager: ViewPager) {

    setOnNavigationItemSelectedListener(object : BottomNavigationView.OnNavigationItemSelectedListener {
        override fun onNavigationItemSelected(item: MenuItem): Boolean {

            // The tapped item's position becomes the page index, with a smooth scroll.
            viewpager.setCurrentItem(menu.getItemPos(item), true)

            return true
        }
    })

    viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageSelected(position: Int) {

            // The reverse direction: the selected page index picks the menu item to check, so the
            // pager must not have more pages than the menu has items.
            val menuItem = menu.getItem(position)
            menuItem.isChecked = true
        }

        override fun onPageScrollStateChanged(state: Int) {}
    })
}

/**
 * Scales by densityDpi / 160 and truncates toward zero. For example, at 480 dpi the factor is 3.0,
 * so 10.5 dp gives 31 px.
 */
fun Context.dpToPx(dp: Float): Int {
    return (dp * (resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())).toInt()
}
/**
 * The inverse of dpToPx, also truncated: at 480 dpi, 46 px gives 15 dp.
 */
fun Context.pxToDp(px: Float): Int {
    return (px / (resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())).toInt()
}

/*
 * Drives the news feed under Robolectric through three screens: the all-news list opened from the
 * drawer, a shop's own news tab, and the single-news screen. Two private helpers navigate to a
 * list and return it once it has rows or an error. Each test signs in first, then checks row
 * counts, rendered texts, the intents that taps start, and the balance that the server and the
 * cached profile report. Paging is checked by counts: a first page of five rows grows to eight
 * after a far scroll and drops back to five on pull-to-refresh.
 */
package ua.com.wl.cooperspeople

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import java.util.concurrent.TimeUnit

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

import ua.com.wl.cooperspeople.view.activities.MainActivity
import ua.com.wl.cooperspeople.view.activities.NewsFinalActivity
import ua.com.wl.cooperspeople.view.activities.ShopFinalActivity
import ua.com.wl.cooperspeople.view.fragments.NewsFragment

class NewsTest : AppTestBase() {

    /**
     * Returns the all-news RecyclerView only after its adapter holds at least one row, so callers
     * can read counts or rows straight away.
     */
    private fun openAllNews(main: MainActivity): RecyclerView {
        val list = openFromDrawer<NewsFragment>(main, R.string.menu_all_news).view!!.findViewById<RecyclerView>(R.id.newsRecyclerView)
        waitUntil { list.adapter!!.itemCount > 0 }
        return list
    }

    /** Opens a shop from the main page and picks its news tab. */
    private fun openShopNews(main: MainActivity, row: Int, shopName: String): View {
        val list = main.findViewById<RecyclerView>(R.id.mainRecyclerView)
        // The index must exist before rowAt is used: row 2 needs at least three items in the main
        // page list.
        waitUntil { list.adapter!!.itemCount > row }
        val shopRow = rowAt(list, row)
        // Checks that the index points at the expected shop before tapping it, so a reordered main
        // page fails here and not later on the wrong shop.
        assertTrue(texts(shopRow).contains(shopName))
        shopRow.findViewById<View>(R.id.shopGeneralItemContainer).performClick()
        // The tap only records an intent on the main activity, so the shop screen is built from
        // that intent to carry its extras.
        val shop = Robolectric.buildActivity(ShopFinalActivity::class.java, awaitStartedActivity(main)).setup().get()
        waitUntil { shop.findViewById<View>(R.id.bottomNavigationViewShop).isShown }
        clickText(shop.findViewById(R.id.bottomNavigationViewShop), shop.getString(R.string.news))
        // Waits for a resumed, shown NewsFragment, because the lookup on the next line needs one
        // with a view.
        settle(shop) { shop.supportFragmentManager.fragments.any { it is NewsFragment && it.isResumed && it.view!!.isShown } }
        val page = shop.supportFragmentManager.fragments.first { it is NewsFragment }.view!!
        // Returns on either the empty-feed error text or the first rows, so both the shop-news
        // test and the empty-feed test can use this helper.
        waitUntil { page.findViewById<View>(R.id.newsErrorText).isShown || page.findViewById<RecyclerView>(R.id.newsRecyclerView).adapter!!.itemCount > 0 }
        return page
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun allNewsLoadsNextPageOnScrollAndPullReloads() = realDrawing {
        signIn()
        val main = launchMain()
        val list = openAllNews(main)
        assertEquals(5, list.adapter!!.itemCount)

        // Scrolling far past the end of the five rows requests the next page, which adds three
        // rows for eight in all.
        list.scrollBy(0, 10000)
        waitUntil { list.adapter!!.itemCount == 8 }

        val row = rowAt(list, 0)
        // The item image must span the list's width minus the row's left and right padding.
        assertEquals(list.width - row.paddingLeft - row.paddingRight, row.findViewById<View>(R.id.newsItemImage).width)
        pull(main.findViewById(R.id.newsSwipeRefresh))
        // Pull-to-refresh reloads from the first page, so eight rows fall back to five.
        settle(main) { list.adapter!!.itemCount == 5 }
    }

    @Test
    fun rebuiltNewsListAppendsTheNextPageOnce() {
        signIn()
        val main = launchMain()
        openAllNews(main)
        rebuildView(shown(main)!!)
        // The RecyclerView is looked up again because rebuilding replaces the fragment's view
        // along with the old list.
        val list = main.findViewById<RecyclerView>(R.id.newsRecyclerView)
        waitUntil { list.adapter!!.itemCount == 5 }
        list.scrollBy(0, 10000)
        waitUntil { list.adapter!!.itemCount >= 8 }
        // After waiting for at least eight rows, an exact eight shows the second page was appended
        // only once; a doubled append would give eleven.
        assertEquals(8, list.adapter!!.itemCount)
    }

    @Test
    fun shopNewsPageShowsOnlyThatShopsNews() {
        signIn()
        val page = openShopNews(launchMain(), 2, "Cafe Podil")
        val list = page.findViewById<RecyclerView>(R.id.newsRecyclerView)
        // That shop has a single news item, and tapping it must pass id "4" to the news screen.
        assertEquals(1, list.adapter!!.itemCount)
        waitUntil { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.newsItemContainer).performClick()
        // The page's context is the shop activity, because the news fragment lives inside it.
        val shop = page.context as ShopFinalActivity
        assertEquals("4", awaitStartedActivity(shop).getStringExtra(NewsFinalActivity.newIdKey))
    }

    @Test
    fun emptyFeedShowsNoNewsText() {
        // This second consumer's token leads to a shop whose news feed is empty, so only the error
        // text appears.
        signIn("stub-token-consumer-2")
        val page = openShopNews(launchMain(), 1, "Cafe Rynok Square")
        assertEquals(app.getString(R.string.no_news_error),
                page.findViewById<TextView>(R.id.newsErrorText).text.toString())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun newsScreenShowsItemAndPaysForViewingOnce() = withComputationClock { clock ->
        signIn()
        val main = launchMain()
        openAllNews(main).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.newsItemContainer).performClick()
        val intent = awaitStartedActivity(main)
        assertEquals("1", intent.getStringExtra(NewsFinalActivity.newIdKey))
        // The screen is built from the intent that the row tap started, so it receives the news id
        // "1".
        val screen = Robolectric.buildActivity(NewsFinalActivity::class.java, intent).setup().get()
        val root = screen.window.decorView
        waitUntil { texts(root).contains("Bonuses for reading the summer news") }
        // the short description, the bonus for viewing and the consumer's balance
        assertTrue(texts(root).containsAll(listOf("Read this news and get 10 bonuses", "10", "150")))
        val html = shadowOf(find(root) { it is WebView } as WebView).lastLoadDataWithBaseURL.data
        // The HTML handed to the WebView must wrap the content in exactly one html element.
        assertEquals(1, Regex("<html>").findAll(html).count())
        assertTrue(html.contains("<p>Read this news and get 10 bonuses</p>"))
        val content = find(root) { it is NestedScrollView }!!
        // Waits for the image inside the scroll content to be decoded into a bitmap.
        waitUntil { (find(content) { it is ImageView } as ImageView).drawable is BitmapDrawable }

        assertEquals(150, serverBalance())
        // One second on the computation clock lets the viewing reward reach the server, after
        // which its balance moves off 150.
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        waitUntil { serverBalance() != 150 }
        clock.advanceTimeBy(5, TimeUnit.SECONDS)
        waitUntil { texts(root).contains("160") }
        // 150 plus the 10-bonus reward gives 160; still reading 160 after five more seconds shows
        // the reward was paid only once, on the server and in the cached profile.
        assertEquals(160, serverBalance())
        assertEquals(160, prefs().getProfile()!!.balance)
        // the long title is ellipsized before the toolbar's balance, which stays in sight
        frames(screen)
        val toolbar = screen.findViewById<View>(R.id.toolbarNewsFinal)
        val balance = find(toolbar) { it is TextView && it.text.toString() == "160" }!!
        val title = find(toolbar) { it is TextView && it.text.toString() == "Bonuses for reading the summer news" }!!
        // A positive balance width rules out a collapsed balance view passing the overlap check;
        // the title's right edge must not pass the balance's left edge.
        assertTrue(balance.width > 0 && title.right <= balance.left)
    }

    @Test
    fun unknownNewsShowsRequestErrorWithCode() {
        signIn()
        val intent = Intent(app, NewsFinalActivity::class.java).putExtra(NewsFinalActivity.newIdKey, "999")
        val screen = Robolectric.buildActivity(NewsFinalActivity::class.java, intent).setup().get()
        val error = screen.findViewById<TextView>(R.id.newsFinalErrorText)
        waitUntil { error.isShown }
        // An unknown id such as "999" yields HTTP 404, shown as the request-error string followed
        // by a space and the code.
        assertEquals(screen.getString(R.string.request_error) + " 404", error.text.toString())
    }
}

/*
 * Covers a commune's channels: unread marks on IndexActivity's commune tab and rail, likes and
 * deletes in post lists, and the web screen's JS bridge. Membership and identification are written
 * straight into the server under its lock, while posts and comments go through the app's view
 * models as the signed-in user. Because signIn replaces the stored token, another user's post is
 * made by signing that user in, publishing, and then restoring the first token with
 * CxCacheUtils.localUserToken. waitWithClock moves the main looper's clock forward on each poll,
 * so polling and image loads run. rowWith scrolls each position into view so its row is bound
 * before it is searched.
 */
package com.pelritec.commune

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.google.android.material.tabs.TabLayout
import com.pelritec.commune.constants.CxEnvironment
import com.pelritec.commune.model.CommuneModel
import com.pelritec.commune.ui.activity.ChannelPostListActivity
import com.pelritec.commune.ui.activity.IndexActivity
import com.pelritec.commune.ui.activity.PersonalPageActivity
import com.pelritec.commune.ui.activity.WebViewActivity
import com.pelritec.commune.utils.CxCacheUtils
import com.pelritec.commune.viewmodel.ArticleViewModel
import com.pelritec.commune.viewmodel.CommentViewModel
import com.pelritec.commune.viewmodel.CommuneViewModel
import com.pelritec.commune.weight.webview.AppJsInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import server.Api
import java.time.Duration

/** A commune's channels (the commune tab on the default screen, the lists on the phone's, w360dp-h640dp-xhdpi): unread marks, reactions and deletes in post lists, the web screen's JS bridge. */
@RunWith(RobolectricTestRunner::class)
class ChannelJobsTest : AppTestBase() {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Cancelled users are skipped; first throws when no live user has the phone.
     */
    private fun idOf(phone: String) = synchronized(server.api()) { server.api().users.values.first { it.phone == phone && !it.cancelled }.id }

    /**
     * single fails when the text matches no post or several, so each test publishes a text of its
     * own.
     */
    private fun post(text: String) = synchronized(server.api()) { server.api().posts.values.single { it.pureContent == text } }

    /** Signs a new user in and makes them a plain member of the commune (a join is another screen's job). */
    private fun signInMember(phone: String, communeId: String): String {
        signIn(phone)
        val id = idOf(phone)
        // Joining is written straight into the commune's member list, so the new user is a member
        // without the join flow.
        synchronized(server.api()) { server.api().communes.first { it.id == communeId }.members.add(Api.Member().apply { userId = id; joinTime = System.currentTimeMillis() }) }
        return id
    }

    /** Publishes through the app's ArticleViewModel as the signed-in user. */
    private fun publish(communeId: String, channelId: String, text: String) {
        val vm = ArticleViewModel()
        vm.pushArticle(communeId, channelId, text, text, "<p>$text</p>", emptyList())
        // Any result, success or not, ends the wait; the value itself is not checked.
        waitUntil { vm.pushArticleState.value != null }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Unlike plain waitUntil, each poll moves the clock 100 ms forward, so delayed and repeating
     * tasks get to run.
     */
    private fun waitWithClock(done: () -> Boolean) = waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /**
     * Scrolls to each adapter position in turn and idles so its holder is bound; returns the first
     * row whose texts contain the text, or null after the last position.
     */
    private fun rowWith(rv: RecyclerView, text: String): View? = (0 until (rv.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { i ->
        rv.scrollToPosition(i)
        idle()
        rv.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { texts(it).any { t -> t.contains(text) } }
    }

    /** The unread counts the server reports for the signed-in user (#15, through the app's view model). */
    private fun unreadOnServer(communeId: String): Int {
        // A fresh view model asks the server directly, so the count does not depend on what the
        // screen shows.
        val vm = CommuneViewModel()
        vm.fetchCommuneChannelUnReadNum(communeId)
        waitUntil { vm.communeChannelUnReadNum.value != null }
        // Counts are summed over channels: one unread in one channel and none in the others gives
        // 1.
        return vm.communeChannelUnReadNum.value!!.data.orEmpty().sumOf { it.unReadNum }
    }

    @Test
    fun channelUnreadShowsOnPollAndClearsOnTapAndAllRead() {
        signInMember("13977710001", "102")
        val myToken = CxCacheUtils.userToken
        val index = Robolectric.buildActivity(IndexActivity::class.java).setup().get()
        val rail = index.findViewById<RecyclerView>(R.id.rv)
        // The rail fills asynchronously; commune 102 must be among its models before its position
        // is worked out.
        waitUntil { rail.bindingAdapter.models?.any { (it as CommuneModel).id == "102" } == true }
        idle()
        // Header rows come first in the adapter, so the position is headerCount plus the model
        // index.
        val position = rail.bindingAdapter.headerCount + rail.bindingAdapter.models!!.indexOfFirst { (it as CommuneModel).id == "102" }
        // A lambda rather than a value, so each check looks the holder up again after any
        // rebinding.
        val railMark = { rail.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.view_unread_mark).visibility }
        rail.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.layout_commune).performClick()
        // The commune tab's fragment is tagged with the commune id, and its list is looked up anew
        // on every call.
        val tab = { index.supportFragmentManager.findFragmentByTag("102")!!.requireView().findViewById<RecyclerView>(R.id.rv) }
        waitUntil { index.supportFragmentManager.findFragmentByTag("102")?.view?.let { texts(it).contains("江边跑团") } == true }
        waitWithClock { rowWith(tab(), "跑友论坛") != null }
        val notice = { rowWith(tab(), "跑友论坛")!!.findViewById<TextView>(R.id.tv_notice) }
        // Another account posts in the channel, then this user's token is put back so the screen
        // keeps polling as this user.
        val otherPosts = { text: String -> signIn("13800000002"); publish("102", "1021", text); CxCacheUtils.localUserToken(myToken) }
        otherPosts("今晚七点江边夜跑")
        // Each poll jumps five seconds so the screen's unread polling runs; one post by another
        // account shows 1.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); notice().isShown && notice().text.toString() == "1" }
        Thread.sleep(500) // a poll still on its way lands before the tap
        idle()
        // The tap opens the channel's post list and must hide the mark at once, before the server
        // confirms.
        rowWith(tab(), "跑友论坛")!!.performClick()
        assertEquals(ChannelPostListActivity::class.java.name, shadowOf(index).nextStartedActivity.component!!.className)
        assertFalse(notice().isShown)
        // The server's count reaching 0 shows the tap also marked the channel read there.
        waitUntil { unreadOnServer("102") == 0 }
        otherPosts("明早六点江边晨跑")
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); notice().isShown }
        // A second post brings back one unread, shown both on the channel row and as the commune's
        // mark in the rail.
        assertEquals(1, unreadOnServer("102"))
        assertEquals(View.VISIBLE, railMark())
        // The tab's menu opens a settings dialog whose clean-messages action marks everything
        // read; the mark and the server's count check both sides.
        index.supportFragmentManager.findFragmentByTag("102")!!.requireView().findViewById<View>(R.id.im_menu).performClick()
        dialogOf(index, "tag_setting_dialog").findViewById<View>(R.id.tv_clean_msg).performClick()
        waitWithClock { railMark() == View.GONE }
        assertEquals(0, unreadOnServer("102"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun likeOnChannelPostRowCountsOnServer() {
        // Another account publishes before the member signs in, so the row is someone else's post.
        signIn("13800000002")
        publish("102", "1021", "新买的跑鞋很轻")
        val me = signInMember("13977710002", "102")
        // The logo extra is the host joined with the commune's stored logo path.
        val logo = CxEnvironment.HOST + synchronized(server.api()) { server.api().communes.first { it.id == "102" }.logo }
        val intent = Intent(app, ChannelPostListActivity::class.java).putExtra("key_str_commune_id", "102").putExtra("key_str_channel_id", "1021")
            .putExtra("key_str_logo", logo).putExtra("key_str_channel_name", "跑友论坛").putExtra("key_boolean_join", true).putExtra("key_position_type", 0)
        val list = Robolectric.buildActivity(ChannelPostListActivity::class.java, intent).setup().get()
        // The list's fragment has no tag used here, so the first fragment view holding an rv is
        // taken.
        val rv = { list.supportFragmentManager.fragments.firstNotNullOf { it.view?.findViewById<RecyclerView>(R.id.rv) } }
        // With the commune's logo in the title bar, the post row is laid out on the phone's screen.
        waitWithClock { list.findViewById<ImageView>(R.id.ivTitleIcon).drawable is BitmapDrawable && rowWith(rv(), "新买的跑鞋很轻") != null }
        // On the phone-sized configuration the row must be shown with a real size, not only be
        // present in the adapter.
        rowWith(rv(), "新买的跑鞋很轻")!!.let { assertTrue(it.isShown && it.width > 0 && it.height > 0) }
        assertTrue(texts(list).containsAll(listOf("跑友论坛", "小林")))
        rowWith(rv(), "新买的跑鞋很轻")!!.findViewById<View>(R.id.tvLike).performClick()
        waitUntil { rowWith(rv(), "新买的跑鞋很轻")!!.findViewById<TextView>(R.id.tvLike).text == "1" }
        assertTrue(rowWith(rv(), "新买的跑鞋很轻")!!.findViewById<View>(R.id.tvLike).isSelected)
        // The LIKE set holds only this member's id.
        synchronized(server.api()) { assertEquals(setOf(me), post("新买的跑鞋很轻").likes["LIKE"]) }
    }

    /** An identified new member (the identification is another screen's job) with one post and one comment of theirs, on their page's [tab]. */
    private fun ownPage(phone: String, text: String, tab: Int): Pair<PersonalPageActivity, () -> View?> {
        val me = signInMember(phone, "102")
        // Marked identified on the server directly, so the user publishes and comments without the
        // real-name flow.
        synchronized(server.api()) { server.api().users.getValue(me).identified = true }
        publish("102", "1021", text)
        val comments = CommentViewModel()
        // The comment is on the user's own post, so both tabs of their page have a row holding the
        // text.
        comments.createComment(post(text).id, post(text).id, "ARTICLE", "补充：$text", "102")
        waitUntil { comments.createCommentResultData.value != null }
        val intent = Intent(app, PersonalPageActivity::class.java).putExtra("key_user_id", me).putExtra("key_page_index", tab)
        val page = Robolectric.buildActivity(PersonalPageActivity::class.java, intent).setup().get()
        // Tapping the tab makes that page current, so the pager creates its fragment.
        page.findViewById<TabLayout>(R.id.tabLayout).getTabAt(tab)!!.view.performClick()
        // ViewPager2's FragmentStateAdapter tags each fragment f plus its item id, here the tab
        // index.
        val list = { page.supportFragmentManager.findFragmentByTag("f$tab")?.view?.findViewById<RecyclerView>(R.id.rv) }
        // A lambda, so each call finds the list and row anew; it yields null while the fragment
        // has no view or the row is gone.
        return page to { list()?.let { rowWith(it, text) } }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun deletingOwnPostOnPersonalPage() {
        val (_, row) = ownPage("13977710003", "周日长距离二十公里", 1)
        waitWithClock { row() != null }
        // Delete asks for confirmation; the row leaving the list and the server's deleted flag
        // both prove it.
        row()!!.findViewById<View>(R.id.tvPostDelete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil { row() == null }
        synchronized(server.api()) { assertTrue(post("周日长距离二十公里").deleted) }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun deletingOwnCommentOfDeletedPostOnPersonalPage() {
        val (_, row) = ownPage("13977710004", "补水站设在三公里处", 2)
        val posts = ArticleViewModel()
        posts.deleteArticle(post("补水站设在三公里处").id) // the comment's post is gone first
        // Waits for success rather than any answer, so the post is really deleted before the
        // comment row is used.
        waitUntil { posts.deleteArticleData.value?.success == true }
        // The comment must still be listed even though its post is deleted.
        waitWithClock { row() != null }
        row()!!.findViewById<View>(R.id.tvPostDelete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil { row() == null }
        // Matched by its content, this comment must now carry the deleted flag.
        synchronized(server.api()) { assertTrue(server.api().comments.values.single { it.content == "补充：补水站设在三公里处" }.deleted) }
    }

    @Test
    fun webPageGoBackClosesScreen() {
        val intent = Intent(app, WebViewActivity::class.java).putExtra("key_string_url", "https://web.example/reading-club/events")
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // Walks the view tree level by level, mapping each level to all its children until a level
        // is empty, and returns the first WebView found.
        val view = { root: View -> generateSequence(listOf(root)) { l -> l.flatMap { (it as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) } ?: emptyList() }.ifEmpty { null } }.flatten().filterIsInstance<WebView>().firstOrNull() }
        waitUntil { view(web.window.decorView) != null }
        // Fetches the object the screen registered under the bridge's name from Robolectric's
        // WebView shadow, so it can be called directly as page script would.
        val bridge = shadowOf(view(web.window.decorView)!!).getJavascriptInterface(AppJsInterface.JS_INTERFACE_NAME) as AppJsInterface
        assertFalse(web.isFinishing)
        // A goback action from the screen's own page finishes the activity at once.
        bridge.action("{\"type\":\"goback\"}")
        assertTrue(web.isFinishing)
    }

    @Test
    fun webPageOfAnotherSiteDoesNotReachBridge() {
        val intent = Intent(app, WebViewActivity::class.java).putExtra("key_string_url", "https://web.example/reading-club/events")
        val web = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        // views collects every WebView under the window, and single then requires exactly one.
        waitUntil { views(web.window.decorView, WebView::class.java).isNotEmpty() }
        val page = views(web.window.decorView, WebView::class.java).single()
        // the page leads on to another site, whose script calls the bridge
        shadowOf(page).performSuccessfulPageLoadClientCallbacks()
        // After this load the WebView's current URL is on another host, where the same bridge call
        // is made.
        page.loadUrl("https://other.example/news")
        idle()
        (shadowOf(page).getJavascriptInterface(AppJsInterface.JS_INTERFACE_NAME) as AppJsInterface).action("{\"type\":\"goback\"}")
        // The screen stays open, so the goback sent while the other site is shown had no effect.
        assertFalse(web.isFinishing)
    }
}

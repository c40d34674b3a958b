/*
 * Drives the member screens under Robolectric against the test server, reading and changing its
 * data mostly under a lock on server.api(). Most tests sign a user in, sometimes first making them
 * a plain member by adding a record straight to the server. They then open an activity, or reach
 * the commune settings dialog through the index rail and the commune tab, tap through it, and wait
 * for text, a toast or a change in server state. Lists load through an animated pull-to-refresh,
 * so their waits also move the main looper's clock.
 */
package com.pelritec.commune

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.PageRefreshLayout
import com.drake.brv.utils.bindingAdapter
import com.pelritec.commune.model.CommuneModel
import com.pelritec.commune.ui.activity.CommuneSetNickNameActivity
import com.pelritec.commune.ui.activity.IndexActivity
import com.pelritec.commune.ui.activity.MemberListActivity
import com.pelritec.commune.ui.activity.PersonalPageActivity
import com.pelritec.commune.ui.activity.SaveShareRoomPicActivity
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.Api
import java.time.Duration

/** Commune members (on a tall screen, so that whole lists are laid out): the member list and its search, the nickname, the commune settings, a person's page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1800dp")
class MemberJobsTest : AppTestBase() {

    /**
     * The Robolectric application, used as the context of the explicit intents below.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun commune(id: String) = server.api().communes.first { it.id == id }

    /**
     * Skips cancelled accounts, so a phone whose earlier account was cancelled still resolves to
     * its live user; throws if there is none.
     */
    private fun idOf(phone: String) = synchronized(server.api()) { server.api().users.values.first { it.phone == phone && !it.cancelled }.id }

    /** Signs a new user in and makes them a plain member of the commune (a join is another screen's job). */
    private fun signInMember(phone: String, communeId: String = "101"): String {
        signIn(phone)
        val id = idOf(phone)
        // Added straight to the server's member list with no type set; the new user's id is
        // returned so tests can find this member again.
        synchronized(server.api()) { commune(communeId).members.add(Api.Member().apply { userId = id; joinTime = System.currentTimeMillis() }) }
        return id
    }

    /**
     * Runs the tasks already due on the main looper without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** As [waitUntil], while the clock moves on too: the lists start by an animated pull-to-refresh. */
    private fun waitWithClock(done: () -> Boolean) = waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /**
     * Reads the texts of the dialog window's view tree through the base class's view overload.
     */
    private fun texts(dialog: Dialog) = texts(dialog.window!!.decorView)

    /** Scrolls the list row by row, as a user does, to the row that shows [text]. */
    private fun rowWith(rv: RecyclerView, text: String): View? = (0 until rv.adapter!!.itemCount).firstNotNullOfOrNull { i ->
        rv.scrollToPosition(i)
        // Lets the scroll lay out row i so that its view holder exists; a row that is not laid out
        // has none and yields null.
        idle()
        // The first row whose texts include the text wins and later rows are not visited; null
        // once every position has been tried.
        rv.findViewHolderForAdapterPosition(i)?.itemView?.takeIf { texts(it).contains(text) }
    }

    private fun memberList(positionType: Int): MemberListActivity {
        // The commune is always 101; positionType goes to the screen unchanged as an extra.
        val intent = Intent(app, MemberListActivity::class.java).putExtra("key_commune_id", "101")
            .putExtra("key_int_commune_position_type", positionType)
        return Robolectric.buildActivity(MemberListActivity::class.java, intent).setup().get()
    }

    /** Opens the index, taps the commune in the rail, then the commune tab's menu: the settings dialog. */
    private fun communeSettings(communeId: String): Pair<IndexActivity, Dialog> {
        // Built without being made visible; every caller signs in before this.
        val index = Robolectric.buildActivity(IndexActivity::class.java).setup().get()
        val rail = index.findViewById<RecyclerView>(R.id.rv)
        // The rail's models arrive from the server after setup, so this waits until the commune is
        // among them.
        waitUntil { rail.bindingAdapter.models?.any { (it as CommuneModel).id == communeId } == true }
        idle()
        // Adapter positions count the header rows before the models: with one header and the
        // commune first in the models, the position is 1.
        val position = rail.bindingAdapter.headerCount + rail.bindingAdapter.models!!.indexOfFirst { (it as CommuneModel).id == communeId }
        rail.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.layout_commune).performClick()
        // The commune tab has loaded once the fragment tagged with the commune id shows the
        // commune's name.
        waitUntil { index.supportFragmentManager.findFragmentByTag(communeId)?.view?.let { texts(it).contains(commune(communeId).name) } == true }
        index.supportFragmentManager.findFragmentByTag(communeId)!!.requireView().findViewById<View>(R.id.im_menu).performClick()
        // The menu tap opens the settings dialog, which is looked up by its fragment tag.
        return index to dialogOf(index, "tag_setting_dialog")
    }

    @Test
    fun memberListShowsMembersAndSearchFiltersByName() {
        signIn("13912360001")
        val list = memberList(1)
        val rows = list.findViewById<RecyclerView>(R.id.rv)
        waitWithClock { rowWith(rows, "阿青") != null }
        assertTrue(listOf("房主（1）", "老周", "林管理").all { rowWith(rows, it) != null })
        // Tapping the list's search box opens the search dialog, and the text is typed into that
        // dialog's own field.
        list.findViewById<View>(R.id.ed_search).performClick()
        val search = dialogOf(list, "tag_dialog_search_fragment")
        search.findViewById<EditText>(R.id.ed_search).setText("阿青")
        val results = search.findViewById<RecyclerView>(R.id.rv)
        waitWithClock { texts(results).contains("阿青") }
        assertFalse(texts(results).contains("老周"))
        assertFalse(texts(results).contains("林管理"))
    }

    @Test
    fun emptyLaterPageEndsLoadMore() {
        signIn("13912360009")
        val extra = List(49) { Api.Member().apply { userId = "4" } } // with the owner, one full page of 50
        synchronized(server.api()) { commune("103").members.addAll(extra) }
        // The finally removes the added members again, so commune 103 keeps its seed members for
        // the other tests.
        try {
            val list = Robolectric.buildActivity(MemberListActivity::class.java, Intent(app, MemberListActivity::class.java).putExtra("key_commune_id", "103")).setup().get()
            val refresh = list.findViewById<PageRefreshLayout>(R.id.page_refresh)
            waitWithClock { list.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount == 53 } // share row, 2 role rows, 50 members
            // Asks for the next page by hand; it comes back empty because all 50 members fit on
            // the first page.
            refresh.autoLoadMore()
            waitWithClock { lastToast() == "没有更多了" }
            waitWithClock { refresh.state == RefreshState.None } // the footer stops loading
        } finally {
            synchronized(server.api()) { commune("103").members.removeAll(extra) }
        }
    }

    @Test
    fun ownerLongPressesMemberAndReportsThem() {
        signIn("13800000001")
        // The count taken before the tap lets the wait below notice the one new report.
        val before = synchronized(server.api()) { server.api().reports.size }
        val list = memberList(20)
        val rows = list.findViewById<RecyclerView>(R.id.rv)
        var row: View? = null
        // The row is kept from inside the wait, because each round scrolls the list and finds the
        // row again.
        waitWithClock { rowWith(rows, "阿青")?.also { row = it } != null }
        row!!.performLongClick()
        val menu = dialogOf(list, "tag_settings_single_fragment")
        assertTrue(menu.findViewById<View>(R.id.tv_report).isShown)
        menu.findViewById<View>(R.id.tv_report).performClick()
        waitUntil { synchronized(server.api()) { server.api().reports.size > before } }
        synchronized(server.api()) {
            val report = server.api().reports.last()
            assertEquals("USER", report.get("reportTypeEnums").asString)
            // Target 3 is the seed member 阿青, and reporter 1 is the signed-in owner.
            assertEquals("3", report.get("targetId").asString)
            assertEquals("1", report.get("reporterId").asString)
        }
        waitUntil { lastToast() == "举报成功" }
    }

    /** A new member, on the phone screen, taps the nickname row of the settings menu (no nickname yet) and sets one. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun setNickNameSavesAndReturnsIt() {
        val me = signInMember("13912360003")
        val (index, settings) = communeSettings("101")
        val row = settings.findViewById<TextView>(R.id.tv_nick_name)
        // The row must start empty and lie inside the phone screen's visible area, not only be
        // marked as shown.
        assertTrue(row.text.isEmpty() && row.isShown && row.getGlobalVisibleRect(Rect()))
        row.performClick()
        val screen = follow(index, CommuneSetNickNameActivity::class.java)
        val input = screen.findViewById<EditText>(R.id.etInput)
        assertEquals("", input.text.toString())
        input.setText("夜读人")
        // The counter shows the characters typed over the limit: 夜读人 is 3 characters of 15.
        assertEquals("3/15", screen.findViewById<TextView>(R.id.tvInputLength).text.toString())
        screen.findViewById<View>(R.id.tv_complete).performClick()
        waitUntil { screen.isFinishing }
        assertEquals("昵称已修改", lastToast())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertEquals("夜读人", shadowOf(screen).resultIntent.getStringExtra("key_str_nick_name"))
        synchronized(server.api()) { assertEquals("夜读人", commune("101").members.first { it.userId == me }.nickname) }
        // Robolectric does not hand the result to the index by itself, so it is passed in here;
        // the settings row then shows the new nickname.
        shadowOf(index).receiveResult(screen.intent, Activity.RESULT_OK, shadowOf(screen).resultIntent)
        idle()
        assertEquals("夜读人", row.text.toString())
    }

    @Test
    fun memberQuitsCommuneFromSettings() {
        val me = signInMember("13912360004")
        val (index, settings) = communeSettings("101")
        settings.findViewById<View>(R.id.tv_commune_quit).performClick()
        // The confirm dialog is taken as the latest dialog shown, not looked up by a fragment tag.
        val confirm = ShadowDialog.getLatestDialog()
        assertTrue(texts(confirm).contains("退出"))
        confirm.findViewById<View>(R.id.btn_confirm).performClick()
        // Quitting first removes the member on the server; the commune's tab fragment then goes
        // away.
        waitUntil { synchronized(server.api()) { commune("101").members.none { it.userId == me } } }
        waitUntil { lastToast() == "已退出公社" }
        waitUntil { index.supportFragmentManager.findFragmentByTag("101") == null }
    }

    @Test
    fun ownerQuitOnlyToasts() {
        signIn("13800000001")
        val (_, settings) = communeSettings("101")
        settings.findViewById<View>(R.id.tv_commune_quit).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        // For the owner, the confirm text names 转让社长 instead of the plain quit text.
        assertTrue(texts(confirm).contains("转让社长"))
        confirm.findViewById<View>(R.id.btn_confirm).performClick()
        idle()
        assertEquals("公社已解散", lastToast())
        // The owner is still OWNER on the server and the settings dialog stays open: the tap only
        // toasts.
        synchronized(server.api()) { assertEquals("OWNER", commune("101").members.first { it.userId == "1" }.type) }
        assertTrue(settings.isShowing)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun shareFromSettingsSavesRoomPicture() {
        // Native graphics let the room picture be drawn as a real bitmap, so its QR code can be
        // read back from the album.
        signInMember("13912360005")
        val (index, settings) = communeSettings("101")
        settings.findViewById<View>(R.id.tv_commune_share).performClick()
        val share = dialogOf(index, "tag_share_dialog")
        assertTrue(texts(share).containsAll(listOf("微信好友", "朋友圈", "保存图片")))
        assertFalse(texts(share).contains("复制链接"))
        share.findViewById<View>(R.id.tv_save_pic).performClick()
        val save = follow(index, SaveShareRoomPicActivity::class.java)
        save.findViewById<View>(R.id.tvSavePic).performClick()
        waitUntil { save.isFinishing }
        assertEquals("保存成功", lastToast())
        // The saved picture must be the only one in the album, and its QR payload must end with
        // the commune code JSON for id 101.
        assertTrue(qrText(albumPictures().single()).endsWith("{\"type\":\"COMMUNE_CODE\",\"id\":\"101\"}"))
    }

    @Test
    fun personalPageTabsListPostsAndComments() {
        val phone = "13912360006"
        signIn(phone)
        val me = idOf(phone)
        // Seeds, straight into the server, one post by the user in channel 1011 of commune 101 and
        // one comment by the same user on that post.
        synchronized(server.api()) {
            val post = Api.Post().apply {
                id = "936060"; communeId = "101"; channelId = "1011"; userId = me; description = "读完了《边城》"
                pureContent = "翠翠的故事"; content = "<p>翠翠的故事</p>"; ctime = System.currentTimeMillis()
                // Each reaction kind starts with an empty set of users.
                listOf("LIKE", "NOTLIKE", "QUESTION").forEach { likes[it] = LinkedHashSet() }
            }
            server.api().posts[post.id] = post
            server.api().comments["936061"] = Api.Comment().apply {
                id = "936061"; articleId = post.id; userId = me; targetType = "ARTICLE"; targetId = post.id
                targetUserId = me; content = "补一句：值得重读"; floor = 1; ctime = post.ctime + 1
            }
        }
        // key_page_index 1 opens the page on tab 1, the posts list here.
        val intent = Intent(app, PersonalPageActivity::class.java).putExtra("key_user_id", me).putExtra("key_page_index", 1)
        val page = Robolectric.buildActivity(PersonalPageActivity::class.java, intent).setup().get()
        val tabs = page.findViewById<TabLayout>(R.id.tabLayout)
        // Page fragments are tagged f plus their position and exist only once created, so a page
        // can still be null here.
        val pageOf = { i: Int -> page.supportFragmentManager.findFragmentByTag("f$i")?.view }
        waitWithClock { pageOf(1)?.let { texts(it).any { t -> t.contains("读完了《边城》") } } == true }
        tabs.getTabAt(2)!!.view.performClick()
        waitWithClock { pageOf(2)?.let { texts(it).any { t -> t.contains("值得重读") } } == true }
        assertEquals(2, tabs.selectedTabPosition)
    }

    @Test
    fun personalPageListLoadsMoreAfterAFailedPage() {
        signIn("13912360013")
        val author = idOf("13912360013")
        // Eleven posts, each one second older than the one before: post 1 is the newest and post
        // 11 the oldest.
        synchronized(server.api()) {
            (1..11).forEach { n ->
                server.api().posts["9362$n"] = Api.Post().apply {
                    id = "9362$n"; communeId = "101"; channelId = "1011"; userId = author; description = "读书笔记第${n}篇"
                    pureContent = description; content = "<p>$description</p>"; ctime = System.currentTimeMillis() - n * 1000L
                    listOf("LIKE", "NOTLIKE", "QUESTION").forEach { likes[it] = LinkedHashSet() }
                }
            }
        }
        signIn("13912360014")
        val intent = Intent(app, PersonalPageActivity::class.java).putExtra("key_user_id", author).putExtra("key_page_index", 1)
        val page = Robolectric.buildActivity(PersonalPageActivity::class.java, intent).setup().get()
        val list = { page.supportFragmentManager.findFragmentByTag("f1")?.view }
        val rows = { list()?.findViewById<RecyclerView>(R.id.rv)?.adapter?.itemCount }
        // The first page holds ten of the eleven posts, leaving one for the next page.
        waitWithClock { rows() == 10 }
        // the second page fails once (the server does not find the author), then the user pulls up again
        val user = synchronized(server.api()) { server.api().users.remove(author)!! }
        val refresh = list()!!.findViewById<PageRefreshLayout>(R.id.page_refresh)
        refresh.autoLoadMore()
        waitWithClock { lastToast() == "用户不存在" }
        synchronized(server.api()) { server.api().users[author] = user }
        // Pulls up again until autoLoadMore returns true, that is, until the layout starts a new
        // load.
        waitWithClock { refresh.autoLoadMore() }
        waitWithClock { rows() == 11 }
    }

    @Test
    fun personalPageMenuShowsOneHourMute() {
        val muted = signInMember("13912360011", "102")
        // HOUR1 ending 3,600,000 ms (one hour) from now appears in the room list as 剩1小时.
        synchronized(server.api()) { commune("102").members.first { it.userId == muted }.apply { shutUpStatus = "HOUR1"; shutUpEnd = System.currentTimeMillis() + 3_600_000 } }
        signIn("13912360012")
        val page = Robolectric.buildActivity(PersonalPageActivity::class.java, Intent(app, PersonalPageActivity::class.java).putExtra("key_user_id", muted)).setup().get()
        page.findViewById<View>(R.id.ivMenu).performClick()
        dialogOf(page, "MoreMenuFragmentDialog").findViewById<View>(R.id.tv_member_no_speeching).performClick()
        val rooms = dialogOf(page, "ShutUpCommuneListDialog")
        waitUntil { texts(rooms).contains("江边跑团") }
        assertTrue(texts(rooms).contains("剩1小时"))
    }

    @Test
    fun personalPageMenuShowsSeedMutes() {
        signIn("13912360007")
        val intent = Intent(app, PersonalPageActivity::class.java).putExtra("key_user_id", "3")
        val page = Robolectric.buildActivity(PersonalPageActivity::class.java, intent).setup().get()
        waitUntil { texts(page).contains("阿青") }
        page.findViewById<View>(R.id.ivMenu).performClick()
        val menu = dialogOf(page, "MoreMenuFragmentDialog")
        // The seed member 3 is muted in exactly one room.
        assertTrue(texts(menu).any { it.contains("被1个房间禁言") })
        menu.findViewById<View>(R.id.tv_member_no_speeching).performClick()
        val rooms = dialogOf(page, "ShutUpCommuneListDialog")
        waitUntil { texts(rooms).contains("山城读书会") }
        assertTrue(texts(rooms).contains("剩7天"))
        // The mute entry only opens a dialog; no activity is started.
        assertNull(shadowOf(page).nextStartedActivity)
        // the seed's 老马 is shut up in every commune
        val closed = Robolectric.buildActivity(PersonalPageActivity::class.java, Intent(app, PersonalPageActivity::class.java).putExtra("key_user_id", "4")).setup().get()
        waitUntil { texts(closed).contains("老马") }
        closed.findViewById<View>(R.id.ivMenu).performClick()
        // For user 4 the menu shows a site-wide mute line instead of a room count.
        waitUntil { texts(dialogOf(closed, "MoreMenuFragmentDialog")).any { it.contains("已被全站禁言") } }
    }
}

package com.pelritec.commune

import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelritec.commune.ui.activity.IndexActivity
import com.pelritec.commune.utils.LiveDataBus
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The index: the signed-in user's rail of joined communes, the discovery grid, joining a commune, the commune tab's retry. */
@RunWith(RobolectricTestRunner::class)
class CommuneJobsTest : AppTestBase() {

    private fun openIndex(phone: String): IndexActivity {
        signIn(phone)
        return Robolectric.buildActivity(IndexActivity::class.java).setup().visible().get()
    }

    /** Lets [ms] of clock time pass on the main looper (pull-to-refresh starts after a delay). */
    private fun pass(ms: Long = 200) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The item views of [rv] that hold a view with [id]. */
    private fun items(rv: RecyclerView, id: Int): List<View> =
        (0 until rv.childCount).mapNotNull { rv.getChildAt(it).findViewById(id) }

    /** The texts under [root] that are on the screen with a size, as the user sees them. */
    private fun seenTexts(root: View) = views(root, TextView::class.java).filter { it.isShown && it.getGlobalVisibleRect(Rect()) }.map { it.text.toString() }

    @Test
    fun indexShowsUserAndJoinedCommunes() {
        val index = openIndex("13800000002")
        waitUntil { index.findViewById<TextView>(R.id.tvName).text.toString() == "小林" }
        assertTrue(texts(index).contains("爱跑步"))
        val rail = index.findViewById<RecyclerView>(R.id.rv)
        waitUntil { pass(); items(rail, R.id.layout_commune).size == 2 }
        // the commune's page fails once (the server does not find it), then the error view's tap fetches it again
        val at = synchronized(server.api()) { server.api().communes.indexOfFirst { it.id == "102" } }
        val runners = synchronized(server.api()) { server.api().communes.removeAt(at) }
        items(rail, R.id.layout_commune)[1].performClick()
        waitUntil { texts(index).contains("网络异常，点击重试") }
        // meanwhile a join on another commune's article page is announced (as ArticleActivity does)
        LiveDataBus.with("event_comment_join_or_quit").value = Bundle().apply { putString("key_string_commune_id", "103"); putBoolean("key_boolean_join_commune", true) }
        shadowOf(Looper.getMainLooper()).idle()
        synchronized(server.api()) { server.api().communes.add(at, runners) }
        (views(index.window.decorView, TextView::class.java).first { it.text == "网络异常，点击重试" }.parent as View).performClick()
        waitUntil { texts(index).contains("江边跑团") }
        assertTrue(texts(index).contains("周末晨跑，风雨无阻。"))
        assertFalse(index.findViewById<View>(R.id.btn_join).isShown)
    }

    @Test
    fun discoveryListsSeedCommunes() {
        val index = openIndex("13912340101")
        waitUntil { pass(); texts(index).contains("江边跑团") }
        assertTrue(texts(index).containsAll(listOf("山城读书会", "每月共读一本书，线下交流。", "周末晨跑，风雨无阻。")))
        assertFalse(texts(index).contains("已加入"))
        val grid = index.supportFragmentManager.findFragmentByTag(IndexActivity.TYPE_DISCOVERY)!!.requireView()
        grid.findViewById<RecyclerView>(R.id.rv).scrollToPosition(2)
        waitUntil { pass(); texts(index).contains("阳台种菜") }
    }

    @Test
    fun rotationKeepsShownPage() {
        signIn("13912340103")
        val controller = Robolectric.buildActivity(IndexActivity::class.java).setup()
        controller.get().findViewById<View>(R.id.imMessage).performClick()
        val index = controller.recreate().get()
        pass()
        assertFalse(index.supportFragmentManager.findFragmentByTag(IndexActivity.TYPE_MESSAGE)!!.isHidden)
        assertTrue(index.supportFragmentManager.findFragmentByTag(IndexActivity.TYPE_DISCOVERY)!!.isHidden)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun joinFromCommuneTabMakesMember() {
        val phone = "13912340102"
        val index = openIndex(phone)
        waitUntil { pass(); index.supportFragmentManager.findFragmentByTag(IndexActivity.TYPE_DISCOVERY)?.view != null }
        val grid = index.supportFragmentManager.findFragmentByTag(IndexActivity.TYPE_DISCOVERY)!!.requireView().findViewById<RecyclerView>(R.id.rv)
        waitUntil { pass(); items(grid, R.id.ll_join).size >= 2 }
        items(grid, R.id.ll_join)[0].performClick()
        waitUntil { index.findViewById<View?>(R.id.btn_join)?.isShown == true }
        // on the phone screen, with the cover loaded: the banner and every channel group and row, before and after joining
        val home = { index.supportFragmentManager.findFragmentByTag("101")!!.requireView() }
        val page = listOf("山城读书会", "每月共读一本书，线下交流。", "书友论坛", "读书会公众号", "活动", "本月书单", "线下活动")
        val shown = { home().findViewById<ImageView>(R.id.im_banner).drawable is BitmapDrawable && seenTexts(home()).containsAll(page) }
        waitUntil { pass(); shown() }
        index.findViewById<View>(R.id.btn_join).performClick()
        waitUntil { index.findViewById<View>(R.id.btn_join).isShown.not() }
        synchronized(server.api()) {
            val me = server.api().users.values.first { it.phone == phone }
            assertTrue(server.api().communes.first { it.id == "101" }.members.any { it.userId == me.id })
        }
        val rail = index.findViewById<RecyclerView>(R.id.rv)
        waitUntil { pass(); items(rail, R.id.layout_commune).size == 1 }
        waitUntil { pass(); shown() }
    }
}

/*
 * Exercises the post page against the in-JVM server. Each test seeds a post by signing in as a
 * seeded account and publishing through ArticleViewModel, then signs in as another user and opens
 * the post in ArticleActivity. Seeding goes through the app's own view models rather than writing
 * into the server, so the server's request handling runs too; checks then read its collections
 * under its lock. Because signing in replaces the stored token, order matters: the poster signs in
 * first, comments are made with that token, and the viewer signs in last. frame and swipeUp
 * advance the clock and feed touches so lists lay out and load more.
 */
package com.pelritec.commune

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.bindingAdapter
import com.pelritec.commune.ui.activity.ArticleActivity
import com.pelritec.commune.ui.activity.MyCollectedActivity
import com.pelritec.commune.viewmodel.ArticleViewModel
import com.pelritec.commune.viewmodel.CommentViewModel
import com.pelritec.commune.viewmodel.PersonViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The post page: reactions, collecting (and un-collecting from the collection), the owner's pin and delete, reporting a comment, comment pages, following the author. */
@RunWith(RobolectricTestRunner::class)
class ArticleJobsTest : AppTestBase() {


    /** Signs in and lets the app read the signed-in user's id (#6), as the index does. */
    private fun signInAs(phone: String) {
        // signIn stores only the token; fetching the profile is what fills the id in
        // UserDataModel.
        signIn(phone)
        PersonViewModel().fetchMineUserData()
        // Waiting for the id to match the server's rules out the previous user's id still being
        // held.
        waitUntil { UserDataModel.getUserId() == userOf(phone).id }
    }

    /** The seed admin 13800000002 posts in the seed commune's forum through the app (#33); returns the post's id. */
    private fun postAsMember(title: String): String {
        signInAs("13800000002")
        var posted = false
        // observeForever is needed because there is no lifecycle owner here; posted becomes true
        // only when the state's data is true.
        ArticleViewModel().apply { pushArticleState.observeForever { posted = it.data == true } }
            .pushArticle("101", "1011", title, "正文 $title", "<p>正文 $title</p>", emptyList())
        waitUntil { posted }
        // last picks the newest post with this title, in case the shared server already holds an
        // earlier one with the same title.
        return synchronized(server.api()) { server.api().posts.values.last { it.description == title }.id }
    }

    private fun openArticle(id: String): ArticleActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ArticleActivity::class.java).putExtra("key_article_id", id)
        val article = Robolectric.buildActivity(ArticleActivity::class.java, intent).setup().get()
        // Every post here is published by the same seeded account, so its nickname showing is a
        // fixed sign that the detail has loaded.
        waitUntil { article.findViewById<TextView>(R.id.tv_nick_name).text == "林管理" }
        return article
    }

    /** One display frame passes, so the lists lay out what they were given. */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** A finger drags the view up by 300 pixels. */
    private fun swipeUp(view: View) {
        // Every event of the gesture shares this down time, as one continuous touch requires.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 320f, 0))
        // Ten moves of 30 px at 16 ms steps take the finger from y=320 to y=20, the 300 px drag,
        // and the up event comes at 176 ms.
        for (i in 1..10) view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 100f, 320f - i * 30, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 176, MotionEvent.ACTION_UP, 100f, 20f, 0))
    }

    /** The signed-in user comments on the post through the app (#28). */
    private fun comment(id: String, text: String) {
        var commented = false
        // The flag is set only for a result code of 200; the post id is passed as both target and
        // article, in commune 101 where postAsMember publishes.
        CommentViewModel().apply { createCommentResultData.observeForever { commented = it.code == 200 } }
            .createComment(id, id, "ARTICLE", text, "101")
        waitUntil { commented }
    }

    /**
     * getValue throws when the id is absent, so a missing post fails the test at once.
     */
    private fun post(id: String) = synchronized(server.api()) { server.api().posts.getValue(id) }

    @Test
    fun likeEmojiStoresLikeAndRaisesCount() {
        val id = postAsMember("点赞测试帖")
        signInAs("13912360001")
        val article = openArticle(id)
        // The reaction row may exist only after layout, so each poll advances one frame before
        // looking.
        waitUntil { frame(); article.findViewById<TextView>(R.id.tvLike) != null }
        val like = article.findViewById<TextView>(R.id.tvLike)
        // With no likes yet the count shows as empty text, not 0.
        assertEquals("", like.text.toString())
        like.performClick()
        waitUntil { like.text.toString() == "1" }
        assertTrue(like.isSelected)
        // The LIKE set holds exactly this user's id, so the click added one like and nothing else.
        synchronized(server.api()) { assertEquals(setOf(userOf("13912360001").id), post(id).likes.getValue("LIKE")) }
    }

    @Test
    fun collectThenRemoveFromMyCollection() {
        val id = postAsMember("收藏测试帖")
        signInAs("13912360002")
        val me = userOf("13912360002").id
        val article = openArticle(id)
        val collect = article.findViewById<TextView>(R.id.tv_collect)
        // The label reads the not-collected text only once the page knows the collect state, so
        // the click is not made too early.
        waitUntil { collect.text == "收藏" }
        collect.performClick()
        waitUntil { collect.text == "已收藏" }
        synchronized(server.api()) { assertTrue(server.api().favorites.any { it.userId == me && it.domainId == id }) }
        // get() after recreate() returns the new instance, so the clicks below go to the recreated
        // screen.
        val collected = Robolectric.buildActivity(MyCollectedActivity::class.java).setup().recreate().get() // turned: one list
        waitUntil { frame(); texts(collected).contains("收藏测试帖") }
        // findViewById returns the first matching button, which belongs to this post because it is
        // the only one collected.
        collected.findViewById<View>(R.id.tvCollectDelete).performClick()
        waitUntil { frame(); !texts(collected).contains("收藏测试帖") }
        assertEquals("已取消收藏", lastToast())
        synchronized(server.api()) { assertTrue(server.api().favorites.none { it.userId == me }) }
    }

    @Test
    fun ownerPinsThenDeletesFromMenu() {
        val id = postAsMember("置顶测试帖")
        // A different seeded account from the poster opens the post, and the menu offers it pin
        // and delete.
        signInAs("13800000001")
        val article = openArticle(id)
        article.findViewById<View>(R.id.iv_menu).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_top)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_top).performClick()
        // The pin result is awaited on the activity's view model before the server is checked.
        waitUntil { article.viewModel.changeTopStateData.value?.data == true }
        synchronized(server.api()) { assertTrue(post(id).top) }
        article.findViewById<View>(R.id.iv_menu).performClick()
        // After pinning, the menu shows cancel-pin in place of pin; waiting for it proves the page
        // took in the new state.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_cancel_top)?.isShown == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_delete).performClick()
        // Delete needs confirmation; the page then finishes, and the server keeps the post with
        // its deleted flag set.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil { article.isFinishing }
        assertEquals("删除成功", lastToast())
        synchronized(server.api()) { assertTrue(post(id).deleted) }
    }

    @Test
    fun scrollingDownLoadsEveryCommentPage() {
        val id = postAsMember("翻页测试帖")
        // Twenty-one comments; the loop below passes only once every page of them has reached the
        // list.
        repeat(21) { comment(id, "评论$it") }
        signInAs("13912360005")
        val article = openArticle(id)
        val list = article.findViewById<RecyclerView>(R.id.rv)
        val refresh = article.findViewById<View>(R.id.refreshLayout)
        // Each poll scrolls to the end and drags the refresh layout up, the gesture that asks for
        // the next page; frame lets new rows lay out before modelCount is read.
        waitUntil { list.scrollBy(0, 3000); swipeUp(refresh); frame(); list.bindingAdapter.modelCount == 21 }
    }

    @Test
    fun followStaysWhenHeaderScrollsBackAndNextTapUnfollows() {
        val id = postAsMember("关注测试帖")
        // Ten comments make the list long enough to scroll the header holding the follow button
        // out of view.
        repeat(10) { comment(id, "评论$it") }
        signInAs("13912360006")
        val article = openArticle(id)
        val follow = article.findViewById<TextView>(R.id.btn_follow)
        follow.performClick()
        waitUntil { follow.text == "已关注" }
        val list = article.findViewById<RecyclerView>(R.id.rv)
        // Stops once all ten comments are loaded and the list cannot scroll any further down.
        waitUntil { list.scrollBy(0, 3000); frame(); list.bindingAdapter.modelCount == 10 && !list.canScrollVertically(1) }
        // Scrolling far back rebinds the header row, whose button must still show the followed
        // label.
        list.scrollBy(0, -30000)
        frame()
        assertEquals("已关注", follow.text)
        follow.performClick()
        waitUntil { follow.text == "关注" }
        // The second tap unfollowed on the server, leaving no follow record from this user.
        synchronized(server.api()) { assertTrue(server.api().follows.none { it.followerId == userOf("13912360006").id }) }
    }

    @Test
    fun longPressOnCommentReportsIt() {
        val id = postAsMember("举报测试帖")
        // The comment is made while the poster is signed in, so the viewer below is reporting
        // someone else's comment.
        comment(id, "这条评论要被举报")
        signInAs("13912360004")
        val article = openArticle(id)
        val list = article.findViewById<RecyclerView>(R.id.rv)
        // Scrolls down in small steps until the comment row is shown.
        waitUntil { list.scrollBy(0, 300); frame(); texts(article).contains("这条评论要被举报") }
        // itemRoot resolves to the first comment row, the only one here.
        article.findViewById<View>(R.id.itemRoot).performLongClick()
        waitUntil { article.supportFragmentManager.findFragmentByTag("comment_operation_dialog") != null }
        val dialog = article.supportFragmentManager.findFragmentByTag("comment_operation_dialog") as DialogFragment
        // Delete is hidden because the viewer does not own the comment.
        assertFalse(dialog.requireDialog().findViewById<View>(R.id.tv_delete).isShown)
        dialog.requireDialog().findViewById<View>(R.id.tv_report).performClick()
        waitUntil { lastToast() == "举报成功，我们会尽快处理" }
        synchronized(server.api()) {
            val comment = server.api().comments.values.first { it.articleId == id }
            // reports holds the raw JSON bodies the server received, and the last one is this
            // test's.
            val report = server.api().reports.last()
            assertEquals("COMMENT", report.get("reportTypeEnums").asString)
            assertEquals(comment.id, report.get("targetId").asString)
            assertEquals(userOf("13912360004").id, report.get("reporterId").asString)
        }
    }
}

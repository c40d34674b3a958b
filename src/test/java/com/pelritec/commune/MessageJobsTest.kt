/*
 * Checks messages and follows by driving the index, the follow lists and the follow page under
 * Robolectric, reading follows and messages from the test server under its lock. Follows are made
 * through MemberViewModel while the other user is signed in. Each test therefore signs back in as
 * its own user before opening the index, then waits on server state or on the text of the screen.
 */
package com.pelritec.commune

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelritec.commune.ui.activity.FollowActivity
import com.pelritec.commune.ui.activity.IndexActivity
import com.pelritec.commune.ui.activity.MemberFollowListActivity
import com.pelritec.commune.utils.CxCacheUtils
import com.pelritec.commune.viewmodel.ArticleViewModel
import com.pelritec.commune.viewmodel.MemberViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Messages and follows: the message tab, the index's unread poll, the follow lists and the follow page.
 * A phone-sized screen: the index's side rail stacks above the tab container and fills Robolectric's default 470dp.
 */
@RunWith(RobolectricTestRunner::class)

class MessageJobsTest : AppTestBase() {


    /**
     * True when the server holds a follow record from the first user id to the second.
     */
    private fun isFollowing(from: String, to: String) = synchronized(server.api()) { server.api().follows.any { it.followerId == from && it.followingId == to } }

    /** Signs in as [phone] and follows [targetId] through the app's follow call (the user's current state: not following). */
    private fun followAs(phone: String, targetId: String) {
        signIn(phone)
        MemberViewModel().updateFollowState(targetId, "UNFOLLOW")
        // Waits until the server has the follow, so the next sign-in already sees it.
        waitUntil { isFollowing(userOf(phone).id, targetId) }
    }

    private fun index(): IndexActivity = Robolectric.buildActivity(IndexActivity::class.java).setup().get()


    @Test
    fun messageTabShowsFollowAndFollowBackMakesFriends() {
        val (mine, other) = "13912367101" to "13912367102"
        // This first sign-in creates mine's account, so the other user has someone to follow; mine
        // then signs in again below.
        signIn(mine)
        val me = userOf(mine)
        followAs(other, me.id)
        signIn(mine)
        val index = index()
        index.findViewById<View>(R.id.imMessage).performClick()
        waitUntil { texts(index).contains("回关") }
        assertTrue(texts(index).contains(userOf(other).name))
        // Opening the message tab marks the follow notice READ on the server; single fails unless
        // there is exactly one such notice.
        waitUntil { synchronized(server.api()) { server.api().messages.single { it.userId == me.id && it.type == "FOLLOW" }.state == "READ" } }
        index.findViewById<View>(R.id.btn_follow).performClick()
        // After the follow back, the row shows the two users as mutual followers.
        waitUntil { texts(index).contains("互相关注") }
        assertTrue(isFollowing(me.id, userOf(other).id) && isFollowing(userOf(other).id, me.id))
    }

    @Test
    fun indexPollShowsUnreadBadge() {
        val (mine, other) = "13912367103" to "13912367104"
        signIn(mine)
        // Kept because the other user's sign-in below replaces the cached token.
        val myToken = CxCacheUtils.userToken
        val index = index()
        val badge = index.findViewById<TextView>(R.id.tvMessageBadge)
        waitUntil { badge.visibility == View.VISIBLE && badge.text == "1" } // the first poll: the welcome notice
        followAs(other, userOf(mine).id) // meanwhile, on the other user's phone
        // Restores the first user's token, so the index's later polls ask for that user's
        // messages.
        CxCacheUtils.localUserToken(myToken)
        // Moves the main looper's clock five seconds so that the timed poll runs again and counts
        // the follow notice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        waitUntil { badge.text == "2" }
        assertEquals(View.VISIBLE, badge.visibility)
        // While the badge shows a count, the message red point stays hidden.
        assertEquals(View.GONE, index.findViewById<View>(R.id.red_point_message).visibility)
    }

    @Test
    fun fansCountOpensFollowerList() {
        val (mine, other) = "13912367105" to "13912367106"
        signIn(mine)
        followAs(other, userOf(mine).id)
        signIn(mine)
        val index = index()
        index.findViewById<View>(R.id.tvFansCount).performClick()
        val list = follow(index, MemberFollowListActivity::class.java)
        waitUntil { texts(list).contains(userOf(other).name) }
        assertEquals("粉丝", list.findViewById<TextView>(R.id.tv_page_title).text.toString())
    }

    @Test
    fun followPageShowsStripAndFollowedUsersPosts() {
        signIn("13800000002")
        // User 2 posts in channel 1021 of commune 102, giving the follow page a followed user's
        // post to list.
        ArticleViewModel().pushArticle("102", "1021", "周六江边十公里", "周六江边十公里", "<p>周六江边十公里</p>", emptyList())
        waitUntil { synchronized(server.api()) { server.api().posts.values.any { it.description == "周六江边十公里" } } }
        // A new user follows user 2 and stays signed in to open the follow page.
        followAs("13912367107", "2")
        val index = index()
        index.findViewById<View>(R.id.imFollow).performClick()
        val page = follow(index, FollowActivity::class.java)
        val strip = page.findViewById<RecyclerView>(R.id.rvMember)
        // The strip of followed users shows user 2 by name.
        waitUntil { texts(strip).contains("小林") }
        waitUntil { texts(page).contains("周六江边十公里") }
    }
}

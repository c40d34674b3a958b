/*
 * Covers the signed-in user's own profile in Robolectric: editing the nickname, signature and
 * avatar; following user 2 from that user's page; and cancelling the account through the logoff
 * steps. Each test signs in with its own phone number, so the accounts they create or change on
 * the shared server stay apart. userOf(phone) gives the server's record of that account, whose
 * fields are read while holding the lock on server.api().
 */
package com.pelritec.commune

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.luck.picture.lib.entity.LocalMedia
import com.pelritec.commune.ui.activity.CxLoginAct
import com.pelritec.commune.ui.activity.EditMaterialActivity
import com.pelritec.commune.ui.activity.LogoffActivity
import com.pelritec.commune.ui.activity.PersonalPageActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.time.Duration

/** The own profile: edit the nickname, follow another user, cancel the account. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest : AppTestBase() {


    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun editMaterialSavesNewNicknameAndAvatar() {
        val phone = "13912350001"
        signIn(phone)
        putInGallery(2)
        // setup() takes the activity through create, start and resume before any view is read.
        val edit = Robolectric.buildActivity(EditMaterialActivity::class.java).setup().get()
        val nickname = edit.findViewById<EditText>(R.id.etInput)
        // The nickname field is filled from the loaded profile; text typed before that could be
        // overwritten by the load.
        waitUntil { nickname.text.isNotEmpty() }
        nickname.setText("新昵称")
        edit.findViewById<EditText>(R.id.etInputSignature).setText("今天也要读书，明天也要读书，后天也要读书！") // 21: the field keeps 20
        pickFromGallery(edit, R.id.tvChangeAvatar, 1)
        // The avatar view's tag becomes a LocalMedia only after the crop, and the crop has to
        // finish before saving.
        waitUntil { edit.findViewById<View>(R.id.siAva).tag is LocalMedia } // cropped
        edit.findViewById<View>(R.id.tv_complete).performClick()
        waitUntil { edit.isFinishing }
        assertEquals("修改资料成功", lastToast())
        val me = userOf(phone)
        synchronized(server.api()) {
            assertEquals("新昵称", me.name)
            // The stored description is the typed sentence without its last character, the
            // exclamation mark.
            assertEquals("今天也要读书，明天也要读书，后天也要读书", me.description)
        }
        val avatar = URL(me.avatar).readBytes() // uploaded, stored as the profile's avatar
        BitmapFactory.decodeByteArray(avatar, 0, avatar.size).run { assertEquals(90 to 90, width to height) } // the photo's middle square
    }

    @Test
    fun followButtonOnOtherUsersPageStoresFollow() {
        val phone = "13912350002"
        signIn(phone)
        // The page is opened for user id 2, another user than the signed-in one.
        val intent = Intent(RuntimeEnvironment.getApplication(), PersonalPageActivity::class.java)
            .putExtra("key_user_id", "2")
        val page = Robolectric.buildActivity(PersonalPageActivity::class.java, intent).setup().get()
        val button = page.findViewById<Button>(R.id.button)
        // The page must first be enabled and show the unfollowed label, so the click acts on the
        // loaded state.
        waitUntil { button.isEnabled && button.text == "关注" }
        assertTrue(texts(page).contains("小林"))
        button.performClick()
        waitUntil { button.text == "已关注" }
        val me = userOf(phone)
        // The follow record must name this account as follower and user 2 as the one followed.
        synchronized(server.api()) { assertTrue(server.api().follows.any { it.followerId == me.id && it.followingId == "2" }) }
    }

    @Test
    fun logoffCancelsAccountAndReturnsToLogin() {
        val phone = "13912350003"
        signIn(phone)
        val me = userOf(phone)
        val logoff = Robolectric.buildActivity(LogoffActivity::class.java).setup().get()
        // The checkbox is ticked before going on; idling the main looper lets the page switch to
        // the reminder step whose title is checked next.
        logoff.findViewById<View>(R.id.checkbox).performClick()
        logoff.findViewById<View>(R.id.btn_next).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("权益提醒", logoff.findViewById<TextView>(R.id.tv_page_title).text.toString())
        // The reminder step is a fragment with its own btn_next, found by its tag.
        logoff.supportFragmentManager.findFragmentByTag("LogoffRightsInterestsFragment")!!
            .requireView().findViewById<View>(R.id.btn_next).performClick()
        // The last shown dialog is the final confirmation; its confirm button sends the
        // cancellation.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil { synchronized(server.api()) { me.cancelled } }
        waitUntil { lastToast() == "注销成功" }
        // Moves the main looper's clock on by one second, so any step posted with a delay up to
        // that long runs before the started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(CxLoginAct::class.java.name, shadowOf(logoff).nextStartedActivity.component!!.className)
        assertTrue(logoff.isFinishing)
    }
}

/*
 * Exercises screens reached from the index. On the Mine tab it covers the member card with its QR
 * code, saving and sharing it, and scan results that open either a personal page or a plain text
 * screen. It also covers a commune's channels opening a web page or a long image, saving and
 * restoring a post draft, and joining a commune from a channel's post list. tapRow finds a shown
 * TextView by its text and climbs its parents to the row with the given id. mineTab waits until
 * the user data matches the signed-in account before bringing up the Mine tab. follow(...) then
 * picks up the activity that a tap started.
 */
package com.pelritec.commune

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import com.pelritec.commune.ui.activity.ChannelContentActivity
import com.pelritec.commune.ui.activity.ChannelPostListActivity
import com.pelritec.commune.ui.activity.IndexActivity
import com.pelritec.commune.ui.activity.MemberCarActivity
import com.pelritec.commune.ui.activity.PersonalPageActivity
import com.pelritec.commune.ui.activity.PushArticleActivity
import com.pelritec.commune.ui.activity.ScanResultActivity
import com.pelritec.commune.ui.fragment.ScrollImageFragment
import com.pelritec.commune.utils.SharePresenterUtil
import com.pelritec.commune.weight.RichTextEditor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The Mine tab's member card and scan, a commune's content channels, the post draft, and joining from a channel's post list. */
@RunWith(RobolectricTestRunner::class)
class ScreenJobsTest : AppTestBase() {





    /** Taps the row showing [text]: its nearest ancestor with id [rowId]. */
    private fun tapRow(activity: Activity, text: String, rowId: Int) {
        var row: View? = null
        // Only shown views count, so a view with the same text on a hidden page is skipped; the
        // search repeats until one appears.
        waitUntil { row = views(activity.window.decorView, TextView::class.java).firstOrNull { it.isShown && it.text.toString() == text }; row != null }
        // Climbs parents until the id matches; when no ancestor has rowId, the cast fails at the
        // top of the view tree.
        while (row!!.id != rowId) row = row!!.parent as View
        row!!.performClick()
        // Idling runs the work the click posted, such as starting the next activity.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The index on the Mine tab, once the signed-in user's data (#6) has arrived. */
    private fun mineTab(phone: String): IndexActivity {
        val index = Robolectric.buildActivity(IndexActivity::class.java).setup().get()
        // The user data must belong to this phone's account before the tab is used.
        waitUntil { UserDataModel.getUserId() == userOf(phone).id }
        // A tap on the avatar brings up the Mine tab.
        index.findViewById<View>(R.id.imAvatar).performClick()
        return index
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun memberCardShowsNameAndOwnQrCode() {
        val phone = "13912380001"
        signIn(phone)
        val index = mineTab(phone)
        tapRow(index, "个人名片", R.id.cl)
        val card = follow(index, MemberCarActivity::class.java)
        assertTrue(texts(card).contains(userOf(phone).name))
        // The code must carry the download-guide address with a key of type USER_CODE and this
        // user's id.
        val url = "https://p.app.example/communeh5/#/download_guide?key={\"type\":\"USER_CODE\",\"id\":\"${userOf(phone).id}\"}"
        // The drawn code is decoded back from the ImageView's bitmap and compared as text.
        assertEquals(url, qrText((card.findViewById<ImageView>(R.id.iv_member_code).drawable as BitmapDrawable).bitmap))
        // Saved (storage allowed) and shared, the card is the picture of the name and the code.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        card.findViewById<View>(R.id.tv_save).performClick()
        // The test waits for any toast and then checks it, so a failure toast fails the assertion
        // instead of running into a timeout.
        waitUntil { lastToast() != null }
        assertEquals("保存成功", lastToast())
        val saved = albumPictures().single()
        // The saved picture must hold a readable code with the same text, not only the name.
        assertEquals(url, qrText(saved))
        assertTrue(texts(card.findViewById<View>(R.id.constraintLayout)).contains(userOf(phone).name))
        card.findViewById<View>(R.id.tv_share_wechat).performClick()
        // The share tap must show the dialog tagged TAG_SHARE_DIALOG.
        dialogOf(card, MemberCarActivity.TAG_SHARE_DIALOG)
    }

    @Test
    fun scanResultsOpenPersonalPageOrShowText() {
        val phone = "13912380002"
        signIn(phone)
        val index = mineTab(phone)
        // Camera permission is granted first, so the scan row starts the scanner instead of
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Each scan taps the row, checks that the scanner activity was started for a result, and
        // hands back the text under key_data with RESULT_OK.
        fun scan(result: String) {
            tapRow(index, "扫一扫", R.id.cl)
            val request = shadowOf(index).nextStartedActivityForResult.intent
            assertEquals("com.skateboard.zxinglib.CaptureActivity", request.component!!.className)
            shadowOf(index).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("key_data", result))
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A user code for id 2 must open that user's personal page.
        scan("https://p.app.example/communeh5/#/download_guide?key={\"type\":\"USER_CODE\",\"id\":\"2\"}")
        val page = follow(index, PersonalPageActivity::class.java)
        waitUntil { texts(page).contains("小林") }
        // A text that isn't a user code must open the result screen, which shows the raw text.
        scan("WIFI:S:home;T:WPA;P:12345678;;")
        val result = follow(index, ScanResultActivity::class.java)
        assertTrue(texts(result).contains("WIFI:S:home;T:WPA;P:12345678;;"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun communeChannelsOpenWebPageAndLongImage() {
        val phone = "13912380003"
        signIn(phone)
        val index = Robolectric.buildActivity(IndexActivity::class.java).setup().get()
        // Taps the commune's entry, the ancestor with id ll_join, and the channel names tapped
        // next are found after it.
        tapRow(index, "山城读书会", R.id.ll_join)
        tapRow(index, "读书会公众号", R.id.tv_group_name)
        val web = follow(index, ChannelContentActivity::class.java)
        assertTrue(texts(web).contains("读书会公众号"))
        // Under the commune's logo, the content has room on the phone's screen (Robolectric's WebView measures nothing: its container is checked).
        val logoShown = { a: Activity -> a.findViewById<ImageView>(R.id.iv_title_icon).drawable is BitmapDrawable }
        // A view counts as laid out only when it is shown and has a non-zero width and height.
        val laidOut = { v: View? -> v != null && v.isShown && v.width > 0 && v.height > 0 }
        waitUntil {
            // Each poll moves the clock on by 100 ms, so delayed image loads and layout passes can
            // go ahead.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            logoShown(web) && laidOut(web.findViewById(R.id.fragmentContainerView)) && views(web.window.decorView, WebView::class.java).isNotEmpty()
        }
        // The one WebView must have loaded the channel's configured address.
        assertEquals("https://mp.weixin.example/s/reading-club", shadowOf(views(web.window.decorView, WebView::class.java).single()).lastLoadedUrl)
        tapRow(index, "本月书单", R.id.tv_group_name)
        val image = follow(index, ChannelContentActivity::class.java)
        // A picture channel holds a ScrollImageFragment in the same container.
        assertTrue(image.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) is ScrollImageFragment)
        val poster = image.findViewById<ImageView>(R.id.im_poster)
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); logoShown(image) && poster.drawable is BitmapDrawable && laidOut(poster) }
    }

    @Test
    fun leavingWithTextSavesDraftThatReopeningRestores() {
        signIn("13912380004")
        // The same extras are used for both openings of the editor.
        val extras = arrayOf("key_str_commune_id" to "103", "key_str_channel_id" to "1031")
        val push = open(PushArticleActivity::class.java, *extras)
        push.findViewById<RichTextEditor>(R.id.richEdit).lastEdit.setText("阳台的番茄红了")
        // Going back with text in the editor brings up the save-draft dialog, whose message is
        // checked next.
        push.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(push.getString(R.string.can_save_draft)))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil { push.isFinishing }
        assertEquals("保存草稿成功", lastToast())
        val again = open(PushArticleActivity::class.java, *extras)
        // On reopening, the restore prompt must be both showing and carrying the restore message
        // before it is confirmed.
        waitUntil { ShadowDialog.getLatestDialog().let { it.isShowing && texts(it.window!!.decorView).contains(again.getString(R.string.can_show_draft_content)) } }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        // 300 ms of clock time lets a delayed restore fill the editor before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The text comes back as the first entry of the editor's data list.
        assertEquals("阳台的番茄红了", again.findViewById<RichTextEditor>(R.id.richEdit).editDataList[0].inputStr)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun draftStartingWithPictureRestoresIt() {
        signIn("13912380006")
        // One gallery photo is enough: the check is that the picture stays before the text.
        putInGallery(1)
        val extras = arrayOf("key_str_commune_id" to "103", "key_str_channel_id" to "1031")
        val push = open(PushArticleActivity::class.java, *extras)
        val editor = push.findViewById<RichTextEditor>(R.id.richEdit)
        editor.lastEdit.setText("番茄苗")
        editor.lastEdit.setSelection(0) // the picture goes before the text
        pickFromGallery(push, R.id.btnImage, 1)
        // The picture has to land at index 0, before the text, which the restored list is compared
        // against.
        waitUntil { editor.editDataList[0].imagePath != null }
        val picture = editor.editDataList[0].imagePath
        push.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil { push.isFinishing }
        val again = open(PushArticleActivity::class.java, *extras)
        waitUntil { ShadowDialog.getLatestDialog().let { it.isShowing && texts(it.window!!.decorView).contains(again.getString(R.string.can_show_draft_content)) } }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The restored first entry must be the same image path, so both the order and the picture
        // survive the draft.
        assertEquals(picture, again.findViewById<RichTextEditor>(R.id.richEdit).editDataList[0].imagePath)
    }

    @Test
    fun joiningFromPostListStoresMembershipAndSortChoice() {
        val phone = "13912380005"
        signIn(phone)
        // key_boolean_join false opens the list as a non-member, with the join button shown; the
        // logo is empty.
        val list = open(
            ChannelPostListActivity::class.java, "key_str_commune_id" to "102", "key_str_channel_id" to "1021",
            "key_str_logo" to "", "key_str_channel_name" to "跑友论坛", "key_boolean_join" to false
        )
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(list.findViewById<View>(R.id.btnJoin).isShown)
        list.findViewById<View>(R.id.btnJoin).performClick()
        // After joining, the join button hides and the floating button shows.
        waitUntil { !list.findViewById<View>(R.id.btnJoin).isShown }
        assertTrue(list.findViewById<View>(R.id.floatBtn).isShown)
        val me = userOf(phone)
        // The commune's member list on the server must hold exactly one entry for this account.
        synchronized(server.api()) { assertNotNull(server.api().communes.single { it.id == "102" }.members.singleOrNull { it.userId == me.id }) }
        // The stored sort choice is read before the switch: if it is false, it must read true
        // right after the click, with no wait in between.
        val sort = SharePresenterUtil.getBoolean("sp_str_sort_type")
        list.findViewById<View>(R.id.textSwitch).performClick()
        assertEquals(!sort, SharePresenterUtil.getBoolean("sp_str_sort_type"))
    }
}

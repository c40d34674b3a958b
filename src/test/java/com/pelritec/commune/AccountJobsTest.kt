/*
 * Drives the account screens under Robolectric against the in-JVM server started by AppTestBase:
 * each test builds real activities, fills and clicks their views, then checks the UI and the
 * server's stored records. The UI checks cover toasts, started intents and finishing state. Tests
 * that need a user call signIn first, which stores the token the screens then send. Server state
 * is read inside synchronized(server.api()) because the server answers on other threads. waitUntil
 * idles the paused main looper between polls so network callbacks land before assertions, and each
 * test signs in with its own phone so users on the shared server never collide.
 */
package com.pelritec.commune

import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.pelritec.commune.model.MessageNotifySetting
import com.pelritec.commune.service.DownLoadService
import com.pelritec.commune.ui.activity.AboutUsActivity
import com.pelritec.commune.ui.activity.ArticleActivity
import com.pelritec.commune.ui.activity.CxLoginAct
import com.pelritec.commune.ui.activity.IDCarAuthActivity
import com.pelritec.commune.ui.activity.IndexActivity
import com.pelritec.commune.ui.activity.NotifySettingsActivity
import com.pelritec.commune.ui.activity.SettingsActivity
import com.pelritec.commune.ui.activity.WebViewActivity
import com.pelritec.commune.ui.activity.WelcomeActivity
import com.pelritec.commune.utils.CxCacheUtils
import com.pelritec.commune.utils.SharePresenterUtil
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
import server.Api
import java.io.File

/** The account: real-name check, the 519 rule, an expired token, logout, notification switches, the update download. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : AppTestBase() {

    /**
     * A getter, so each use reads the application of the running test instead of a value captured
     * once.
     */
    private val app get() = RuntimeEnvironment.getApplication()


    /**
     * Fills the real-name form and taps submit without waiting, so each caller polls for the
     * server's answer itself and keeps the activity to inspect afterwards.
     */
    private fun submitIdCard(name: String, number: String): Activity {
        val auth = Robolectric.buildActivity(IDCarAuthActivity::class.java).setup().get()
        auth.findViewById<EditText>(R.id.edName).setText(name)
        auth.findViewById<EditText>(R.id.edCarNumber).setText(number)
        auth.findViewById<View>(R.id.tvSubmit).performClick()
        return auth
    }

    @Test
    fun idCardAuthIdentifiesUserAndFinishesOk() {
        val phone = "13912360001"
        signIn(phone)
        // This number and the rejected one in the next test differ only in their final character,
        // so that character alone decides acceptance.
        val auth = submitIdCard("王小明", "11010519491231002X")
        // Finishing is the only sign of acceptance the screen gives; RESULT_OK is what tells the
        // calling screen to go on.
        waitUntil { auth.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(auth).resultCode)
        val me = userOf(phone)
        // The server updates its users on its own threads, so both fields are read under its lock
        // to see one consistent state.
        synchronized(server.api()) {
            assertTrue(me.identified)
            assertEquals("王小明", me.realName)
        }
    }

    @Test
    fun idCardAuthWithInvalidNumberShowsServerMessage() {
        val phone = "13912360002"
        signIn(phone)
        val auth = submitIdCard("王小明", "110105194912310021")
        // The toast carries the server's own message; the screen must then stay open with submit
        // re-enabled so the user can correct the number.
        waitUntil { lastToast() == "身份证号码不正确" }
        assertFalse(auth.isFinishing)
        assertTrue(auth.findViewById<View>(R.id.tvSubmit).isEnabled)
        synchronized(server.api()) { assertFalse(userOf(phone).identified) }
    }

    @Test
    fun commentByUnidentifiedMemberLeadsToRealNameCheck() {
        val phone = "13912360003"
        signIn(phone)
        val me = userOf(phone)
        synchronized(server.api()) { // already a member of 101, where 老周 has posted
            // Membership is written straight into the server so the comment attempt passes the
            // join check and reaches the real-name rule instead.
            server.api().communes.first { it.id == "101" }.members.add(Api.Member().apply { userId = me.id; joinTime = System.currentTimeMillis() })
            server.api().posts["tg-post-1"] = Api.Post().apply {
                id = "tg-post-1"; communeId = "101"; channelId = "1011"; userId = "1"; ctime = System.currentTimeMillis()
                description = "读《活着》"; pureContent = "读《活着》"; content = "<p>读《活着》</p>"
                // Each of the three reaction kinds starts with an empty set, so the post begins
                // with no reactions at all.
                listOf("LIKE", "NOTLIKE", "QUESTION").forEach { likes[it] = mutableSetOf() }
            }
        }
        val intent = Intent(app, ArticleActivity::class.java).putExtra("key_article_id", "tg-post-1")
        val article = Robolectric.buildActivity(ArticleActivity::class.java, intent).setup().get()
        // The author's name appearing shows the post has loaded before the comment box is tapped.
        waitUntil { texts(article).contains("老周") }
        article.findViewById<View>(R.id.tv_input_comment).performClick()
        // The comment input is a DialogFragment; waiting for its dialog to show avoids reading it
        // before it is attached.
        waitUntil { article.supportFragmentManager.fragments.any { it is DialogFragment && it.dialog?.isShowing == true } }
        val input = article.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog!!
        input.findViewById<EditText>(R.id.ed_input).setText("好书")
        input.findViewById<View>(R.id.tv_publish).performClick()
        // The real-name prompt is a separate dialog, so the wait must rule out the input dialog
        // that was latest before the tap.
        waitUntil { ShadowDialog.getLatestDialog() != input && ShadowDialog.getLatestDialog()?.isShowing == true }
        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(texts(prompt.window!!.decorView).contains("是否现在前往实名认证?"))
        prompt.findViewById<View>(R.id.btn_confirm).performClick()
        // Confirming leads to the ID-card screen, and the check of the server's comments proves
        // the text was never stored.
        assertEquals(IDCarAuthActivity::class.java.name, shadowOf(article).nextStartedActivity.component!!.className)
        synchronized(server.api()) { assertTrue(server.api().comments.values.none { it.userId == me.id }) }
    }

    @Test
    fun unknownTokenOpensLoginAndClearsToken() {
        signIn("13912360004")
        CxCacheUtils.localUserToken("bad")
        // A token the server does not know makes the index screen's first request fail; the app
        // must then clear the token, toast the expiry and open login.
        Robolectric.buildActivity(IndexActivity::class.java).setup()
        // Read from the application's shadow, which records starts made from any context, not only
        // from the index activity.
        waitUntil { shadowOf(app).nextStartedActivity?.component?.className == CxLoginAct::class.java.name }
        assertTrue(CxCacheUtils.userToken.isNullOrEmpty())
        assertEquals("登录信息已过期，请重新登录", lastToast())
    }

    @Test
    fun logoutFromSettingsClearsTokenAndOpensLogin() {
        signIn("13912360005")
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.btnLogOut).performClick()
        // Logout asks for confirmation first, so the latest dialog is that prompt.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals(CxLoginAct::class.java.name, shadowOf(settings).nextStartedActivity.component!!.className)
        assertTrue(CxCacheUtils.userToken.isNullOrEmpty())
        assertTrue(settings.isFinishing)
        assertEquals("退出登录成功", lastToast())
    }

    @Test
    fun officialSiteFromSettingsOpensWebPage() {
        // No sign-in is needed, because the official-site row only builds a web intent with a
        // fixed URL extra.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.tvOfficial).performClick()
        val web = shadowOf(settings).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://p.app.example/", web.getStringExtra("key_string_url"))
    }

    @Test
    fun notifySwitchChangeIsSaved() {
        // forgetProcessState reset this to a default MessageNotifySetting, so the switch must
        // start from that default.
        val before = ConfigDateModel.messageNotifySetting.isShowFollow
        val notify = Robolectric.buildActivity(NotifySettingsActivity::class.java).setup().get()
        val switch = notify.findViewById<android.widget.CompoundButton>(R.id.switch_follow)
        assertEquals(before, switch.isChecked)
        switch.isPressed = true // a finger on the switch, as the screen requires for a manual change
        // The click toggles the switch and its listener saves the whole setting object under the
        // parcelable key read below.
        switch.performClick()
        val stored = SharePresenterUtil.getParcelable<MessageNotifySetting>("key_parcelable_message_notify_setting")!!
        assertEquals(!before, stored.isShowFollow)
        // A fresh activity must show the flipped value, proving the screen reads back what it
        // saved.
        val reopened = Robolectric.buildActivity(NotifySettingsActivity::class.java).setup().get()
        assertEquals(!before, reopened.findViewById<android.widget.CompoundButton>(R.id.switch_follow).isChecked)
    }

    @Test
    fun newVersionFromAboutUsDownloadsApk() {
        // The welcome screen runs the version check that fills checkVersionModel; About Us shows
        // the new-version label only from that cached result.
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        waitUntil { ConfigDateModel.checkVersionModel != null }
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        val tvNew = about.findViewById<View>(R.id.tv_new)
        assertEquals(View.VISIBLE, tvNew.visibility)
        tvNew.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm).performClick()
        // Lets the confirm handler's posted work run, which is what starts the download service.
        shadowOf(Looper.getMainLooper()).idle()
        val start = shadowOf(app).nextStartedService
        assertEquals(DownLoadService::class.java.name, start.component!!.className)
        // Robolectric only records started services, so the service is built from the recorded
        // intent and given one start command by hand.
        Robolectric.buildService(DownLoadService::class.java, start).create().startCommand(0, 1)
        // The file name carries the version the server reported, and the download lands in the
        // app's external downloads directory.
        val apk = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "commune-1.0.63.18.apk")
        waitUntil { apk.isFile && apk.length() > 0 }
        assertTrue(apk.readText().startsWith("stand-in APK download/commune-1.0.63.18.apk"))
        val apkType = "application/vnd.android.package-archive"
        var installer: Intent? = null
        // Each call to nextStartedActivity removes an entry, so this drains recorded starts until
        // one with the APK MIME type appears; drained entries are lost.
        waitUntil { installer = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.type == apkType }; installer != null }
        assertEquals("content", installer!!.data!!.scheme) // the installer opens, reading the APK through the FileProvider
    }
}

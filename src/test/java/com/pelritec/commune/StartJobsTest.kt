/*
 * Covers the launch path from WelcomeActivity. It reaches the login screen with its agreement,
 * blocks on a forced update when the server's minimum version is raised, and stays put on a
 * refused handshake or an unreachable host. It also shows login failing with a gate the server
 * doesn't know or with none, and a full SMS login that ends on the index. Tests that change shared
 * state, such as the seed's version or the appId system property, put it back in finally blocks.
 * CxCacheUtils holds the gate that login sends.
 */
package com.pelritec.commune

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.blankj.utilcode.util.SPUtils
import com.drake.net.NetConfig
import com.pelritec.commune.model.CxGate
import com.pelritec.commune.ui.activity.CxLoginAct
import com.pelritec.commune.ui.activity.IndexActivity
import com.pelritec.commune.ui.activity.WelcomeActivity
import com.pelritec.commune.utils.CxCacheUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The start: launcher → handshake → version check → login screen, and SMS login to the index. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest : AppTestBase() {

    /**
     * setup() runs the activity through resume, which starts the start-up requests.
     */
    private fun launch(): Activity = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()


    @Test
    fun freshInstallReachesLoginWithAgreement() {
        val login = follow(launch(), CxLoginAct::class.java)
        // The agreement's accept text appears once the login screen has finished loading.
        waitUntil { texts(login).contains("同意") }
        assertTrue(texts(login).any { it.contains("《用户协议》") })
    }

    @Test
    fun disabledVersionShowsUpdateDialog() {
        // The seed object is changed in place, so the version answer the app receives carries the
        // raised minimum.
        val version = server.api().seed.getAsJsonObject("version")
        val min = version.get("minVersion").asString
        version.addProperty("minVersion", "V99.0.0.0")
        try {
            val controller = Robolectric.buildActivity(WelcomeActivity::class.java).setup()
            val welcome = controller.get()
            waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            // The dialog must show the version entry's content text from the seed.
            assertTrue(texts(ShadowDialog.getLatestDialog().window!!.decorView).contains(version.get("content").asString))
            controller.pause().resume() // back from the storage prompt or the background: the update is still required
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // With the update required, no next activity is started.
            assertNull(shadowOf(welcome).nextStartedActivity)
        } finally {
            version.addProperty("minVersion", min)
        }
    }

    @Test
    fun refusedHandshakeShowsMessageAndStays() {
        // An appId the server refuses, set for this test only.
        System.setProperty("commune.appId", "unknown-app")
        try {
            val welcome = launch()
            waitUntil { lastToast() != null }
            assertEquals("appId 无效", lastToast())
            assertNull(shadowOf(welcome).nextStartedActivity)
            // A refused handshake leaves no gate cached.
            assertNull(CxCacheUtils.getCxGate())
        } finally {
            System.clearProperty("commune.appId")
        }
    }

    @Test
    fun unreachableServerShowsFailure() {
        NetConfig.host = "http://127.0.0.1:9/" // nothing listens there
        val welcome = launch()
        waitUntil { lastToast() != null }
        assertEquals("初始化发生异常", lastToast())
        assertNull(shadowOf(welcome).nextStartedActivity)
    }

    @Test
    fun loginWithStaleOrLostGateShowsFailure() {
        val login = follow(launch(), CxLoginAct::class.java)
        waitUntil { texts(login).contains("同意") }
        // Accepting the agreement leads to the phone-login options.
        login.findViewById<View>(R.id.btn_confirm).performClick()
        try {
            waitUntil { login.findViewById<View>(R.id.tvOtherPhoneLogin) != null }
            // The privacy box is ticked before picking login with another phone number.
            login.findViewById<View>(R.id.checkPrivacy).performClick()
            login.findViewById<View>(R.id.tvOtherPhoneLogin).performClick()
            waitUntil { login.findViewById<View>(R.id.edit_login_phone) != null }
            login.findViewById<EditText>(R.id.edit_login_phone).setText("13912340002")
            login.findViewById<EditText>(R.id.edit_verification_code).setText("123456")
            CxCacheUtils.saveCxGate(CxGate("gone", CxCacheUtils.getCxGate()!!.key)) // a gate the server no longer knows
            login.findViewById<View>(R.id.btn_login).performClick()
            // An unknown gate makes login fail with the failure toast.
            waitUntil { lastToast() == "创建用户失败" }
            // Clearing the recorded toasts means the next wait can't pass on the first failure's
            // toast.
            ShadowToast.reset()
            CxCacheUtils.saveCxGate(null) // dropped, as a 101 answer to sendMessage does
            login.findViewById<View>(R.id.btn_login).performClick()
            waitUntil { lastToast() == "创建用户失败" }
        } finally {
            SPUtils.getInstance().remove("appAccess") // SPUtils outlives the test: the other tests start before the agreement
        }
    }

    @Test
    fun smsLoginOpensIndex() {
        val phone = "13912340001"
        val login = follow(launch(), CxLoginAct::class.java)
        waitUntil { texts(login).contains("同意") }
        login.findViewById<View>(R.id.btn_confirm).performClick()
        waitUntil { login.findViewById<View>(R.id.tvOtherPhoneLogin) != null }
        // The convention link starts a web page whose key_string_url ends with the convention
        // route.
        login.findViewById<View>(R.id.tvConvention).performClick()
        assertTrue(shadowOf(login).nextStartedActivity.getStringExtra("key_string_url")!!.endsWith("#/convention"))
        assertTrue(texts(login).containsAll(listOf("《用户协议》", "《公社公约》")))
        login.findViewById<View>(R.id.checkPrivacy).performClick()
        login.findViewById<View>(R.id.tvOtherPhoneLogin).performClick()
        waitUntil { login.findViewById<View>(R.id.edit_login_phone) != null }
        login.findViewById<EditText>(R.id.edit_login_phone).setText(phone)
        login.findViewById<View>(R.id.btn_send_code).performClick()
        // The server records the code it sends, and the test then types that code.
        waitUntil { server.smsCode(phone) != null }
        login.findViewById<EditText>(R.id.edit_verification_code).setText(server.smsCode(phone))
        login.findViewById<View>(R.id.btn_login).performClick()
        follow(login, IndexActivity::class.java)
        // A successful login leaves a non-empty user token.
        assertTrue(!CxCacheUtils.userToken.isNullOrEmpty())
        // The server must now hold a user with this phone number.
        synchronized(server.api()) { assertTrue(server.api().users.values.any { it.phone == phone }) }
    }
}

package com.pelritec.commune

import android.app.Activity
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelritec.commune.model.MessageNotifySetting
import com.pelritec.commune.net.CxApiNet
import com.pelritec.commune.utils.CxCacheUtils
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowToast
import server.ServerStandIn

/**
 * Base of the app's tests: the server stand-in runs in this JVM on a loopback port and the app's
 * settings point at it; Robolectric's paused main looper is idled while the IO work answers.
 */
abstract class AppTestBase {

    companion object {
        lateinit var server: ServerStandIn

        @JvmStatic
        @BeforeClass
        fun startServer() {
            if (!::server.isInitialized) server = ServerStandIn.start()
        }
    }

    @Before
    fun forgetProcessState() {
        // An installed app is signed; the app sends its signature's hash with each request.
        val app = RuntimeEnvironment.getApplication()
        val info = shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
        info.signingInfo = ReflectionHelpers.callConstructor(SigningInfo::class.java)
        shadowOf(info.signingInfo).setSignatures(arrayOf(Signature("c0ffee")))
        // A new process starts without a gate, a version check, saved settings or a signed-in user.
        CxCacheUtils.saveCxGate(null)
        ConfigDateModel.checkVersionModel = null
        ConfigDateModel.messageNotifySetting = MessageNotifySetting()
        UserDataModel.userData = null
        UserDataModel.userId = ""
    }

    /** Idles the main looper until [done] holds, while the network answers on other threads. */
    fun waitUntil(timeoutMs: Long = 30_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Signs in by SMS through the app's own network code (as the login screen does); a new phone is a new user. */
    fun signIn(phone: String) {
        var gate = false
        CxApiNet.sdkInit { ok, _ -> gate = ok == true }
        waitUntil { gate }
        CxApiNet.sendMessage(phone)
        waitUntil { server.smsCode(phone) != null }
        var token: String? = null
        CxApiNet.newUser(phone, server.smsCode(phone)!!, 3) { t, _ -> token = t }
        waitUntil { token != null }
    }

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    /** The visible texts under [root], in layout order. */
    fun texts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOfNotNull(root.text?.toString()?.takeIf { it.isNotBlank() })
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)
}

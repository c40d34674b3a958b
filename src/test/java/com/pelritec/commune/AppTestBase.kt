package com.pelritec.commune

import android.app.Activity
import android.app.Dialog
import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.provider.MediaStore
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.drake.net.NetConfig
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.pelritec.commune.model.MessageNotifySetting
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.pelritec.commune.net.CxApiNet
import com.pelritec.commune.utils.CxCacheUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayOutputStream
import java.time.Duration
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
        Glide.tearDown() // its singleton would keep the previous test's application
    }

    /** Lets answers still on their way land now, not in the next test's new application. */
    @After
    fun letAnswersLand() {
        waitUntil(5_000) { NetConfig.okHttpClient.dispatcher.runningCallsCount() == 0 }
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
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

    /** The server's stored user with this phone. */
    fun userOf(phone: String) = synchronized(server.api()) { server.api().users.values.first { it.phone == phone && !it.cancelled } }

    /** Starts [type] as Android would, with string, int and boolean extras. */
    fun <T : Activity> open(type: Class<T>, vararg extras: Pair<String, Any>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        extras.forEach { (k, v) -> when (v) { is Boolean -> intent.putExtra(k, v); is Int -> intent.putExtra(k, v); else -> intent.putExtra(k, v as String) } }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Waits for [from] to start an activity, checks it is a [type], and starts it. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        var next: Intent? = null
        waitUntil { shadowOf(from).nextStartedActivity?.also { next = it } != null }
        assertEquals(type.name, next!!.component!!.className)
        return Robolectric.buildActivity(type, next).setup().get()
    }

    /** The views of [type] under [root]. */
    fun <T : View> views(root: View, type: Class<T>): List<T> = when {
        type.isInstance(root) -> listOf(type.cast(root)!!)
        root is ViewGroup -> (0 until root.childCount).flatMap { views(root.getChildAt(it), type) }
        else -> emptyList()
    }

    /** Waits for the dialog fragment tagged [tag] to show, and returns its dialog. */
    fun dialogOf(activity: FragmentActivity, tag: String): Dialog {
        waitUntil { (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog?.isShowing == true }
        return (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!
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

    /** The pictures stored in the album (the MediaStore's images), decoded; each is of the type it is stored as. */
    fun albumPictures(): List<Bitmap> {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val uris = resolver.query(images, arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.MIME_TYPE), null, null, null)!!.use { c ->
            generateSequence { if (c.moveToNext()) ContentUris.withAppendedId(images, c.getLong(0)) to c.getString(1) else null }.toList()
        }
        return uris.map { (uri, type) ->
            val options = BitmapFactory.Options()
            resolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it, null, options)!! }.also { assertEquals(type, options.outMimeType) }
        }
    }

    /** Puts [count] photos (PNG, a few KB each) in the device's gallery, as the camera and media scanner would; returns their bytes. */
    fun putInGallery(count: Int): List<ByteArray> = (1..count).map { n ->
        val photo = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888)
        for (x in 0 until 120) for (y in 0 until 90) photo.setPixel(x, y, Color.rgb(x * 2, y * 2, x * y * n % 256))
        val png = ByteArrayOutputStream().also { photo.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_$n.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        })!!
        resolver.openOutputStream(uri)!!.use { it.write(png) }
        resolver.update(uri, ContentValues().apply { // what the scanner records
            put(MediaStore.Images.Media.SIZE, png.size)
            put(MediaStore.Images.Media.WIDTH, 120)
            put(MediaStore.Images.Media.HEIGHT, 90)
            put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
            put(MediaStore.Images.Media.BUCKET_ID, 1)
        }, null, null)
        png
    }

    /** Taps [button] of [from] (past the picker's double-tap guard), allows the gallery, checks the first [count] photos and confirms. */
    fun pickFromGallery(from: Activity, button: Int, count: Int) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        from.findViewById<View>(button).performClick()
        val picker = follow(from, PictureSelectorSupporterActivity::class.java)
        val grid = picker.findViewById<ViewGroup>(com.luck.picture.lib.R.id.recycler)
        waitUntil { grid.childCount >= count }
        (0 until count).forEach { grid.getChildAt(it).findViewById<View>(com.luck.picture.lib.R.id.btnCheck).performClick(); shadowOf(Looper.getMainLooper()).idle() }
        picker.findViewById<View>(com.luck.picture.lib.R.id.ps_complete_select).performClick()
        waitUntil { picker.isFinishing }
    }

    /** The text of the QR code in [picture]. */
    fun qrText(picture: Bitmap): String {
        val pixels = IntArray(picture.width * picture.height).also { picture.getPixels(it, 0, picture.width, 0, 0, picture.width, picture.height) }
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(picture.width, picture.height, pixels)))).text
    }
}

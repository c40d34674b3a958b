/*
 * Wraps the WeChat Open SDK to share an image, text or webpage and to request user authorization.
 * Each share or auth call first runs checkWxSupport; the send methods then return early on missing
 * required input, build a WXMediaMessage around the matching media object, wrap it in a
 * SendMessageToWX.Req with a typed transaction id and the caller's scene, and send it through
 * wxAPI. Exceptions while building or sending show a short failure toast, while rejected input is
 * only logged.
 */
package com.pelritec.commune.utils

import android.graphics.Bitmap

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WechatUtils {

    const val WECHAT_APP_ID = "YOUR_WECHAT_APP_ID"

    const val sceneSession = 0 //对话
    const val sceneTimeline = 1 //朋友圈
    const val sceneFavorite = 2 //收藏

    /**
     * Thumbnails are scaled to exactly this width and height, so a 600x300 bitmap becomes a
     * 150x150 thumbnail with its width squeezed.
     */
    const val THUMB_SIZE = 150

    /**
     * It is private and no code here assigns it, so every read of wxAPI creates and registers a
     * new IWXAPI.
     */
    private var iwxApi: IWXAPI? = null

    /**
     * Renames the JVM getter so it does not clash with the getWxAPI function below, which would
     * otherwise have the same signature.
     */
    @get:JvmName("wxApiValue")
    val wxAPI: IWXAPI?
        get() {
            if (iwxApi != null) return iwxApi
            val api = WXAPIFactory.createWXAPI(Utils.getApp(), null, false)
            api.registerApp(WECHAT_APP_ID)
            return api
        }

    /**
     * Gives Java callers the usual getter name for the same value.
     */
    fun getWxAPI(): IWXAPI? = wxAPI

    /**
     * 发送图片到微信，缩略图为 THUMB_SIZE * THUMB_SIZE
     */
    fun sendImgToWX(bitmap: Bitmap?, scene: Int, bitmapRecycle: Boolean? = true) {
        if (checkWxSupport().not()) return
        if (bitmap == null) {
            LogUtils.i("bitmap==null")
            return
        }
        try {
            //初始化一个 WXImageObject 对象
            val imageObject = WXImageObject(bitmap)
            //初始化一个 WXMediaMessage 对象
            val wxMediaMessage = WXMediaMessage()
            //设置媒体对象
            wxMediaMessage.mediaObject = imageObject
            //创建缩略图
            val thumb =
                Bitmap.createScaledBitmap(
                    bitmap,
                    THUMB_SIZE, THUMB_SIZE, true
                )
            //按需回收原图
            if (bitmapRecycle == true) bitmap.recycle()
            // The thumbnail is scaled before the optional recycle, so it never reads a recycled
            // bitmap; passing null or false for bitmapRecycle keeps the original.
            wxMediaMessage.thumbData = ImageUtils.bitmap2Bytes(thumb)

            //构建一个Req
            val req = SendMessageToWX.Req()
            // Gives, for example, img12345 when the clock reads 12345 ms.
            req.transaction = buildTransaction("img")
            req.message = wxMediaMessage
            req.scene = scene
            //调用api接口，发送数据到微信
            wxAPI?.sendReq(req)
        } catch (e: Exception) {
            ToastUtils.showShort("分享失败")
        }
    }

    /**
     * 发送文字到微信
     */
    fun sendTextToWX(content: String?, scene: Int) {
        if (checkWxSupport().not()) return
        // isNullOrBlank also rejects whitespace-only text such as three spaces.
        if (content.isNullOrBlank()) {
            LogUtils.i("content==null")
            return
        }
        try {
            // 初始化一个WXTextObject对象
            val wxTextObject = WXTextObject()
            wxTextObject.text = content
            // 初始化一个WXMediaMessage对象，并设置WXTextObject对象
            val wxMediaMessage = WXMediaMessage()
            wxMediaMessage.mediaObject = wxTextObject
            // The text doubles as the description.
            wxMediaMessage.description = content
            //构建一个Req
            val req = SendMessageToWX.Req()
            req.transaction = buildTransaction("text")
            req.message = wxMediaMessage
            req.scene = scene
            //调用api接口，发送数据到微信
            wxAPI?.sendReq(req)
        } catch (e: Exception) {
            ToastUtils.showShort("分享失败")
        }
    }

    /**
     * 发送网页到微信
     */
    fun sendWebpageToWX(
        bitmap: Bitmap?,
        url: String?,
        title: String?,
        description: String?,
        scene: Int,
        bitmapRecycle: Boolean? = true
    ) {
        if (checkWxSupport().not()) return
        if (bitmap == null) {
            LogUtils.i("bitmap==null")
            return
        }
        if (url.isNullOrBlank()) {
            LogUtils.i("url==null")
            return
        }
        if (title.isNullOrBlank()) {
            LogUtils.i("title==null")
            return
        }
        // Unlike the checks above, a missing description is only logged and the share still goes
        // ahead.
        if (description.isNullOrBlank()) {
            LogUtils.i("description==null")
        }
        try {
            //初始化一个 WXWebpageObject 对象
            val webpageObject = WXWebpageObject()
            webpageObject.webpageUrl = url
            //初始化一个 WXMediaMessage 对象
            val wxMediaMessage = WXMediaMessage(webpageObject)
            wxMediaMessage.title = title
            wxMediaMessage.description = description
            //处理图片
            val thumb =
                Bitmap.createScaledBitmap(
                    bitmap,
                    THUMB_SIZE, THUMB_SIZE, true
                )
            //回收图片
            if (bitmapRecycle == true) bitmap.recycle()
            wxMediaMessage.thumbData = ImageUtils.bitmap2Bytes(thumb)

            //构建一个Req
            val req = SendMessageToWX.Req()
            req.transaction = buildTransaction("webpage")
            req.message = wxMediaMessage
            req.scene = scene
            //调用api接口，发送数据到微信
            wxAPI?.sendReq(req)
        } catch (e: Exception) {
            ToastUtils.showShort("分享失败")
        }
    }

    /**
     * 微信授权
     */
    fun authUser() {
        if (checkWxSupport().not()) return
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // OAuth echoes state back in the auth response, so the package name can be compared there.
        req.state = AppUtils.getAppPackageName()
        wxAPI?.sendReq(req)
    }

    /**
     * Prefixing the type keeps ids distinguishable by kind; a null type yields the bare
     * millisecond count.
     */
    private fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    /**
     * Checks in a fixed order: SDK object present, WeChat installed, then WeChat's supported API
     * level at least Build.MIN_SDK_INT; the first failure stops the check. Only the last two
     * failures also show a toast.
     */
    fun checkWxSupport(): Boolean {
        if (wxAPI == null) {
            LogUtils.i("微信SDK初始化失败！")
            return false
        }
        if (wxAPI!!.isWXAppInstalled.not()) {
            LogUtils.i("微信未安装！")
            ToastUtils.showShort("微信未安装！")
            return false
        }

        if (wxAPI!!.wxAppSupportAPI < Build.MIN_SDK_INT) {
            LogUtils.i("微信版本过旧！")
            ToastUtils.showShort("微信版本过旧！")
            return false
        }
        return true
    }
}

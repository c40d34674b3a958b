/*
 * Configures the app-wide Net client: base host, two-minute timeouts, the Gson-based converter
 * that decrypts and checks responses, and the interceptor that encrypts request bodies. A request
 * interceptor adds device, app and token headers to every request. A global error handler turns
 * server business errors into toasts. The encryption key and the SDK token header both come from
 * the cached gate object, so that object must be stored before encrypted calls can use its key.
 */
package com.pelritec.commune.net

import android.app.Application
import android.os.Build
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.LogUtils
import com.pelritec.commune.constants.CxEnvironment
import com.pelritec.commune.utils.CxCacheUtils
import com.drake.net.NetConfig
import com.drake.net.interceptor.LogRecordInterceptor
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.interfaces.NetErrorHandler
import com.drake.net.okhttp.setConverter
import com.drake.net.okhttp.setErrorHandler
import com.drake.net.okhttp.setLog
import com.drake.net.okhttp.setRequestInterceptor
import com.drake.net.request.BaseRequest
import com.hjq.toast.ToastUtils
import java.util.concurrent.TimeUnit

object CxNetUtils {

    /**
     * Must run before any request is made, since it sets the host, converter and interceptors that
     * every request relies on.
     */
    fun initNet(app: Application) {
        NetConfig.initialize(CxEnvironment.HOST) {
            connectTimeout(2, TimeUnit.MINUTES)
            readTimeout(2, TimeUnit.MINUTES)
            writeTimeout(2, TimeUnit.MINUTES)
            setConverter(GsonConverter(app))
            setLog(false)
            addInterceptor(RequestEncryptInterceptor())
            addInterceptor(LogRecordInterceptor(false))
            setRequestInterceptor(object : RequestInterceptor {
                override fun interceptor(request: BaseRequest) {
                    request.addHeader("androidVersion", Build.VERSION.SDK_INT.toString())
                    request.addHeader("sdk-channel-id", CxEnvironment.getDefaultChannelId())
                    request.addHeader("sdkVersion", CxEnvironment.getDefaultSdkVersion())
                    request.addHeader("deviceID", DeviceUtils.getUniqueDeviceId())
                    request.addHeader("deviceBrand", Build.BRAND)
                    request.addHeader("deviceModel", Build.MODEL)
                    request.addHeader("appVersion", AppUtils.getAppVersionName() + "." + AppUtils.getAppVersionCode())
                    // Lowercase MD5 hex of the first signing signature; the header is left out
                    // when no signature is returned.
                    AppUtils.getAppSignatures()?.getOrNull(0)?.let {
                        request.addHeader("appSignature", EncryptUtils.encryptMD5ToString(it.toByteArray()).lowercase())
                    }
                    // Hashes the installed APK file itself, and does so again on every request.
                    request.addHeader("apkFileSignature", EncryptUtils.encryptMD5File2String(app.packageResourcePath).lowercase())
                    // The user token and SDK token headers are added only when the cache holds a
                    // value for them.
                    CxCacheUtils.getUserToken()?.let {
                        request.addHeader("Authorization", it)
                    }
                    CxCacheUtils.getCxGate()?.token?.let {
                        request.addHeader("pelritecSdkToken", it)
                    }
                }
            })
            setErrorHandler(object: NetErrorHandler{
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    // Only business errors raised by GsonConverter for body codes 500 to 601 reach
                    // the user as a toast; other failures are only printed.
                    if( e is ServerCodeException) {
                        ToastUtils.show(e.message)
                    }
                }
                override fun onStateError(e: Throwable, view: View) {
                    LogUtils.e(e, view)
                }
            })
        }
    }
}

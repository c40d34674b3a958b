/*
 * Turns raw OkHttp responses into typed results for Net. Binary, file and raw Response targets
 * pass straight through, and everything else is decrypted with the cached gate key unless the
 * request is tagged "NoEncrypt". The decrypted JSON is then checked for a business "code". The
 * token-failure code cancels all requests, opens the login screen and throws. Codes 500 to 601
 * throw ServerCodeException, and any other code is parsed with Gson. HTTP error statuses map to
 * Net's own exception types.
 */
package com.pelritec.commune.net

import android.app.Application
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.pelritec.commune.constants.CxCommonKey
import com.pelritec.commune.ui.activity.CxLoginAct
import com.pelritec.commune.utils.CxCacheUtils
import com.pelritec.commune.utils.EncryptUtils
import com.drake.net.Net
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ServerResponseException
import com.drake.net.response.file
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.File
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import okhttp3.Response
import okio.ByteString
import org.json.JSONObject

class GsonConverter(val app: Application) : NetConverter {

    private val gson: Gson = GsonBuilder().serializeNulls().create()

    /**
     * A String target gets the decrypted text unchanged; any other type is parsed by Gson.
     */
    private fun <R> convertResponse(succeed: Type, body: String): R =
        (if (succeed != String::class.java) gson.fromJson<R>(body, succeed) else body as R)

    private fun decryptResponse(response: Response) : String? =
        response.run {
            // Matches the tag check in RequestEncryptInterceptor, so a request sent as plain text
            // is also read as plain text.
            if (request.tag() == "NoEncrypt")
                response.body?.string()
            else {
                var key = CxCacheUtils.getCxGate()?.key ?: ""
                EncryptUtils.decrypt(body?.string(), key)
            }
        }

    /**
     * A body that isn't JSON or has no integer "code" yields -1, which matches no special case and
     * falls through to normal parsing.
     */
    private fun getResponseCodeMessage(body: String) : Pair<Int, String> =
        try {
            JSONObject(body).run {
                Pair(getInt("code"), optString("message"))
            }
        } catch (e: Exception) {
            Pair(-1, "")
        }

    /**
     * Synchronized so that several responses failing at once run cancel and navigation one at a
     * time; the top-activity check then keeps a second login screen from opening.
     */
    @Synchronized
    private fun tokenExpiredHandle() {
        LogUtils.e("Token过期")
        // 取消所有网络请求
        Net.cancelAll()
        // 当前已经处于登录页面时不跳转
        if (ActivityUtils.getTopActivity().javaClass.simpleName == "CxLoginAct") {
            LogUtils.e("当前已经处于登录页，不进行重复跳转")
            return
        }
        // 跳转到登录页
        LogUtils.e("跳转到登录页")
        CxLoginAct.startInstance(app, true)
    }

    override fun <R> onConvert(succeed: Type, response: Response): R? {
        // Binary and file targets skip decryption and code checks and apply only to 2xx responses,
        // while a Response target is returned for any status.
        if (succeed == ByteString::class.java && response.isSuccessful) return response.body?.byteString() as R
        if (succeed is GenericArrayType && succeed.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) return response.body?.bytes() as R
        if (succeed == File::class.java && response.isSuccessful) return response.file() as R
        if (succeed == Response::class.java) return response as R
        when (response.code) {
            in 200..299 -> {
                val body = decryptResponse(response)
                if (body != null) {
                    LogUtils.d("${response.request.url} 的响应结果:\n$body")
                    val codeMessage = getResponseCodeMessage(body)
                    // Token失效了
                    if (codeMessage.first == CxCommonKey.USER_TOKEN_FAIL) {
                        tokenExpiredHandle()
                        throw TokenExpireException(response,"Token过期")
                    }
                    // 业务错误统一提示
                    if (codeMessage.first in 500..601) {
                        // Example: HTTP 200 with {"code":501,"message":"busy"} throws
                        // ServerCodeException(501, "busy"), which the error handler in CxNetUtils
                        // shows as a toast.
                        throw ServerCodeException(codeMessage.first, response, codeMessage.second)
                    }
                    return convertResponse(succeed, body)
                }
            }
            in 400..499 -> {
                // E.g. HTTP 404 throws with message "404"; codes of 500 and up throw
                // ServerResponseException, while 1xx and 3xx become ConvertException.
                throw RequestParamsException(response, response.code.toString())
            }
            else -> {
                if (response.code >= 500) throw ServerResponseException(response, response.code.toString())
                else throw ConvertException(response)
            }
        }
        // Reached only when a 2xx body decrypts to null.
        return null
    }
}

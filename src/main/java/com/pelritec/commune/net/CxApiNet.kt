/*
 * Wraps three SDK requests that send encrypted JSON to the server and report the results through
 * callbacks or toasts. sdkInit encrypts a random key and a timestamp with the app key, posts them
 * to "init", decrypts the reply with that random key and caches the returned CxGate. newUser and
 * sendMessage then encrypt their command JSON with the cached gate's key and decrypt replies with
 * the same key, so sdkInit must succeed before either can send anything. Each request runs in a
 * scopeNet coroutine, so its outcome is delivered from there rather than by the function's return.
 */
package com.pelritec.commune.net

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelritec.commune.R
import com.pelritec.commune.base.BaseResponse
import com.pelritec.commune.constants.CxCommonKey
import com.pelritec.commune.constants.CxEnvironment
import com.pelritec.commune.model.CxGate
import com.pelritec.commune.model.CxUser
import com.pelritec.commune.utils.CxCacheUtils
import com.pelritec.commune.utils.EncryptUtils
import com.drake.net.Post
import com.drake.net.utils.scopeNet
import org.json.JSONObject

object CxApiNet {

    /**
     * 鉴权
     */
    fun sdkInit(listener:(Boolean?, String?) ->Unit){

        // A cached gate skips the handshake: the listener gets (true, null) and no request is
        // sent, so the gate is reused until something clears it, as sendMessage does on
        // GATE_TOKEN_FAIL.
        if (CxCacheUtils.getCxGate() != null) {
            listener.invoke(true,null)
            return
        }
        try{
            // This random key travels inside the encrypted body and is also the only key used to
            // decrypt the reply, so the coroutine must use this same local value.
            val key = EncryptUtils.getRandomKey()
            val sendJson = JSONObject()
            sendJson.put("key", key)
            sendJson.put("time", System.currentTimeMillis())
            val sendText = EncryptUtils.encrypt(sendJson.toString(), CxEnvironment.getAppKey())
            // Only the key generation and encryption above run inside this try; a failure in the
            // request or the decryption below happens in the coroutine and is reported when it
            // completes.
            scopeNet {
                //启动 IO 线程开始网络请求的处理
                val responseText = Post<String>("init") {
                    tag("NoEncrypt")
                    addHeader("appId", CxEnvironment.getAppId())
                    json(sendText)
                }.await()
                val jsonText = EncryptUtils.decrypt(responseText, key)
                val baseResponse = GsonUtils.fromJson(jsonText, BaseResponse::class.java)
                // A non-success code reports the server message and caches nothing, so the next
                // call runs the handshake again.
                if (baseResponse.code != CxCommonKey.SUCCESS) {
                    listener.invoke(false,baseResponse.message)
                }else{
                    // Serialising data back to JSON and parsing it again turns Gson's untyped data
                    // field into a typed CxGate.
                    val cxGate = GsonUtils.fromJson(GsonUtils.toJson(baseResponse.data), CxGate::class.java)
                    CxCacheUtils.saveCxGate(cxGate)
                    listener.invoke(true,null)
                }
            }.invokeOnCompletion { e -> if (e != null) listener.invoke(false,"初始化发生异常") }
        }catch (e: Exception) {
            e.printStackTrace()
            listener.invoke(false,"初始化发生异常")
        }

    }


    /**
     * 新用户登陆
     */
    fun newUser(name: String?, pass: String, type: Int,listener:(String?, String?) ->Unit){

        try {
            // A null or blank name fails at once with (null, message) and sends nothing.
            if (name == null || name.isBlank()) {
                listener.invoke(null,"name == null,参数错误")
                return
            }
            //创建JSONObject
            val newUser = JSONObject()
            newUser.put("sdk_newuser_name", name)
            newUser.put("sdk_newuser_pw", pass)
            newUser.put("sdk_newuser_type", type)
            newUser.put("userServerTimeSDK", 0)

            val cxGate = CxCacheUtils.getCxGate()

            val json = JSONObject()
            json.put("cmd", "sdk_newuser")
            json.put("sdk_newuser", newUser)

            // Needs a gate with a key cached by sdkInit; if there is none, the !! throws and the
            // catch below reports the failure.
            val sendJson = EncryptUtils.encrypt(json.toString(), cxGate!!.key!!)

            if (CxEnvironment.showNetLog) {
                LogUtils.i(sendJson)
            }
            scopeNet {
                //启动 IO 线程开始网络请求的处理
                val responseText = Post<String>("sdk-user/userSDK/newuser") {
                    tag("NoEncrypt")
                    json(sendJson)
                }.await()

                // Decrypts with the same cached gate key that encrypted the request; if that key
                // is null, jsonText is null.
                val jsonText = responseText.let { text -> cxGate.key?.let { key -> EncryptUtils.decrypt(text, key) } }
                val baseResponse = GsonUtils.fromJson(jsonText, BaseResponse::class.java)
                if (baseResponse.code != CxCommonKey.SUCCESS) {
                    // Each failure code yields exactly one listener call: GATE_TOKEN_FAIL gets the
                    // localized 401 string, any other code gets the server message. The stored
                    // user token is cleared in both cases, but the cached gate is kept.
                    if (baseResponse.code == CxCommonKey.GATE_TOKEN_FAIL){
                        listener.invoke(null,StringUtils.getString(R.string.cx_request_401))
                    }
                    CxCacheUtils.localUserToken(null)
                    if (baseResponse.code != CxCommonKey.GATE_TOKEN_FAIL) listener.invoke(null,baseResponse.message)
                }else{
                     val cxUser = GsonUtils.fromJson(GsonUtils.toJson(baseResponse.data), CxUser::class.java)
                     // A success reply without a non-blank userTokenSDK still counts as failure. A
                     // valid token is stored and passed on with an empty string, not null, as the
                     // second argument.
                     if (cxUser == null || cxUser.userTokenSDK == null || cxUser.userTokenSDK!!.isBlank()){
                         listener.invoke(null, StringUtils.getString(R.string.cx_init_create_user_failed))
                     }else{
                         CxCacheUtils.localUserToken(cxUser.userTokenSDK)
                         listener.invoke(cxUser.userTokenSDK,"")
                     }
                }
            }.invokeOnCompletion { e -> if (e != null) listener.invoke(null, StringUtils.getString(R.string.cx_init_create_user_failed)) }

        }catch (e: Exception) {
            e.printStackTrace()
            // Also reached when no gate or key has been cached yet, because of the !! above.
            listener.invoke(null, StringUtils.getString(R.string.cx_init_create_user_failed))
        }

    }


    /**
     * 发送短信
     */
    fun sendMessage(phoneNum: String){

        try{
            // Needs the gate from sdkInit as well; if it is missing, the exception is only printed
            // and the caller gets no result.
            val cxGate = CxCacheUtils.getCxGate()

            //创建JSONObject
            val sendMessage = JSONObject()
            sendMessage.put("userPhoneNums", phoneNum)

            //创建JSON
            val json = JSONObject()
            json.put("cmd", "sendMessage")
            json.put("sendMessage", sendMessage)

            //数据加密后的
            val sendJson = EncryptUtils.encrypt(json.toString(), cxGate!!.key!!)

            scopeNet {
                //启动 IO 线程开始网络请求的处理
                val responseText = Post<String>("sdk-user/userSDK/sendMessage") {
                    tag("NoEncrypt")
                    json(sendJson)
                }.await()

                val jsonText = responseText.let { text -> cxGate.key?.let { key -> EncryptUtils.decrypt(text, key) } }

                val baseResponse = GsonUtils.fromJson(jsonText, BaseResponse::class.java)

                // Both branches show the server message as a toast. Only GATE_TOKEN_FAIL also
                // drops the cached gate, which makes the next sdkInit perform a fresh handshake.
                if (baseResponse.code != CxCommonKey.SUCCESS) {
                    if (baseResponse.code == CxCommonKey.GATE_TOKEN_FAIL){
                        CxCacheUtils.saveCxGate(null)
                        LogUtils.i(StringUtils.getString(R.string.cx_request_401))
                    }
                    ToastUtils.showShort(baseResponse.message)
                }else{
                    ToastUtils.showShort(baseResponse.message)
                }

            }

        }catch (e: Exception) {
            // This function has no listener, so a failure here is only printed.
            e.printStackTrace()
        }

    }

}

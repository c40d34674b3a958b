package com.pelritec.commune.weight.webview

import android.app.Activity
import android.webkit.JavascriptInterface
import com.pelritec.commune.utils.printLogD
import com.pelritec.commune.utils.printLogE
import org.json.JSONObject

class AppJsInterface(val context:Activity, private val allowed: () -> Boolean) {
    companion object{
        const val JS_INTERFACE_NAME = "cx";
        const val TYPE_BACK = "goback"//返回上一页
        private const val RESULT_DEFAULT="{\"stat\": 1,\"data\": {}}"//默认返回数据
    }

    @JavascriptInterface
    fun action(json:String): String {
        printLogD(msg = "JS传递的参数-->$json")
        // A parse failure or a missing "type" is only logged, and the same default reply goes back
        // whether or not the page was closed, or the calling page is not [allowed].
        try {
            if (allowed() && JSONObject(json).getString("type") == TYPE_BACK) {
                context.finish()
            }
        }catch (e:Exception){
            printLogE(msg = "JS 传参不规范-->$json")
        }
        return RESULT_DEFAULT
    }


}

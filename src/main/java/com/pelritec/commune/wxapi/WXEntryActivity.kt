/*
 * Receives WeChat callbacks: onCreate and onNewIntent hand the launching intent to the IWXAPI,
 * which calls back onReq or onResp. onResp turns the result code into a message, starts a login
 * for a successful auth result, and otherwise closes the activity. loginRequest keeps the activity
 * open until its callback runs.
 */
package com.pelritec.commune.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.pelritec.commune.R
import com.pelritec.commune.constants.CxCommonKey
import com.pelritec.commune.utils.CxLoginUtils
import com.pelritec.commune.utils.WechatUtils
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXEntryActivity : Activity(), IWXAPIEventHandler {

    private var api: IWXAPI? = null

    private fun loginRequest(code: String) {
        // On failure the callback shows the message and closes this activity; on success it does
        // not close it here.
        CxLoginUtils.loginRequest(this, code, "pass", CxCommonKey.loginByWechat) { _, success, message ->
            if (!success) {
                ToastUtils.showShort(message)
                ActivityUtils.finishActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If getWxAPI returns null, no intent is handled and no callback runs.
        api = WechatUtils.getWxAPI()
        api?.run {
            try {
                this.handleIntent(intent, this@WXEntryActivity)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later intent reads return this new intent rather than the one that first
        // launched the activity.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    /**
     * Requests sent from WeChat are not processed; the activity just closes.
     */
    override fun onReq(req: BaseReq) {
        ActivityUtils.finishActivity(this)
    }

    override fun onResp(resp: BaseResp) {
        val message = when (resp.errCode) {
            //发送成功
            BaseResp.ErrCode.ERR_OK -> getString(R.string.error_code_ok)
            //发送取消
            BaseResp.ErrCode.ERR_USER_CANCEL -> getString(R.string.error_code_cancel)
            //发送拒绝
            BaseResp.ErrCode.ERR_AUTH_DENIED -> getString(R.string.error_code_denied)
            //不支持错误
            BaseResp.ErrCode.ERR_UNSUPPORT -> getString(R.string.error_code_unsupport)
            //未知错误
            else -> getString(R.string.errcode_unknown)
        }
        LogUtils.i(message, resp.errCode, resp.type)
        // Only a successful result is dispatched by type; any other code shows its message as a
        // toast.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            when (resp.type) {
                // share result
                ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> LogUtils.json(resp as SendMessageToWX.Resp)
                // login (auth) result
                ConstantsAPI.COMMAND_SENDAUTH -> {
                    //用户换取 access_token 的 code，仅在ErrCode为0时有效
                    val code = (resp as SendAuth.Resp).code
                    loginRequest(code)
                    // Return skips the finish below so the activity stays open until the login
                    // callback runs.
                    return
                }
                else -> LogUtils.i("其他类型")
            }
        } else {
            ToastUtils.showShort(message)
        }
        ActivityUtils.finishActivity(this)
    }
}

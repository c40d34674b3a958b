/*
 * Runs the login screen. On first launch an access popup is shown, and passing it saves a
 * preference flag, so later launches go straight to the login-choice popup and the one-key SDK
 * setup. Setup gets the PhoneNumberAuthHelper, checks the environment, and on code 600024
 * pre-fetches for the one-key page; a failed check clears sdkAvailable and falls back to the phone
 * popup. Choosing one-key builds a bottom-dialog auth page, registers a token listener and
 * requests a token, and the token is sent to the server. Every failure path ends in
 * showOtherLoginDialog, which closes the auth page first, and mPopup holds the last popup that it
 * or onCreate showed, so the next popup can dismiss it.
 */
package com.pelritec.commune.ui.activity

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.pelritec.commune.base.BaseActivity
import com.pelritec.commune.net.CxApiNet
import com.pelritec.commune.ui.dialog.CxAppAccessPopup
import com.pelritec.commune.ui.dialog.CxLoginByPhonePopup
import com.pelritec.commune.ui.dialog.CxLoginChoosePopup
import com.pelritec.commune.utils.CxCacheUtils
import com.pelritec.commune.utils.CxLoginUtils
import com.pelritec.commune.utils.WechatUtils
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.core.BasePopupView
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet

import com.lxj.xpopup.core.PopupInfo

/**
 * @Description: 登录界面
 */
open class CxLoginAct : BaseActivity() {

    /**
     * 弹窗对象
     */
    private var mPopup: BasePopupView? = null

    //校验sdk能否使用
    private var sdkAvailable = true

    /**
     * 阿里云三方登录
     */
    private var mPhoneNumberAuthHelper: PhoneNumberAuthHelper? = null


    /**
     * 登录选择弹窗
     */
    private fun showDialogLoginChoose(){
        // Back press and outside taps cannot close this popup, so the user must pick a route. It
        // is never stored in mPopup, so the dismiss calls elsewhere on mPopup do not close it.
        val popupInfo = PopupInfo()
        popupInfo.isDismissOnBackPressed = false
        popupInfo.isDismissOnTouchOutside = false
        popupInfo.enableDrag = false
        popupInfo.hasStatusBarShadow = false
        popupInfo.hasShadowBg = false
        popupInfo.isMoveUpToKeyboard = false
        popupInfo.autoOpenSoftInput = false

        val popup = CxLoginChoosePopup(this, object : CxLoginChoosePopup.ActionListener{
            override fun loginCommit(choose: String) {
                // Each choice string is checked on its own, and an unknown value does nothing.
                // One-key runs only while sdkAvailable is still true, since a failed environment
                // check clears it, and it passes a timeout of 5000 to getLoginToken.
                if(choose == "oneKey"){
                    if(sdkAvailable){
                        getLoginToken(5000)
                    }else{
                        ToastUtils.show("暂不可用！")
                    }
                }

                if(choose == "wechat"){
                    WechatUtils.authUser()
                }

                if(choose == "other"){
                    showOtherLoginDialog()
                }
            }

        })
        popup.popupInfo = popupInfo
        popup.show()
    }


    //其他登录方式选择弹窗
    private fun showOtherLoginDialog(){
        // 退出登录页面
        mPhoneNumberAuthHelper?.quitLoginPage()
        // Detaches the token listener that getLoginToken registered; getLoginToken sets a new one
        // each time it runs.
        mPhoneNumberAuthHelper?.setAuthListener(null)

        // Closes the previously tracked popup (the access popup or an earlier phone popup) so only
        // one tracked popup is open when the new one appears.
        if(null != mPopup){
            mPopup!!.dismiss()
        }

        val popupInfo = PopupInfo()
        // Unlike the choice and access popups, back press may dismiss this one.
        popupInfo.isDismissOnBackPressed = true
        popupInfo.isDismissOnTouchOutside = false
        popupInfo.enableDrag = false
        popupInfo.hasStatusBarShadow = false
        popupInfo.hasShadowBg = false
        popupInfo.isMoveUpToKeyboard = false
        popupInfo.autoOpenSoftInput = false

        // The popup reports phone, code and loginType. loginOther sends type 2 to WeChat auth and
        // every other type to CxLoginUtils.loginRequest.
        val popup = CxLoginByPhonePopup(this, object : CxLoginByPhonePopup.ActionListener{
            override fun loginCommit(phoneNum: String, phoneCode: String, loginType: Int) {
                loginOther(phoneNum, phoneCode, loginType)
            }

        })
        popup.popupInfo = popupInfo
        // show() returns the popup view, which is kept so the next showOtherLoginDialog call can
        // dismiss it.
        mPopup = popup.show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // "appAccess" defaults to false, so a first launch takes the access-popup branch. Once
        // accessPass stores true, later launches skip that popup.
        if(SPUtils.getInstance().getBoolean("appAccess", false)){
            showDialogLoginChoose()
            oneKeySdkInit("YOUR_AUTH_SDK_INFO")
        }else{
            if(mPopup != null){
                mPopup!!.dismiss()
            }

            val popupInfo = PopupInfo()
            popupInfo.isDismissOnBackPressed = false
            popupInfo.isDismissOnTouchOutside = false
            popupInfo.enableDrag = false
            popupInfo.hasShadowBg = false
            popupInfo.hasStatusBarShadow = false

            //进入验证AppAccess弹窗
            val popup = CxAppAccessPopup(this@CxLoginAct, object : CxAppAccessPopup.ActionListener{
                override fun accessPass() {
                    // The flag is stored before the same two calls as the branch above, so both
                    // paths end in the same state.
                    SPUtils.getInstance().put("appAccess", true)
                    showDialogLoginChoose()
                    oneKeySdkInit("YOUR_AUTH_SDK_INFO")
                }
            })
            popup.popupInfo = popupInfo
            mPopup = popup.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The helper is a singleton: its listeners are let go with this screen.
        mPhoneNumberAuthHelper?.setAuthListener(null)
        // Drops the "switch_msg" view added in configAuthPageBottom. That view was built with this
        // activity as its context, and its click handler calls showOtherLoginDialog on this
        // instance.
        mPhoneNumberAuthHelper?.removeAuthRegisterViewConfig()
    }


    /**
     * 配置授权页面的布局（UI）
     */
    private fun configAuthPageBottom() {
        // getLoginToken rebuilds the page on every one-key tap, so registrations from an earlier
        // call are cleared before the view is added again.
        mPhoneNumberAuthHelper?.removeAuthRegisterXmlConfig()
        mPhoneNumberAuthHelper?.removeAuthRegisterViewConfig()

        //横竖屏设置
        var screenOriention = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        // Only API level 26 gets SCREEN_ORIENTATION_BEHIND. Every other version keeps sensor
        // portrait.
        if (Build.VERSION.SDK_INT == 26) {
            screenOriention = ActivityInfo.SCREEN_ORIENTATION_BEHIND
        }

        //添加自定义控件到授权页面(默认在页面布局文件底部, “setRootViewId”，默认为“0”)
        mPhoneNumberAuthHelper?.addAuthRegistViewConfig("switch_msg", AuthRegisterViewConfig.Builder()
                .setView(initSwitchView(130))
                .setRootViewId(0)
                .setCustomInterface {
                    //点击
                    showOtherLoginDialog()
                }.build())

        //设置授权页所有view的属性
        mPhoneNumberAuthHelper?.setAuthUIConfig(
                AuthUIConfig.Builder()
                        .setWebViewStatusBarColor(Color.TRANSPARENT)
                        .setLogoHidden(true)  //隐藏Logo
                        .setNavHidden(true) //隐藏导航栏
                        .setNavReturnHidden(true)  //隐藏导航栏返回按钮
                        .setCheckboxHidden(true) //隐藏复选框
                        .setSloganHidden(true) //Slogan隐藏
                        .setSwitchAccHidden(false) //切换方式隐藏
                        .setPrivacyState(false) //隐私栏checkbox勾选的默认状态
                        .setLogoImgPath("mytel_app_launcher")
                        .setLogoOffsetY(0)
                        .setLogoWidth(42)
                        .setLogoHeight(42)
                        .setNumFieldOffsetY(0)
                        .setNumberSizeDp(30)
                        .setSloganText("阿里云提供认证服务")
                        .setSloganOffsetY(50)
                        .setSloganTextSizeDp(11)
                        .setLogBtnOffsetY(60)
                        .setLogBtnHeight(50)
                        .setLogBtnMarginLeftAndRight(20)
                        .setLogBtnTextSizeDp(20)
                        .setLogBtnBackgroundPath("cx_shape_bg")
                        .setPageBackgroundPath("dialog_page_background")
                        .setAuthPageActIn("in_activity", "out_activity")
                        .setAuthPageActOut("in_activity", "out_activity")
                        .setVendorPrivacyPrefix("《")
                        .setVendorPrivacySuffix("》")
                        .setDialogWidth(ConvertUtils.px2dp(ScreenUtils.getScreenWidth().toFloat()))
                        .setDialogHeight(300)
                        .setDialogBottom(true) //设置弹窗底部
                        .setScreenOrientation(screenOriention)
                        .create())
    }


    /**
     * 获取token
     */
    private fun getLoginToken(timeout: Int) {
        // The page layout is configured before the listener is set and the token is requested, so
        // the page opens with this layout and the custom view.
        configAuthPageBottom()
        //设置监听回到
        mPhoneNumberAuthHelper?.setAuthListener(object : TokenResultListener{
            // Any code other than "700000" shows a toast and falls back to the phone popup. A null
            // parse result also falls back, because null != "700000". Code "700000" is only
            // logged, and parse exceptions are only printed.
            override fun onTokenFailed(s: String) {
                LogUtils.e("本地获取token失败：$s")
                try {
                    val result = TokenRet.fromJson(s)
                    if (result?.code != "700000") {
                        ToastUtils.show("一键登录失败切换到其他登录方式")
                        showOtherLoginDialog()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Code 600001 only logs. Code 600000 passes ret.token to loginOneKey. All other codes
            // are ignored.
            override fun onTokenSuccess(s: String) {
                try {
                    val ret = TokenRet.fromJson(s)
                    if ("600001" == ret.code) {
                        LogUtils.i("唤起授权页成功：$s")
                    }
                    if ("600000" == ret.code) {
                        LogUtils.i("获取token成功：$s")
                        loginOneKey(ret.token)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
        // The result comes back through the listener set above, not as a return value.
        mPhoneNumberAuthHelper?.getLoginToken(this, timeout)
    }

    //切换账号文本框
    private fun initSwitchView(marginTop: Int): View {
        // Builds a wrap-width, 50dp-high label centered horizontally, pushed down by marginTop dp.
        // For example, 130 on a screen with density 3 gives dp2px(130f) = 390px top margin.
        val tv = TextView(this@CxLoginAct)
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ConvertUtils.dp2px(50f))
        params.setMargins(0, ConvertUtils.dp2px(marginTop.toFloat()), 0, 0)
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        tv.text = "其他登录方式"
        tv.setTextColor(Color.BLACK)
        tv.textSize = 13F
        tv.layoutParams = params
        return tv
    }


    /**
     * 一键登录
     */
    private fun loginOneKey(phoneNum: String){
        // phoneNum here holds ret.token from getLoginToken's listener. It is sent to newUser
        // together with the literal "token" and the type 4.
        CxApiNet.newUser(phoneNum, "token", 4) { model, msg ->
            mPhoneNumberAuthHelper?.hideLoginLoading()

            // The loading indicator is hidden before the result is checked, whatever the outcome.
            // A null or blank model counts as failure and falls back to the phone popup; any other
            // value opens the index screen.
            if(model.isNullOrBlank()){
                ToastUtils.show("一键登录失败切换到其他登录方式")
                showOtherLoginDialog()
            }else{
                CxLoginUtils.goIndexActivity(this)
            }


        }
    }


    /**
     * 其他登录方式
     */
    private fun loginOther(phoneNum: String, phoneCode: String, loginType: Int){
        //微信登录
        if(2 == loginType){
            // Type 2 ignores phone and code and starts WeChat auth, the same as the "wechat"
            // choice.
            WechatUtils.authUser()
        }else{
            // Only failure is handled in this callback, by showing msg as a toast. Success leaves
            // nothing to do here.
            CxLoginUtils.loginRequest(this, phoneNum, phoneCode, loginType){_, isSuccess, msg ->
                if(!isSuccess){
                    ToastUtils.show(msg)
                }

            }
        }
    }


    /**
     * 一键登录sdk初始化
     */
    private fun oneKeySdkInit(secretInfo: String){
        // This listener receives the result of checkEnvAvailable. getLoginToken later calls
        // setAuthListener with its own token listener.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, object : TokenResultListener{
            //校验的结果回调
            override fun onTokenSuccess(s: String) {
                try {
                    LogUtils.i("checkEnvAvailable：$s")
                    val ret = TokenRet.fromJson(s)
                    // Only code 600024 starts the pre-fetch, with a timeout of 5000. Other success
                    // codes are only logged.
                    if ("600024" == ret.code) {
                        //检查通过，加速拉起
                        accelerateLoginPage(5000)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onTokenFailed(s: String) {
                LogUtils.e("checkEnvAvailable：$s")
                // With sdkAvailable false, a later one-key choice shows a toast instead of opening
                // the auth page. The phone popup is opened right away.
                sdkAvailable = false
                mPhoneNumberAuthHelper?.hideLoginLoading()
                showOtherLoginDialog()
            }

        })

        mPhoneNumberAuthHelper?.reporter?.setLoggerEnable(true)
        // The SDK info is set before checkEnvAvailable(2), so the check runs with it, and its
        // result arrives in the listener above.
        mPhoneNumberAuthHelper?.setAuthSDKInfo(secretInfo)
        mPhoneNumberAuthHelper?.checkEnvAvailable(2)
    }


    /**
     * 加速拉起
     */
    open fun accelerateLoginPage(timeout: Int) {
        // Both outcomes are only logged, and no state changes. A failed pre-fetch therefore still
        // lets the one-key choice call getLoginToken.
        mPhoneNumberAuthHelper?.accelerateLoginPage(timeout, object : PreLoginResultListener{
            override fun onTokenSuccess(accessCode: String) {
                LogUtils.e("预取号成功: $accessCode")
            }

            override fun onTokenFailed(accessCode: String, msg: String) {
                LogUtils.e("预取号失败：, $msg")
            }

        }) //预取号
    }

    companion object {

        fun startInstance(context: Context, isLogout: Boolean = false){
            // The stored user token is cleared on every call; isLogout only adds the expiry toast.
            CxCacheUtils.localUserToken(null)
            if(isLogout){
                ToastUtils.show("登录信息已过期，请重新登录")
            }
            val intent = Intent(context, CxLoginAct::class.java)
            // CLEAR_TASK together with NEW_TASK clears the existing task, so login becomes the
            // only activity. NEW_TASK also allows starting from a context that is not an activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }
}

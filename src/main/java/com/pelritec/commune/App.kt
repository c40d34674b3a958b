/*
 * Sets up process-wide state when the app starts: it stores itself in App.instance, then
 * initializes the utility library, mmkv storage, the StateLayout default pages and networking, in
 * that order. initThirdPartyLib is a separate step that runs only when it is called.
 */
package com.pelritec.commune

import android.app.Application
import com.blankj.utilcode.util.Utils
import com.drake.statelayout.StateConfig
import com.pelritec.commune.net.CxNetUtils
import com.pelritec.commune.utils.WechatUtils
import com.tencent.mmkv.MMKV

/**
 * @Description: 应用入口(Application)，初始化工具库、本地存储、缺省页与网络
 */
class App : Application() {

    companion object {
        /**
         * 当前进程的 Application，供没有 Context 的地方使用(onCreate 之后可用)
         */
        lateinit var instance: App
            private set
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first, so any code run by the later init calls can already read App.instance.
        instance = this
        Utils.init(this)
        // 本地键值存储，SharePresenterUtil、ConfigDateModel、UserDataModel 依赖它
        MMKV.initialize(this)
        // StateLayout 的缺省页：空数据、网络错误、加载中
        StateConfig.emptyLayout = R.layout.state_empty_list
        StateConfig.errorLayout = R.layout.state_net_error
        StateConfig.loadingLayout = R.layout.state_loading_layout
        CxNetUtils.initNet(this)
    }

    /**
     * 第三方库初始化：已登录、进入首页时调用(WelcomeActivity)
     * 微信：创建 IWXAPI 并注册 WECHAT_APP_ID；友盟统计只在登录登出时上报(UMUtil)，无需在此初始化
     */
    fun initThirdPartyLib() {
        // Only Exception is caught, so an Error thrown here would still propagate.
        try {
            WechatUtils.getWxAPI()
        } catch (e: Exception) {
            // 没有微信 SDK 运行环境时只记录，不影响其他功能
            e.printStackTrace()
        }
    }
}

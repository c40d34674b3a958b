/*
 * Gates app start-up. Each resume initialises the SDK, then either asks the view model for a
 * version check or goes straight to navigation. The observer saves each version result in
 * ConfigDateModel. A disabled current version gets a blocking update dialog; an enabled one routes
 * onward. Routing sends users without a token to login and everyone else to IndexActivity.
 * Downloading an update first requests storage permissions.
 */
package com.pelritec.commune.ui.activity

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.activity.viewModels
import com.blankj.utilcode.util.AppUtils
import com.pelritec.commune.App
import com.pelritec.commune.ConfigDateModel
import com.pelritec.commune.base.BaseActivity
import com.pelritec.commune.net.CxApiNet
import com.pelritec.commune.ui.dialog.DownLoadProgressDialogFragment
import com.pelritec.commune.ui.dialog.UpdateVersionDialog
import com.pelritec.commune.utils.CxCacheUtils
import com.pelritec.commune.utils.permission.LivePermissions
import com.pelritec.commune.utils.permission.PermissionResult
import com.pelritec.commune.utils.printLogE
import com.pelritec.commune.viewmodel.ConfigViewModel
import com.hjq.toast.ToastUtils

/**
 * @describe 欢迎页
 */
class WelcomeActivity : BaseActivity() {

    /**
     * The view model outlives configuration changes. Its LiveData value therefore persists, which
     * onResume relies on to avoid asking again.
     */
    private val configViewMode by viewModels<ConfigViewModel>()

    private fun bindData() {
        // The model is cached in ConfigDateModel, so later resumes skip the version request and go
        // straight to parseScheme while the version is enabled.
        configViewMode.checkVersionModel.observe(this) { model ->
            ConfigDateModel.checkVersionModel = model
            // Cancel exits the whole app and confirm starts a download, so the user cannot
            // continue on a disabled version.
            if (!model.currentIsEnable) {//需要弹窗更新
                UpdateVersionDialog(this, model.content ?: "")
                    .setCancelListener {
                        it.dismiss()
                        AppUtils.exitApp()
                    }.setConfirmListener {
                        downLoadNewVersion(it)
                    }.show()
            } else {
                parseScheme()
            }
        }
    }

    /**
     * The update dialog stays open until permission is granted. After a denial or rationale the
     * user can tap confirm again to retry. On grant the dialog is closed and the download dialog
     * fragment is shown.
     */
    fun downLoadNewVersion(dialog: Dialog) {
        LivePermissions(this)
            .request(
                WRITE_EXTERNAL_STORAGE,
                READ_EXTERNAL_STORAGE
            ).observe(
                this
            ) { p ->
                if (p is PermissionResult.Grant) {
                    dialog.dismiss()
                    //下载
                    DownLoadProgressDialogFragment().show(
                        supportFragmentManager,
                        "DownLoadProgressDialogFragment"
                    )
                } else if (p is PermissionResult.Rationale || p is PermissionResult.Deny) {
                    ToastUtils.show("请授权保存下载安装包")
                }
            }
    }

    /**
     * 跳转页
     */
    private fun parseScheme() {
        // A null or empty token sends the user to login. Both cases count as empty for
        // TextUtils.isEmpty.
        val userToken = CxCacheUtils.userToken
        if (TextUtils.isEmpty(userToken)) {
            startActivity(
                Intent(this@WelcomeActivity, CxLoginAct::class.java)
            )
            finish()
        } else {
            startToIndex()
            // Incoming intent data is only logged here; it is not passed on to IndexActivity.
            if (intent.data != null)
                printLogE(msg = "dataString-->${intent.dataString}")
        }
    }

    private fun startToIndex() {
        startActivity(
            Intent(this@WelcomeActivity, IndexActivity::class.java)
        )
        // Finishing after starting the next screen keeps Back from returning to this one.
        finish()
        // Third-party libraries are initialised only on the path to IndexActivity, not on the
        // login path.
        App.instance.initThirdPartyLib()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer is registered once here, before onResume can trigger a request whose result
        // it must receive.
        bindData()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume. The version check happens while no enabled model is cached and this
        // screen has no result yet; an enabled model navigates directly, a disabled one keeps its
        // update dialog. An SDK failure shows its message and does not navigate.
        CxApiNet.sdkInit { result, message ->
            if (result == true) {
                //避免再次登录检查更新
                if (ConfigDateModel.checkVersionModel?.currentIsEnable != true && configViewMode.checkVersionModel.value == null) {
                    // Reached on a first launch, when nothing is cached and no result exists yet.
                    // The answer arrives through the observer in bindData rather than in this
                    // callback.
                    configViewMode.checkAppVersionUpdate()
                } else if (ConfigDateModel.checkVersionModel?.currentIsEnable == true) {
                    parseScheme()
                }
            } else {
                message?.let {
                    // Shows the SDK's failure message; a null message shows nothing and the screen
                    // stays put.
                    ToastUtils.show(it)
                }
            }
        }
    }
}

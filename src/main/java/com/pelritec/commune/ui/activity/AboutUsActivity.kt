/*
 * Shows the about screen: a version label, a "new" marker that appears only when the cached
 * check-version model reports a newer version, and links that open agreement pages in
 * WebViewActivity. Tapping the version label forwards to the marker, so both go through one update
 * path. That path toasts if DownLoadService is already running. Otherwise it shows an update
 * dialog whose confirm button requests storage permissions and, once granted, starts
 * DownLoadService with the model's download path.
 */
package com.pelritec.commune.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ServiceUtils
import com.pelritec.commune.ConfigDateModel
import com.pelritec.commune.R
import com.pelritec.commune.base.BaseBindingActivity
import com.pelritec.commune.databinding.ActivityAboutUsBinding
import com.pelritec.commune.service.DownLoadService
import com.pelritec.commune.ui.dialog.UpdateVersionDialog
import com.pelritec.commune.utils.permission.LivePermissions
import com.pelritec.commune.utils.permission.PermissionResult
import com.hjq.toast.ToastUtils

class AboutUsActivity : BaseBindingActivity<ActivityAboutUsBinding>(),View.OnClickListener{

    companion object{
        fun startInstance(context: Context){
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViewData()
        registerListener()
    }

    private fun registerListener(){
        binding.ivBack.setOnClickListener(this)
        binding.tvUserProtocol.setOnClickListener(this)//用户协议
        binding.tvCommuneProtocol.setOnClickListener(this)//公社协议
        binding.tvPersonDataList.setOnClickListener(this)//个人信息收集
        binding.tvApplicationPermission.setOnClickListener(this)//应用权限列表
        binding.tvPrivateProtocol.setOnClickListener(this)//隐私协议
        binding.tvNew.setOnClickListener(this)
        binding.tvCurrentVersion.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    private fun setViewData(){
        // The label is the current_version string followed by a fixed version suffix written into
        // the code.
        binding.tvCurrentVersion.text = "${getString(R.string.current_version)}V1.0.62"
        val checkVersionModel = ConfigDateModel.getCheckVersionModel()
        // The marker is hidden both when no model is cached and when the model reports no new
        // version. Its visibility also decides whether the version-label tap in onClick does
        // anything.
        binding.tvNew.visibility = if (checkVersionModel != null&& checkVersionModel.hasNewVersion()) View.VISIBLE else View.GONE
    }

    private fun showUploadDialog(){
        // If no model is cached or it has no path, nothing is shown and the tap has no visible
        // effect.
        val checkVersionModel = ConfigDateModel.getCheckVersionModel()?: return
        val upgradeUrl = checkVersionModel.path ?: return
        // When the model has no content text, the dialog falls back to the has_new_version string.
        val content = ConfigDateModel.getCheckVersionModel()?.content?:getString(R.string.has_new_version)
        UpdateVersionDialog(this,content).setConfirmListener {
            // 在 6.0 及以上版本的手机要使用动态权限，不然没权限保存文件
            LivePermissions(this).request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).observe(this) { permission ->
                if (permission is PermissionResult.Grant) { // 开始下载安装包
                    // The result is observed with the activity as lifecycle owner, so it is still
                    // delivered after the dialog below is dismissed.
                    ToastUtils.show("开始下载安装包")
                    DownLoadService.startDownLoadService(this,upgradeUrl)
                } else if (permission is PermissionResult.Rationale || permission is PermissionResult.Deny) {
                    ToastUtils.show("请授权保存下载安装包")
                }
            }
            // The dialog closes right after the request is made, without waiting for the
            // permission result.
            it.dismiss()
        }.setDraggable(true).show()
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.iv_back-> finish()
            R.id.tv_user_protocol -> WebViewActivity.startInstance(this,"https://p.app.example/communeh5/#/protocol")
            R.id.tv_commune_protocol -> WebViewActivity.startInstance(this,"https://p.app.example/communeh5/#/convention")
            R.id.tv_person_data_list -> WebViewActivity.startInstance(this,"https://p.app.example/communeh5/#/userinfo_collection")
            R.id.tv_application_permission -> WebViewActivity.startInstance(this,"https://p.app.example/communeh5/#/application_permissions")
            R.id.tv_private_protocol -> WebViewActivity.startInstance(this,"https://p.app.example/communeh5/#/privacy_policy")
            // Going through performClick sends the tap into the tv_new branch, so the
            // running-download check applies to it too.
            R.id.tv_current_version -> if (binding.tvNew.visibility == View.VISIBLE) binding.tvNew.performClick()
            R.id.tv_new ->{
                // While a download service is running, no second dialog or download is started.
                if (ServiceUtils.isServiceRunning(DownLoadService::class.java)){
                    ToastUtils.show("正在下载安装包")
                }else{
                    showUploadDialog()
                }
            }
        }
    }
}

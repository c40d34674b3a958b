package com.pelritec.commune.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.pelritec.commune.ConfigDateModel
import com.pelritec.commune.R
import com.pelritec.commune.UserDataModel
import com.pelritec.commune.base.BaseBindingActivity
import com.pelritec.commune.databinding.ActivitySettingsBinding
import com.pelritec.commune.ui.dialog.ConfirmBottomDialog
import com.pelritec.commune.utils.DataCleanManagerUtils
import com.hjq.toast.ToastUtils
import kotlinx.coroutines.launch

/**
 * @describe 设置页
 */
class SettingsActivity : BaseBindingActivity<ActivitySettingsBinding>(), View.OnClickListener {

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity reaches STARTED. Other result codes leave the tag and hint
     * unchanged.
     */
    private val authNameLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            // Setting the tag makes later taps on tvAuth show the hint toast instead of reopening
            // verification. The text matches the verified branch in onCreate.
            binding.tvAuth.tag = true
            binding.tvAuthTips.setText(R.string.string_auth2)
        }
    }

    /**
     * Every listed view shares this activity as its listener, and onClick tells them apart by id.
     * A view added here also needs a matching branch there.
     */
    private fun registerViewClick() {
        binding.ivBack.setOnClickListener(this)
        binding.tvEditData.setOnClickListener(this)
        binding.tvNotifySettings.setOnClickListener(this)
        binding.tvAbout.setOnClickListener(this)
        binding.tvOfficial.setOnClickListener(this)
        binding.tvClearCache.setOnClickListener(this)
        binding.btnLogOut.setOnClickListener(this)
        binding.tvAuth.setOnClickListener(this)
        binding.tvAccountCancellation.setOnClickListener(this)
    }

    /**
     * An id with no branch falls through and does nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                finish()
            }
            R.id.tvEditData -> {
                //编辑资料
                EditMaterialActivity.startInstance(this)
            }

            R.id.tvNotifySettings -> {
                //通知设置
                NotifySettingsActivity.startInstance(this)
            }
            R.id.tvAbout -> {
                //关于我们
                AboutUsActivity.startInstance(this)
            }
            R.id.tvOfficial -> {
                //官方网站
                WebViewActivity.startInstance(this, "https://p.app.example/")
            }

            R.id.tvClearCache -> {
                //清除缓存
                lifecycleScope.launch {
                    DataCleanManagerUtils.clearAllCache(application)
                    binding.tvCacheSize.text =
                        DataCleanManagerUtils.getTotalCacheSize(application)
                }
            }
            R.id.btnLogOut -> {
                //退出登录
                ConfirmBottomDialog(this)
                    .setTitleText("退出提示")
                    .setContentText("是否要退出登录？")
                    .setCancelBtnText(resources.getString(R.string.no))
                    .setConfirmBtnText(resources.getString(R.string.yes))
                    .setCancelListener {
                        // Cancelling only closes the dialog and keeps the user on this screen.
                        it.dismiss()
                    }
                    .setConfirmListener {
                        it.dismiss()
                        ToastUtils.show("退出登录成功")
                        // The login screen is started before this screen finishes, so the task is
                        // never left without a visible activity.
                        CxLoginAct.startInstance(this)
                        finish()
                    }.show()
            }

            R.id.tvAuth -> {
                //实名认证
                if (binding.tvAuth.tag == true) {
                    ToastUtils.show(R.string.string_auth_hint_tips)
                } else {
                    // Launching through authNameLauncher sends the outcome back to its callback,
                    // which updates the tag and hint.
                    authNameLauncher.launch(IDCarAuthActivity.getStartIntent(this))
                }
            }

            R.id.tvAccountCancellation -> {
                //账号注销
                LogoffActivity.startInstance(this)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Listeners are attached before any view content is set. A tap is handled however far
        // initialisation has got.
        registerViewClick()

        //是否有新版本
        binding.tvNewVersion.visibility =
            if (ConfigDateModel.checkVersionModel?.hasNewVersion() == true) View.VISIBLE else View.GONE

        // Shows the size as it is on opening; the clear-cache branch refreshes it later.
        binding.tvCacheSize.text = DataCleanManagerUtils.getTotalCacheSize(application)

        // A fixed version prefix joined to a string resource; SetTextI18n is suppressed for this
        // concatenation.
        binding.tvAppCopyRight.text = "当前版本V1.0.62" + getString(R.string.string_copy_right)

        //是否实名认证
        val wasIdentify = UserDataModel.userData?.communeUser?.wasIdentify == true
        //实名认证
        if (wasIdentify) {
            binding.tvAuthTips.setText(R.string.string_auth2)
            binding.tvAuth.tag = true
        } else {//未实名认证
            // Stores the tag as an explicit false, so the click check sees a set value rather than
            // a null.
            binding.tvAuthTips.setText(R.string.string_auth1)
            binding.tvAuth.tag = false
        }
    }


    companion object {

        /**
         * Starts the screen with a bare intent and no extras.
         */
        fun startInstance(context: Context) {
            val mIntent = Intent(context, SettingsActivity::class.java)
            context.startActivity(mIntent)
        }
    }
}

/*
 * Shows the account and security screen: it puts the bound phone number from cached user data into
 * its view and wires click handlers. Listeners are set before the data is bound. The bind,
 * change-number, cancellation and WeChat controls only log or show a toast.
 */
package com.pelritec.commune.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.pelritec.commune.R
import com.pelritec.commune.UserDataModel
import com.pelritec.commune.base.BaseBindingActivity
import com.pelritec.commune.databinding.ActivityAccountSecurityBinding
import com.pelritec.commune.utils.printLogE
import com.hjq.toast.ToastUtils

/**
 * 账号与安全设置页面
 */

class AccountSecurityActivity : BaseBindingActivity<ActivityAccountSecurityBinding>(){

    companion object{
        fun startInstance(context: Context){
            context.startActivity(Intent(context, AccountSecurityActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViewListener()
        bindData()
    }

    private fun bindData(){
        val userData = UserDataModel.getUserData()
        // Without cached user data, the phone view keeps its layout text.
        if (userData != null){
            // TextUtils.isEmpty is true for both null and "", so either case shows the
            // str_not_tied text.
            binding.tvPhoneNumber.text = if (TextUtils.isEmpty(userData.communeUser.userPhoneNumbers)) getString(R.string.str_not_tied) else userData.communeUser.userPhoneNumbers
        }
    }

    private fun setViewListener(){
        binding.ivBack.setOnClickListener {
            finish()
        }
        // Both phone-number taps only write a log entry.
        binding.tvBind.setOnClickListener {
            printLogE(msg = "点击绑定手机号")
        }
        binding.tvMobileText.setOnClickListener {
            printLogE(msg = "点击修改绑定手机号")
        }

        binding.tvAccountCancellation.setOnClickListener {
            ToastUtils.show("暂时没有实现")
        }

        // Toggling the switch only shows a toast. No binding state is saved, so the switch
        // position can differ from the account's real state.
        binding.switchWechat.setOnCheckedChangeListener { buttonView, isChecked ->
            ToastUtils.show( if (isChecked) "绑定微信" else "取消绑定"  )
        }
    }
}

/*
 * Lets the user turn three message notification kinds on or off with switches: follow, comment
 * reply and like. Each toggle made by touch writes the new value into
 * ConfigDateModel.messageNotifySetting, shows a toast and then calls updateMessageNotifySetting.
 * onCreate registers the listener before it sets the switches from the stored values. Because of
 * that order, the isPressed check in onCheckedChanged is what stops this first display from being
 * written back.
 */
package com.pelritec.commune.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton
import com.pelritec.commune.ConfigDateModel
import com.pelritec.commune.R
import com.pelritec.commune.base.BaseBindingActivity
import com.pelritec.commune.databinding.ActivityNotifySettingsBinding
import com.hjq.toast.ToastUtils

class NotifySettingsActivity : BaseBindingActivity<ActivityNotifySettingsBinding>(),
    CompoundButton.OnCheckedChangeListener {


    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        //只允许手动切换状态才更新
        if (!buttonView.isPressed) {
            return
        }
        // tips6 is shown when a switch turns on and tips5 when it turns off.
        ToastUtils.show(getString(if (isChecked) R.string.tips6 else R.string.tips5))

        when (buttonView.id) {
            R.id.switch_follow -> {
                ConfigDateModel.messageNotifySetting.isShowFollow = isChecked
            }
            R.id.switch_comment_replay -> {
                ConfigDateModel.messageNotifySetting.isShowComments = isChecked
            }
            R.id.switch_push_up_thumb -> {
                ConfigDateModel.messageNotifySetting.isShowLikes = isChecked
            }
        }

        // This runs after the matching field has been assigned, so the update sees the new value.
        ConfigDateModel.updateMessageNotifySetting()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ivBack.setOnClickListener { finish() }
        binding.switchCommentReplay.setOnCheckedChangeListener(this)
        binding.switchFollow.setOnCheckedChangeListener(this)
        binding.switchPushUpThumb.setOnCheckedChangeListener(this)

        //回显
        binding.switchCommentReplay.isChecked = ConfigDateModel.messageNotifySetting.isShowComments
        binding.switchFollow.isChecked = ConfigDateModel.messageNotifySetting.isShowFollow
        binding.switchPushUpThumb.isChecked = ConfigDateModel.messageNotifySetting.isShowLikes
    }

    companion object {
        fun startInstance(context: Context) {
            context.startActivity(Intent(context, NotifySettingsActivity::class.java))
        }
    }
}

/*
 * Keeps app settings in memory: this run's version check result, and a message notify setting that
 * is loaded from mmkv and saved back only by updateMessageNotifySetting.
 */
package com.pelritec.commune

import com.pelritec.commune.model.CheckVersionModel
import com.pelritec.commune.model.MessageNotifySetting
import com.pelritec.commune.utils.SharePresenterUtil

/**
 * @Description: 应用配置数据(内存)
 * checkVersionModel：本次启动的版本检查结果(WelcomeActivity 写入)，不持久化；
 * messageNotifySetting：消息提醒设置，保存在 mmkv，首次使用时恢复。
 */
object ConfigDateModel {

    private const val KEY_PARCELABLE_MESSAGE_NOTIFY_SETTING = "key_parcelable_message_notify_setting"

    @JvmField
    var checkVersionModel: CheckVersionModel? = null

    @JvmStatic
    fun getCheckVersionModel(): CheckVersionModel? = checkVersionModel

    /**
     * Runs on the first access to the object, even a read of checkVersionModel, so MMKV must
     * already be initialized. If nothing is stored, a default MessageNotifySetting is used.
     */
    var messageNotifySetting: MessageNotifySetting =
        SharePresenterUtil.getParcelable(KEY_PARCELABLE_MESSAGE_NOTIFY_SETTING) ?: MessageNotifySetting()

    /**
     * 保存当前的消息提醒设置
     */
    fun updateMessageNotifySetting() {
        SharePresenterUtil.put(KEY_PARCELABLE_MESSAGE_NOTIFY_SETTING, messageNotifySetting)
    }
}

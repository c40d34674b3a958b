/*
 * Sends a phone-number login through CxApiNet.newUser. When the reply is non-blank, it opens
 * IndexActivity in a fresh task; a failure is reported through the listener instead.
 */
package com.pelritec.commune.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.pelritec.commune.net.CxApiNet

object CxLoginUtils {

    fun loginRequest(
        activity: Activity,
        phoneNum: String,
        phoneCode: String,
        loginType: Int,
        listener: (loginType: Int, isSuccess: Boolean, error: String?) -> Unit
    ) {
        CxApiNet.newUser(phoneNum, phoneCode, loginType) { result, error ->
            if (result.isNullOrBlank()) {
                // The listener runs only on failure. On success no callback fires and only
                // navigation happens.
                listener.invoke(loginType, false, error)
            } else {
                goIndexActivity(activity)
            }
        }
    }

    fun goIndexActivity(activity: Activity) {
        val packageName = AppUtils.getAppPackageName()
        // The activity's own intent is reused, so its extras and data travel along. Its component
        // is pointed at IndexActivity in the app's package, looked up by class name at runtime.
        val intent = activity.intent
            .setComponent(ComponentName(packageName, "$packageName.ui.activity.IndexActivity"))
            .apply {
                // setFlags replaces any flags the reused intent already had. NEW_TASK with
                // CLEAR_TASK removes every activity in the existing task, so back does not return
                // to the calling screen.
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        ActivityUtils.startActivity(intent)
    }

}

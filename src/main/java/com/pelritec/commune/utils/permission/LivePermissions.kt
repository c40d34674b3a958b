/*
 * Requests runtime permissions through a PermissionFragment with no UI and reports the result as
 * LiveData. request finds or adds that fragment under one tag, in the activity's manager or in the
 * child manager of the given fragment. It drops storage permissions the running Android version no
 * longer grants. The fragment answers at once when everything is held; otherwise it launches the
 * system dialog and posts Grant, Rationale or Deny when the dialog returns. Each fragment keeps
 * one pending request, and a new launch replaces the stored LiveData.
 */
package com.pelritec.commune.utils.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * 运行时权限请求, 结果以 LiveData 返回:
 * `LivePermissions(this).request(CAMERA).observe(this) { if (it is PermissionResult.Grant) … }`
 */
class LivePermissions private constructor(private val fragmentManager: FragmentManager) {

    constructor(activity: FragmentActivity) : this(activity.supportFragmentManager)

    constructor(fragment: Fragment) : this(fragment.childFragmentManager)

    fun request(vararg permissions: String): LiveData<PermissionResult> {
        val fragment = fragmentManager.findFragmentByTag(TAG) as? PermissionFragment
            ?: PermissionFragment().also { fragmentManager.beginTransaction().add(it, TAG).commitNow() }
        // If every permission is filtered out, the empty array makes request post Grant at once.
        return fragment.request(permissions.filterNot(::isObsolete).toTypedArray())
    }

    /**
     * 存储权限在新系统上已无作用: 从 Android 10 起写入相册(MediaStore)和应用自己的目录不需要
     * WRITE_EXTERNAL_STORAGE, 从 Android 13 起两个存储权限都不再授予, 请求它们只会被拒绝
     */
    private fun isObsolete(permission: String) = when (permission) {
        Manifest.permission.WRITE_EXTERNAL_STORAGE -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
        Manifest.permission.READ_EXTERNAL_STORAGE -> Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        else -> false
    }

    companion object {
        private const val TAG = "LivePermissions"
    }
}

/**
 * 无界面的 Fragment, 代为发起权限请求并接收结果
 */
class PermissionFragment : Fragment() {

    private var pending: MutableLiveData<PermissionResult>? = null

    private var pendingPermissions = emptyArray<String>()

    /**
     * The launcher is registered during field initialisation, before the fragment is created, as
     * the Activity Result API requires.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        // An interrupted request returns an empty map: every permission counts as denied.
        val denied = pendingPermissions.filter { result[it] != true }.toTypedArray()
        pending?.value = when {
            denied.isEmpty() -> PermissionResult.Grant
            // If any denied permission can still show a rationale, the whole result is Rationale.
            // Deny is posted only when none can, for example after the user chose not to be asked
            // again.
            denied.any { shouldShowRequestPermissionRationale(it) } -> PermissionResult.Rationale(denied)
            else -> PermissionResult.Deny(denied)
        }
        // Clearing pending stops a later callback from posting into a LiveData whose request has
        // already been answered.
        pending = null
    }

    internal fun request(permissions: Array<String>): LiveData<PermissionResult> {
        val liveData = MutableLiveData<PermissionResult>()
        val needed = permissions.filter {
            // Permissions already granted are left out of the dialog and out of the denied list.
            ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }
        if (needed.isEmpty()) {
            liveData.value = PermissionResult.Grant
        } else {
            pending = liveData
            pendingPermissions = needed.toTypedArray()
            launcher.launch(pendingPermissions)
        }
        return liveData
    }
}

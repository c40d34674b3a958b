/*
 * Runs the last logoff step: Next opens a confirmation sheet, and confirming shows a blocking
 * loading popup and asks ConfigViewModel to log off. The logoffState result observed in bindData
 * decides what follows. On success the fragment clears cached data, waits a second, then opens the
 * login activity and finishes its own activity. On failure it hides the popup and shows the
 * returned message.
 */
package com.pelritec.commune.ui.fragment

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.pelritec.commune.base.BaseBindingFragment
import com.pelritec.commune.databinding.FragmentLogoffRightsInterestsBinding
import com.pelritec.commune.ui.activity.CxLoginAct
import com.pelritec.commune.ui.dialog.ConfirmBottomDialog
import com.pelritec.commune.utils.DataCleanManagerUtils
import com.pelritec.commune.viewmodel.ConfigViewModel
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LogoffRightsInterestsFragment : BaseBindingFragment<FragmentLogoffRightsInterestsBinding>() {
    companion object {
        const val TAG_FRAGMENT_KEY = "LogoffRightsInterestsFragment"

        fun newInstance(): LogoffRightsInterestsFragment = LogoffRightsInterestsFragment()

    }
    /**
     * Kept so the result handler can close the loading popup; it stays null until the user
     * confirms, hence the safe calls.
     */
    private var popupView: LoadingPopupView? = null
    private val configViewModel: ConfigViewModel by viewModels()


    private fun bindData() {

        // In each pair, the first value is the success flag and the second is the message toasted
        // on failure.
        configViewModel.logoffState.observe(this) { pair -> onLogoffStateChanged(pair) }

    }

    private fun onNextClick() {
        ConfirmBottomDialog(requireContext())
            .setTitleText("注销")
            .setContentText("确定要注销你的即言账号了吗？")
            .setCancelBtnText("再想想")
            .setConfirmBtnText("确认注销")
            .setCancelListener { dialog ->
                dialog.dismiss()
            }
            .setConfirmListener { dialog ->
                dialog.dismiss()
                // Blocking loading popup: neither back press nor outside touch dismisses it
                val loading = XPopup.Builder(requireContext())
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asLoading()
                loading.show()
                popupView = loading
                configViewModel.logoffAccount()
            }
            .show()
    }

    private fun onLogoffStateChanged(pair: Pair<Boolean, CharSequence>) {
        if (pair.first) {
            lifecycleScope.launch {
                ToastUtils.show("注销成功")
                DataCleanManagerUtils.clearAllCache(requireContext())
                // The one-second pause keeps the popup and the success toast on screen before the
                // switch to login.
                delay(1000L)
                popupView?.dismiss()
                CxLoginAct.startInstance(requireContext(), true)
                requireActivity().finish()
            }
        } else {
            // The user stays on this screen after a failure and can press Next again to retry.
            popupView?.dismiss()

            ToastUtils.show(pair.second)
        }
    }

    override fun setData() {
        bindData()

        binding.btnNext.setOnClickListener { onNextClick() }
    }
}

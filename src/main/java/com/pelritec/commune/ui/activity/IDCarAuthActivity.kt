/*
 * Sends the text of edName and edCarNumber to MemberViewModel.userAuthIdCard and, on success,
 * reports RESULT_OK to the caller and closes. Text watchers on both fields call updateSubmitText
 * to enable and recolor the submit button. The click handler disables the button and sets
 * authPending before sending. The userAuthResult observer either finishes the activity or clears
 * the flag so the user can retry.
 */
package com.pelritec.commune.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.pelritec.commune.R
import com.pelritec.commune.base.BaseBindingActivity
import com.pelritec.commune.base.RequestState
import com.pelritec.commune.databinding.ActivityIdcarAuthBinding
import com.pelritec.commune.viewmodel.MemberViewModel
import com.hjq.toast.ToastUtils

class IDCarAuthActivity : BaseBindingActivity<ActivityIdcarAuthBinding>() {

    private val memberViewModel: MemberViewModel by viewModels()
    /**
     * True from a submit click until userAuthResult delivers a result. updateSubmitText reads it,
     * so typing cannot re-enable the button while a request is in flight.
     */
    private var authPending = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViewListener()
        bindData()
    }
    private fun bindData(){
        // Observed with this activity as lifecycle owner, so results arrive only while it is
        // started. Any status other than SUCCESS is treated as a failure: the button is re-enabled
        // and the flag is cleared.
        memberViewModel.userAuthResult.observe(this) { response ->
            if (response.requestStatus == RequestState.SUCCESS) {
                ToastUtils.show(R.string.commune_auth_succeed)
                // RESULT_OK is set before finish so that a caller which started this activity for
                // a result sees the success.
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                binding.tvSubmit.isEnabled = true
                authPending = false
                ToastUtils.show(response.message)
            }
        }
    }
    private fun setViewListener(){
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.edName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitText()
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        binding.edCarNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSubmitText()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.tvSubmit.setOnClickListener {
            val name = binding.edName.text
            val carNumber = binding.edCarNumber.text
            // This check is still needed because the button can be enabled while a field is empty,
            // for example after a failed request re-enables it.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(carNumber)) {
                ToastUtils.show("请输入姓名和身份证号")
                return@setOnClickListener
            }
            binding.tvSubmit.isEnabled = false
            authPending = true
            // toString copies the Editable contents into Strings, so later edits do not change
            // what is sent.
            memberViewModel.userAuthIdCard(name.toString(), carNumber.toString())
        }
    }
    private fun updateSubmitText() {
        val name = binding.edName.text
        val carNumber = binding.edCarNumber.text
        // Example: name "A" with an empty second field gives a disabled button in the hint color.
        // With both fields filled the text turns white, and the button is enabled unless
        // authPending is true.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(carNumber)) {
            binding.tvSubmit.isEnabled = false
            binding.tvSubmit.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.commune_text_hint
                )
            )
        } else {
            // A pending request keeps submit disabled until its result arrives.
            binding.tvSubmit.isEnabled = !authPending
            binding.tvSubmit.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.commune_white
                )
            )
        }
    }
    companion object {
        fun getStartIntent(context: Context): Intent {
            return Intent(context, IDCarAuthActivity::class.java)
        }
    }
}

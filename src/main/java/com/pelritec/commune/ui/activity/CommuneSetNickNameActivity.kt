/*
 * Lets a member change their nickname in a commune and hands the saved nickname back to the screen
 * that opened it. A caller builds the launch intent with startInstance, and the screen pre-fills
 * an input field from the optional nickname extra. Tapping complete sends the trimmed text and the
 * commune id to MemberViewModel. The observed response then either finishes with RESULT_OK and the
 * nickname extra, or shows its message and keeps the screen open. Both include bindings are bound
 * to the same root in onCreate before any other step reads them.
 */
package com.pelritec.commune.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import com.pelritec.commune.base.BaseBindingActivity
import com.pelritec.commune.base.RequestState
import com.pelritec.commune.databinding.ActivityCommuneSetNickBinding
import com.pelritec.commune.databinding.IncludeInputTextWithLengthBinding
import com.pelritec.commune.databinding.IncludeLeftTitleWithCompleteBinding
import com.pelritec.commune.utils.SoftInputManagerUtil
import com.pelritec.commune.viewmodel.MemberViewModel
import com.hjq.toast.ToastUtils

class CommuneSetNickNameActivity : BaseBindingActivity<ActivityCommuneSetNickBinding>() {
    private lateinit var includeLeftTitleWithCompleteBinding: IncludeLeftTitleWithCompleteBinding
    private lateinit var includeInputTextWithLengthBinding: IncludeInputTextWithLengthBinding

    private val memberViewModel:MemberViewModel by viewModels()

    companion object {
        private const val KEY_STR_COMMUNE_ID = "key_str_commune_id"
        const val KEY_STR_NICK_NAME = "key_str_nick_name"
        // The nickname extra is put only when non-null, so with null the field starts empty and
        // the counter keeps its layout text.
        fun startInstance(context: Context,communeId:String,nickName:String?):Intent{
            return Intent(context,CommuneSetNickNameActivity::class.java).apply {
                putExtra(KEY_STR_COMMUNE_ID ,communeId)
                nickName?.let { putExtra(KEY_STR_NICK_NAME,nickName) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These lateinit fields must be set before initNickName, initClickListener and bindData
        // run, since all three read them.
        includeLeftTitleWithCompleteBinding = IncludeLeftTitleWithCompleteBinding.bind(binding.root)
        includeInputTextWithLengthBinding = IncludeInputTextWithLengthBinding.bind(binding.root)

        initNickName()
        initClickListener()
        bindData()
    }

    private fun bindData() {
        memberViewModel.modifyMemberNicknameResponse.observe(this){
            when(it.requestStatus){
                RequestState.SUCCESS ->{
                    ToastUtils.show("昵称已修改")
                    setResult(RESULT_OK, Intent().apply {
                        // The returned nickname is the field's text when the response arrives,
                        // trimmed as the request sent it.
                        putExtra(KEY_STR_NICK_NAME,includeInputTextWithLengthBinding.etInput.text.toString().trim())
                    })
                    // setResult comes before finish so the opening screen receives the nickname
                    // extra.
                    finish()
                }
                else ->{
                    // Every status other than SUCCESS shows the response message and leaves the
                    // screen open for another try.
                    ToastUtils.show(it.message)
                }
            }
        }
    }

    private fun initClickListener() {

        includeLeftTitleWithCompleteBinding.ivBack.setOnClickListener {
            finish()
        }
        includeInputTextWithLengthBinding.ivClear.setOnClickListener {
            // 清空输入框
            includeInputTextWithLengthBinding.etInput.text = null
        }
        includeLeftTitleWithCompleteBinding.tvComplete.setOnClickListener {
            // 提交昵称
            val nickName = includeInputTextWithLengthBinding.etInput.text.toString()
            // With no commune id extra nothing is sent; the text is trimmed, so "  Ann " goes out
            // as "Ann", and empty text is not rejected here.
            intent.getStringExtra(KEY_STR_COMMUNE_ID)?.let { memberViewModel.modifyMemberNickname(it,nickName.trim()) }
        }

    }

    /**
     * 默认显示昵称
     */
    @SuppressLint("SetTextI18n")
    private fun initNickName(){
        includeInputTextWithLengthBinding.etInput.requestFocus()
        val nickName = intent.getStringExtra(KEY_STR_NICK_NAME)
        if (nickName != null){
            includeInputTextWithLengthBinding.etInput.setText(nickName)
            includeInputTextWithLengthBinding.etInput.setSelection(nickName.length)
            // The counter shows the untrimmed length against 15, so "Ann" shows "3/15"; this code
            // only displays the limit and does not enforce it.
            includeInputTextWithLengthBinding.tvInputLength.text = "${nickName.length}/15"
        }

        //弹出键盘
        includeInputTextWithLengthBinding.etInput.postDelayed({
            // Runs 600 ms after being posted, on the field that took focus at the start of
            // initNickName.
            SoftInputManagerUtil.showSoftInput(includeInputTextWithLengthBinding.etInput)
        },600)
        //监听文字：设置长度
        includeInputTextWithLengthBinding.etInput.addTextChangedListener(object :
            TextWatcher{
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Counts all characters, spaces included, so tapping ivClear resets the counter to
                // "0/15".
                includeInputTextWithLengthBinding.tvInputLength.text = "${includeInputTextWithLengthBinding.etInput.text.length}/15"
            }

        })
    }
}

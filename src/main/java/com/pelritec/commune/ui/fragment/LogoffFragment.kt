/*
 * Gates the logoff flow behind a checkbox: Next stays disabled until the box is checked, and a
 * click posts an empty fragment result under EVENT_CHANGE_FRAGMENT for whatever listens on that
 * key.
 */
package com.pelritec.commune.ui.fragment

import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import com.pelritec.commune.base.BaseBindingFragment
import com.pelritec.commune.databinding.FragmentLogoffBinding

class LogoffFragment : BaseBindingFragment<FragmentLogoffBinding>() {

    companion object {
        const val TAG_FRAGMENT_KEY = "LogoffFragment"
        const val EVENT_CHANGE_FRAGMENT = "event_change_fragment"
        fun newInstance(): LogoffFragment = LogoffFragment()
    }

    private fun onNextClick() {
        val result = Bundle()
        setFragmentResult(EVENT_CHANGE_FRAGMENT, result)
    }

    override fun setData() {
        // Starts disabled, so Next is usable only while the checkbox is checked; the listener
        // keeps the two in step.
        binding.btnNext.isEnabled = false
        binding.checkbox.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.btnNext.isEnabled = isChecked
        }
        binding.btnNext.setOnClickListener { onNextClick() }
    }
}

/*
 * Shows a full-screen pager of images given as strings in the arguments, opening at a chosen index
 * and keeping a "current/total" title in step with the page. getInstance packs the index and the
 * list into the arguments. onCreateDialog inflates the binding and fills the pager and buttons
 * before setting the content view. The menu button shows a LoadImageDialogFragment for the current
 * page's string on the parent fragment manager.
 */
package com.pelritec.commune.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import com.pelritec.commune.R
import com.pelritec.commune.databinding.DialogPreviewImageBinding

class PreviewImageDialogFragment : DialogFragment() {

    companion object {
        private const val KEY_INT_INDEX = "key_int_index"
        private const val KEY_LIST_STRING = "key_list_string"

        /**
         * Tag under which the menu button shows the LoadImageDialogFragment.
         */
        const val TAG_FRAGMENT_SAVE_DIALOG = "tag_fragment_save_dialog"

        fun getInstance(index: Int, list: ArrayList<String>): PreviewImageDialogFragment {

            val bundle = Bundle().apply {
                putInt(KEY_INT_INDEX, index)
                putStringArrayList(KEY_LIST_STRING, list)
            }
            return PreviewImageDialogFragment().apply {
                arguments = bundle
            }
        }
    }

    private lateinit var binding: DialogPreviewImageBinding

    @SuppressLint("SetTextI18n")
    private fun setViewData() {
        // Missing arguments give index 0 and an empty list, so the title then reads "1/0".
        val index = arguments?.getInt(KEY_INT_INDEX) ?: 0
        val list = arguments?.getStringArrayList(KEY_LIST_STRING) ?: ArrayList()

        // The title is 1-based: index 2 in a list of 5 shows "3/5".
        binding.tvTitle.text = "${index + 1}/${list.size}"

        // 初始化适配器
        val adapter = ImageViewPagerAdapter(this)
        adapter.addData(list)

        binding.viewPage.apply {
            this.adapter = adapter
            // The adapter is set first so that setCurrentItem has pages to move to.
            setCurrentItem(index)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Rebuilds the title on each page change from the same list captured above.
                    binding.tvTitle.text = "${position + 1}/${list.size}"
                }
            })
        }

        binding.ivMenu.setOnClickListener {
            // Reads the pager's current item at click time, so the choice follows the user's
            // swipes.
            LoadImageDialogFragment.getInstance(list[binding.viewPage.currentItem])
                .show(parentFragmentManager, TAG_FRAGMENT_SAVE_DIALOG)
        }
        binding.tvBack.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is built in onCreateDialog; this theme gives a
        // black window with no title bar.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar)
        context?.let {
            dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            dialog?.window?.statusBarColor = ContextCompat.getColor(it, R.color.color_000000)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogPreviewImageBinding.inflate(layoutInflater)
        setViewData()
        return super.onCreateDialog(savedInstanceState).apply {
            setContentView(binding.root)
            // Touching outside the content closes the preview, in addition to the back button.
            setCanceledOnTouchOutside(true)
        }
    }
}

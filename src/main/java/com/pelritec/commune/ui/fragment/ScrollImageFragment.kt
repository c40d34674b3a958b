/*
 * Shows one image whose URL arrives in the fragment arguments. It loads the image as a bitmap and
 * moves a state layout between its loading, content and error views from the loader's callbacks.
 */
package com.pelritec.commune.ui.fragment

import android.os.Bundle
import com.pelritec.commune.base.BaseBindingFragment
import com.pelritec.commune.databinding.FragmentScrollImageBinding
import com.pelritec.commune.utils.image.ImageLoader
import com.hjq.toast.ToastUtils

class ScrollImageFragment : BaseBindingFragment<FragmentScrollImageBinding>() {

    companion object {
        private const val KEY_STRING_URL = "key_string_url"

        /**
         * Use this factory, because the URL is stored in the arguments bundle, which survives
         * fragment recreation.
         */
        fun newInstance(url: String): ScrollImageFragment {
            val args = Bundle()
            args.putString(KEY_STRING_URL, url)
            return ScrollImageFragment().also {
                it.arguments = args
            }
        }
    }


    override fun setData() {
        // With no URL argument nothing is loaded. The three callbacks show the bitmap and content
        // view, the loading view, and the error view with a toast, in that order.
        arguments?.getString(KEY_STRING_URL)?.let { url ->
            ImageLoader.loadImageBitmap(
                requireContext(),
                url,
                {
                    binding.imPoster.setImageBitmap(it)
                    binding.stateLayout.showContent()
                },
                {
                    binding.stateLayout.showLoading()

                }, {
                    binding.stateLayout.showError()
                    ToastUtils.show("加载图片失败")
                }
            )

        }
    }

}

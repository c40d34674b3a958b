/*
 * Bridge that page script calls to preview page images: setImages stores the list of image URLs,
 * and showImage opens a preview dialog at a position in that list, so setImages must run first.
 */
package com.pelritec.commune.weight.webview

import android.annotation.SuppressLint
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import com.pelritec.commune.ui.dialog.PreviewImageDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

//网页图片点击预览
class PreviewImageJSInterface(val context:FragmentActivity) {
    private val imgList= arrayListOf<String>()

    @JavascriptInterface
    fun setImages(urls:String) {
        // The list is cleared first, so each new call replaces the previous list instead of
        // extending it.
        imgList.clear()
        object : TypeToken<List<String>>(){}.type.let {
            imgList.addAll(Gson().fromJson<List<String>>(urls,it))
        }
    }
    @JavascriptInterface
    @SuppressLint("JavascriptInterface")
    fun showImage(url:String,index:Int){
        PreviewImageDialogFragment.getInstance(index,imgList).show(context.supportFragmentManager,"PreviewImage")
    }
}

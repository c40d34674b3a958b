/*
 * Wraps Glide to load images into views in one line and to fetch bitmaps through callbacks. The
 * view methods bind each request to the ImageView through Glide.with(imageView). The bitmap
 * methods use a CustomTarget bound to the given context, so that context's lifecycle decides when
 * the request is cleared.
 */
package com.pelritec.commune.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 图片加载, 基于 Glide. url 可以是网络地址, 也可以是本地文件路径或 content:// 地址
 */
object ImageLoader {

    /**
     * 加载圆形头像
     */
    fun loadAvatar(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).circleCrop().into(imageView)
    }

    fun loadImage(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url).into(imageView)
    }

    /**
     * 加载圆角图片
     * @param radius 圆角半径, 单位 px
     */
    fun loadRoundImage(imageView: ImageView, url: String?, radius: Int) {
        // CenterCrop runs before RoundedCorners, so the corners are cut from the image already
        // cropped to fill the view. Swapping the order would round the corners before the crop.
        Glide.with(imageView).load(url).transform(CenterCrop(), RoundedCorners(radius)).into(imageView)
    }

    /**
     * 加载原尺寸的 Bitmap, 失败(包括 url 为空)时回调 null
     */
    fun loadOriginalBitmap(context: Context, url: String?, callback: (Bitmap?) -> Unit) {
        // CustomTarget with no size loads at Target.SIZE_ORIGINAL, so the bitmap keeps the image's
        // full pixel size.
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = callback(resource)

            override fun onLoadFailed(errorDrawable: Drawable?) = callback(null)

            // Nothing is held here to release. The bitmap given to the callback must not be used
            // after Glide clears the request.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /**
     * 加载原尺寸的 Bitmap, 分别回调开始加载、加载成功和加载失败
     */
    fun loadImageBitmap(
        context: Context,
        url: String,
        onReady: (Bitmap) -> Unit,
        onLoading: () -> Unit,
        onError: () -> Unit
    ) {
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            // onLoadStarted is called when the request begins, before onReady or onError.
            override fun onLoadStarted(placeholder: Drawable?) = onLoading()

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = onReady(resource)

            override fun onLoadFailed(errorDrawable: Drawable?) = onError()

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }
}

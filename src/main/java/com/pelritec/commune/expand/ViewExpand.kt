package com.pelritec.commune.expand

import android.view.View
import androidx.constraintlayout.widget.Group

/**
 * @Description: 给 Group 引用的每个 View 设置同一个点击事件
 * Group 本身不接收点击，所以逐个找到 referencedIds 对应的 View 设置监听。
 */
fun Group.addOnClick(listener: () -> Unit) {
    val parentView = parent as? View ?: return
    referencedIds.forEach { id ->
        parentView.findViewById<View>(id)?.setOnClickListener { listener() }
    }
}

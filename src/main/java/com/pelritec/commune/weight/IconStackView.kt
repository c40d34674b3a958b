package com.pelritec.commune.weight

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import com.pelritec.commune.R
import com.pelritec.commune.utils.image.ImageLoader

/**
 * 横向层叠显示的圆形头像, 后一个压住前一个的一部分
 */
class IconStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        //最多显示的头像数量
        private const val MAX_ICON_COUNT = 5
    }

    //相邻头像重叠的宽度
    private val overlap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()

    var urls: List<String> = emptyList()
        set(value) {
            field = value
            showIcons()
        }

    init {
        orientation = HORIZONTAL
    }

    private fun showIcons() {
        removeAllViews()
        urls.take(MAX_ICON_COUNT).forEachIndexed { index, url ->
            val icon = LayoutInflater.from(context).inflate(R.layout.item_stack_member_icon, this, false) as ImageView
            (icon.layoutParams as LayoutParams).marginStart = if (index == 0) 0 else -overlap
            addView(icon)
            ImageLoader.loadAvatar(icon, url)
        }
    }
}

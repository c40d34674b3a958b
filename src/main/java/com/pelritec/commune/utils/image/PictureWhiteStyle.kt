/*
 * Builds a white PictureSelector theme by setting the title bar, bottom bar and main selection
 * styles once in the initializer. Black marks active or selected text and grey marks unselected
 * text. The locals make every style use the same white, black and grey.
 */
package com.pelritec.commune.utils.image

import android.graphics.Color
import com.luck.picture.lib.R
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle

/**
 * 图片选择器的白色主题: 白色标题栏和列表, 黑色文字, 深色状态栏图标
 */
class PictureWhiteStyle : PictureSelectorStyle() {

    init {
        val white = Color.WHITE
        val black = Color.BLACK
        val grey = Color.parseColor("#9B9B9B")
        titleBarStyle = TitleBarStyle().apply {
            setTitleBackgroundColor(white)
            setPreviewTitleBackgroundColor(white)
            setTitleTextColor(black)
            setTitleLeftBackResource(R.drawable.ps_ic_black_back)
            setPreviewTitleLeftBackResource(R.drawable.ps_ic_black_back)
            setTitleDrawableRightResource(R.drawable.ps_ic_grey_arrow)
            setTitleCancelTextColor(black)
            setDisplayTitleBarLine(true)
            // A light grey divider under the title bar.
            setTitleBarLineColor(Color.parseColor("#E4E4E4"))
        }
        bottomBarStyle = BottomNavBarStyle().apply {
            setBottomNarBarBackgroundColor(Color.parseColor("#FAFAFA"))
            setBottomPreviewNarBarBackgroundColor(white)
            setBottomPreviewNormalTextColor(grey)
            setBottomPreviewSelectTextColor(black)
            setBottomEditorTextColor(black)
            setBottomOriginalTextColor(black)
            setCompleteCountTips(false)
        }
        selectMainStyle = SelectMainStyle().apply {
            setStatusBarColor(white)
            setNavigationBarColor(white)
            // Asks for dark status bar icons, which stay visible against the white status bar
            // colour set above.
            setDarkStatusBarBlack(true)
            setMainListBackgroundColor(white)
            setPreviewBackgroundColor(white)
            setSelectNormalTextColor(grey)
            setSelectTextColor(black)
        }
    }
}

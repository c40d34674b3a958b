/*
 * Holds the display data for one item: only type, imRes and title must be given, and explain is
 * the only field that can change after creation.
 */
package com.pelritec.commune.model

data class MineItemModel(
    val type: String,
    val imRes: Int,
    val title: String,
    var explain: String? = null,
    val position: POSITION = POSITION.CENTER,//控制位置
    val isHasDot: Boolean = false,//是否可显示红点(列表暂未绘制)
    val isShowLine: Boolean = false,//是否显示分割线(列表暂未绘制)
    val isTitleBold: Boolean = false,//标题是否加粗
    val isExplainBig: Boolean = false//说明文字是否大一号
) {

    /**
     * An item built without a position gets CENTER.
     */
    enum class POSITION {
        TOP, CENTER, BOTTOM
    }
}

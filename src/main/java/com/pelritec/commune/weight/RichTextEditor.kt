package com.pelritec.commune.weight

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.widget.doAfterTextChanged
import com.pelritec.commune.R
import com.pelritec.commune.utils.image.ImageLoader

/**
 * 图文混排编辑器: 竖直排列的文字输入框和图片, 可在任意位置插入文字和图片, 删除图片时合并前后的文字
 */
class RichTextEditor @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    companion object {
        //文字计数显示的上限, 与帖子描述的最大长度一致
        private const val TEXT_MAX_LENGTH = 100
    }

    /** 所有文字输入框和图片的容器 */
    val allLayout: LinearLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    /** 最后获得焦点的输入框 */
    var lastFocusEdit: EditText
        private set

    /** 最后一个输入框 */
    val lastEdit: EditText
        get() = (allLayout.childCount - 1 downTo 0).map { allLayout.getChildAt(it) }.first { it is EditText } as EditText

    /** 按显示顺序的内容, 每个输入框或图片一项 */
    val editDataList: List<EditData>
        get() = (0 until allLayout.childCount).map { allLayout.getChildAt(it) }.map {
            if (it is EditText) EditData(inputStr = it.text.toString()) else EditData(imagePath = it.tag as String?)
        }

    private var onImageDeleteListener: ((String) -> Unit)? = null

    private var onTextChangeListener: ((String) -> Unit)? = null

    private val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()

    init {
        isFillViewport = true
        addView(allLayout, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        lastFocusEdit = createEditText("").apply { hint = "请输入内容" }
        allLayout.addView(lastFocusEdit)
    }

    fun setFirstEditText(text: String?) {
        (allLayout.getChildAt(0) as? EditText)?.apply {
            setText(text)
            setSelection(length())
        }
    }

    /**
     * 在 [index] 处插入一个文字输入框并让它获得焦点
     */
    fun insertText(index: Int, text: String?) {
        val editText = createEditText(text.orEmpty())
        allLayout.addView(editText, index.coerceIn(0, allLayout.childCount))
        lastFocusEdit = editText
        editText.requestFocus()
        editText.setSelection(editText.length())
        notifyTextChange()
    }

    /**
     * 在 [index] 处插入图片
     * @param imagePath 上传后的图片地址, 保存在内容中
     * @param localPath 用于显示的地址, 本地路径或网络地址
     */
    fun insertImage(index: Int, imagePath: String?, localPath: String?) {
        val imageItem = LayoutInflater.from(context).inflate(R.layout.item_ritch_image, allLayout, false)
        imageItem.tag = imagePath
        ImageLoader.loadImage(imageItem.findViewById<ImageView>(R.id.edit_imageView), localPath)
        imageItem.findViewById<View>(R.id.edit_close_image).setOnClickListener { deleteImage(imageItem) }
        allLayout.addView(imageItem, index.coerceIn(0, allLayout.childCount))
    }

    fun setOnRtImageDeleteListener(listener: (String) -> Unit) {
        onImageDeleteListener = listener
    }

    /**
     * 文字数量变化时回调, 如 "12/100"; 设置时先回调一次当前数量
     */
    fun setOnRtTextChangeTextListener(listener: (String) -> Unit) {
        onTextChangeListener = listener
        notifyTextChange()
    }

    private fun createEditText(text: String) = EditText(context).apply {
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        background = null
        gravity = Gravity.TOP or Gravity.START
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        setPadding(padding, padding / 2, padding, padding / 2)
        setText(text)
        doAfterTextChanged { notifyTextChange() }
        setOnFocusChangeListener { v, hasFocus -> if (hasFocus) lastFocusEdit = v as EditText }
        setOnKeyListener { v, keyCode, event ->
            keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && onDeleteAtStart(v as EditText)
        }
    }

    /**
     * 光标在输入框开头时按删除键: 删除前面的图片, 或把本行文字并入前一个输入框
     */
    private fun onDeleteAtStart(editText: EditText): Boolean {
        if (editText.selectionStart != 0 || editText.selectionEnd != 0) return false
        val previous = allLayout.getChildAt(allLayout.indexOfChild(editText) - 1) ?: return false
        if (previous is EditText) mergeEdits(previous, editText, "") else deleteImage(previous)
        return true
    }

    private fun deleteImage(imageItem: View) {
        val index = allLayout.indexOfChild(imageItem)
        allLayout.removeView(imageItem)
        onImageDeleteListener?.invoke(imageItem.tag as String? ?: "")
        val previous = allLayout.getChildAt(index - 1)
        val next = allLayout.getChildAt(index)
        if (previous is EditText && next is EditText) mergeEdits(previous, next, "\n")
    }

    /**
     * 把 [next] 的文字接到 [previous] 后面(两边都有文字时以 [separator] 分隔)并移除 [next]
     */
    private fun mergeEdits(previous: EditText, next: EditText, separator: String) {
        val joinIndex = previous.length()
        val nextText: Editable = next.text
        if (nextText.isNotEmpty()) previous.append(if (previous.length() > 0) separator + nextText else nextText)
        allLayout.removeView(next)
        lastFocusEdit = previous
        previous.requestFocus()
        previous.setSelection(joinIndex)
        notifyTextChange()
    }

    private fun notifyTextChange() {
        val count = (0 until allLayout.childCount).map { allLayout.getChildAt(it) }
            .filterIsInstance<EditText>().sumOf { it.length() }
        onTextChangeListener?.invoke("$count/$TEXT_MAX_LENGTH")
    }

    /**
     * 一项内容: 文字或图片地址, 可由 Gson 保存为草稿
     */
    data class EditData(
        var inputStr: String? = null,
        var imagePath: String? = null
    ) {
        val isEmpty: Boolean
            get() = inputStr.isNullOrEmpty() && imagePath.isNullOrEmpty()
    }
}

/*
 * Draws a two-option pill switch itself: a rounded background path, a rounded slider covering one
 * half, and the two labels on top. onMeasure takes sizes from EXACTLY specs and calls initPath,
 * which works out the half width, the slider position for the current state and the text
 * coordinates that onDraw uses. A click or setChecked flips the state, restyles both label paints,
 * animates the slider between 0 and the half width, and reports the new value to the listener.
 * Styling comes from the TextSwitchView attributes, read once in init.
 */
package com.pelritec.commune.weight

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.pelritec.commune.R
import com.pelritec.commune.expand.dp
import com.pelritec.commune.expand.sp
import app.common.CommonUtils
import kotlin.math.abs

class TextSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr),
    View.OnClickListener {

    /**
     * 背景颜色
     */
    private val bgColor: Int

    /**
     * 滑块颜色
     */
    private val selectColor: Int

    /**
     * 选中时的文字颜色
     */
    private val textSelectColor: Int

    /**
     * 未选中时的文字颜色
     */
    private val textDefaultColor: Int

    /**
     * 选中的哪一个
     */
    private var checked: Boolean = false

    /**
     * 文字的大小
     */
    private val labelTextSize: Float

    /**
     * 前一项文字
     */
    private val textLeft: String?

    /**
     * 后一项文字
     */
    private val textRight: String?

    /**
     * 持续时间
     */
    private val time: Int

    /**
     * 控件边距
     */
    val padding: Float

    /**
     * 选中项文字是否加粗
     */
    private val chooseBold: Boolean

    /**
     * 背景画笔
     */
    private val bgPaint: Paint

    /**
     * 前一个项目文字画笔
     */
    private val leftTextPaint: Paint

    /**
     * 后一个项目文字画笔
     */
    private val rightTextPaint: Paint

    /**
     * 滑块画笔
     */
    private val slidePaint: Paint

    /**
     * Scratch rectangle reused by buildPath for both paths, so each build overwrites it.
     */
    private var roundRect: RectF

    private var bgPath: Path

    /**
     * Rebuilt on every animation frame through offsetWidth.
     */
    private var slidePath: Path

    private var mWidth = 0f

    private var mHeight = 0f

    /**
     * 切换点击的大小
     */
    private var mClickWidth = 0f

    /**
     * 左边的文字X
     */
    private var mLeftTextX = 0f

    /**
     * 右边的文字X
     */
    private var mRightTextX = 0f

    /**
     * 文字Y
     */
    private var mLeftTextY = 0f

    /**
     * Kept apart from mLeftTextY because the two paints can use different typefaces and so
     * different font metrics.
     */
    private var mRightTextY = 0f

    /**
     * 向右边的动画的坐标
     */
    private var animatorRight = 0f

    /**
     * 向左边的动画的坐标
     */
    private var animatorLeft = 0f

    /**
     * One animator reused for every switch; startSlideAnim resets its values and its listener each
     * time.
     */
    private val anim: ValueAnimator

    private val animSet: AnimatorSet

    /**
     * Defaults to a no-op, so setChecked can invoke it without a null check.
     */
    private var switchListener: (Boolean) -> Unit = {}

    /**
     * The array is recycled at the end of init.
     */
    private val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextSwitchView)

    /**
     * Absent attributes fall back to a black background, white slider, red selected text, white
     * default text, unchecked, 14sp text, 300 ms, 1dp padding and bold on. With checked false, the
     * left label starts selected and bold.
     */
    init {
        bgColor = typedArray.getColor(R.styleable.TextSwitchView_tsvBgColor, Color.BLACK)
        selectColor = typedArray.getColor(R.styleable.TextSwitchView_tsvSliderColor, Color.WHITE)
        textSelectColor = typedArray.getColor(R.styleable.TextSwitchView_tsvTextColorSelected, Color.RED)
        textDefaultColor = typedArray.getColor(R.styleable.TextSwitchView_tsvTextColorDefault, Color.WHITE)
        checked = typedArray.getBoolean(R.styleable.TextSwitchView_tsvChecked, false)
        labelTextSize = typedArray.getDimension(R.styleable.TextSwitchView_tsvTextSize, 14f.sp)
        textLeft = typedArray.getString(R.styleable.TextSwitchView_tsvLeftText)
        textRight = typedArray.getString(R.styleable.TextSwitchView_tsvRightText)
        time = typedArray.getInteger(R.styleable.TextSwitchView_tsvTime, 300)
        padding = typedArray.getDimension(R.styleable.TextSwitchView_tsvPadding, 1f.dp)
        chooseBold = typedArray.getBoolean(R.styleable.TextSwitchView_tsvChooseBold, true)

        bgPaint = Paint().apply {
            isAntiAlias = true
            color = bgColor
        }
        leftTextPaint = Paint().apply {
            isAntiAlias = true
            textSize = labelTextSize
            color = if (!checked) textSelectColor else textDefaultColor
            typeface = if (!checked && chooseBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        rightTextPaint = Paint().apply {
            isAntiAlias = true
            textSize = labelTextSize
            color = if (!checked) textDefaultColor else textSelectColor
            typeface = if (checked && chooseBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        slidePaint = Paint().apply {
            isAntiAlias = true
            color = selectColor
        }
        roundRect = RectF()
        bgPath = Path()
        slidePath = Path()
        anim = ValueAnimator()
        animSet = AnimatorSet()
        // Recycled only after every attribute has been read; typedArray must not be used after
        // this.
        typedArray.recycle()
        setOnClickListener(this)
    }

    /**
     * Example: padding 2, width 48, offset 48 and height 40 give left 50, right 98, top 2, bottom
     * 38 and a corner radius of 20, so the ends are fully round.
     */
    private fun buildPath(path: Path, padding: Float, width: Float, offset: Float) {
        roundRect.set(0 + padding + offset, 0 + padding, width + padding + offset, mHeight - padding)
        path.rewind()
        path.addRoundRect(roundRect, mHeight / 2, mHeight / 2, Path.Direction.CW)
    }

    private fun initPath() {
        // Half the width inside the padding: width 100 and padding 2 give 48, which is both the
        // slider width and its travel distance.
        mClickWidth = ((mWidth - padding * 2) / 2)
        if (checked) {
            offsetWidth(mClickWidth)
        } else {
            offsetWidth(0f)
        }
        buildPath(bgPath, 0f, mWidth, 0f)
        // clickWidth  更像一个边界，处理字体的位置
        mLeftTextX = (mClickWidth - leftTextPaint.measureText(textLeft ?: "")) / 2 + padding
        // The right half starts at mClickWidth + padding. With mClickWidth 48, padding 2 and a 20
        // px label, the left x is 16 and the right x is 64.
        mRightTextX = mClickWidth + padding + (mClickWidth - rightTextPaint.measureText(textRight ?: "")) / 2
        val leftFont = leftTextPaint.fontMetrics
        mLeftTextY = CommonUtils.remapValue(abs(leftFont.ascent), leftFont.descent, 2f, mHeight / 2)
        val rightFont = rightTextPaint.fontMetrics
        mRightTextY = CommonUtils.remapValue(abs(rightFont.ascent), rightFont.descent, 2f, mHeight / 2)
        // Resets the animation start points for a settled slider: a move right starts from 0, a
        // move left from mClickWidth.
        animatorRight = 0f
        animatorLeft = mClickWidth
    }

    /**
     * The slider width is always mClickWidth; w only shifts it, 0 for the left half and
     * mClickWidth for the right.
     */
    private fun offsetWidth(w: Float) {
        buildPath(slidePath, padding, mClickWidth, w)
    }

    private fun startSlideAnim() {
        // Cancelling a running slide lets a new tap restart from the last position the update
        // listener stored.
        if (animSet.isRunning) {
            animSet.cancel()
        }
        if (checked) {
            anim.setFloatValues(animatorRight, mClickWidth)
        } else {
            anim.setFloatValues(animatorLeft, 0f)
        }

        // Removing first keeps repeated taps from stacking update callbacks on the shared
        // animator.
        anim.removeAllUpdateListeners()
        anim.addUpdateListener { animation ->
            run {
                // Mid-slide values go into both start fields so a reversed tap resumes from there,
                // and either end value resets them to 0 and mClickWidth. E.g. a frame at 20 of 48
                // sets both to 20, so tapping back animates from 20 to 0.
                animatorLeft = if (animation.animatedValue as Float != 0f) {
                    if (animation.animatedValue as Float != mClickWidth) {
                        animatorRight = animation.animatedValue as Float
                        animation.animatedValue as Float
                    } else {
                        animatorRight = 0f
                        mClickWidth
                    }
                } else {
                    animatorRight = 0f
                    mClickWidth
                }
                offsetWidth(animation.animatedValue as Float)
                invalidate()
            }
        }
        animSet.play(anim)
        // The set's duration applies to anim, so the time attribute sets the slide length in
        // milliseconds.
        animSet.duration = time.toLong()
        animSet.start()
    }

    /**
     * Unchecked means the left label is selected: it gets the selected color and, with chooseBold,
     * a bold sans-serif face. The right label gets the default style, and checked reverses this.
     */
    private fun updateTextStyle() {
        leftTextPaint.color = if (!checked) textSelectColor else textDefaultColor
        leftTextPaint.typeface = if ((!checked) && chooseBold)
            Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        else
            Typeface.DEFAULT
        rightTextPaint.color = if (checked) textSelectColor else textDefaultColor
        rightTextPaint.typeface = if (checked && chooseBold)
            Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        else
            Typeface.DEFAULT
    }

    /**
     * Routed through setChecked so a tap also restyles, animates and notifies.
     */
    override fun onClick(v: View) {
        setChecked(!checked)
    }

    /**
     * Drawing order matters: background, then slider, then text, so the labels sit on top of the
     * slider.
     */
    override fun onDraw(canvas: Canvas) {
        //画背景
        canvas.drawPath(bgPath, bgPaint)
        //画游标
        canvas.drawPath(slidePath, slidePaint)
        //画文字
        textLeft?.let { canvas.drawText(it, mLeftTextX, mLeftTextY, leftTextPaint) }
        textRight?.let { canvas.drawText(it, mRightTextX, mRightTextY, rightTextPaint) }
    }

    /**
     * Only EXACTLY specs update mWidth and mHeight; otherwise the previous values, 0 at first, are
     * kept. initPath runs on each measure so paths and text positions follow the size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize.toFloat()
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize.toFloat()
        }
        setMeasuredDimension(mWidth.toInt(), mHeight.toInt())
        initPath()
    }

    /**
     * An unchanged value returns early, so the listener hears only real changes; the text is
     * restyled before the slide starts and before the listener is called.
     */
    fun setChecked(checked: Boolean) {
        if (checked == this.checked) {
            return
        }
        this.checked = checked
        updateTextStyle()
        startSlideAnim()
        switchListener.invoke(checked)
    }

    /**
     * Replaces any earlier listener rather than adding to it.
     */
    fun setOnSwitchListener(listener: (Boolean) -> Unit) {
        switchListener = listener
    }
}

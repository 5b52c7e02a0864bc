/*
 * Draws a speech bubble whose body is filled with a left-to-right gradient of three fixed colors.
 * It also shows an optional icon and a message, and its tail takes the gradient color under its
 * position. The constructor reads any XML attributes and applies the message, text color and icon.
 * It then builds a fresh GradientDrawable for the body before setStrokeColor and
 * updateTailPosition run, because those two act on that drawable and on the gradientColors tint.
 * ready flips last, and after that addView sends every child into contentContainer. The body fill
 * has no setter; only the stroke, text, icon and tail position can change after construction.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.common

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.dorvira.alyac.R.styleable as ViewStyleables
import app.databinding.CustomBubbleGradientViewBinding
import com.dorvira.alyac.R

/**
 * 커스텀 말풍선 뷰
 * - 그라데이션 배경을 적용한 버전
 *
 * - 배경/테두리/색상/내용/테일 위치(좌/중/우)를 설정
 * - 메시지의 글자색을 다르게 함
 * - 메시지가 비어있다면 TextView 숨김
 * - 레이아웃에 자식 뷰를 추가할 때 contentContainer에만 추가되도록 함
 */
class CustomBubbleViewGradient @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Read from XML by ordinal, so 0, 1 and 2 mean LEFT, CENTER and RIGHT; the same order selects
     * the tail's gradient color.
     */
    enum class GradientTailPosition { LEFT, CENTER, RIGHT }

    /**
     * Inflation adds the layout through addView while ready is still false, so it is placed in
     * this FrameLayout itself.
     */
    private val binding: CustomBubbleGradientViewBinding =
        CustomBubbleGradientViewBinding.inflate(LayoutInflater.from(context), this, true)

    // 내부 상태
    private var strokeColor: Int = ContextCompat.getColor(context, R.color.transparent)
    private var message: String = ""
    private var messageColor: Int = Color.WHITE
    private var tailPosition: GradientTailPosition = GradientTailPosition.CENTER
    private val density = resources.displayMetrics.density
    /**
     * Zero means no icon, and updateBubbleIcon hides the icon view in that case.
     */
    @DrawableRes private var bubbleIcon: Int = 0
    private var ready = false  // 초기화 완료 전 XML 미적용 상태에선 super 호출

    init {
        attrs?.let {
            // The indexes are raw positions in the CustomBubbleViewGradient styleable array; here
            // the icon is at 0 and the message at 1, and a missing icon yields 0.
            val ta = context.obtainStyledAttributes(it, ViewStyleables.CustomBubbleViewGradient, defStyleAttr, 0)
            message = ta.getString(1) ?: ""
            messageColor = ta.getColor(2, messageColor)
            strokeColor = ta.getColor(3, strokeColor)
            val pos = ta.getInt(4, 1 /*CENTER*/)
            // A value outside 0 to 2 indexes past values() and throws during construction.
            tailPosition = GradientTailPosition.values()[pos]
            bubbleIcon = ta.getResourceId(0, 0)
            ta.recycle()
        }
        setMessage(message)
        setMessageColor(messageColor)
        updateBubbleIcon()
        /**
         * BODY 배경 그라디언트 설정
         */
        val radiusPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics
        )
        // A new drawable replaces whatever background the layout gave bodyContainer, so the
        // GradientDrawable cast in setStrokeColor succeeds; the colors run from gradientColors[0]
        // on the left to [2] on the right.
        val bodyBg = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, gradientColors).apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT
            // applyDimension keeps fractional pixels, unlike the truncated stroke width; e.g.
            // density 2.625 gives a 52.5px radius.
            cornerRadius = radiusPx
            setStroke((1 * density).toInt(), strokeColor)
        }
        binding.bodyContainer.background = bodyBg
        // Repeats the body stroke and also tints ivTailStroke, which the drawable setup above does
        // not touch.
        setStrokeColor(strokeColor)
        updateTailPosition(tailPosition)
        ready = true
    }

    /**
     * Picks the gradient stop that sits under the tail, so a LEFT tail takes the first color,
     * CENTER the middle and RIGHT the last, matching the body's left-to-right run.
     */
    private fun setTailColor(position: GradientTailPosition) {
        binding.ivTailFill.setColorFilter(
            gradientColors[when (position) {
                GradientTailPosition.LEFT  -> 0
                GradientTailPosition.CENTER -> 1
                GradientTailPosition.RIGHT  -> 2
            }], PorterDuff.Mode.SRC_IN)
    }

    /**
     * Only reflects the stored bubbleIcon; setBubbleIcon is the way to change it.
     */
    fun updateBubbleIcon() {
        if (bubbleIcon != 0) {
            binding.ivBubbleIcon.apply {
                setImageResource(bubbleIcon)
                visibility = VISIBLE
            }
        } else {
            binding.ivBubbleIcon.apply {
                // Clears the drawable as well as hiding the view, so a previous icon is not kept.
                setImageDrawable(null)
                visibility = GONE
            }
        }
    }

    // 자식 뷰는 contentContainer 에만 추가
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Same routing as the plain bubble: once the constructor finishes, children go to
        // contentContainer, including those declared in XML.
        if (ready) binding.contentContainer.addView(child, index, params)
        else super.addView(child, index, params)
    }

    // =====================
    // Public API
    // =====================
    fun setBubbleIcon(@DrawableRes resId: Int) {
        bubbleIcon = resId
        updateBubbleIcon()
    }

    fun setMessage(msg: String) {
        message = msg
        binding.tvMessage.apply {
            text = msg
            // GONE rather than INVISIBLE, so an empty message takes no space.
            visibility = if (msg.isNotEmpty()) VISIBLE else GONE
        }
    }

    fun setMessageColor(@ColorInt color: Int) {
        messageColor = color
        binding.tvMessage.setTextColor(color)
    }

    fun setStrokeColor(@ColorInt color: Int) {
        strokeColor = color
        (binding.bodyContainer.background as? GradientDrawable)?.let {
            it.mutate()
            // Changes only the stroke of the current drawable; the gradient and the corner radius
            // stay as built.
            it.setStroke((1 * density).toInt(), color) // BODY 스트로크 두께 = 1dp
        }
        binding.ivTailStroke.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    fun updateTailPosition(position: GradientTailPosition) {
        tailPosition = position
        // Resolves to FrameLayout.LayoutParams, so ivTail must be a direct child of a FrameLayout.
        val params = binding.ivTail.layoutParams as LayoutParams
        params.gravity = when (position) {
            GradientTailPosition.LEFT   -> Gravity.START or Gravity.BOTTOM
            GradientTailPosition.CENTER -> Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            GradientTailPosition.RIGHT  -> Gravity.END or Gravity.BOTTOM
        }
        // E.g. LEFT at density 2 gives margins left 26, top 0, right 0, bottom 2.
        val float13Dp = (13 * density).toInt()
        val float1Dp = (1 * density).toInt()
        // 테일 위치에 따라 좌/우 여백 조정
        params.setMargins(
            /* left = */ if (position == GradientTailPosition.LEFT) float13Dp else 0,
            /* top = */ 0,
            /* right = */ if (position == GradientTailPosition.RIGHT) float13Dp else 0,
            /* bottom = */ 1 * float1Dp,
        )
        binding.ivTail.layoutParams = params
        // 테일 채움 색을 위치에 맞는 그라디언트 색으로 설정
        setTailColor(position)
    }
    /**
     * The three stops feed both the body drawable and, by index, the tail tint, so setTailColor's
     * 0 to 2 indexes depend on there being exactly three.
     */
    companion object {
        /**
         * gradient colors
         */
        @JvmField
        public val gradientColors = intArrayOf(
            Color.parseColor("#215FFF"),
            Color.parseColor("#9460FF"),
            Color.parseColor("#FF43B2")
        )
    }
}

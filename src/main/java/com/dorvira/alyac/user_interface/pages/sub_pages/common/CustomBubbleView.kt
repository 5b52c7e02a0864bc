/*
 * Draws a speech bubble from a body container and a tail image. Children declared inside it in
 * XML, or added later, go into an inner content container. Construction inflates the bubble
 * layout, reads any XML attributes into the state fields and pushes every field through the public
 * setters once. It then sets ready, and from that point addView calls are redirected. Each setter
 * both stores its value and updates the views at once, so after construction they can be called in
 * any order.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.common

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.dorvira.alyac.R.styleable as ViewStyleables
import app.databinding.CustomBubbleViewBinding
import com.dorvira.alyac.R

/**
 * 커스텀 말풍선 뷰
 *
 * - 배경/테두리/색상/말풍선 색상/내용/테일 위치(좌/중/우)를 설정
 * - 메시지의 글자색을 다르게 함
 * - 메시지가 비어있다면 TextView 숨김
 * - 레이아웃에 자식 뷰를 추가할 때 contentContainer에만 추가되도록 함
 */
class CustomBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Declaration order matters: the XML tail value is used as an index into values(), so 0, 1 and
     * 2 mean LEFT, CENTER and RIGHT.
     */
    enum class BubbleTailPosition { LEFT, CENTER, RIGHT }

    /**
     * Inflating with attachToParent true adds the layout through addView while ready is still
     * false, so the bubble's own views land in this FrameLayout itself rather than in
     * contentContainer.
     */
    private val binding: CustomBubbleViewBinding =
        CustomBubbleViewBinding.inflate(LayoutInflater.from(context), this, true)

    // 내부 상태
    private var bubbleColor: Int = Color.WHITE
    private var strokeColor: Int = ContextCompat.getColor(context, R.color.gray4)
    private var message: String = ""
    private var messageColor: Int = Color.BLACK
    private var tailPosition: BubbleTailPosition = BubbleTailPosition.CENTER
    /**
     * Pixels per dp, used for the 1dp stroke and the 13dp tail margin; e.g. at density 2.75, 13dp
     * becomes 35px after toInt truncation.
     */
    private val density = resources.displayMetrics.density
    private var ready = false  // 초기화 완료 전 XML 미적용 상태에선 super 호출

    init {
        fun setColorsAndGravity() {
            setBubbleColor(bubbleColor)
            setStrokeColor(strokeColor)
            setMessage(message)
            setMessageColor(messageColor)
            updateTailPosition(tailPosition)
        }

        attrs?.let {
            // Read with defStyleAttr and no default style resource; the indexes 0 to 4 are raw
            // positions in the CustomBubbleView styleable array.
            val ta = context.obtainStyledAttributes(it, ViewStyleables.CustomBubbleView, defStyleAttr, 0)
            bubbleColor = ta.getColor(0, bubbleColor)
            // A missing message becomes an empty string, which setMessage turns into a hidden
            // TextView.
            message = ta.getString(1) ?: ""
            messageColor = ta.getColor(2, messageColor)
            strokeColor = ta.getColor(3, strokeColor)
            val pos = ta.getInt(4, 1 /*CENTER*/)
            tailPosition = BubbleTailPosition.values()[pos]
            ta.recycle()
        }
        // Runs even when attrs is null, so a bubble built in code still gets its stroke, tint and
        // tail layout from the defaults.
        setColorsAndGravity()
        ready = true
    }

    // 자식 뷰는 contentContainer 에만 추가
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Before ready is set, calls come from the binding's own inflation and must reach the
        // FrameLayout. Afterwards every child goes into contentContainer, including children
        // declared in XML, which the inflater adds after the constructor returns. The shorter
        // ViewGroup addView overloads end up here.
        if (ready) binding.contentContainer.addView(child, index, params)
        else super.addView(child, index, params)
    }

    // =====================
    // Public API
    // =====================
    fun setBubbleColor(@ColorInt color: Int) {
        bubbleColor = color
        (binding.bodyContainer.background as? GradientDrawable)?.let {
            it.mutate()
            it.setColor(color)
        }
        // SRC_IN paints the tail's opaque pixels with the fill color so the tail matches the body.
        binding.ivTailFill.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    fun setMessage(msg: String) {
        message = msg
        binding.tvMessage.apply {
            text = msg
            // GONE rather than INVISIBLE, so an empty message takes no space in the bubble.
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
            // Width truncates to whole pixels, e.g. density 1.5 gives a 1px stroke.
            it.setStroke((1 * density).toInt(), color) // BODY 스트로크 두께 = 1dp
        }
        binding.ivTailStroke.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    fun updateTailPosition(position: BubbleTailPosition) {
        tailPosition = position
        // LayoutParams resolves to FrameLayout.LayoutParams here, so ivTail must be a direct child
        // of a FrameLayout.
        val params = binding.ivTail.layoutParams as LayoutParams
        params.gravity = when (position) {
            BubbleTailPosition.LEFT   -> Gravity.START or Gravity.BOTTOM
            BubbleTailPosition.CENTER -> Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            BubbleTailPosition.RIGHT  -> Gravity.END or Gravity.BOTTOM
        }
        // Only the side the tail hugs gets the 13dp inset, and the 1dp bottom margin applies in
        // every case; e.g. RIGHT at density 3 gives left 0, top 0, right 39, bottom 3.
        val float13Dp = (13 * density).toInt()
        val float1Dp = (1 * density).toInt()
        // 테일 위치에 따라 좌/우 여백 조정
        params.setMargins(
            /* left = */ if (position == BubbleTailPosition.LEFT) float13Dp else 0,
            /* top = */ 0,
            /* right = */ if (position == BubbleTailPosition.RIGHT) float13Dp else 0,
            /* bottom = */ 1 * float1Dp,
        )
        // Reassigning the params requests a new layout; changing the gravity and margin fields
        // alone would not.
        binding.ivTail.layoutParams = params
    }
}

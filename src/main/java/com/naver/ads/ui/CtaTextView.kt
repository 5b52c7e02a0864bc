/*
 * Renders call-to-action text on a rounded, optional background and draws an arrow image in place
 * of a %%GT_IMG%% token in the text. Attributes are read once in init. Until init finishes,
 * setText shows the text plainly and posts a runnable that re-applies it through the span path.
 * Any setText after init cancels that runnable. Touch events pass through DetectTouchUtils before
 * normal dispatch.
 */
package com.naver.ads.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.PaintDrawable
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import java.util.regex.Pattern
import com.dorvira.alyac.R.drawable as Drawables
import adconfig.CtaTextViewStyleable as Styleables
import app.span.MarginImageSpan
import util.dpToPixelsAsFloat

/**
 * A custom implementation of [android.widget.TextView] containing background and arrow icon.
 */
internal open class CtaTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : TextView(
    context, attrs, defStyleAttrs
) {

    @DrawableRes
    private val arrowDrawable: Int
    private val arrowMarginLeft: Float
    private val arrowMarginRight: Float
    private val showBackground: Boolean
    /**
     * Set last in init. Before then, setText cannot build the arrow span because the arrow fields
     * have not yet been read from the attributes.
     */
    private var initialized = false
    private var pendingTextRunnable: Runnable? = null
    /**
     * True once any setText runs after init. The posted runnable checks it so that it never
     * overwrites newer text.
     */
    private var textSetAfterInit = false

    init {
        // Each attribute falls back to a default: background shown, the bundled arrow drawable,
        // and margins of 0dp left and 4dp right converted to pixels.
        val array = context.obtainStyledAttributes(attrs, Styleables.CtaTextView)
        showBackground = array.getBoolean(
            Styleables.CtaTextView_naver__ads__show_background,
            true
        )
        arrowDrawable = array.getResourceId(
            Styleables.CtaTextView_naver__ads__arrow_drawable,
            Drawables.naver__ads__cta_arrow
        )
        arrowMarginLeft = array.getDimension(
            Styleables.CtaTextView_naver__ads__arrow_marginLeft,
            context.dpToPixelsAsFloat(defaultArrowMarginLeft)
        )
        arrowMarginRight = array.getDimension(
            Styleables.CtaTextView_naver__ads__arrow_marginRight,
            context.dpToPixelsAsFloat(defaultArrowMarginRight)
        )
        array.recycle()

        showBackground(showBackground)
        // Zero minimums let the view size to its text and arrow alone.
        minWidth = 0
        minHeight = 0
        initialized = true
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!initialized) {
            super.setText(text, type)
            // Text that arrives during construction is shown plainly now and re-applied later
            // through the span path, unless a setText after init has already run.
            pendingTextRunnable = Runnable { if (!textSetAfterInit) setText(text, type) }
            post(pendingTextRunnable)
            return
        }

        textSetAfterInit = true
        removeCallbacks(pendingTextRunnable)
        pendingTextRunnable = null

        // Only the first token match is spanned. For "Install %%GT_IMG%%" the span covers indices
        // 8 to 18, so the arrow is drawn in place of the ten token characters.
        val matcher = text?.let { gtImagePattern.matcher(it) }
        val ellipsizedText = when {
            matcher?.find() == true -> {
                val group: String = matcher.group()
                val spannableStringBuilder = SpannableString(text)
                spannableStringBuilder.setSpan(
                    MarginImageSpan(
                        context, arrowDrawable, arrowMarginLeft, arrowMarginRight
                    ), matcher.start(), matcher.start() + group.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannableStringBuilder
            }
            else -> {
                // Null or token-free text passes through unchanged.
                text
            }
        }
        super.setText(ellipsizedText, type)
    }

    fun showBackground(showBackground: Boolean) {
        background = when {
            // The background is a PaintDrawable with 4dp rounded corners, and false removes the
            // background entirely.
            showBackground -> PaintDrawable(Color.parseColor(backgroundColor)).apply {
                setCornerRadius(context.dpToPixelsAsFloat(defaultCornerRadius))
            }
            else -> null
        }
    }

    override fun dispatchTouchEvent(me: MotionEvent?): Boolean {
        DetectTouchUtils.viewOnTouch("com.naver", this, me)
        return super.dispatchTouchEvent(me)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Never taken; the default measurement is always used.
        if (false) {
            setMeasuredDimension(0, 0)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {
        private const val defaultArrowMarginLeft = 0.0F
        private const val defaultArrowMarginRight = 4.0F
        private const val backgroundColor = "#66000000"
        private const val defaultCornerRadius = 4.0F
        private val gtImagePattern = Pattern.compile("\\%\\%GT_IMG\\%\\%")
    }

}

/*
 * Measures and places ad-mute buttons either in one row or in a grid of two per row. Gaps, side
 * spaces, maximum child width and child height come from XML attributes, with dimension resources
 * as fallbacks. layoutType picks the branch in both onMeasure and onLayout, and its setter also
 * sets itemsPerRow. Every child gets the same width from calculateChildWidth and the same height,
 * childHeight. When there are fewer children than itemsPerRow, grid mode falls back to row
 * measuring and layout. Each touch event is passed to DetectTouchUtils before normal dispatch.
 */
package com.naver.gfpsdk.internal.provider.admute

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.view.forEach
import androidx.core.view.forEachIndexed
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import com.dorvira.alyac.R.dimen as DimenRes
import com.dorvira.alyac.R.styleable as StyleableAttrs
import ad.provider.ViewMetrics
import util.measureExactly

internal class AdMuteButtonsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr), ViewMetrics {

    companion object {

        /**
         * Marks itemsPerRow as not set, which is the value row mode uses.
         */
        const val UNSET = -1
    }

    @VisibleForTesting
    var itemsPerRow = UNSET
    private val verticalSpaceBetween: Float
    private val horizontalSpaceBetween: Float
    private val childMaxWidth: Float
    private val leftSpace: Float
    private val rightSpace: Float
    var childHeight: Float

    // 0 lays the buttons out in a single row, 1 in a grid.
    var layoutType: Int = 0
        set(value) {
            // Row mode clears the count and grid mode fixes it at two, so changing layoutType
            // overrides any earlier itemsPerRow value.
            itemsPerRow = if (value == 0) UNSET else 2
            field = value
        }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.AdMuteButtonsLayout)

        verticalSpaceBetween = typedArray.getDimension(
            StyleableAttrs.AdMuteButtonsLayout_gfp__ad__verticalSpaceBetween,
            getDimensionPixelSize2(this, DimenRes.gfp__ad__ad_mute_buttons_space_between).toFloat())

        horizontalSpaceBetween = typedArray.getDimension(
            StyleableAttrs.AdMuteButtonsLayout_gfp__ad__horizontalSpaceBetween,
            getDimensionPixelSize2(this, DimenRes.gfp__ad__ad_mute_buttons_space_between).toFloat())

        childMaxWidth = typedArray.getDimension(
            StyleableAttrs.AdMuteButtonsLayout_gfp__ad__childMaxWidth,
            getDimensionPixelSize2(this, DimenRes.gfp__ad__ad_mute_button_max_width).toFloat())

        leftSpace = typedArray.getDimension(
            StyleableAttrs.AdMuteButtonsLayout_gfp__ad__leftSpace,
            getDimensionPixelSize2(this, DimenRes.gfp__ad__ad_mute_buttons_horizontal_space).toFloat())

        rightSpace = typedArray.getDimension(
            StyleableAttrs.AdMuteButtonsLayout_gfp__ad__rightSpace,
            getDimensionPixelSize2(this, DimenRes.gfp__ad__ad_mute_buttons_horizontal_space).toFloat())

        childHeight = typedArray.getDimension(
            StyleableAttrs.AdMuteButtonsLayout_gfp__ad__childHeight,
            getDimensionPixelSize2(this, DimenRes.gfp__ad__ad_mute_button_max_height).toFloat())

        // Assigned through the setter, so itemsPerRow is set from the XML value during
        // construction.
        layoutType = typedArray.getInt(StyleableAttrs.AdMuteButtonsLayout_gfp__ad__layoutType, 0)

        // Recycled only after every attribute has been read, since the array must not be read
        // after recycling.
        typedArray.recycle()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        when (layoutType) {
            0 -> {
                layoutRow(left, top, right, bottom)
            }
            1 -> {
                layoutGrid(left, top, right, bottom)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        when (layoutType) {
            0 -> {
                measureRow(widthMeasureSpec, heightMeasureSpec)
            }
            1 -> {
                measureGrid(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }

    private fun calculateChildWidth(widthMeasureSpec: Int): Int {
        val specWidth = getSpecSize(widthMeasureSpec)
        // Falls back to two when itemsPerRow is UNSET, so row mode sizes children as if two fit
        // per line.
        val safeItemsPerRow = if (itemsPerRow > 0) itemsPerRow else 2
        val noSpaceChildWidth =
            (specWidth -
                horizontalSpaceBetween * (safeItemsPerRow - 1) -
                leftSpace * 2) / safeItemsPerRow
        // Example: spec width 300, gap 8, leftSpace 10 and two per row give (300 - 8 - 20) / 2 =
        // 136. That is then capped by childMaxWidth, for example to 120.
        return childMaxWidth.coerceAtMost(noSpaceChildWidth).toInt()
    }

    private fun getSpecSize(widthMeasureSpec: Int) =
        MeasureSpec.getSize(widthMeasureSpec)

    @VisibleForTesting
    fun measureGrid(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount >= itemsPerRow) {
            val childWidth = calculateChildWidth(widthMeasureSpec)
            // Ceiling division: 5 children at 2 per row give (5 - 1) / 2 + 1 = 3 rows, for a
            // height of 3 * childHeight + 2 * verticalSpaceBetween.
            val rows = (childCount - 1) / itemsPerRow + 1

            forEach { child ->
                child.measureExactly(childWidth, childHeight.toInt())
            }
            setMeasuredDimension(
                ((itemsPerRow - 1) * horizontalSpaceBetween + itemsPerRow * childWidth).toInt(),
                (rows * childHeight + (rows - 1) * verticalSpaceBetween).toInt()
            )
        } else {
            measureRow(widthMeasureSpec, heightMeasureSpec)
        }
    }

    @VisibleForTesting
    fun measureRow(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is the children plus both side spaces and the gaps between them; with no children
        // it takes the spec size. Height is always childHeight.
        val width: Number = if (childCount > 0) {
            val childWidth = calculateChildWidth(widthMeasureSpec)
            forEach { child ->
                child.measureExactly(childWidth, childHeight.toInt())
            }
            childCount * childWidth + leftSpace + rightSpace + (childCount - 1) * horizontalSpaceBetween
        } else {
            getSpecSize(widthMeasureSpec)
        }
        setMeasuredDimension(width.toInt(), childHeight.toInt())
    }

    @VisibleForTesting
    fun layoutGrid(left: Int, top: Int, right: Int, bottom: Int) {
        if (childCount >= itemsPerRow) {
            forEachIndexed { index, child ->
                val vRowIndex = index / itemsPerRow
                val vColumnIndex = index % itemsPerRow
                // The column offset uses the first child's measured width, relying on all children
                // sharing one width. The row offset steps by childHeight plus the vertical gap.
                // The left and top arguments are not used.
                layoutAt(
                    child,
                    (vColumnIndex * (horizontalSpaceBetween + getChildAt(0).measuredWidth)).toInt(),
                    (vRowIndex * (verticalSpaceBetween + childHeight)).toInt()
                )
            }
        } else {
            layoutRow(left, top, right, bottom)
        }
    }

    @VisibleForTesting
    fun layoutRow(left: Int, top: Int, right: Int, bottom: Int) {
        forEachIndexed { index, child ->
            val vChildLeft =
                if (index == 0) {
                    leftSpace
                } else {
                    (leftSpace + index * (horizontalSpaceBetween + getViewWidth(getChildAt(index - 1))))
                }
            layoutAt(child, vChildLeft.toInt(), 0)
        }
    }

    override fun dispatchTouchEvent(me: MotionEvent): Boolean {
        DetectTouchUtils.viewOnTouch("com.naver", this, me)
        return super.dispatchTouchEvent(me)
    }
}

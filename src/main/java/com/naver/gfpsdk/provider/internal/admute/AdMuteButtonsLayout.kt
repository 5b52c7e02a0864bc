/*
 * Lays out AdMute buttons either in a single row or in a grid, chosen by layoutType, which also
 * sets columnSize. Spacing and size values come from dimension resources, and XML attributes can
 * override each of them. onMeasure and onLayout dispatch on the same type. Measurement gives every
 * child one computed width and the fixed childHeight, and layout then places children by index
 * using those measured sizes. The grid passes fall back to the linear ones when there are fewer
 * children than columns.
 */
package com.naver.gfpsdk.provider.internal.admute

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import app.common.util.ViewMeasurer as MeasureUtils
import com.naver.gfpsdk.internal.util.ViewExtensions

import resources.R

/**
 * AdMute 버튼들을 위한 레이아웃 클래스
 */
internal class AdMuteButtonsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr), ViewExtensions {

    @AdMuteButtonsLayoutType
    var layoutType = 0
        set(value) {
            columnSize = if (value != AdMuteButtonsLayoutType.LINEAR_LAYOUT_TYPE) 2 else NOT_SET
            field = value
        }

    /**
     * The grid passes use this as the divisor for row and column indices; it stays NOT_SET while
     * the type is linear.
     */
    internal var columnSize = NOT_SET

    private var verticalSpaceBetween: Float
    private var horizontalSpaceBetween: Float
    private var childMaxWidth: Float
    /**
     * Every child gets this height when measured, and in grid layout it sets the row pitch
     * together with verticalSpaceBetween.
     */
    internal var childHeight: Float
    private var leftSpace: Float
    private var rightSpace: Float

    init {
        // Both gaps come from one resource, so they start equal until the attributes below
        // override either one.
        with(R.dimen.gfp__ad__ad_mute_buttons_space_between) {
            verticalSpaceBetween = getDimensionPixelSizeCompat(this).toFloat()
            horizontalSpaceBetween = getDimensionPixelSizeCompat(this).toFloat()
        }
        childMaxWidth =
            getDimensionPixelSizeCompat(R.dimen.gfp__ad__ad_mute_button_max_width).toFloat()
        childHeight =
            getDimensionPixelSizeCompat(R.dimen.gfp__ad__ad_mute_button_max_height).toFloat()
        with(R.dimen.gfp__ad__ad_mute_buttons_horizontal_space) {
            leftSpace = getDimensionPixelSizeCompat(this).toFloat()
            rightSpace = getDimensionPixelSizeCompat(this).toFloat()
        }

        // Each value read here replaces the resource value set above; a missing attribute keeps
        // the resource value, and layoutType defaults to linear.
        context.obtainStyledAttributes(attrs, R.styleable.AdMuteButtonsLayout).apply {
            verticalSpaceBetween =
                getDimension(R.styleable.AdMuteButtonsLayout_gfp__ad__verticalSpaceBetween, verticalSpaceBetween)
            horizontalSpaceBetween =
                getDimension(R.styleable.AdMuteButtonsLayout_gfp__ad__horizontalSpaceBetween, horizontalSpaceBetween)
            childMaxWidth =
                getDimension(R.styleable.AdMuteButtonsLayout_gfp__ad__childMaxWidth, childMaxWidth)
            childHeight =
                getDimension(R.styleable.AdMuteButtonsLayout_gfp__ad__childHeight, childHeight)
            leftSpace =
                getDimension(R.styleable.AdMuteButtonsLayout_gfp__ad__leftSpace, leftSpace)
            rightSpace =
                getDimension(R.styleable.AdMuteButtonsLayout_gfp__ad__rightSpace, rightSpace)
            layoutType = getInt(R.styleable.AdMuteButtonsLayout_gfp__ad__layoutType, 0)
        }.recycle()
    }

    private fun calculateBaseWidth(widthMeasureSpec: Int): Int {
        return MeasureSpec.getSize(widthMeasureSpec)
    }

    private fun calculateChildWidth(widthMeasureSpec: Int): Int {
        val baseWidth = calculateBaseWidth(widthMeasureSpec)
        // Without a positive column count (the linear case), the width is still split as if there
        // were two columns. For example, with base 1000, gap 10, leftSpace 20 and 2 columns: (1000
        // - 10 - 40) / 2 = 475, which childMaxWidth then caps.
        val calculatedColumnSize = if (columnSize > 0) columnSize else 2
        val childWidth =
            (baseWidth - horizontalSpaceBetween * (calculatedColumnSize - 1) - (leftSpace * 2)) / calculatedColumnSize
        return minOf(childMaxWidth, childWidth).toInt()
    }

    internal fun layoutGridLayoutType(l: Int, t: Int, r: Int, b: Int) {
        // With fewer children than columns, for example one child and two columns, the linear
        // placement is used instead.
        if (childCount >= columnSize) {
            for (i in 0 until childCount) {
                // Children map row-major: with 2 columns, child 3 goes to row 1, column 1.
                val rowIndex = i / columnSize
                val columnIndex = i % columnSize
                val childStartPosition = getChildAt(0)
                // The column pitch uses the first child's measured width, which measurement makes
                // the same for all children.
                val startX = (horizontalSpaceBetween + childStartPosition.measuredWidth) * columnIndex
                val startY = (verticalSpaceBetween + childHeight) * rowIndex
                val child = getChildAt(i)
                child.layoutCompat(startX.toInt(), startY.toInt())
            }
        } else {
            layoutLinearLayoutType(l, t, r, b)
        }
    }

    internal fun layoutLinearLayoutType(l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // The i == 0 branch avoids reading index -1. Multiplying the previous child's width by
            // i equals a running sum only because every child is measured to the same width. All
            // children sit at y 0.
            val startX =
                if (i == 0) leftSpace else (leftSpace + (horizontalSpaceBetween + getChildAt(
                    i - 1
                ).getMeasuredWidthCompat()) * i)
            child.layoutCompat(startX.toInt(), 0)
        }
    }

    internal fun measureGridLayoutType(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (childCount >= columnSize) {
            val childWidth = calculateChildWidth(widthMeasureSpec)
            // This is ceiling division: 5 children in 2 columns gives 4 / 2 + 1 = 3 rows.
            val calculatedRowSize = (childCount - 1) / columnSize + 1
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                MeasureUtils.measureExactly(child, childWidth, childHeight.toInt())
            }
            val measuredWidth =
                childWidth * columnSize + horizontalSpaceBetween * (columnSize - 1)
            // For 3 rows the height is 3 * childHeight + 2 * verticalSpaceBetween.
            val measuredHeight =
                childHeight * calculatedRowSize + verticalSpaceBetween * (calculatedRowSize - 1)
            setMeasuredDimension(measuredWidth.toInt(), measuredHeight.toInt())
        } else {
            measureLinearLayoutType(widthMeasureSpec, heightMeasureSpec)
        }
    }

    internal fun measureLinearLayoutType(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val measuredWidth: Float
        val measuredHeight: Float

        if (childCount > 0) {
            val childWidth = calculateChildWidth(widthMeasureSpec)
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                MeasureUtils.measureExactly(child, childWidth, childHeight.toInt())
            }
            // For example, 3 children of width 300 with gap 10 and side spaces of 20 give 20 + 20
            // + 900 + 20 = 960.
            measuredWidth =
                leftSpace + rightSpace + (childCount * childWidth) + horizontalSpaceBetween * (childCount - 1)
            measuredHeight = childHeight
        } else {
            // With no children, the view takes the full size from the width spec and still
            // reserves one child height.
            measuredWidth = calculateBaseWidth(widthMeasureSpec).toFloat()
            measuredHeight = childHeight
        }

        setMeasuredDimension(measuredWidth.toInt(), measuredHeight.toInt())
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        when (layoutType) {
            AdMuteButtonsLayoutType.LINEAR_LAYOUT_TYPE ->
                layoutLinearLayoutType(l, t, r, b)
            AdMuteButtonsLayoutType.GRID_LAYOUT_TYPE -> layoutGridLayoutType(
                l,
                t,
                r,
                b
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the two declared types are handled here and in onLayout; any other value matches
        // neither branch.
        when (layoutType) {
            AdMuteButtonsLayoutType.LINEAR_LAYOUT_TYPE ->
                measureLinearLayoutType(widthMeasureSpec, heightMeasureSpec)
            AdMuteButtonsLayoutType.GRID_LAYOUT_TYPE ->
                measureGridLayoutType(widthMeasureSpec, heightMeasureSpec)
        }
    }

    companion object {
        /**
         * Marks columnSize as unset, which is its value for the linear type.
         */
        const val NOT_SET = -1
    }
}

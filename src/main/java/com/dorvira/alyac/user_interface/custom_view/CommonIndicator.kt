/*
 * A horizontal row of indicator views, one per position, where the view at the current index gets
 * the active tint and every other view gets the inactive tint. Colors and an optional count are
 * read from XML attributes during construction. init(size) builds the children, and setCurrent
 * only tints children that already exist and are ImageViews.
 */
package com.dorvira.alyac.user_interface.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.dorvira.alyac.R
import com.dorvira.alyac.R.styleable as ViewStyleables
import app.log.Logger2 as ErrorReporter
import app.resource.ResourceUtils as ColorResources
class CommonIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    var size = 0
        private set
    private var inactiveColor = ColorResources.getColor(context, R.color.common_indicator_gray)
    private var activeColor = ColorResources.getColor(context, R.color.common_indicator_green)

    init {
        orientation = HORIZONTAL

        attrs?.also {
            val typedArray = context.obtainStyledAttributes(attrs, ViewStyleables.CommonIndicator)
            try {
                // Attribute index 1 is the inactive color and index 0 is the active color. When an
                // attribute is absent, the resource default read above stays in place.
                inactiveColor = typedArray.getColor(1, inactiveColor)
                activeColor = typedArray.getColor(0, activeColor)

                // the indicator count is read from index 2
                typedArray.getColor(2, 0).let {
                    // Only a positive value builds the row. A zero or missing value leaves the row
                    // empty until init is called directly.
                    if (it > 0) init(it)
                }

            } catch (e: Exception) {
                ErrorReporter.exception(e)
            } finally {
                typedArray.recycle()
            }
        }
    }

    fun init(size: Int) {
        this.size = size

        // Clearing the old children first means a second call to init replaces the row instead of
        // adding to it, so the child count always equals size.
        removeAllViews()

        for (i in 0 until this.size) {
            val indicator = View.inflate(context, R.layout.reward_indicator_item, null)
            this.addView(indicator)
        }
    }

    fun setCurrent(index: Int) {
        // An index at or past size is ignored and leaves the tints unchanged. For example, with
        // size 3, setCurrent(1) tints child 1 active and children 0 and 2 inactive.
        if (index < size) {
            for (i in 0 until size) {
                val indicator = getChildAt(i)
                if (indicator is ImageView) {
                    indicator.setColorFilter(if (index == i) activeColor else inactiveColor)
                }
            }
        }
    }

}

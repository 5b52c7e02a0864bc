/*
 * A rounded primary button that inflates a layout with a title and an arrow, takes its background
 * from the backgroundRes XML attribute or shape_round_14dp, and tints it with a colour selector.
 * setColorType swaps the background tint and title text colour for the chosen ColorType, and
 * setEnabled forwards the enabled state to the title so its text selector follows.
 */
package com.dorvira.alyac.ui.custom_views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi

import app.core.ColorIds
import app.core.DrawableIds
import app.core.LayoutResources
import app.resources3.ViewIds as ResIds
import com.dorvira.alyac.R.styleable as ResourceIds
/**
 * The two-argument getColorStateList used throughout needs API 23, matching this annotation.
 */
@RequiresApi(Build.VERSION_CODES.M)
class PrimaryProcessButton @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attributeSet, defStyleAttr) {

    private val titleView: TextView
    val arrowView: ImageView

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(LayoutResources.custom_primary_button_layout, this, false)

        titleView = view.findViewById(ResIds.text_view_primary_button_title) as TextView

        val containerView = view.findViewById(ResIds.linear_layout_primary_button_container) as LinearLayout
        arrowView = view.findViewById(ResIds.image_view_primary_button_arrow) as ImageView

        attributeSet?.let {
            val typedArray = context.theme.obtainStyledAttributes(it, ResourceIds.PrimaryProcessButton, 0, 0)
            // A missing or zero backgroundRes falls back to shape_round_14dp, the same drawable
            // used when there is no attribute set.
            var id = typedArray.getResourceId(ResourceIds.PrimaryProcessButton_backgroundRes, 0)
            typedArray.recycle()

            if (id == 0) {
                id = DrawableIds.shape_round_14dp
            }

            this.setBackgroundResource(id)
        } ?: run {
            this.setBackgroundResource(DrawableIds.shape_round_14dp)
        }
        // The initial tint is the green selector whatever background was chosen; setColorType can
        // replace it later.
        this.setBackgroundTintList(resources.getColorStateList(ColorIds.btn_round_primary_green_selector, context.theme))

        addView(view)
    }

    fun setColorType(value: ColorType) {
        when (value) {
            ColorType.Green -> {
                // Changing type replaces both the background tint and the title colour; the
                // selectors pick the shade for each view state.
                this.setBackgroundTintList(resources.getColorStateList(ColorIds.btn_round_primary_green_selector, context.theme))
                titleView.setTextColor(resources.getColorStateList(ColorIds.text_primary_white_selector, context.theme))
            }
            ColorType.Blue -> {
            }
            ColorType.Red -> {
                this.setBackgroundTintList(resources.getColorStateList(ColorIds.btn_round_primary_red_selector, context.theme))
                titleView.setTextColor(resources.getColorStateList(ColorIds.text_primary_white_selector, context.theme))
            }
            ColorType.Gray -> {
                this.setBackgroundTintList(resources.getColorStateList(ColorIds.btn_round_primary_gray_selector, context.theme))
                titleView.setTextColor(resources.getColorStateList(ColorIds.text_primary_gray_selector, context.theme))
            }
            ColorType.Green_Disable_Gray -> {
                this.setBackgroundTintList(resources.getColorStateList(ColorIds.btn_round_primary_green_disable_gray_selector, context.theme))
                titleView.setTextColor(resources.getColorStateList(ColorIds.text_primary_white_gray_selector, context.theme))
            }
            ColorType.Red_Disable_Gray -> {
                this.setBackgroundTintList(resources.getColorStateList(ColorIds.btn_round_primary_red_disable_gray_selector, context.theme))
                titleView.setTextColor(resources.getColorStateList(ColorIds.text_primary_white_gray_selector, context.theme))
            }
            ColorType.Red_Disable_LightRed -> {
                this.setBackgroundTintList(resources.getColorStateList(ColorIds.btn_round_primary_red_disable_light_red_selector, context.theme))
                titleView.setTextColor(resources.getColorStateList(ColorIds.text_primary_white_selector, context.theme))
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The title needs its own enabled flag because its text colour selector reads the title's
        // state, not this frame's.
        titleView.setEnabled(enabled) // sellector
    }

    fun setTitle(value: String) {
        titleView.text = value
    }

    fun setArrowVisibility(value: Int) {
        // Takes a View visibility constant such as View.VISIBLE or View.GONE rather than a
        // Boolean.
        arrowView.visibility = value
    }

    fun setResTitle(value: Int) {
        // value is a string resource id, resolved with this view's resources.
        titleView.text = resources.getString(value)
    }

    enum class ColorType {
        Green, Green_Disable_Gray, Blue, Red, Red_Disable_Gray, Red_Disable_LightRed, Gray
    }
}

/*
 * A FrameLayout dashboard row that inflates one layout and exposes setters for its title, status
 * text and colour, and badge and arrow visibility. The four child views are looked up once in init
 * and kept as fields, so each setter only touches those views.
 */
package com.dorvira.alyac.ui.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.core.LayoutResources
import app.resources3.ViewIds as ResIds

class DashboardStateButton @JvmOverloads constructor(
        context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attributeSet, defStyleAttr) {

    private val titleView: TextView
    private val statusView: TextView
    private val badgeView: ImageView
    val arrowView: ImageView

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with attachToRoot false and then added with addView, so the layout's root
        // becomes this frame's child.
        val view = inflater.inflate(LayoutResources.dashboard_state_button_layout, this, false)

        titleView = view.findViewById(ResIds.tv_layout_dashboard_state_title) as TextView
        statusView = view.findViewById(ResIds.tv_layout_dashboard_state_status) as TextView
        badgeView = view.findViewById(ResIds.iv_layout_dashboard_state_badge) as ImageView
        arrowView = view.findViewById(ResIds.iv_layout_dashboard_state_arrow) as ImageView

        addView(view)
    }

    fun setTitle(value: String) {
        titleView.text = value
    }

    fun setArrowVisibility(value: Boolean) {
        // false maps to GONE, so the hidden arrow frees its space rather than leaving a gap.
        arrowView.visibility = (if(value) View.VISIBLE else View.GONE)
    }

    fun setBadgeVisibility(value: Boolean) {
        badgeView.visibility = (if(value) View.VISIBLE else View.GONE)
    }

    fun setStatusMsg(value: String, resColor: Int) {
        // resColor is a colour resource id resolved through ContextCompat, not a packed colour
        // value.
        statusView.setTextColor(ContextCompat.getColor(this.context, resColor))
        statusView.text = value
    }

    fun setResTitle(value: Int) {
        titleView.text = resources.getString(value)
    }

    fun setResStatusMsg(value: Int, resColor: Int) {
        statusView.setTextColor(ContextCompat.getColor(this.context, resColor))
        statusView.text = resources.getString(value)
    }
}

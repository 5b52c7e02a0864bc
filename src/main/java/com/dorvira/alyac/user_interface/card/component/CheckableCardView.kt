/*
 * A card that toggles a checked state on click and shows it through an inner CheckableImageView,
 * the selected flag and the drawable state used by its background selector. The init block
 * inflates the layout into this FrameLayout and looks up the icon, title, reason and check views.
 * It then sets the background, the check image and a 12dp elevation, plus shadow colours on API 28
 * and later. setChecked is the one place that changes the flag and pushes it to all three outputs.
 * performClick toggles before calling super, so click listeners see the new state.
 */
package com.dorvira.alyac.user_interface.card.component

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvira.alyac.R
import com.dorvira.alyac.ui.custom_views.CheckableImageView

class CheckableCardView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Checkable {

    companion object {
        private val STATE_CHECKED = intArrayOf(android.R.attr.state_checked)
    }

    private val iconView: ImageView
    private val titleView: TextView
    private val reasonView: TextView
    private val checkView: CheckableImageView

    private var checked = false

    init {
        LayoutInflater.from(context).inflate(R.layout.checkable_card_view_layout, this, true)

        findViewById<ConstraintLayout>(R.id.layout_root)
        iconView = findViewById(R.id.image_view_icon)
        titleView = findViewById(R.id.text_view_title)
        reasonView = findViewById(R.id.text_view_reason)
        checkView = findViewById(R.id.image_view_check)
        setBackgroundResource(R.drawable.selector_checkable_card_view_background)
        checkView.setImageResource(R.drawable.btn_add_check_box_selector)

        // 12dp converted to pixels for the current density, e.g. 36px at density 3.
        elevation = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics)

        // The outline shadow colour setters exist only from API 28.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            outlineAmbientShadowColor = android.graphics.Color.parseColor("#0A000000")
            outlineSpotShadowColor = android.graphics.Color.parseColor("#5A000000")
        }

        checkView.isChecked = checked
        isSelected = checked
    }

    override fun isChecked(): Boolean {
        return checked
    }

    /**
     * Adds state_checked on top of the framework states when checked, so selector drawables can
     * match it; refreshDrawableState in setChecked triggers this.
     */
    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot for the checked state
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (checked) {
            View.mergeDrawableStates(drawableState, STATE_CHECKED)
        }
        return drawableState
    }

    override fun performClick(): Boolean {
        toggle()
        return super.performClick()
    }

    override fun setChecked(checked: Boolean) {
        // Skipping an unchanged value avoids an extra drawable refresh.
        if (this.checked == checked) {
            return
        }

        this.checked = checked
        checkView.isChecked = this.checked
        isSelected = this.checked
        refreshDrawableState()
    }

    override fun toggle() {
        setChecked(!checked)
    }

    fun setIcon(iconResId: Int) {
        iconView.setImageResource(iconResId)
    }

    fun setReason(reason: CharSequence) {
        reasonView.text = reason
    }

    fun setTitle(title: CharSequence) {
        titleView.text = title
    }
}

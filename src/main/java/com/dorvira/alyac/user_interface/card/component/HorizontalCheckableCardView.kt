/*
 * A checkable card with an icon, title, reason text and a check mark, inflated from its horizontal
 * layout into this FrameLayout. setChecked is the only writer of the checked flag. It mirrors the
 * value to the check image and the selected flag and refreshes the drawable state, and
 * onCreateDrawableState then adds state_checked for the background selector. A click toggles
 * before super.performClick, so click listeners already see the new value. Unlike
 * CheckableCardView, no elevation or shadow colours are set here.
 */
package com.dorvira.alyac.user_interface.card.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorvira.alyac.R
import com.dorvira.alyac.ui.custom_views.CheckableImageView

class HorizontalCheckableCardView @JvmOverloads constructor(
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
        LayoutInflater.from(context).inflate(R.layout.horizontal_checkable_card_view_layout, this, true)

        findViewById<ConstraintLayout>(R.id.layout_root)
        iconView = findViewById(R.id.image_view_icon)
        titleView = findViewById(R.id.text_view_title)
        reasonView = findViewById(R.id.text_view_reason)
        checkView = findViewById(R.id.image_view_check)
        setBackgroundResource(R.drawable.selector_checkable_card_view_background)
        checkView.setImageResource(R.drawable.btn_add_check_box_selector)

        // Aligns the check image and selected flag with the initial unchecked state directly,
        // since setChecked(false) would hit its equality check and skip them.
        checkView.isChecked = checked
        isSelected = checked
    }

    override fun isChecked(): Boolean {
        return checked
    }

    /**
     * extraSpace + 1 reserves room for state_checked so mergeDrawableStates can write it into the
     * returned array.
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

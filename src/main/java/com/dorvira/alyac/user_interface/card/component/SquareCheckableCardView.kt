/*
 * A square checkable card showing only an icon, a title and a check mark, with no reason text. Its
 * checked flag drives the check image, the selected flag and a state_checked entry in the drawable
 * state, all updated together by setChecked. performClick calls toggle first, so listeners run
 * after the state flips. setChecked with the current value returns early and refreshes nothing.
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

class SquareCheckableCardView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Checkable {

    companion object {
        private val STATE_CHECKED = intArrayOf(android.R.attr.state_checked)
    }

    private val iconView: ImageView
    private val titleView: TextView
    private val checkView: CheckableImageView

    private var checked = false

    init {
        LayoutInflater.from(context).inflate(R.layout.square_checkable_card_view_layout, this, true)

        findViewById<ConstraintLayout>(R.id.layout_root)
        iconView = findViewById(R.id.image_view_icon)
        titleView = findViewById(R.id.text_view_title)
        checkView = findViewById(R.id.image_view_check)
        setBackgroundResource(R.drawable.selector_checkable_card_view_background)
        checkView.setImageResource(R.drawable.btn_add_check_box_selector)

        // Setting these in init rather than through setChecked is needed because setChecked(false)
        // on a new card hits the early return.
        checkView.isChecked = checked
        isSelected = checked
    }

    override fun isChecked(): Boolean {
        return checked
    }

    /**
     * Asks the parent for one extra slot; e.g. when checked, the returned array holds the
     * framework states plus state_checked.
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

    /**
     * toggle goes through setChecked, so it keeps the same equality check and refresh.
     */
    override fun toggle() {
        setChecked(!checked)
    }

    fun setIcon(iconResId: Int) {
        iconView.setImageResource(iconResId)
    }

    fun setTitle(title: CharSequence) {
        titleView.text = title
    }
}

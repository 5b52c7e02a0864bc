/*
 * Builds the security sub card from one inflated layout: an icon, a title, a description, and a
 * status row with a check mark and an arrow. Callers fill the views through the setters. setStatus
 * ties the status text color and the check mark tint to the same color resource, so they always
 * match.
 */
package com.dorvira.alyac.user_interface.card.security

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.dorvira.alyac.R

class SecuritySubCardView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val iconView: ImageView
    private val titleView: TextView
    private val descriptionView: TextView
    private val statusView: TextView
    private val checkedView: ImageView
    private val arrowView: ImageView

    init {

        val layout = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.card_security_sub_layout, this, false)
        // As in the other cards, the empty listener makes the card clickable until a caller
        // installs its own.
        setOnClickListener { }

        iconView = layout.findViewById(R.id.iv_card_security_sub_icon)
        titleView = layout.findViewById(R.id.tv_card_security_sub_title)
        descriptionView = layout.findViewById(R.id.tv_card_security_sub_description)
        statusView = layout.findViewById(R.id.tv_card_security_sub_status)
        checkedView = layout.findViewById(R.id.iv_card_security_sub_checked)
        arrowView = layout.findViewById(R.id.iv_card_security_sub_arrow)

        addView(layout)
    }

    /**
     * getString throws Resources.NotFoundException for an unknown id; the catch prints it and
     * leaves the previous description in place.
     */
    fun setDescription(@StringRes res: Int) {
        try {
            descriptionView.text = context.getString(res)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same guard as the resource overload, applied to a plain text assignment.
     */
    fun setDescription(value: String) {
        try {
            descriptionView.text = value
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setIconImage(drawable: Drawable) {
        iconView.setImageDrawable(drawable)
    }

    fun setResTitle(@StringRes res: Int) {
        titleView.text = context.getString(res)
    }


    /**
     * Example: a message, a color id, true and false color the text and the check mark alike, show
     * the check mark and remove the arrow. The color is resolved without a theme, because the
     * second argument to getColor is null.
     */
    fun setStatus(message: String, @ColorRes resColor: Int, showChecked: Boolean, showArrow: Boolean) {
        statusView.apply {
            text = message
            setTextColor(resources.getColor(resColor, null))
        }

        checkedView.apply {
            visibility = if (showChecked) View.VISIBLE else View.GONE
            imageTintList = ColorStateList.valueOf(resources.getColor(resColor, null))
        }

        arrowView.visibility = if (showArrow) View.VISIBLE else View.GONE
    }

    companion object {
        /** The default style attribute the constructors pass when none is given. */
        const val DEFAULT_STATE = 0
    }
}

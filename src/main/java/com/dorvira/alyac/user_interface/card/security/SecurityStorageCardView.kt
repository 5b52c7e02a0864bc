/*
 * Hosts the storage card layout inside this FrameLayout and keeps its title, value, unit, status
 * and arrow views, so callers can fill them through the setters after construction. Nothing here
 * puts text into them, so the card shows only what the callers set.
 */
package com.dorvira.alyac.user_interface.card.security

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import com.dorvira.alyac.R

class SecurityStorageCardView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val descriptionView: TextView
    private val descriptionUnitView: TextView
    private val statusView: TextView
    private val arrowView: ImageView

    init {

        val layout = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.card_security_storage_layout, this, false)
        // An empty listener still marks the card clickable, so it takes taps itself rather than
        // passing them to the parent.
        setOnClickListener { }

        titleView = layout.findViewById(R.id.tv_card_security_storage_title)
        descriptionView = layout.findViewById(R.id.tv_card_security_storage_description)
        descriptionUnitView = layout.findViewById(R.id.tv_card_security_storage_description_unit)
        statusView = layout.findViewById(R.id.tv_card_security_storage_status)
        arrowView = layout.findViewById(R.id.iv_card_security_storage_arrow)

        addView(layout)
    }

    /**
     * Resolves the string resource with the view's context; the String overload below sets text as
     * given.
     */
    fun setDescription(@StringRes res: Int) {
        descriptionView.text = context.getString(res)
    }

    fun setDescription(value: String) {
        descriptionView.text = value
    }

    fun setDescriptionUnit(value: String) {
        descriptionUnitView.text = value
    }

    fun setResTitle(@StringRes res: Int) {
        titleView.text = context.getString(res)
    }


    /**
     * Uses GONE rather than INVISIBLE, so a hidden arrow gives its space back to the layout.
     */
    fun setStatus(message: String, showArrow: Boolean) {
        statusView.text = message
        arrowView.visibility = if (showArrow) View.VISIBLE else View.GONE
    }

    companion object {
        /** The default style attribute the constructors pass when none is given. */
        const val DEFAULT_STATE = 0
    }
}

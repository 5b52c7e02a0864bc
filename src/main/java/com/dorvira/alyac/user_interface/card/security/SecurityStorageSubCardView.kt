/*
 * Wraps the storage sub card layout in this FrameLayout and lets callers set its title and icon
 * from resource ids after construction.
 */
package com.dorvira.alyac.user_interface.card.security

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dorvira.alyac.R

class SecurityStorageSubCardView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val iconView: ImageView

    init {

        val layout = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.card_security_storage_sub_layout, this, false)
        // The empty listener makes the card clickable, so taps stop here until a caller installs a
        // real handler.
        setOnClickListener { }

        titleView = layout.findViewById(R.id.tv_card_security_storage_sub_title)
        iconView = layout.findViewById(R.id.iv_card_security_storage_sub)

        addView(layout)
    }

    fun setResTitle(@StringRes res: Int) {
        titleView.text = context.getString(res)
    }

    /**
     * Title and icon are set independently and can be called in any order.
     */
    fun setResImage(@DrawableRes res: Int) {
        iconView.setImageResource(res)
    }

    companion object {
        /** The default style attribute the constructors pass when none is given. */
        const val DEFAULT_STATE = 0
    }
}

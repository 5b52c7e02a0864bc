/*
 * Builds a horizontal row with an icon, a title and a description, and takes all three values from
 * the InAppAdFreeBenefitView attributes set in XML. The init block inflates the child layout
 * first, then reads the attributes and copies them into the inflated views.
 */
package com.dorvira.alyac.user_interface.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorvira.alyac.R
import com.dorvira.alyac.R.styleable as ViewStyleables
class InAppAdFreeBenefitView @JvmOverloads constructor(context: Context,
                                                       attrs: AttributeSet? = null,
                                                       defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL;
        gravity = Gravity.CENTER_VERTICAL
        // Passing this with attachToRoot true puts the layout's views straight into this
        // LinearLayout, so the findViewById lookups below can find them; it must run before those
        // lookups.
        LayoutInflater.from(context).inflate(R.layout.layout_in_app_ad_free_benefit, this, true)

        val styled = context.theme.obtainStyledAttributes(attrs, ViewStyleables.InAppAdFreeBenefitView, 0, 0)
        try {

            // Styleable indices: 0 = description, 1 = icon, 2 = title
            findViewById<ImageView>(R.id.image_view_benefit_icon)!!.setImageDrawable(styled.getDrawable(1))
            findViewById<TextView>(R.id.text_view_benefit_title)!!.text = styled.getString(2)
            findViewById<TextView>(R.id.text_view_benefit_desc)!!.text = styled.getString(0)

        } finally {
            // Recycling in finally returns the TypedArray to the framework even if a lookup above
            // throws.
            styled.recycle()
        }
    }
}

/*
 * On construction, sets the holder's appIcon and appName from views found in holderView. On
 * unbind, it clears them again.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.preference.quaneVia

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.dorvira.alyac.R

class `QuaneViaGroupingDetailFragment$GroupingAppItem$ViewHolder_ViewBinding`(holder: `QuaneViaGroupingDetailFragment$GroupingAppItem$ViewHolder`, holderView: View) : Unbinder {

    private var holder: `QuaneViaGroupingDetailFragment$GroupingAppItem$ViewHolder`? = holder

    init {
        // findRequiredViewAsType uses the quoted field name in its error when the id is missing or
        // has another type.
        holder.appIcon = Utils.findRequiredViewAsType(holderView, R.id.image_view_app_icon, "field 'appIcon'", ImageView::class.java)
        holder.appName = Utils.findRequiredViewAsType(holderView, R.id.text_view_app_name, "field 'appName'", TextView::class.java)
    }

    override fun unbind() {
        // Unbinding works once. The holder reference is nulled next, so a second call throws.
        val holder = this.holder ?: throw IllegalStateException("Bindings already cleared.")
        this.holder = null
        holder.appIcon = null
        holder.appName = null
    }
}

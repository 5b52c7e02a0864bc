/*
 * Fills the five view fields of the message row holder from the row view when it is constructed,
 * and lets them be released through unbind. Each lookup uses findRequiredViewAsType, so a missing
 * id or a view of the wrong class stops construction with an exception that names the field.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.quanevia

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.dorvira.alyac.R

class `QuaneViaSenderPageFragment$HistorySenderItem$ViewHolder_ViewBinding`(
    target: `QuaneViaSenderPageFragment$HistorySenderItem$ViewHolder`,
    view: View
)
    : Unbinder {

    private var target: `QuaneViaSenderPageFragment$HistorySenderItem$ViewHolder`? = target

    init {
        target.icon = Utils.findRequiredViewAsType(view, R.id.image_view_app_icon, "field 'icon'", ImageView::class.java)
        target.historyTitle = Utils.findRequiredViewAsType(view, R.id.history_title, "field 'historyTitle'", TextView::class.java)
        target.historyContents =
                Utils.findRequiredViewAsType(view, R.id.history_contents, "field 'historyContents'", TextView::class.java)
        target.historyDate = Utils.findRequiredViewAsType(view, R.id.history_date, "field 'historyDate'", TextView::class.java)
        target.historyNewMsgCount =
                Utils.findRequiredViewAsType(view, R.id.history_new_msg_count, "field 'historyNewMsgCount'", TextView::class.java)
    }

    /**
     * Only this object's reference to the holder is cleared; the holder's view fields keep their
     * values, and a second call throws IllegalStateException.
     */
    override fun unbind() {
        if (this.target == null) {
            throw IllegalStateException("Bindings already cleared.")
        }
        this.target = null
    }
}

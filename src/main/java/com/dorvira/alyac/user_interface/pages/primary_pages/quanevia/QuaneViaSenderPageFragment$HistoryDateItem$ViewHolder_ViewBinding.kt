/*
 * Finds the history_date TextView in the row view and assigns it to the date header holder's date
 * field during construction; unbind only drops this object's reference to the holder.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.quanevia

import android.view.View
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.dorvira.alyac.R

class `QuaneViaSenderPageFragment$HistoryDateItem$ViewHolder_ViewBinding`(
    target: `QuaneViaSenderPageFragment$HistoryDateItem$ViewHolder`,
    view: View
)
    : Unbinder {

    private var target: `QuaneViaSenderPageFragment$HistoryDateItem$ViewHolder`? = target

    init {
        target.date = Utils.findRequiredViewAsType(view, R.id.history_date, "field 'date'", TextView::class.java)
    }

    /**
     * A second call throws IllegalStateException because the reference is already null.
     */
    override fun unbind() {
        if (this.target == null) {
            throw IllegalStateException("Bindings already cleared.")
        }
        this.target = null
    }
}

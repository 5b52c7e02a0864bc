/*
 * Binds and releases the holder's date label: construction looks up text_view_date in the source
 * view as a TextView and stores it on the holder, and unbind drops both the holder reference and
 * the label.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.selveza.noti

import android.view.View
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.dorvira.alyac.R

class `NotiSelvezaDetectedHistoryFragment$NotiSelvezaDetectedDateItem$ViewHolder_ViewBinding`(
    target: `NotiSelvezaDetectedHistoryFragment$NotiSelvezaDetectedDateItem$ViewHolder`, source: View) : Unbinder {
    @JvmField
    var target: `NotiSelvezaDetectedHistoryFragment$NotiSelvezaDetectedDateItem$ViewHolder`? = target

    init {
        // findRequiredViewAsType throws when the id is missing or is not a TextView; the quoted
        // name only labels that error.
        target.date = Utils.findRequiredViewAsType(
            source, R.id.text_view_date, "field 'date'", TextView::class.java)
    }

    override fun unbind() {
        val target = this.target
            ?: throw IllegalStateException("Bindings already cleared.")
        // Clearing target first means a second unbind finds null and throws rather than running
        // twice.
        this.target = null
        // A lateinit property cannot be set to null from Kotlin, so its backing field is cleared directly.
        target.javaClass.getField("date").set(target, null)
    }
}

/*
 * Binds and clears the intro holder's one TextView. The constructor looks the view up by
 * R.id.intro_msg and throws if it is missing or not a TextView. unbind nulls the holder reference
 * first, then clears the field by reflection, and a second call throws IllegalStateException.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.selveza.noti

import android.view.View
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.dorvira.alyac.R

class `NotiSelvezaDetectedHistoryFragment$StartSelvezaItem$ViewHolder_ViewBinding` : Unbinder {
    @JvmField
    var holder: `NotiSelvezaDetectedHistoryFragment$StartSelvezaItem$ViewHolder`? = null

    constructor(holder: `NotiSelvezaDetectedHistoryFragment$StartSelvezaItem$ViewHolder`, view: View) {
        this.holder = holder

        Utils.findRequiredViewAsType<TextView>(
            view,
            R.id.intro_msg,
            "field 'introduceTextView'",
            TextView::class.java
        ).also { this.holder!!.introduceTextView = it }
    }

    override fun unbind() {
        val target = checkNotNull(this.holder) { "Bindings already cleared." }
        this.holder = null
        // The name must match the holder's property exactly, or getField throws
        // NoSuchFieldException.
        clearField(target, "introduceTextView")
    }

    // lateinit properties can't be set to null from Kotlin, so the public backing field is cleared directly
    private fun clearField(target: Any, name: String) {
        target.javaClass.getField(name).set(target, null)
    }
}

/*
 * Fills the eight view fields of the detected-item holder by id, and later clears them again. The
 * constructor looks up each view in the passed root, casts it, and writes it into the holder.
 * unbind drops the holder reference and then sets those same fields to null by name. Each binder
 * is unbound once: a second unbind throws IllegalStateException from checkNotNull, and the model
 * field is never touched.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.selveza.noti

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.dorvira.alyac.R

class `NotiSelvezaDetectedHistoryFragment$NotiSelvezaDetectedItem$ViewHolder_ViewBinding` : Unbinder {
    @JvmField
    var holder: `NotiSelvezaDetectedHistoryFragment$NotiSelvezaDetectedItem$ViewHolder`? = null

    constructor(holder: `NotiSelvezaDetectedHistoryFragment$NotiSelvezaDetectedItem$ViewHolder`, view: View) {
        this.holder = holder

        // findRequiredViewAsType throws if the id is absent or the view has another type, and it
        // names the field from the description string. Fields assigned before the failing lookup
        // stay set.
        Utils.findRequiredViewAsType<ImageView>(view, R.id.image_view_icon, "field 'icon'", ImageView::class.java).also {
            this.holder!!.icon = it
        }
        Utils.findRequiredViewAsType<TextView>(
            view,
            R.id.detected_title,
            "field 'title'",
            TextView::class.java
        ).also { this.holder!!.title = it }
        Utils.findRequiredViewAsType<TextView>(
            view,
            R.id.detected_sub_title,
            "field 'subTitle'",
            TextView::class.java
        ).also { this.holder!!.subTitle = it }
        Utils.findRequiredViewAsType<ImageView>(
            view,
            R.id.image_view_app_icon,
            "field 'appIcon'",
            ImageView::class.java
        ).also { this.holder!!.appIcon = it }
        Utils.findRequiredViewAsType<TextView>(
            view,
            R.id.text_view_app_name,
            "field 'appName'",
            TextView::class.java
        ).also { this.holder!!.appName = it }
        Utils.findRequiredViewAsType<Button>(view, R.id.btn_more, "field 'btnMore'", Button::class.java).also {
            this.holder!!.btnMore = it
        }
        Utils.findRequiredViewAsType<TextView>(
            view,
            R.id.text_view_content,
            "field 'content'",
            TextView::class.java
        ).also { this.holder!!.content = it }
        Utils.findRequiredViewAsType<TextView>(
            view,
            R.id.text_view_time,
            "field 'time'",
            TextView::class.java
        ).also { this.holder!!.time = it }
    }

    override fun unbind() {
        val target = checkNotNull(this.holder) { "Bindings already cleared." }
        // The reference is cleared before the fields, so the binder already counts as unbound even
        // if a field lookup below fails.
        this.holder = null
        clearField(target, "icon")
        clearField(target, "title")
        clearField(target, "subTitle")
        clearField(target, "appIcon")
        clearField(target, "appName")
        clearField(target, "btnMore")
        clearField(target, "content")
        clearField(target, "time")
    }

    // lateinit properties can't be set to null from Kotlin, so the public backing field is cleared directly
    private fun clearField(target: Any, name: String) {
        // getField only finds public fields, and a lateinit property's backing field takes its
        // setter's visibility. The string must match the property name exactly, or
        // NoSuchFieldException is thrown.
        target.javaClass.getField(name).set(target, null)
    }
}

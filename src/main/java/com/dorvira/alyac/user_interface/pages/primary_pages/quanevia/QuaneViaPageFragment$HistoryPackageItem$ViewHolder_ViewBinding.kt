/*
 * Fills the six view fields of a history row holder from a source view by id, and clears them
 * again on unbind. Construction looks up each view as a required view of the expected type. unbind
 * can succeed only once, because it drops its target before clearing the fields.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.quanevia

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.Unbinder
import butterknife.internal.Utils
import com.airbnb.lottie.LottieAnimationView
import com.dorvira.alyac.R

class `QuaneViaPageFragment$HistoryPackageItem$ViewHolder_ViewBinding`(target: `QuaneViaPageFragment$HistoryPackageItem$ViewHolder`, source: View) : Unbinder {
    var target: `QuaneViaPageFragment$HistoryPackageItem$ViewHolder`? = target

    init {
        // findRequiredViewAsType fails if the id is missing from source or the view has another
        // type, and the quoted name identifies the field in that error.
        target.icon = Utils.findRequiredViewAsType(source, R.id.image_view_app_icon,
                "field 'icon'", ImageView::class.java)
        target.historyAppName = Utils.findRequiredViewAsType(source, R.id.history_app_name,
                "field 'historyAppName'", TextView::class.java)
        target.historyIssueMaker = Utils.findRequiredViewAsType(source, R.id.history_issue_marker,
                "field 'historyIssueMaker'", ImageView::class.java)
        target.historyNewMsgCount = Utils.findRequiredViewAsType(source, R.id.history_new_msg_count,
                "field 'historyNewMsgCount'", TextView::class.java)

        target.alarmImage = Utils.findRequiredViewAsType(source, R.id.alarm_image,
                "field 'alarmImage'", ImageView::class.java)

        target.alarmLottie = Utils.findRequiredViewAsType(source, R.id.alarm_lottie,
                "field 'alarmLottie'", LottieAnimationView::class.java)

    }

    override fun unbind() {
        // A second call finds target already null and throws, so one binding is unbound at most
        // once.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")

        this.target = null
        // lateinit properties cannot be assigned null from Kotlin, so their backing fields are cleared directly
        val type = target.javaClass
        // getField sees only public fields. It finds these because a lateinit property exposes its
        // backing field with the setter's visibility. Renaming a property without changing this
        // string makes unbind throw NoSuchFieldException.
        type.getField("icon").set(target, null)
        type.getField("historyAppName").set(target, null)
        type.getField("historyIssueMaker").set(target, null)
        type.getField("historyNewMsgCount").set(target, null)
        type.getField("alarmImage").set(target, null)
        type.getField("alarmLottie").set(target, null)
    }
}

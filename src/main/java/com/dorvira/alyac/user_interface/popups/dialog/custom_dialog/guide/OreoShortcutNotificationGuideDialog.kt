/*
 * Shows a guide dialog about the shortcut notification, with controls wired through ButterKnife
 * click bindings. Tapping the check layout toggles the checkbox, and the guide link opens the
 * address held in a string resource. The positive button acts only when the box is checked: it
 * turns off the PageSettings guide flag and refreshes the ongoing shortcut notification. Each
 * showing starts an analytics action, and the other hooks do nothing.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.guide

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import butterknife.BindView
import butterknife.OnClick

import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.custom_views.CheckableImageView
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog

import analytics.FirebaseEvent as AnalyticsLabel
import analytics.AnalyticsEvents as AnalyticsParams

import app.notification3.PromotedIssueNotifier as ShortcutNotificationManager

import app.pages.migration.PageSettings

import app.actions.ActionItem as ActionWithParameter

import app.event.EventType

import app.dialog.DialogInfo

/**
 * 오레오 쾌적 바로가기알림을 설명하는 Dialog입니다.
 */
class OreoShortcutNotificationGuideDialog(context: Context) : CustomDialog(context) {

    @AnalyticsLabel(label = "N204_GPush_Battery_B_View")
    inner class OreoQuickbarViewAnalytics : ActionWithParameter() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle? {
            return if (annotation is AnalyticsLabel) AnalyticsParams.INSTANCE.getParam("Oreo_Quickbar_View") else null
        }
    }

    @BindView(R.id.check_box_use_shortcut)
    @JvmField
    var mCheckBox: CheckableImageView? = null

    @OnClick(R.id.layout_check)
    fun onClickCheckBoxLayout() {
        mCheckBox?.toggle()
    }

    @OnClick(R.id.text_view_guide_link)
    fun onClickGuideLink() {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.oreo_shortcut_guide_link)))
        // The dialog's context may not be an Activity, and starting an activity from a
        // non-Activity context without this flag throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    override fun bindDialogData(dialogInfo: DialogInfo?) {
        // no-op
    }

    override fun onClickNegativeButton() {
        // no-op
    }

    override fun onClickPositiveButton() {
        val checkBox = mCheckBox
        // If the checkbox was never bound or is unchecked, neither the flag nor the notification
        // changes.
        if (checkBox != null && checkBox.isChecked) {
            PageSettings.showOreoShortcutsNotificationGuide = false

            // This runs after the flag is written, so anything the refresh reads from PageSettings
            // already sees false.
            ShortcutNotificationManager.refreshOnGoingShortCutNotification()
        }
    }

    override fun onClickNeutralButton() {
        // no-op
    }

    override fun onShow(dialog: DialogInterface?) {
        super.onShow(dialog)

        // A new action is built on every show, so the event is sent once per display.
        OreoQuickbarViewAnalytics().startAction(Event(EventType.SendAnalytics))
    }
}

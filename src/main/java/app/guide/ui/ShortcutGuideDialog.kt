/*
 * A dialog that, once its info is bound, takes a checkbox row and a guide link from its root view.
 * On a positive click with the box checked, it turns off the Oreo shortcuts notification guide
 * setting and refreshes the ongoing shortcut notification. Each time it is shown, it sends an
 * analytics event through an inner action item that gets its parameters from AnalyticsEvents.
 * bindInfo must run before onClickPositiveButton, because the lateinit views are only assigned
 * there.
 */
package app.guide.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import app.actions.ActionItem
import app.dialog.CustomDialog
import app.dialog.DialogInfo
import app.event.EventType
import app.notification3.PromotedIssueNotifier
import app.pages.migration.PageSettings
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.custom_views.CheckableImageView
import com.dorvira.alyac.ui.font.TypefaceTextView

class ShortcutGuideDialog(context: Context) : CustomDialog(context) {

    lateinit var mCheckBox: CheckableImageView
    lateinit var mCheckBoxContainer: LinearLayout
    lateinit var mGuideLink: TypefaceTextView

    override fun bindInfo(info: DialogInfo) {
        this.mCheckBox = this.rootView.findViewById(R.id.check_box_use_shortcut)
        this.mCheckBoxContainer = this.rootView.findViewById(R.id.linear_layout_check_box)
        this.mGuideLink = this.rootView.findViewById(R.id.text_view_oreo_shortcut_guide_link)

        // A tap anywhere on the container toggles the checkbox, so the whole row works as one
        // larger hit target.
        mCheckBoxContainer.setOnClickListener { mCheckBox.isChecked = !mCheckBox.isChecked }
        mGuideLink.setOnClickListener {
            // Opens the guide page from the guide link resource; NEW_TASK is needed because the
            // view's context may not be an Activity.
            it.context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(it.context.getString(R.string.oreo_shortcut_guide_link)))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    override fun onNeutralClicked() {
    }

    override fun onClickNegativeButton() {
    }

    override fun onClickPositiveButton() {
        // If the box is unchecked, the setting and the notification are left untouched.
        if (mCheckBox.isChecked) {
            PageSettings.showOreoShortcutsNotificationGuide = false
            // Runs after the flag is cleared, so the refresh sees the new setting.
            PromotedIssueNotifier.refreshOnGoingShortCutNotification()
        }
    }

    @FirebaseEvent(label = "N204_GPush_Battery_B_View")
    inner class QuickbarViewAction : ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle? {
            // Only a FirebaseEvent annotation gets a bundle; any other annotation yields null.
            return if (annotation is FirebaseEvent) AnalyticsEvents.INSTANCE.getParam("Oreo_Quickbar_View") else null
        }
    }

    override fun onShow(di: DialogInterface?) {
        super.onShow(di)
        // Fires once on every show, after the base dialog's own onShow handling.
        QuickbarViewAction().startAction(Event(EventType.SendAnalytics))
    }
}

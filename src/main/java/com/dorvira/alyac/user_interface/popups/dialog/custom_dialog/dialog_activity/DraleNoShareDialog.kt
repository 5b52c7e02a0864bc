/*
 * Shows fixed share-prompt title and message strings in a full-width dialog. Its positive button
 * starts a share of a fixed message through ShareHelper and then records a labelled analytics
 * action for the click.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.dialog_activity

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import analytics.AnalyticsEvents as AnalyticsParams
import app.util4.ShareUtil as ShareHelper
import app.event.EventType
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog as BaseDialog
import app.dialog.DialogInfo
import antivirus.danger.LabelledEventAction as AntiFishingAction

class DraleNoShareDialog(context: Context) : BaseDialog(context) {

    @BindView(R.id.text_view_message)
    lateinit var mTopMessage : TextView

    @BindView(R.id.text_view_content)
    lateinit var mTextViewContent: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate so the window is already set up; the layout is full width with
        // height fitted to the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun bindDialogData(info: DialogInfo) {
        // The DialogInfo is not used; the text comes only from these two string resources.
        mTopMessage.text = (context.getString(R.string.fishing_app_dialog_share_title))
        mTextViewContent.text  = (context.getString(R.string.fishing_app_dialog_share_message))
    }

    override fun onClickPositiveButton() {

        val dialogTitle = context.getString(R.string.dialog_title_share)
        val textMessageStr = context.getString(R.string.fishing_app_share_msg)
        ShareHelper.shareMag(context, dialogTitle, textMessageStr)
        // The dialog is not dismissed in this method. The share is started first, then the click
        // is logged under MF12_AntiFishing with the share-click parameter.
        AntiFishingAction(
            "MF12_AntiFishing",
            AnalyticsParams.INSTANCE.getParam("Af_ShareDialog_Share_Clicked")
        ).startAction(
            Event(
                EventType.OnBtnClicked
            )
        )
    }
}

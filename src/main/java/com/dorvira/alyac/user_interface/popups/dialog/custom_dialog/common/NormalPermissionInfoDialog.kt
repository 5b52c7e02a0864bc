/*
 * Fills the permission info dialog's main message and sub message from string resource IDs carried
 * in the event's parameters. The sub message is hidden when its key is absent or its string is
 * empty.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.common

import android.content.Context
import android.view.View
import android.widget.TextView
import app.bindingadapters.TextViewBindingAdapters as TextViewUtils
import butterknife.BindView
import com.dorvira.alyac.R
import app.event.ParamKey as EventParamKey
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog as BaseDialog
import app.dialog.DialogInfo

class NormalPermissionInfoDialog(context: Context) : BaseDialog(context) {
    @BindView(R.id.text_view_dialog_content)
    lateinit var mContentTextView: TextView

    @BindView(R.id.text_view_dialog_sub_content)
    lateinit var mSubContentTextView: TextView

    override fun bindDialogData(info: DialogInfo) {
        // Without an event nothing is bound, and both views keep whatever the layout gave them.
        val params = event?.params ?: return
        if (params.containsKey(EventParamKey.NormalPermissionMessageResID)) {
            TextViewUtils.setHtmlText(mContentTextView, params.getInt(EventParamKey.NormalPermissionMessageResID))
        }

        if (params.containsKey(EventParamKey.NormalPermissionSubMessageResID)) {
            val subMessageString = context.getString(params.getInt(EventParamKey.NormalPermissionSubMessageResID))

            // The resource is resolved here only to test for emptiness. For example, an ID whose
            // string is empty makes the view GONE, and the HTML text is still set below.
            if (subMessageString.isEmpty())
                mSubContentTextView.visibility = View.GONE

            TextViewUtils.setHtmlText(mSubContentTextView, params.getInt(EventParamKey.NormalPermissionSubMessageResID))

        } else {
            mSubContentTextView.visibility = View.GONE
        }
    }
}

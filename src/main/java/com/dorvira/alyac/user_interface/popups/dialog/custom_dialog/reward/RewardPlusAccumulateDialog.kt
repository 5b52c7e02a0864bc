/*
 * Displays a reward notice with the title image hidden and the title text set to 18sp in style 2.
 * The title and message are each optional, and each is read from a resource id in the event params
 * only when its key is present. Of the three button callbacks, only the positive one closes the
 * dialog.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.reward

import android.content.Context
import android.util.TypedValue
import android.view.View

import butterknife.BindView

import com.dorvira.alyac.R
import com.dorvira.alyac.ui.font.TypefaceTextView
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog

import app.model.HtmlUtils as HtmlConverter

import app.model.HtmlUtils as HtmlChecker

import app.event.ParamKey as EventParamKey

import app.dialog.DialogInfo

class RewardPlusAccumulateDialog(context: Context) : CustomDialog(context) {
    @BindView(R.id.text_view_content)
    lateinit var mMessageTextView: TypefaceTextView

    override fun bindDialogData(info: DialogInfo) {
        // Copies event into a local val so the null check below smart-casts it for every use that
        // follows.
        val event = event
        mTitleImageView.visibility = View.GONE
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
        setTitleStyle(2)
        // When event is null, only the styling above is applied and the title and message are left
        // unchanged.
        if (event != null) {
            if (event.params.containsKey(EventParamKey.CustomDialogTitleResID)) {
                setTitle(context.getString(event.params.getInt(EventParamKey.CustomDialogTitleResID)))
            }
            if (event.params.containsKey(EventParamKey.CustomDialogMessageResID)) {
                val message = context.getString(event.params.getInt(EventParamKey.CustomDialogMessageResID))
                // Only text detected as HTML is converted; plain text is shown as it is, so its
                // characters are not parsed as markup.
                val text: CharSequence = if (HtmlChecker.isHtml(message)) HtmlConverter.fromHtml(message) else message

                mMessageTextView.setTextEx(text)
            }
        }
    }

    override fun onClickNeutralButton() {
        /* Do nothing */
    }

    override fun onClickNegativeButton() {
        /* Do nothing */
    }

    override fun onClickPositiveButton() {
        dismiss()
    }
}

package app.settings2

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.dialog.DialogEventType
import app.dialog.action.BaseRequestDialog
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import com.dorvira.alyac.event.Event

/**
 * A message with a positive and a negative button. Each button hands its click to its handler as
 * the dialog response of that button.
 */
object MessageBoxDialog {
    class Builder(private val context: Context?) {
        @StringRes private var messageResId = 0
        @StringRes private var positiveTitleResId = android.R.string.ok
        @StringRes private var negativeTitleResId = android.R.string.cancel
        private var positiveListener: BaseRequestDialog? = null
        private var negativeListener: BaseRequestDialog? = null

        fun setMessage(@StringRes resId: Int) = apply { messageResId = resId }

        fun setPositiveButtonTitleResId(@StringRes resId: Int) = apply { positiveTitleResId = resId }

        fun setPositiveButtonListener(listener: BaseRequestDialog?) = apply { positiveListener = listener }

        fun setNegativeButtonTitleResId(@StringRes resId: Int) = apply { negativeTitleResId = resId }

        fun setNegativeButtonListener(listener: BaseRequestDialog?) = apply { negativeListener = listener }

        fun show() {
            val context = context ?: return
            AlertDialog.Builder(context)
                .setMessage(messageResId)
                .setPositiveButton(positiveTitleResId) { _, _ ->
                    positiveListener?.onClickPositiveButton(response(DialogEventType.EVENT_TYPE_BUTTON_POSITIVE))
                }
                .setNegativeButton(negativeTitleResId) { _, _ ->
                    negativeListener?.onClickNegativeButton(response(DialogEventType.EVENT_TYPE_BUTTON_NEGATIVE))
                }
                .show()
        }

        private fun response(type: DialogEventType): Event =
            Event(EventType.ResponseDialog, ParamMap().apply { put(ParamKey.DialogEventType, type) })
    }
}

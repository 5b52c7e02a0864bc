package fi

import android.content.Context
import app.dialog.action.BaseRequestDialog
import app.dialog3.DialogType
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import intents.ActionType

/**
 * The dialog that asks the user to log in to the reward account: its positive button opens the
 * reward main page, where the login starts; the negative one just closes it.
 */
class RewardLoginDialogAction : BaseRequestDialog() {

    override fun onClickPositiveButton(event: Event) {
        super.onClickPositiveButton(event)
        ActionType.ShowRewardMainPage.item.startAction(Event(EventType.OnBtnClicked))
    }

    companion object {
        @JvmStatic
        fun show(context: Context) {
            val params = ParamMap(RewardLoginDialogAction::class.java)
            params[ParamKey.DialogId] = DialogType.CUSTOM_MESSAGE_DIALOG
            params[ParamKey.CustomDialogTitle] = context.getString(R.string.reward_login_dialog_title)
            params[ParamKey.CustomDialogMessage] = context.getString(R.string.reward_login_dialog_message)
            params[ParamKey.CustomDialogPositiveButton] = context.getString(R.string.reward_login_dialog_login)
            params[ParamKey.CustomDialogNegativeButton] = context.getString(R.string.label_close)
            RewardLoginDialogAction().startAction(Event(EventType.OnBtnClicked, params))
        }
    }
}

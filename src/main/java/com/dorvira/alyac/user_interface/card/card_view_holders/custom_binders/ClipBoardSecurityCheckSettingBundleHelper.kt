package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders

import android.os.Bundle

import intents.ActionType

/** Bundle of the home M-card button that opens ShowClipboardHistoryCleanerDialog (analytics item "clipboard"). */
class ClipBoardSecurityCheckSettingBundleHelper {

    companion object {
        fun getClipBoardSecurityCheckSettingBundle(): Bundle = CommonBundleHelper.buildBundle("clipboard", ActionType.ShowClipboardHistoryCleanerDialog)
    }
}

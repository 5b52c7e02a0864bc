package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders

import android.os.Bundle

import intents.ActionType

/** Bundle of the home M-card button that opens ShowNotiSelvezaPage (analytics item "message"). */
class MessageBundleHelper {

    companion object {
        fun getWiFiBundle(): Bundle = CommonBundleHelper.buildBundle("message", ActionType.ShowNotiSelvezaPage)
    }
}

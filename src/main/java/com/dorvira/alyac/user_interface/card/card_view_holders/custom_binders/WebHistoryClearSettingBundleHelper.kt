package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders

import android.os.Bundle

import intents.ActionType

/** Bundle of the home M-card button that opens ShowPrivacyManualCleanerPage (analytics item "web_history_clear"). */
object WebHistoryClearSettingBundleHelper {

    fun getWebHistoryClearSettingBundle(): Bundle = CommonBundleHelper.buildBundle("web_history_clear", ActionType.ShowPrivacyManualCleanerPage)
}

package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders

import android.os.Bundle

import intents.ActionType

/** Bundle of the home M-card button that opens ShowAppManagementPage (analytics item "app_management"). */
class AppManagementBundleHelper {

    companion object {
        fun getAppManagementBundle(): Bundle = CommonBundleHelper.buildBundle("app_management", ActionType.ShowAppManagementPage)
    }
}

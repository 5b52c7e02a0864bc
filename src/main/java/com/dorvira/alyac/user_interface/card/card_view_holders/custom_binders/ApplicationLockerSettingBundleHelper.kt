package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders

import android.os.Bundle

import intents.ActionType

/** Bundle of the home M-card button that opens ShowAppLocker (analytics item "app_locker"). */
object ApplicationLockerSettingBundleHelper {

    fun getApplicationLockerSettingBundle(): Bundle = CommonBundleHelper.buildBundle("app_locker", ActionType.ShowAppLocker)
}

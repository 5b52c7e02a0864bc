package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders

import android.os.Bundle

import intents.ActionType

/** Bundle of the home M-card button that opens ShowDraleNoPage (analytics item "phishing_check"). */
class PhishingCheckOptionDialogFragmentBundleHelper {

    companion object {
        fun getPhishingCheckBundle(): Bundle = CommonBundleHelper.buildBundle("phishing_check", ActionType.ShowDraleNoPage)
    }
}

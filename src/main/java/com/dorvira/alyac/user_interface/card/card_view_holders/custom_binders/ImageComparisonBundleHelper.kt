package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders

import android.os.Bundle

import intents.ActionType

/** Bundle of the home M-card button that opens ShowImageComparisonStartPage (analytics item "image_comparison"). */
class ImageComparisonBundleHelper {

    companion object {
        fun getImageComparisonBundle(): Bundle = CommonBundleHelper.buildBundle("image_comparison", ActionType.ShowImageComparisonStartPage)
    }
}

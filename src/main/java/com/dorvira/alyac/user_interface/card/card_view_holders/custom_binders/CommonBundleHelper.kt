package com.dorvira.alyac.user_interface.card.card_view_holders.custom_binders

import android.os.Bundle

import intents.ActionType

/**
 * Builds the bundle that a home M-card button hands to its click action: the analytics item name
 * of the button and, when the button opens a page other than its card's own, that page's action.
 */
class CommonBundleHelper {

    companion object {
        /** Analytics parameter: which M-card button was pressed. */
        const val KEY_ITEM = "item"
        /** Name of the ActionType the button opens; absent means the card's own page. */
        const val KEY_PAGE = "page"

        /** The card's own start button (virus scan on the first card, quick clean on the second). */
        fun getSafeBundle(): Bundle = buildBundle("safe", null)

        fun buildBundle(item: String, page: ActionType?): Bundle {
            val bundle = Bundle()
            bundle.putString(KEY_ITEM, item)
            if (page != null) {
                bundle.putString(KEY_PAGE, page.name)
            }
            return bundle
        }
    }
}

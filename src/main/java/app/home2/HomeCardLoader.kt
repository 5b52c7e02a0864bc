/*
 * Builds the fixed home card list, mixing setting-category cards with two advertisement slots,
 * each made by its type's getItem().
 */
package app.home2

import app.actions.SuggestionItem
import kotlinx.coroutines.CoroutineScope
import intents.SettingCategory
import ads.defaults.AdvertiseType

// Cards shown on the home page, in display order
suspend fun CoroutineScope.loadHomeCards(): ArrayList<SuggestionItem> {
    return ArrayList<SuggestionItem>().apply {
        add(SettingCategory.HomeSecurityCard.getItem())
        add(SettingCategory.HomeAlyacAdFreeBanner.getItem())
        add(SettingCategory.HomeWelraTia.getItem())
        // The MREC ad sits fourth of six, and the mediation ad comes last.
        add(AdvertiseType.MrecAdvertise.getItem())
        add(SettingCategory.HomeRewardCard.getItem())
        add(AdvertiseType.MediationAdvertise.getItem())
    }
}

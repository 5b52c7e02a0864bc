/*
 * Reward types, each with a name string and an index matching its declaration order.
 */
package com.dorvira.alyac.oauth.data.model.request

enum class PlusAccRewardTypeReq (val rewardTypeName: String, val ordianl:Int) {
    GREEN_PHARMACY_BENEFITS("greenPharmacyBenefits", 0),
    INFORMATION_PUSH("informationPush", 1),
    COMPLETE_TUTORIAL("completeTutorial",2)
}

/*
 * Lists the ad placements, each bound to a fixed integer id that is not contiguous across
 * constants; the layouts look constants up by name from XML attributes with valueOf, so names must
 * match exactly.
 */
package com.dorvira.alyac.common_utils.common_interfaces.ids;

public enum AdvertisementPlacementId {
    Unknown(0),
    MainActivity(10),
    MainActivity_Drawer(11),
    HomePageCard(12),

    SubPageActivity(20),
    ProgressingActivity(100),
    AppLockerActivity(500),
    PushLandingPage(600),
    RewardMainPageCard(701),
    RewardPopup(702),
    RewardMain1(703),
    RewardMain2(704),
    RewardMain3(705),
    RewardMain4(706),
    RewardMain5(707),
    RewardMain6(708),
    RewardMain7(709),
    RewardStampExchangeStart(710),
    RewardStampExchangeProgress(711),
    RewardStampExchangeFinish(712),
    RewardMainCard1(713),
    RewardMainCard2(714),
    RewardMainCard3(715),
    RewardMainCard4(716),
    RewardMainCard5(717),
    RewardMainBottom(718),

    DialogBottom(1000),

    End(9999);

    private final int mId;

    AdvertisementPlacementId(int id) {
        mId = id;
    }

    /**
     * Returns the constant's declared name, such as "RewardPopup", not its numeric id, so renaming
     * a constant changes the reported name.
     */
    public String getAnalyticsName() {
        return name();
    }

    public int getId() {
        return mId;
    }
}

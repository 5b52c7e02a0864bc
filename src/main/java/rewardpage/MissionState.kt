package rewardpage

/**
 * What the mission result page shows: a fresh reward or an already completed mission, each with or
 * without plus missions to suggest; with the analytics names of its view and confirm events.
 */
enum class MissionState(val viewEvent: String, val confirmEvent: String) {
    MissionAndHasPlusMission("GRMS51_Mission_Plus_View", "GRMS52_Mission_Plus_Confirm"),
    MissionAndHasNotPlusMission("GRMS53_Mission_View", "GRMS54_Mission_Confirm"),
    AlreadyMissionAndHasPlusMission("GRMS55_Already_Plus_View", "GRMS56_Already_Plus_Confirm"),
    AlreadyMissionAndHasNotPlusMission("GRMS57_Already_View", "GRMS58_Already_Confirm"),
}

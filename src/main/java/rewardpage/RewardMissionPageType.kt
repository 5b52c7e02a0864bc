package rewardpage

/**
 * The page type of the reward mission pages, named by their @FragmentPage.
 */
class RewardMissionPageType

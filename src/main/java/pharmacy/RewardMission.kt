package pharmacy

import hd.RewardAction

/**
 * A mission of the reward account: the job that earns it, its title, its points and whether the
 * user has done it.
 */
class RewardMission(val action: RewardAction, val title: String, val point: Int, val isDone: Boolean)

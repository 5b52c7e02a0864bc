package rewardmodel

import hd.RewardAction
import java.io.Serializable

/**
 * The outcome of a mission: the action done, whether it earned a reward this time and the points given.
 */
class RewardResult(val rewardAction: RewardAction, val isRewarded: Boolean, val point: Int) : Serializable

package pharmacy

import hd.RewardAction

/**
 * The user's reward account as the reward server reports it: whether the user is logged in, the
 * points held and the plus missions still open.
 */
class RewardInfo(val isLogin: Boolean, val point: Int, val plusMissions: List<RewardAction>)

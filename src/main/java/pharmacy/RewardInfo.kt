package pharmacy

import hd.RewardAction

/**
 * The user's reward account as the reward server reports it: whether the user is logged in, the
 * points held, the plus missions still open, today's points and the ALYac and stamps held.
 */
class RewardInfo(
    val isLogin: Boolean,
    val point: Int,
    val plusMissions: List<RewardAction>,
    val pointInfo: PointInfo,
    val alyacCount: Int,
    val stampCount: Int
)

package pharmacy

/**
 * Today's points of the reward account: earned so far, already turned into ALYac, and the most a
 * day can earn.
 */
class PointInfo(val accumulatedPoint: Int, val consumedPoint: Int, val dailyMaxPoint: Int)

/*
 * Grades four dashboard categories and reduces those grades to one overall status. Each
 * ScoreCategory produces a LevelGrade. Only Storage computes a real grade; the others report Good.
 * Creating a DashboardScore grades the categories once, in the order of scoreList.
 * getCurrentAlyacScore then tests Bad before Good and falls back to Normal. List position matters,
 * because Bad treats the first entry as decisive.
 */
package app.notify

import android.content.Context
import app.util4.StorageUtils
import permissions.PermissionCheckItem
import safety.issue.IssueStatus
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class DashboardScore(private val context: Context) {

    enum class ScoreCategory {
        Antivirus,
        Battery,
        Storage {
            // These fields belong to the single Storage constant, so the cache is shared by every
            // caller in the process.
            private var cachedTime = 0L
            private var usingPercentCache = 0
            private val cacheTimeInterval = TimeUnit.MINUTES.toMillis(1L)

            override fun calculateLevel(context: Context): LevelGrade {
                // A denied file-cleaning permission at Warning or worse grades Bad without reading
                // storage.
                if (PermissionCheckItem.FileCleaningPermissionDenied.status.equalMoreSeriousThan(IssueStatus.Warning)) {
                    return LevelGrade.Bad
                }
                // the storage usage is re-read at most once per cacheTimeInterval
                val currentTimeMillis = System.currentTimeMillis()
                // abs lets a clock that moved backwards still trigger a refresh once the gap
                // exceeds one minute.
                val elapsed = abs(currentTimeMillis - cachedTime)
                if (cachedTime == 0L || elapsed > cacheTimeInterval) {
                    cachedTime = currentTimeMillis
                    usingPercentCache = StorageUtils.getUsingPercent(context)
                }
                // Example: 85 percent gives Normal, while anything below 80 or above 100 gives
                // Good.
                return when (usingPercentCache) {
                    in 90..100 -> LevelGrade.Bad
                    in 80..89 -> LevelGrade.Normal
                    else -> LevelGrade.Good
                }
            }
        },
        Memory;

        open fun calculateLevel(context: Context): LevelGrade {
            return LevelGrade.Good
        }
    }

    enum class LevelGrade { Bad, Normal, Good }

    companion object {
        private val scoreList = listOf(ScoreCategory.Antivirus, ScoreCategory.Battery, ScoreCategory.Storage, ScoreCategory.Memory)

        fun calculateDashboardLevels(context: Context, scoreList: List<ScoreCategory> = getScoreList()) : List<LevelGrade> {
            return scoreList.map { it.calculateLevel(context) }
        }

        fun getScoreList(): List<ScoreCategory> {
            return scoreList
        }
    }

    enum class DashboardStatus {

        Bad {
            override fun checkStatus(
                context: Context,
                dashboardLevelList: List<LevelGrade>
            ): Boolean {
                // The list must be non-empty; a Bad first entry, Antivirus in the default order,
                // decides alone.
                if(dashboardLevelList[0] == LevelGrade.Bad) return true

                val badCount = dashboardLevelList.count { it == LevelGrade.Bad }
                val normalCount = dashboardLevelList.count { it == LevelGrade.Normal }

                // Example: [Good, Bad, Bad, Normal] is Bad, while [Good, Bad, Normal, Normal] is
                // not.
                return (badCount >= 3) || (badCount >= 2 && normalCount >= 1)
            }
        },
        Normal {
            override fun checkStatus(
                context: Context,
                dashboardLevelList: List<LevelGrade>
            ): Boolean {
                return !Good.checkStatus(context, dashboardLevelList) &&
                        !Bad.checkStatus(context, dashboardLevelList)
            }
        },
        Good {
            override fun checkStatus(
                context: Context,
                dashboardLevelList: List<LevelGrade>
            ): Boolean {
                // An empty list counts as Good, since zero equals its size.
                return dashboardLevelList.count { it == LevelGrade.Good } == dashboardLevelList.size
            }
        };

        abstract fun checkStatus(
            context: Context,
            dashboardLevelList: List<LevelGrade> = DashboardScore.calculateDashboardLevels(context, DashboardScore.getScoreList())
        ): Boolean
    }

    /**
     * Levels are fixed at construction, so a fresh instance is needed to see newer storage or
     * permission state.
     */
    private val levels = calculateDashboardLevels(context, getScoreList())

    fun getCurrentAlyacScore(): DashboardStatus {
        return when {
            DashboardStatus.Bad.checkStatus(context, levels) -> DashboardStatus.Bad
            DashboardStatus.Good.checkStatus(context, levels) -> DashboardStatus.Good
            else -> DashboardStatus.Normal
        }
    }
}

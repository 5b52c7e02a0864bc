package dao;

import androidx.room.Dao;

/**
 * Access to the KISA statistics tables (kisaStatistic, detectedLog, appDeletedLog).
 */
@Dao
public interface KisaStatisticDAO {
}

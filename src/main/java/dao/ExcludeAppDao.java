package dao;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import cydaro.ValreLixExclude;

/**
 * DAO для работы с исключенными приложениями
 */
public interface ExcludeAppDao {

    /**
     * Вставить одно исключение
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertExcludeApp(@NotNull ValreLixExclude exclude, @NotNull Continuation<? super Unit> continuation);

    /**
     * Вставить несколько исключений
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Nullable
    Object insertExcludeAppList(@NotNull List<ValreLixExclude> excludes, @NotNull Continuation<? super Unit> continuation);

    /**
     * Удалить исключение по имени пакета
     */
    @Query("DELETE FROM valreLixExclude WHERE packageName = :packageName")
    @Nullable
    Object deleteExcludeApp(@NotNull String packageName, @NotNull Continuation<? super Integer> continuation);

    /**
     * Получить все исключенные приложения
     */
    @Query("SELECT * FROM valreLixExclude ORDER BY label ASC")
    @Nullable
    Object getAllExcludeApps(@NotNull Continuation<? super List<ValreLixExclude>> continuation);

    /**
     * Проверить, исключено ли приложение
     */
    @Query("SELECT EXISTS(SELECT 1 FROM valreLixExclude WHERE packageName = :packageName)")
    @Nullable
    Object existsExcludeApp(@NotNull String packageName, @NotNull Continuation<? super Boolean> continuation);

    /**
     * Получить количество исключенных приложений
     */
    @Query("SELECT COUNT(*) FROM valreLixExclude")
    @Nullable
    Object getExcludeAppCount(@NotNull Continuation<? super Integer> continuation);
}

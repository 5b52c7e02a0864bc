/*
 * Declares the Room queries for the PrivacyHiddenStorageDetection table, matched by fileName:
 * lookup of one or many entries, insert, and delete. PrivacyDetectionDaoImpl carries them out.
 * Each method takes a Continuation and returns Object, which is how a Kotlin suspend function
 * looks from Java.
 */
package app.privacy.cache;

import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import privacy.cache.HiddenStorageDetectionEntity;
import kotlin.Unit;

public interface PrivacyDetectionDao {
    @Query("SELECT * FROM PrivacyHiddenStorageDetection WHERE fileName = :fileName LIMIT 1")
    @Nullable
    Object getByFileName(@NotNull String fileName, @NotNull Continuation<? super HiddenStorageDetectionEntity> continuation);

    @Query("SELECT * FROM PrivacyHiddenStorageDetection WHERE fileName IN (:fileNames)")
    Object getByFileNames(@NotNull List<String> fileNames, @NotNull Continuation<? super List<HiddenStorageDetectionEntity>> continuation);

    /**
     * onConflict 1 is Room's REPLACE strategy, so inserting an entity that conflicts with a stored
     * row overwrites that row.
     */
    @Insert(onConflict = 1)
    @Nullable
    Object insertOrReplace(@NotNull HiddenStorageDetectionEntity hiddenStorageDetectionEntity, @NotNull Continuation<? super Unit> continuation);

    @Query("DELETE FROM PrivacyHiddenStorageDetection WHERE fileName = :fileName")
    @Nullable
    Object deleteByFileName(@NotNull String fileName, @NotNull Continuation<? super Unit> continuation);
}

package app.imagecompare4;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import app.hash.HashModelSource;
import app.imagecompare5.FilesProgressCallback;
import app.imagecompare5.ImageComparisonModel;
import app.imagecompare5.MediaStoreImage;
import app.imagecompare5.ScanPeriod;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Adds hashing to ImageComparisonProvider: a bitmap is turned into a hash string, and two hash
 * strings are scored for similarity at a given recommendation level.
 */
public interface HashingImageComparisonProvider extends ImageComparisonProvider {
    /**
     * Количество фалов
     *
     * @param context             контекст приложения
     * @param projection          filed address
     * @param selection           selection condition
     * @param selectionArgs       selection arguments
     * @param sortOrder           sortOrder
     * @param externalContentPath path to MediaStore collection
     * @return количество файлов
     */

    @Override
    int getCount(
            @NotNull Context context,
            @Nullable String[] projection,
            @Nullable String selection,
            @Nullable String[] selectionArgs,
            @Nullable String sortOrder,
            @NotNull Uri externalContentPath
    );

    /**
     * хранилище для хранения хэш моделей
     *
     * @return хранилище хэш моделей
     */


    @NotNull
    @Override
    HashModelSource getImageComparisonRepository();

    /**
     * Молучает медиа файлы в пределах указанных дат:
     *
     * @param context          контекст приложения
     * @param coroutineContext контекст корутины
     * @param period           период сканирования
     * @param callback         прогресс сканирования файлов
     * @param continuation     продолжение корутины
     * @return List<MediaStoreImage>
     */

    @Override
    Object getMediaStoreFile(
            @NotNull Context context,
            @NotNull CoroutineContext coroutineContext,
            @NotNull ScanPeriod period,
            @Nullable FilesProgressCallback callback,
            @NotNull Continuation<? super List<MediaStoreImage>> continuation);

    /**
     * конвертирует битмап в хэш строку
     *
     * @param bitmap битмап
     * @return хэш строка
     */
    @NotNull
    String prepareHashString(@NotNull Bitmap bitmap);

    /**
     * Сравнение хэш строк
     *
     * @param source         исходные хэш данные
     * @param destination    целевые хэш данные
     * @param recommendation уровень сравнения
     * @return степень сходства
     */
    int compareHashString(@NotNull String source, @NotNull String destination, int recommendation);

    /**
     * Suspending query of the collection at externalContentPath, limited to period. projection,
     * selection, selectionArgs and sortOrder may be null. The list is either returned or delivered
     * through continuation.
     */
    @Override
    Object queryMediaStoreImagesAndModifyDate(
            @NotNull Context context,
            @NotNull CoroutineContext coroutineContext,
            @Nullable String[] projection,
            @Nullable String selection,
            @Nullable String[] selectionArgs,
            @Nullable String sortOrder,
            @NotNull ScanPeriod period,
            @NotNull Uri externalContentPath,
            @NotNull Continuation<? super List<MediaStoreImage>> continuation);

    /**
     * May return null when no thumbnail is available, so callers must handle a missing bitmap.
     */
    @Override
    @Nullable
    Bitmap loadThumbnail(@NotNull Context context, @NotNull MediaStoreImage image);

    /**
     * recommendation is the same similarity level that compareHashString takes. The model is
     * returned directly or delivered through continuation.
     */
    @Override
    Object compareImages(@NotNull Context context, @NotNull CoroutineContext coroutineContext, @NotNull ScanPeriod period, @Nullable FilesProgressCallback callback, int recommendation, @NotNull Continuation<? super ImageComparisonModel> continuation);
}

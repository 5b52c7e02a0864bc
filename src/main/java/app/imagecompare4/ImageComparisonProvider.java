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
 * Contract for counting, loading and comparing MediaStore images. Methods that take a Continuation
 * are suspending: they return Object, which is either the result or a suspension signal, and a
 * suspended result arrives through the continuation.
 */
public interface ImageComparisonProvider {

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

    int getCount(
            @NotNull Context context,
            @Nullable String[] projection,
            @Nullable String selection,
            @Nullable String[] selectionArgs,
            @Nullable String sortOrder,
            @NotNull Uri externalContentPath
    );

    /**
     * Загрузка превью медиа файла
     *
     * @param context контекст приложения
     * @param image   медиа файл
     * @return битмап
     */
    @Nullable
    Bitmap loadThumbnail(@NotNull Context context, @NotNull MediaStoreImage image);

    /**
     * хранилище для хранения хэш моделей
     *
     * @return хранилище хэш моделей
     */
    @NotNull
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
    Object getMediaStoreFile(
            @NotNull Context context,
            @NotNull CoroutineContext coroutineContext,
            @NotNull ScanPeriod period,
            @Nullable FilesProgressCallback callback,
            @NotNull Continuation<? super List<MediaStoreImage>> continuation);

    /**
     * Сравнивает изображения
     *
     * @param context          контекст приложения
     * @param coroutineContext CoroutineContext
     * @param period           период сканирования
     * @param callback         прогресс сканирования
     * @param recommendation   рекомендуемый уровень сходства картинок
     * @param continuation     продолжение корутины
     */
    Object compareImages(
            @NotNull Context context,
            @NotNull CoroutineContext coroutineContext,
            @NotNull ScanPeriod period,
            @Nullable FilesProgressCallback callback,
            int recommendation,
            @NotNull Continuation<? super ImageComparisonModel> continuation);

    /**
     * Suspending query of the collection at externalContentPath, restricted to period. The query
     * parts may be null. Same result rules as getMediaStoreFile.
     */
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
}

/*
 * Keeps a private image folder directly under the external storage root: a gallery image is copied
 * there under a random name, its detection counts are stored by that name, and then the original
 * is deleted. Path checks work on both absolute file paths and MediaStore relative paths, so a
 * gallery row that already lives in the folder can be recognised. The single instance needs
 * initialize before it can use the scanner or the count store. Only countImagesAddedAfterLastScan
 * guards against a missing scanner, while the store-backed calls return empty results or skip
 * writes while the store is null. Preference and scan methods pass straight through to
 * PrivacyPrefs and ImageScanner.
 */
package app.privacy2

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.detection.DetectionType
import app.log.Logger2
import app.ocr.OcrBitmapLoader
import app.privacy.PrivacyPrefs
import app.util4.BaseFileUtils
import renvolio.DetectionCountStore
import renvolio.OcrCacheDao
import com.google.mlkit.vision.text.TextRecognizer as OcrRecognizer
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.SecureRandom

/**
 * 숨김 이미지 저장소 관리
 * - 로컬 파일 시스템에 이미지 저장·조회·삭제
 * - 저장소 내 이미지 파일 목록 조회
 * - 갤러리에서 이동한 이미지를 외부 저장소로 복사
 */
enum class VallaVikManager {
    /**
     * INSTANCE is the only enum constant, so all callers in the process share these fields.
     */
    INSTANCE;

    /**
     * Set from context.applicationContext in initialize; stays null until then.
     */
    private var appContext: Context? = null
    /**
     * Assigned only by initialize; scan calls made before that throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var scanManager: ImageScanner
    private var cacheRepository: OcrCacheDao? = null

    /** 숨겨진 저장소 이미지 탐지 유형 결과 저장 */
    private var hiddenStorageDetectionRepository: DetectionCountStore? = null
    /**
     * A second call replaces the scanner and both stores with ones built from the new arguments.
     * It ends by making sure the root folder exists.
     */
    fun initialize(context: Context, cacheRepository: OcrCacheDao, hiddenStorageDetectionRepository: DetectionCountStore) {
        appContext = context.applicationContext
        this.cacheRepository = cacheRepository
        this.hiddenStorageDetectionRepository = hiddenStorageDetectionRepository
        scanManager = ImageScanner(context, cacheRepository)
        createStorageDirectory()
    }

    /** 절대 경로가 숨김 저장소 루트(…/ALYac) 아래인지 */
    fun isHiddenStorageImageAbsolutePath(absolutePath: String?): Boolean {
        if (absolutePath.isNullOrBlank()) return false
        return try {
            // canonicalFile resolves ".." segments and symbolic links on both sides, so a path
            // like root/../other cannot pass the prefix test below.
            val root = externalStorageRootDir().canonicalFile
            if (!root.exists()) return false
            val f = File(absolutePath).canonicalFile
            // Appending the separator stops a sibling such as "<root>Backup/a.jpg" from matching
            // just because it shares the text prefix; the root folder itself also counts as
            // inside.
            f.path == root.path || f.path.startsWith(root.path + File.separator)
        } catch (_: Exception) {
            false
        }
    }

    /** MediaStore RELATIVE_PATH가 숨김 저장소("ALYac/" 또는 ".../ALYac")인지 */
    fun isHiddenStorageImageRelativePath(relativePath: String?): Boolean {
        if (relativePath.isNullOrBlank()) return false
        // Trailing slashes are trimmed so "Pictures/<root>/" becomes "Pictures/<root>" and matches
        // through endsWith, while "Pictures/<root>Old" does not.
        val normalized = relativePath.trim().trimEnd('/', '\\')
        return normalized.equals(STORAGE_ROOT_DIR, ignoreCase = true) ||
            normalized.endsWith("/$STORAGE_ROOT_DIR", ignoreCase = true)
    }

    /** DATA 경로 또는 API 29+ RELATIVE_PATH 기준으로 숨김 보관함 이미지인지 */
    fun isHiddenStorageMediaStoreRow(data: String?, relativePath: String?): Boolean {
        // DATA is checked first; the RELATIVE_PATH column exists only from API 29 (Q), so on older
        // devices the absolute path alone decides.
        if (isHiddenStorageImageAbsolutePath(data)) return true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return isHiddenStorageImageRelativePath(relativePath)
        }
        return false
    }

    /**
     * Every path check and file operation derives from this one location, so changing
     * STORAGE_ROOT_DIR moves the whole store.
     */
    private fun externalStorageRootDir(): File {
        val externalStorage = Environment.getExternalStorageDirectory()
        return File(externalStorage, STORAGE_ROOT_DIR)
    }

    private fun getStorageDirectory(): File {
        val rootDir = externalStorageRootDir()
        // 폴더가 없으면 생성
        if (!rootDir.exists()) {
            createStorageDirectory()
        }
        return rootDir
    }

    /**
     * Failures from mkdirs or exceptions are ignored here; callers notice later when
     * rootDir.exists() is false or a copy into the folder fails.
     */
    private fun createStorageDirectory() {
        try {
            val rootDir = externalStorageRootDir()
            if (!rootDir.exists()) {
                rootDir.mkdirs()
            }
        } catch (e: Exception) {
        }
    }
    
    /**
     * Builds FILE_PREFIX + "<millis>_" + 32 hex characters + "." + extension, with a blank
     * extension becoming "jpg". The name also serves as the key in the detection count store, so
     * it has to be unique.
     */
    private fun generateStorageFileName(extension: String): String {
        val randomBytes = ByteArray(16)
        SecureRandom().nextBytes(randomBytes)
        // "%02x" formats a negative Byte as its unsigned value, so every byte gives exactly two
        // characters; -1 gives "ff".
        val randomHex = randomBytes.joinToString("") { byte -> "%02x".format(byte) }
        val ext = if (extension.isNotBlank()) extension else "jpg"
        return "$FILE_PREFIX${System.currentTimeMillis()}_$randomHex.$ext"
    }

    private fun isImageFile(file: File): Boolean {
        // Lower-casing makes the check case-insensitive: "IMG.JPG" counts as an image, while
        // "notes.txt" or a file with no extension does not.
        val extension = file.extension.lowercase()
        val imageExtensions = setOf("jpg", "jpeg", "png", "webp", "gif", "bmp", "heic", "heif")
        return imageExtensions.contains(extension)
    }

    // URI에서 File로 변환 헬퍼 함수
    fun getFileFromUri(context: Context, uri: Uri): File? {
        return try {
            when (uri.scheme) {
                "file" -> {
                    File(uri.path ?: "")
                }

                "content" -> {
                    // content:// URI의 경우 실제 파일 경로 가져오기 시도
                    val projection = arrayOf(MediaStore.Images.Media.DATA)
                    context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                        if (cursor.moveToFirst()) {
                            val columnIndex =
                                cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                            if (columnIndex >= 0) {
                                val filePath = cursor.getString(columnIndex)
                                File(filePath)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    }
                }

                else -> {
                    null
                }
            }
        } catch (e: Exception) {
            Logger2.exception(e)
            null
        }
    }

    /**
     * File URIs take the extension from the path, which may be blank and then falls back to "jpg"
     * in generateStorageFileName. Content URIs map the MIME type by substring, so "image/png"
     * gives "png". A null type, an unknown type or an exception gives "jpg".
     */
    private fun resolveImageExtension(context: Context, uri: Uri): String {
        return try {
            when (uri.scheme) {
                "file" -> File(uri.path ?: "").extension
                else -> {
                    val mimeType = context.contentResolver.getType(uri).orEmpty()
                    when {
                        mimeType.contains("png", ignoreCase = true) -> "png"
                        mimeType.contains("webp", ignoreCase = true) -> "webp"
                        mimeType.contains("gif", ignoreCase = true) -> "gif"
                        mimeType.contains("heic", ignoreCase = true) -> "heic"
                        mimeType.contains("heif", ignoreCase = true) -> "heif"
                        mimeType.contains("bmp", ignoreCase = true) -> "bmp"
                        else -> "jpg"
                    }
                }
            }
        } catch (_: Exception) {
            "jpg"
        }
    }

    /**
     * The file branch deletes the file and then asks for a media rescan of its path, so the
     * gallery drops the entry. The content branch is true only if at least one row was removed.
     * Any exception, such as a SecurityException when the app may not delete that row, is logged
     * and reported as false.
     */
    private fun deleteOriginalMedia(context: Context, imageUri: Uri): Boolean {
        return try {
            when (imageUri.scheme) {
                "file" -> {
                    val sourceFile = imageUri.path?.let(::File) ?: return false
                    val deleted = deleteFile(sourceFile)
                    if (deleted) {
                        BaseFileUtils.requestScanFile(context, sourceFile.absolutePath)
                    }
                    deleted
                }

                "content" -> {
                    context.contentResolver.delete(imageUri, null, null) > 0
                }

                else -> false
            }
        } catch (e: Exception) {
            Logger2.exception(e)
            false
        }
    }

    // source는 Uri 또는 File
    private fun copyFile(context: Context, source: Any, destinationFile: File): Boolean {
        return try {
            when (source) {
                is Uri -> {
                    val inputStream = context.contentResolver.openInputStream(source) ?: return false
                    inputStream.use {
                        FileOutputStream(destinationFile).use { outputStream ->
                            it.copyTo(outputStream)
                        }
                    }
                    true
                }

                is File -> {
                    FileInputStream(source).use {
                        FileOutputStream(destinationFile).use { outputStream ->
                            it.copyTo(outputStream)
                        }
                    }
                    true
                }

                else -> false
            }
        } catch (e: IOException) {
            Logger2.exception(e)
            false
        }
    }
    
    /**
     * 숨김 저장소에서 이미지 로드
     */
    fun loadImageFromHiddenStorage(
        file: File,
        sampleSize: Int = 2
    ): Bitmap? {
        // Any exception while loading yields null instead of propagating.
        return try {
            if (!getStorageDirectory().exists()) {
                createStorageDirectory()
            }
            OcrBitmapLoader.loadImageFromFile(file, sampleSize)
        } catch (e: Exception) {
            null
        }
    }
    
    /**
     * 이미지를 저장소로 이동 (원본 삭제)
     */
    suspend fun moveImageToHiddenStorage(
        context: Context,
        imageUri: Uri,
        detectionResults: Map<String, Int> = emptyMap()
    ) {
        // The order is copy, then record counts, then delete the original. A failed copy therefore
        // returns early and leaves the original untouched. Nothing is returned, so callers learn
        // the outcome only by listing the folder.
        try {
            val storageDir = getStorageDirectory()
            val fileName = generateStorageFileName(resolveImageExtension(context, imageUri))
            val storageFile = File(storageDir, fileName)

            if (!copyFile(context, imageUri, storageFile)) {
                return
            }

            // The counts are keyed by the generated file name, which getHiddenStorageDetection and
            // removeHiddenStorageImage use later.
            hiddenStorageDetectionRepository?.saveDetectionCounts(storageFile.name, detectionResults)
            deleteOriginalMedia(context, imageUri)
        } catch (e: Exception) {
            Logger2.exception(e)
        }
    }

    /**
     * 저장소에서 이미지 목록 조회
     */
    fun getVallaVikFiles(): List<File> {
        val rootDir = getStorageDirectory()
        if (!rootDir.exists()) {
            return emptyList()
        }

        // walkTopDown also descends into subfolders; the result is sorted newest first.
        return rootDir
            .walkTopDown()
            .filter { it.isFile && isImageFile(it) }
            .sortedWith(ModifiedTimeComparator())
            .toList()
    }

    /**
     * 수정 시간 내림차순 Comparator
     */
    private class ModifiedTimeComparator : Comparator<File> {
        override fun compare(a: File, b: File): Int {
            // The arguments are swapped to sort in descending order: if a was modified at 100 and
            // b at 200, 200.compareTo(100) is positive, so b comes first.
            return b.lastModified().compareTo(a.lastModified())
        }
    }

    /**
     * 파일 삭제
     */
    fun deleteFile(file: File): Boolean {
        try {
            // A missing file counts as deleted, so removeHiddenStorageImage still clears the count
            // record of a file that is already gone.
            if (!file.exists()) {
                return true
            }

            val absolutePath = file.absolutePath

            val deleted = BaseFileUtils.delete(absolutePath)

            if (deleted) {
                return true
            }

            return false
        } catch (e: Exception) {
            Logger2.exception(e)
            return false
        }
    }

    /**
     * 갤러리 미디어 삭제 (MediaStore Uri 기반)
     */
    fun deleteGalleryMedia(context: Context, uri: Uri): Boolean {
        return deleteOriginalMedia(context, uri)
    }

    /**
     * 숨김 저장소 이미지 삭제 (탐지 결과도 함께 제거)
     */
    suspend fun removeHiddenStorageImage(file: File): Boolean {
        // The count record is removed only when deletion succeeded, so a file that is still
        // present keeps its counts.
        val deleted = deleteFile(file)
        if (deleted) {
            hiddenStorageDetectionRepository?.removeDetection(file.name)
        }
        return deleted
    }

    /**
     * 숨김 저장소 이미지의 탐지 유형별 개수 조회
     */
    suspend fun getHiddenStorageDetection(fileName: String): Map<String, Int> {
        // A null store gives an empty map instead of an error.
        return hiddenStorageDetectionRepository?.getDetectionCounts(fileName) ?: emptyMap()
    }

    /**
     * 여러 숨김 저장소 이미지의 탐지 종류 일괄 조회 (배치 로드)
     * 반환: fileName -> (statusKey -> 개수)
     */
    suspend fun getHiddenStorageDetections(fileNames: List<String>): Map<String, Map<String, Int>> {
        // Returns one entry per file name the store knows; with a null store the result is empty.
        return hiddenStorageDetectionRepository?.getDetectionCountsByFileNames(fileNames) ?: emptyMap()
    }

    /**
     * 키워드 설정
     */
    fun setKeyword(keyword: String) {
        PrivacyPrefs.keyword = keyword
    }

    /**
     * 스캔 기간 설정 (일 단위)
     */
    fun setScanPeriodDays(days: Int) {
        PrivacyPrefs.scanPeriodDays = days
    }

    /**
     * 스캔 기간 (일 단위) 조회
     */
    fun getScanPeriodDays(): Int {
        return PrivacyPrefs.scanPeriodDays
    }

    /**
     * 마지막 스캔 시간 조회
     */
    fun getLastScanTime(): Long {
        return PrivacyPrefs.lastScanTime
    }

    /**
     * 탐지 대상 선택(멀티 선택).
     */
    fun setEnabledDetectionTypes(types: Set<DetectionType>) {
        // Types are stored by enum name, so a renamed constant leaves old entries that
        // getEnabledDetectionTypes filters out on read.
        PrivacyPrefs.enabledDetectionTypes = types.map { it.name }.toSet()
    }

    /**
     * 미설정 시 빈 집합, 유효한 값이 없으면 기본값 사용
     */
    fun getEnabledDetectionTypes(): Set<DetectionType> {
        val raw = PrivacyPrefs.enabledDetectionTypes
        if (raw.isEmpty()) return emptySet()
        // An empty stored set gives an empty result. A non-empty set whose names all fail to
        // parse, such as {"OLD"}, falls back to DetectionType.defaultSet().
        return raw.mapNotNull { DetectionType.fromNameOrNull(it) }.toSet().ifEmpty { DetectionType.defaultSet() }
    }

    /**
     * 마지막 스캔에서 탐색한 이미지 개수
     */
    fun getLastScanScannedImageCount(): Int = scanManager.lastSessionScannedImageCount

    /**
     * 스캔 취소 요청
     */
    fun cancelImageScan() {
        scanManager.cancelScan()
    }

    /**
     * 기간 내 추가된 이미지 개수 확인 (스캔하지 않고 개수만 확인)
     */
    fun countImagesAddedAfterLastScan(): Int {
        // This is the only scanner call that checks for a missing initialize; it returns 0 instead
        // of throwing.
        if (!::scanManager.isInitialized) {
            return 0
        }
        return scanManager.countImagesAddedAfterLastScan()
    }



    /**
     * 이미지 스캔 시작
     * @param onScanComplete 스캔 완료 콜백
     * @param onProgressUpdate 진행 상황 업데이트 콜백 (미지정 시 아무 동작 없음)
     */
    fun startImageScan(
        onScanComplete: (List<app.detection.DetectedImage>) -> Unit,
        onProgressUpdate: ((Int, String) -> Unit)? = null
    ) {
        // Both listeners are set before scanImages starts, so the first callbacks reach them. A
        // null progress callback is replaced by a no-op, so the scanner always gets a listener.
        scanManager.setOnScanCompleteListener(onScanComplete)
        scanManager.setOnProgressUpdateListener(onProgressUpdate ?: { _, _ -> })
        scanManager.scanImages()
    }

    /**
     * 워밍업용 TextRecognizer 조회
     */
    fun getTextRecognizerForWarmup(): OcrRecognizer {
        return scanManager.getTextRecognizerForWarmup()
    }

    /**
     * ImageScanManager 스캔 취소 후 리소스 해제
     */
    fun releaseImageScanManager() {
        // Cancels any running scan before releasing the scanner's resources.
        scanManager.cancelScan()
        scanManager.release()
    }

    companion object {
        /**
         * Used for the folder location and by both the absolute-path and relative-path checks.
         */
        private const val STORAGE_ROOT_DIR = "ALYac"
        /** 보관함 파일명 접두사 */
        private const val FILE_PREFIX = "alyac_"
        private const val TAG = "qa_privacy"

        /** A progress callback that does nothing. */
        @JvmStatic
        fun ignoreProgress(progress: Int, message: String) = Unit
    }

}

/*
 * Provides a debug screen whose buttons generate JPEG sample images of text into a shared Pictures
 * subfolder, delete those images again, clear a cache, run PiiDetector patterns on entered text,
 * and check whether the ML Kit Korean text recognition module is available. Each click launches
 * work in the view lifecycle scope on an IO or Default dispatcher, then returns to the main thread
 * to show a toast or fill the result text view. Saving and deleting both build their paths from
 * SAMPLE_FOLDER_NAME, so deletion finds exactly the folder that generation writes to. From Android
 * Q on, entries are placed with RELATIVE_PATH and IS_PENDING. On older versions they use an
 * absolute DATA path followed by a media scan request.
 */
package app.debug

import android.content.Context
import android.content.ContentUris
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.navigation.BaseViewBindingFragment as BaseBindingFragment
import app.detection.DetectionType
import app.privacy.PrivacyPrefs
import app.ocr.PiiDetector
import app.util4.FileUtils
import app.util4.VersionChecks
import app.logging.HtmlLogger
import com.google.android.gms.common.api.OptionalModuleApi
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse
import com.google.android.gms.common.moduleinstall.ModuleInstall
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions
import com.dorvira.alyac.R
import app.databinding.TestVallaVikBinding
import com.dorvira.alyac.event.Event
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.util.regex.Pattern

/**
 * Every button is wired in init, and each action runs in viewLifecycleOwner's lifecycleScope, so
 * unfinished work is cancelled when the view is destroyed.
 */
class VallaVikTestFragment : BaseBindingFragment<TestVallaVikBinding>() {

    /**
     * fileName has no extension, because ".jpg" is appended when saving. The first entry of lines
     * is drawn in bold and the rest in monospace, and compactText switches to the smaller text
     * sizes and spacing.
     */
    data class VallaVikTestSample(
        val fileName: String,
        val lines: List<String>,
        val description: String,
        val compactText: Boolean = false
    )

    /**
     * savedCount counts only samples whose MediaStore insert returned a uri, and relativePath is
     * always SAMPLE_RELATIVE_PATH, even on versions before Q.
     */
    data class GenerationResult(val savedCount: Int, val relativePath: String)

    override fun getLayoutResId(): Int =
        R.layout.test_privacy_image_fragment

    override fun getTitleStringId(): Int =
        R.string.title_test_privacy_image

    override fun getViewBind(): (View) -> TestVallaVikBinding =
        TestVallaVikBinding::bind

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String = ""

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? = null

    override fun init() {
        // The initial checked state is applied before the listener is attached, so restoring it
        // does not write the preference back.
        binding!!.switchShowDetailTestInfo.run {
            isChecked = PrivacyPrefs.showDetailTestInfo
            setOnCheckedChangeListener { _, isChecked -> PrivacyPrefs.showDetailTestInfo = isChecked }
        }
        binding!!.btnGenerateSuccessSamples.run {
            setTitle("성공 테스트 샘플 이미지 생성")
            setOnClickListener {
                // The callback runs after saving finishes and back on the main dispatcher, so the
                // toast can be shown directly.
                generateSamples(privacySuccessSamples, "성공 테스트") { label, result ->
                    toast("$label 이미지 ${result.savedCount}장 생성\n갤러리 앱에서 [${result.relativePath}] 폴더를 확인하세요.")
                }
            }
        }
        binding!!.btnGenerateMultiSamples.run {
            setTitle("복수 케이스 샘플 이미지 생성")
            setOnClickListener {
                generateSamples(privacyMultiSamples, "복수 케이스") { label, result ->
                    toast("$label 이미지 ${result.savedCount}장 생성\n갤러리 앱에서 [${result.relativePath}] 폴더를 확인하세요.")
                }
            }
        }
        binding!!.btnDeleteSamples.run {
            setTitle("샘플 이미지 삭제")
            setOnClickListener { performDeleteSamples() }
        }
        binding!!.btnClearCacheDb.run {
            setTitle("캐싱 DB 초기화")
            setOnClickListener {
                // Clearing runs on IO, and the toast is posted from Main because Toast needs a
                // thread with a Looper.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    VallaVikCacheClearer().invoke()
                    withContext(Dispatchers.Main) { toast("캐시된 이미지를 삭제하였습니다.") }
                }
            }
        }
        binding!!.btnValidatePattern.run {
            setTitle("패턴 검증 실행")
            setOnClickListener { performPatternValidation() }
        }
        binding!!.btnCheckMlkitModule.run {
            setTitle("ML Kit 모듈 상태 확인")
            setOnClickListener { performMlKitModuleCheck() }
        }
    }

    private fun performDeleteSamples() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // If the fragment has been detached by the time the coroutine starts, nothing is
            // deleted and no toast is shown.
            val context = context ?: return@launch
            val deletedCount = deleteAllSampleImages(context)
            withContext(Dispatchers.Main) { toast("샘플 이미지 ${deletedCount}장을 삭제하였습니다.") }
        }
    }

    private fun performPatternValidation() {
        logP("pattern", "정규식 패턴 검증을 시작합니다.")
        // Regex matching runs on Default, and only the result string is written to the view on
        // Main.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            val result = runPatternValidation()
            withContext(Dispatchers.Main) {
                logP("pattern", "정규식 패턴 검증 완료")
                binding!!.tvPatternValidateResult.text = result
            }
        }
    }

    private fun performMlKitModuleCheck() {
        logP("ml kit", "DI 모듈 상태 체크 요청")
        // The label is used only in the failure toast; the lambda receives the availability
        // response as its receiver and runs only on success.
        checkModuleInstalled("텍스트 인식" to TextRecognition.getClient(KoreanTextRecognizerOptions.Builder().build())) {
            val message = if (isInstalled) "정상" else "실패"
            // This writes to the same text view as pattern validation, replacing any earlier
            // result.
            binding!!.tvPatternValidateResult.text = "모듈 상태: $message"
        }
    }

    private fun toast(message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    /**
     * The tag is wrapped in brackets, so logP("pattern", "x") logs "[pattern] x".
     */
    private fun logP(tag: String, message: String) = HtmlLogger.d("[$tag] $message")

    /** Lists the first valid match of each default detection type in the entered text. */
    private fun runPatternValidation(): String =
        PiiDetector.checkAllPatterns(binding!!.etPatternValidateText.text.toString(), defaultSet)
            .joinToString("\n") { it.matchedText }

    /**
     * Reads the module availability flag from the Play services response.
     */
    private val ModuleAvailabilityResponse.isInstalled: Boolean get() = areModulesAvailable()

    /** Asks Play services whether the module is installed; onResult runs on success only. */
    private fun checkModuleInstalled(module: Pair<String, OptionalModuleApi>, onResult: ModuleAvailabilityResponse.() -> Unit) {
        // Returns without a callback or toast when the fragment is not attached.
        val context = context ?: return
        ModuleInstall.getClient(context.applicationContext).areModulesAvailable(module.second)
            .addOnSuccessListener { it.onResult() }
            .addOnFailureListener { toast("${module.first} 모듈 확인 실패") }
            .addOnCompleteListener { (module.second as? Closeable)?.close() }
    }

    /**
     * The application context is captured before launching, so the IO work does not need the
     * fragment to stay attached. onGenerated runs on the lifecycle scope's main dispatcher.
     */
    fun generateSamples(
        samples: List<VallaVikTestSample>,
        label: String,
        onGenerated: (String, GenerationResult) -> Unit
    ) {
        val context = context?.applicationContext ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { generateAndSaveSamples(context, samples) }
            onGenerated(label, result)
        }
    }

    /**
     * Samples are processed one after another, and each bitmap is recycled right after its JPEG is
     * written, so only one bitmap is held at a time. A failed insert is not counted but does not
     * stop the loop.
     */
    fun generateAndSaveSamples(context: Context, samples: List<VallaVikTestSample>): GenerationResult {
        var savedCount = 0
        samples.forEach { sample ->
            val bitmap = createSampleBitmap(sample.lines, sample.compactText)
            val uri = sample.saveAsJpeg(context, bitmap)
            bitmap.recycle()
            if (uri != null) savedCount++
        }
        return GenerationResult(savedCount, SAMPLE_RELATIVE_PATH)
    }

    fun deleteAllSampleImages(context: Context): Int {
        // Both strategies run on every version; when nothing matches, each one contributes 0 to
        // the total.
        return deleteSampleImagesInMediaStore(context) + deleteSampleImagesInLegacyDirectory(context)
    }

    private fun deleteSampleImagesInMediaStore(context: Context): Int {
        // Only the collection, WHERE clause and its argument differ by version, so they are
        // bundled in a Triple and destructured.
        val (collection, selection, selectionArgs) = if (VersionChecks.isOverQ()) {
            val collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            val selection = "${MediaStore.Images.Media.RELATIVE_PATH} LIKE ?"
            // The leading and trailing % match any relative path that contains the folder name,
            // for example "Pictures/<folder>/".
            val selectionArgs = arrayOf("%$SAMPLE_FOLDER_NAME%")
            Triple(collection, selection, selectionArgs)
        } else {
            val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            // The trailing % matches everything under the folder's absolute path, including nested
            // paths, because LIKE's % also matches slashes.
            val path = File(pictures, SAMPLE_FOLDER_NAME).absolutePath + File.separator + "%"
            val selection = "${MediaStore.Images.Media.DATA} LIKE ?"
            val selectionArgs = arrayOf(path)
            Triple(collection, selection, selectionArgs)
        }

        // A null cursor yields 0 through the elvis, and use closes the cursor once the ids have
        // been collected.
        return context.contentResolver.query(collection, arrayOf(MediaStore.Images.Media._ID), selection, selectionArgs, null)?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            // Collect all matching entries first, then delete them one by one.
            buildList {
                while (cursor.moveToNext()) {
                    add(ContentUris.withAppendedId(collection, cursor.getLong(idColumn)))
                }
            }.count { uri ->
                context.contentResolver.delete(uri, null, null) > 0
            }
        } ?: 0
    }

    private fun deleteSampleImagesInLegacyDirectory(context: Context): Int {
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val directory = File(pictures, SAMPLE_FOLDER_NAME)
        // A missing folder means nothing to delete, so 0 is returned without touching MediaStore.
        if (!directory.exists()) return 0
        var deletedCount = 0
        // listFiles returns null on an I/O error, which skips the loop. Subdirectories are skipped
        // because only plain files are deleted.
        directory.listFiles()?.forEach { file ->
            if (file.isFile && file.delete()) {
                deletedCount++
                FileUtils.requestScanFile(context, file.absolutePath)
            }
        }
        // This only succeeds once the folder is empty, and its result is not checked.
        directory.delete()
        return deletedCount
    }

    private fun getSampleDirectory(): File {
        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // Creates Pictures/<folder> on first use, because the pre-Q DATA path must point into an
        // existing directory.
        return File(pictures, SAMPLE_FOLDER_NAME).apply { if (!exists()) mkdirs() }
    }

    private fun getSampleFile(fileName: String): File = File(getSampleDirectory(), "$fileName.jpg")

    /**
     * Inserts a MediaStore row, writes the compressed JPEG through the row's file descriptor, then
     * updates the row. It returns null only when the insert fails, so a row whose descriptor could
     * not be opened is still returned and counted.
     */
    private fun VallaVikTestSample.saveAsJpeg(context: Context, bitmap: Bitmap): Uri? {
        val resolver = context.contentResolver
        val collection = if (VersionChecks.isOverQ()) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "$fileName.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            if (VersionChecks.isOverQ()) {
                // Keep the entry hidden until the image data has been written.
                put(MediaStore.Images.Media.RELATIVE_PATH, SAMPLE_RELATIVE_PATH)
                put(MediaStore.Images.Media.IS_PENDING, 1)
            } else {
                // Before Q the row is tied to an absolute file path, and calling getSampleFile
                // also creates the folder.
                @Suppress("DEPRECATION")
                put(MediaStore.Images.Media.DATA, getSampleFile(fileName).absolutePath)
            }
        }
        val uri = resolver.insert(collection, values) ?: return null
        // If no descriptor is returned, sizeBytes falls back to 0L and no image data is written.
        val sizeBytes = resolver.openFileDescriptor(uri, "w")?.use { pfd ->
            FileOutputStream(pfd.fileDescriptor).use { output ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, output)
                // The channel size after compress is the written byte count; it is read before the
                // stream is flushed and closed.
                output.channel.size().also { output.flush() }
            }
        } ?: 0L
        // The same ContentValues is reused, so it is cleared to make the update touch only the
        // columns put below.
        values.clear()
        if (VersionChecks.isOverQ()) {
            // Setting IS_PENDING back to 0 makes the finished image visible to other apps.
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(uri, values, null, null)
        } else {
            // MediaStore date columns are in seconds, so milliseconds are divided by 1000, for
            // example 12_345 ms becomes 12.
            val nowSeconds = System.currentTimeMillis() / 1_000L
            values.put(MediaStore.Images.Media.DATE_MODIFIED, nowSeconds)
            values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1_000L)
            values.put(MediaStore.Images.Media.SIZE, sizeBytes)
            resolver.update(uri, values, null, null)
            // On older versions a scan is requested so the gallery picks up the file at its DATA
            // path.
            FileUtils.requestScanFile(context, getSampleFile(fileName).absolutePath)
        }
        return uri
    }

    /**
     * The width is fixed at 1080, and the height grows with the line count but never falls below
     * 1080, so short samples become square images.
     */
    private fun createSampleBitmap(lines: List<String>, compactText: Boolean): Bitmap {
        val width = 1080
        val textSize = if (compactText) 58f else 72f
        val monoSize = if (compactText) 50f else 64f
        val lineSpacingExtra = if (compactText) 22 else 32
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            this.textSize = textSize
            textAlign = Paint.Align.CENTER
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
        val monoPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            this.textSize = monoSize
            textAlign = Paint.Align.CENTER
            typeface = Typeface.MONOSPACE
        }
        // Only index 0 gets the bold paint, and every later line uses the monospace paint.
        val linePaints = lines.mapIndexed { index, _ -> if (index == 0) paint else monoPaint }
        // Using the larger fontSpacing of the two paints gives every row the same height,
        // whichever paint draws it.
        val lineHeight = maxOf(paint.fontSpacing, monoPaint.fontSpacing) + lineSpacingExtra
        val paddingY = 96
        // For example, with 3 lines and a lineHeight of 116, 192 + 348 = 540, which is below 1080,
        // so the height stays 1080.
        val height = maxOf(1080, (paddingY * 2 + lines.size * lineHeight).toInt())
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap).apply { drawColor(Color.WHITE) }
        // Centers the text block vertically. ascent is negative, so subtracting it lowers the
        // first baseline by the font's ascent; with the numbers above, the block starts at (1080 -
        // 348) / 2 = 366.
        var y = (height - lines.size * lineHeight) / 2f - paint.ascent()
        lines.forEachIndexed { index, line ->
            canvas.drawText(line, width / 2f, y, linePaints[index])
            y += lineHeight
        }
        return bitmap
    }

    companion object {
        private const val JPEG_QUALITY = 92
        private const val SAMPLE_FOLDER_NAME = "ALYacPrivacyTest"
        /**
         * Used both as RELATIVE_PATH on Q and later and as the folder name shown in the toast.
         */
        private val SAMPLE_RELATIVE_PATH = "${Environment.DIRECTORY_PICTURES}/$SAMPLE_FOLDER_NAME"

        /**
         * JvmField exposes the set as a plain static field to Java callers.
         */
        @JvmField
        val defaultSet: Set<DetectionType> = DetectionType.defaultSet()

        /** Returns the distinct, trimmed matches of [pattern] in [text] that pass [filter], in order of appearance. */
        @JvmStatic
        fun findDistinctMatches(text: String, pattern: Pattern, filter: ((String) -> Boolean)?): List<String> {
            // A LinkedHashSet keeps first-seen order and drops repeats. Because duplicates are
            // compared after trimming, " a" and "a" collapse into one entry, while the filter sees
            // the untrimmed match.
            val matches = LinkedHashSet<String>()
            val matcher = pattern.matcher(text)
            while (matcher.find()) {
                val match = matcher.group()
                if (filter != null && !filter(match)) continue
                matches.add(match.trim())
            }
            return matches.toList()
        }

        /**
         * Three samples, all drawn with the default text sizes, where the first line of each
         * becomes the bold title.
         */
        private val privacySuccessSamples: List<VallaVikTestSample> = listOf(
            VallaVikTestSample("private_email_success", listOf("이메일", "tester+sample01@mail.example", "0000-1111-2222"), description = "로컬 이메일 탐지"),
            VallaVikTestSample("private_rrn_success", listOf("개인정보", "900101-1000000", "TEL 010-0000-0001"), description = "로컬 주민등록번호/휴대전화 탐지"),
            VallaVikTestSample(
                "private_multi_events",
                listOf("(샘플) 테스트용 제보", "[사용자 A]  010-0000-0002  주민번호 900101-2000000 옆집 개가 자꾸 짖네요 경찰에 신고하고 싶어요", "[사용자 B]  이메일 tester@mail.example 제보"),
                description = "복수 이벤트 탐지 테스트"
            )
        )

        /**
         * Nine samples. batch_2 and batch_6 use compactText, batch_7 and batch_8 repeat the lines
         * of batch_3 and batch_4, and multi_many_events repeats private_multi_events under a
         * different file name.
         */
        private val privacyMultiSamples: List<VallaVikTestSample> = listOf(
            VallaVikTestSample("multi_many_events", listOf("(샘플) 테스트용 제보", "[사용자 A]  010-0000-0002  주민번호 900101-2000000 옆집 개가 자꾸 짖네요 경찰에 신고하고 싶어요", "[사용자 B]  이메일 tester@mail.example 제보"), description = "복수 이벤트 탐지"),
            VallaVikTestSample("multi_many_events_batch_1", listOf("[테스트 샘플 1]", "이메일 샘플랩 샘플로 100", "test.test@testdomain.example"), description = "일괄 Bitmap 검색 1/8"),
            VallaVikTestSample("multi_many_events_batch_2", listOf("[테스트 샘플 2]", "전화번호 010-0000-0003", "* 개인정보 1차 처리 완료시 안내메일이 발송됩니다."), description = "일괄 Bitmap 검색 2/8", compactText = true),
            VallaVikTestSample("multi_many_events_batch_3", listOf("[테스트 샘플 3]", "이메일 대구광역시 샘플동", "user01@mail.example"), description = "일괄 Bitmap 검색 3/8"),
            VallaVikTestSample("multi_many_events_batch_4", listOf("[테스트 샘플 4]", "이메일 대구", "user02@mail.example"), description = "일괄 Bitmap 검색 4/8"),
            VallaVikTestSample("multi_many_events_batch_5", listOf("[테스트 샘플 5]", "이메일 판교", "user03@mail.example"), description = "일괄 Bitmap 검색 5/8"),
            VallaVikTestSample("multi_many_events_batch_6", listOf("[테스트 샘플 6]", "전화번호 010-0000-0003", "test.email@mail.example"), description = "일괄 Bitmap 검색 6/8", compactText = true),
            VallaVikTestSample("multi_many_events_batch_7", listOf("[테스트 샘플 7]", "이메일 대구광역시 샘플동", "user01@mail.example"), description = "일괄 Bitmap 검색 7/8"),
            VallaVikTestSample("multi_many_events_batch_8", listOf("[테스트 샘플 8]", "이메일 대구", "user02@mail.example"), description = "일괄 Bitmap 검색 8/8")
        )
    }
}

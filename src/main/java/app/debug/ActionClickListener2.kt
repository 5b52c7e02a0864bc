/*
 * Routes a click in the VallaVik test fragment to one of several debug actions, chosen by the kind
 * value fixed at construction. Kinds 0 and 1 ask the fragment to generate sample sets from
 * SampleCatalog. Kinds 2 and 3 launch suspend tasks in the view lifecycle scope, so they are
 * cancelled when the fragment's view is destroyed. Kind 4 runs the PII pattern validator on the
 * main thread and writes a text report into the result view. Any other kind checks whether the ML
 * Kit text recognizer module is available.
 */
package app.debug

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.databinding.TestVallaVikBinding
import app.detection.DetectionType
import app.filter.MatchFilter
import app.filter.PassportMatchFilter
import app.mlkit.ModuleCheckCallback
import app.ocr.PatternMatcher
import app.privacy.KeywordStore
import app.privacy2.PiiPatterns
import app.task.TaskListener
import com.google.android.gms.common.moduleinstall.ModuleInstall
import kotlinx.coroutines.launch
import jalrilix.TextRecognizerProvider

class ActionClickListener2(
    private val owner: VallaVikTestFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        var fragment = this.owner
        when (this.kind) {
            0 -> {
                // The keyword is set before generation starts, so anything the generation reads
                // from KeywordStore already sees it.
                KeywordStore.setKeyword("토마토")
                fragment.generateSamples(SampleCatalog.successSamples, "성공 샘플 이미지 생성 중…", MultiFunction(1) as (String, VallaVikTestFragment.GenerationResult) -> Unit)
            }
            1 -> {
                fragment.generateSamples(SampleCatalog.multiCaseSamples, "복수 케이스 샘플 이미지 생성 중…", MultiFunction(0) as (String, VallaVikTestFragment.GenerationResult) -> Unit)
            }
            2 -> {
                val context = fragment.getContext()
                // Both the context and its application context must be non-null. If either is
                // missing, the click does nothing.
                if (context != null) {
                    val applicationContext = context.getApplicationContext()
                    if (applicationContext != null) {
                        // The application context is handed to the delete task rather than the
                        // fragment's context, so the task does not hold onto the activity.
                        fragment.getViewLifecycleOwner().lifecycleScope.launch { DeleteSampleImagesTask(fragment, applicationContext)() }
                    }
                }
            }
            3 -> {
                fragment.getViewLifecycleOwner().lifecycleScope.launch { CacheDbInitializer(fragment)() }
            }
            4 -> {
                var binding = fragment.binding!! as TestVallaVikBinding
                var editable = binding.etPatternValidateText.text
                // A null editable becomes an empty string. Blank input, meaning empty or
                // whitespace only, then shows a toast instead of a report.
                var text = editable?.toString() ?: ""
                if (text.isBlank()) {
                    Toast.makeText(fragment.getContext(), "검증할 텍스트를 입력하세요.", Toast.LENGTH_SHORT).show()
                } else {
                    var binding2 = fragment.binding!! as TestVallaVikBinding
                    val resultView = binding2.tvPatternValidateResult
                    var set = VallaVikTestFragment.defaultSet
                    // The counts map is keyed by detection key. A type with no entry reads as 0
                    // below, so every DetectionType still gets a row.
                    val counts = PatternMatcher.countAllPatternMatches(text, set)
                    val builder = StringBuilder()
                    var matchCount = 0

                    // One row per detection type: its count, then every match found in the text
                    for (type in DetectionType.entries) {
                        val key = type.detectionKey
                        val count = counts[key] ?: 0
                        // The running total adds the count from the map, not the number of listed
                        // matches, and feeds the footer.
                        matchCount += count
                        builder.append(key)
                        builder.append(" ×")
                        builder.append(count)
                        builder.append('\n')
                        val matches = when (type) {
                            DetectionType.RESIDENT_NUMBER ->
                                VallaVikTestFragment.findMatches(text, PiiPatterns.RESIDENT_PATTERN, MatchFilter(16))

                            DetectionType.CREDIT_CARD ->
                                VallaVikTestFragment.findMatches(text, PiiPatterns.CARD_PATTERN, MatchFilter(17))

                            DetectionType.BANK_ACCOUNT ->
                                VallaVikTestFragment.findMatches(text, PiiPatterns.ACCOUNT_PATTERN, MatchFilter(18))

                            // Passport results from the legacy and new patterns are merged, and
                            // distinct drops strings both patterns found, so the listing can be
                            // shorter than the count above it.
                            DetectionType.PASSPORT -> buildList {
                                addAll(VallaVikTestFragment.findMatches(text, PiiPatterns.PASSPORT_LEGACY_PATTERN, PassportMatchFilter(text, 6)))
                                addAll(VallaVikTestFragment.findMatches(text, PiiPatterns.PASSPORT_NEW_PATTERN, PassportMatchFilter(text, 7)))
                            }.distinct()

                            // Phone and email pass no filter object, unlike the other types.
                            DetectionType.PHONE_NUMBER ->
                                VallaVikTestFragment.findMatches(text, PiiPatterns.PHONE_PATTERN, null)

                            DetectionType.EMAIL ->
                                VallaVikTestFragment.findMatches(text, PiiPatterns.EMAIL_PATTERN, null)

                            DetectionType.DRIVER_LICENSE ->
                                VallaVikTestFragment.findMatches(text, PiiPatterns.DRIVER_LICENSE_PATTERN, MatchFilter(19))

                            DetectionType.VEHICLE_PLATE ->
                                VallaVikTestFragment.findMatches(text, PiiPatterns.VEHICLE_PLATE_PATTERN, MatchFilter(20))
                        }
                        if (matches.isEmpty()) {
                            builder.append("  (매치 없음)\n")
                        } else {
                            for (match in matches) {
                                builder.append("  · ")
                                builder.append(match)
                                builder.append('\n')
                            }
                        }
                    }

                    // In the footer, counts.size is the number of entries in the returned map. For
                    // example, counts {phone: 2, email: 1} gives a matchCount of 3 and "총 3건 / 2개
                    // 유형". trimEnd removes any trailing whitespace from the finished report.
                    resultView.setText(
                        builder.append("────────────\n총 ")
                            .append(matchCount)
                            .append("건 / ")
                            .append(counts.size)
                            .append("개 유형")
                            .toString()
                            .trimEnd()
                    )
                }
            }
            else -> {
                val context = fragment.getContext()
                if (context != null) {
                    // runCatching turns a failure to obtain the warmup recognizer into a toast
                    // instead of an exception.
                    val result = runCatching { TextRecognizerProvider.getTextRecognizerForWarmup() }
                    if (result.isSuccess) {
                        val recognizer = result.getOrThrow()
                        // On success, the recognizer is checked with areModulesAvailable, and
                        // success and failure each go to their own TaskListener instance.
                        ModuleInstall.getClient(context.getApplicationContext()).areModulesAvailable(recognizer)
                            .addOnSuccessListener(TaskListener(ModuleCheckCallback(fragment, 2), 7))
                            .addOnFailureListener(TaskListener(fragment, 8))
                    } else {
                        Toast.makeText(context, "ML Kit 모듈 확인 실패", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}

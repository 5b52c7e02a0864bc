/*
 * Holds one image's per-label detection counts, modification time and recognized text, and renders
 * the counts as a Korean summary line.
 */
package app.detection

import android.net.Uri

data class DetectedImage(
    val originalUri: Uri,
    val detectionCounts: Map<String, Int> = emptyMap(),
    val dateModifiedMillis: Long = 0,
    val ocrText: String = ""
) {
    // 예: "누락(OpenBox): 2개, 파손(Damaged): 1개"
    fun getDetectionSummaryText(): String {
        // An empty map returns the fixed no-detections message instead of an empty string.
        if (detectionCounts.isEmpty()) return "탐지 항목 없음"

        // Sorting by raw label gives a stable order, so {OpenBox=2, Damaged=1} lists Damaged
        // first; unknown labels pass through untranslated.
        return detectionCounts.entries.sortedBy { it.key }.joinToString(", ") { (label, count) ->
            val koreanLabel = when (label) {
                "OpenBox" -> "누락(OpenBox)"
                "Damaged" -> "파손(Damaged)"
                else -> label
            }
            "$koreanLabel: ${count}개"
        }
    }
}

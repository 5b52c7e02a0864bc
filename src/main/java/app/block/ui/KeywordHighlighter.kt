/*
 * Colors every case-insensitive occurrence of each keyword in a text by adding ForegroundColorSpan
 * ranges to a SpannableString.
 */
package app.block.ui

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.dorvira.alyac.R

/** 알림 텍스트에서 매칭된 키워드를 하이라이트하는 헬퍼. */
internal object KeywordHighlighter {

    /** case-insensitive, 같은 키워드가 반복되면 모두 하이라이트. 빈 키워드는 무시. */
    fun highlight(context: Context, text: String, keywords: List<String>): CharSequence {
        // Returns the original text, not a SpannableString, when there is nothing to search.
        if (text.isEmpty() || keywords.isEmpty()) return text
        val builder = SpannableString(text)
        val highlight = context.getColor(R.color.noti_block_keyword_highlight)
        // Matches are found in the lowercased copy, and the spans are applied to the original text
        // at the same indices.
        val lower = text.lowercase()
        for (keyword in keywords) {
            if (keyword.isEmpty()) continue
            val keywordLower = keyword.lowercase()
            var idx = lower.indexOf(keywordLower)
            while (idx >= 0) {
                builder.setSpan(
                    ForegroundColorSpan(highlight),
                    idx,
                    idx + keywordLower.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
                // The search resumes after the end of the match, so overlapping occurrences are
                // skipped. For example, "aaa" with keyword "aa" gets one span covering 0 to 2.
                idx = lower.indexOf(keywordLower, idx + keywordLower.length)
            }
        }
        return builder
    }
}

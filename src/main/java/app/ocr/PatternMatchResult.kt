/*
 * Pairs one matched text span with its validation result, which defaults to valid.
 */
package app.ocr

data class PatternMatchResult(
    val matchedText: String,
    val isValid: Boolean = true,
)

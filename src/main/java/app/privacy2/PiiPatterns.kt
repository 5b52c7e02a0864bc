/*
 * Compiled regex patterns for finding Korean personal identifiers in text. Each bank-account
 * layout is built by buildAccountPattern and then merged into ACCOUNT_PATTERN, so those layouts
 * must be declared before it.
 */
package app.privacy2

import java.util.regex.Pattern

object PiiPatterns {

    /**
     * Thirteen digits, either run together or split 6+7 by one space or dash, and not part of a
     * longer digit run.
     */
    val RESIDENT_PATTERN =
        Pattern.compile("(?<!\\d)(?:\\d{6}[\\s-]\\d{7}|\\d{13})(?!\\d)")

    /**
     * A number at the start or end of the input, or next to punctuation, does not match, because
     * whitespace must come before and after it.
     */
    val CARD_PATTERN = Pattern.compile(
        "(?<=\\s)(?:\\d{4}-\\d{4}-\\d{4}-\\d{4}|\\d{4} \\d{4} \\d{4} \\d{4}" +
            "|\\d{4}-\\d{6}-\\d{5}|\\d{4} \\d{6} \\d{5})(?=\\s)",
    )

    /**
     * The domestic form needs separators, so "01012345678" does not match; "+82 10-1234-5678" and
     * "821012345678" (82, 10, eight digits) do.
     */
    val PHONE_PATTERN = Pattern.compile(
        "(?<!\\d)(?:010|011|016|017|018|019)[\\s-]\\d{3,4}[\\s-]\\d{4}(?!\\d)" +
            "|(?<!\\d)\\+82[\\s-]+(?:10|11|16|17|18|19)[\\s-]\\d{3,4}[\\s-]\\d{4}(?!\\d)" +
            "|(?<!\\d)82[\\s-]+(?:10|11|16|17|18|19)[\\s-]\\d{3,4}[\\s-]\\d{4}(?!\\d)" +
            "|(?<!\\d)(?:\\+82)(?:10|11|16|17|18|19)(?:\\d{7}|\\d{8})(?!\\d)" +
            "|(?<!\\d)82(?:10|11|16|17|18|19)(?:\\d{7}|\\d{8})(?!\\d)",
    )

    /**
     * The first pair is limited to 11–28, e.g. "11-22-333333-44".
     */
    val DRIVER_LICENSE_PATTERN =
        Pattern.compile("(?<!\\d)(?:1[1-9]|2[0-8])-\\d{2}-\\d{6}-\\d{2}(?!\\d)")

    /**
     * Only the 4-4-4 layout gets a trailing no-digit guard. Used alone, the others can match
     * inside longer digit runs.
     */
    val ACCOUNT_PATTERN_6_2_6 = buildAccountPattern(listOf(6, 2, 6), anchorDigit = false)
    val ACCOUNT_PATTERN_3_3_6 = buildAccountPattern(listOf(3, 3, 6), anchorDigit = false)
    val ACCOUNT_PATTERN_4_3_6 = buildAccountPattern(listOf(4, 3, 6), anchorDigit = false)
    val ACCOUNT_PATTERN_3_6_5 = buildAccountPattern(listOf(3, 6, 5), anchorDigit = false)
    val ACCOUNT_PATTERN_3_4_4_2 =
        buildAccountPattern(listOf(3, 4, 4, 2), anchorDigit = false)
    val ACCOUNT_PATTERN_3_6_2_3 =
        buildAccountPattern(listOf(3, 6, 2, 3), anchorDigit = false)
    val ACCOUNT_PATTERN_4_2_7 = buildAccountPattern(listOf(4, 2, 7), anchorDigit = false)
    val ACCOUNT_PATTERN_4_4_4 = buildAccountPattern(listOf(4, 4, 4), anchorDigit = true)
    val ACCOUNT_PATTERN_6_2_5 = buildAccountPattern(listOf(6, 2, 5), anchorDigit = false)
    val ACCOUNT_PATTERN_3_4_4_3 =
        buildAccountPattern(listOf(3, 4, 4, 3), anchorDigit = false)

    /**
     * Dashes or spaces are used throughout, never mixed: (3,3,6) gives \d{3}-\d{3}-\d{6} or the
     * same with spaces.
     */
    private fun buildAccountPattern(groups: List<Int>, anchorDigit: Boolean): Pattern {
        // 국내 은행 계좌번호 구분자 패턴에 대응합니다.
        // 구분자 없이 연속 숫자로 집어넣은 계좌번호는 미지원.
        val dashPattern = groups.joinToString(separator = "-") { "\\d{$it}" }
        val spacePattern = groups.joinToString(separator = " ") { "\\d{$it}" }
        val suffix = if (anchorDigit) "(?!\\d)" else ""
        return Pattern.compile("(?:$dashPattern|$spacePattern)$suffix")
    }

    /**
     * Alternatives are tried in order, and backtracking falls through to a later layout when an
     * earlier one is not followed by whitespace.
     */
    val ACCOUNT_PATTERN = Pattern.compile(
        "(?<=\\s)(?:" +
            "${ACCOUNT_PATTERN_6_2_6.pattern()}|" +
            "${ACCOUNT_PATTERN_3_3_6.pattern()}|" +
            "${ACCOUNT_PATTERN_4_3_6.pattern()}|" +
            "${ACCOUNT_PATTERN_3_6_5.pattern()}|" +
            "${ACCOUNT_PATTERN_3_4_4_2.pattern()}|" +
            "${ACCOUNT_PATTERN_3_6_2_3.pattern()}|" +
            "${ACCOUNT_PATTERN_4_2_7.pattern()}|" +
            "${ACCOUNT_PATTERN_4_4_4.pattern()}|" +
            "${ACCOUNT_PATTERN_6_2_5.pattern()}|" +
            "${ACCOUNT_PATTERN_3_4_4_3.pattern()}" +
            ")(?=\\s)",
    )

    // 번호판 용도 표시에 쓰이는 한글 글자 목록.
    const val VEHICLE_PURPOSE_CHARS =
        "가나다라마거너더러머버서어저고노도로모보소오조구누두루무부수우주하허호바사아자배영국외기협"

    /**
     * Group 1 holds the letter in the spaced form and group 2 in the compact one: "12가 3456"
     * versus "12가3456". "12 가3456" matches neither.
     */
    val VEHICLE_PLATE_PATTERN = Pattern.compile(
        "(?<!\\d)" +
            "(?:\\d{2,3}\\s*([$VEHICLE_PURPOSE_CHARS])\\s+\\d{4}" +
            "|\\d{2,3}([$VEHICLE_PURPOSE_CHARS])\\d{4})(?!\\d)",
    )

    /**
     * Group 1 is the leading letter in either case. Only a digit before it blocks a match; a
     * letter does not.
     */
    val PASSPORT_LEGACY_PATTERN =
        Pattern.compile("(?<!\\d)([MSRODmsrod])\\d{8}(?!\\d)")

    val PASSPORT_NEW_PATTERN =
        Pattern.compile("(?<!\\d)([MSRODmsrod])\\d{3}[A-Za-z]\\d{4}(?!\\d)")

    /**
     * The consecutive-dot lookahead checks only the domain characters, not the rest of the
     * input. Group 1 is the domain.
     */
    val EMAIL_PATTERN = Pattern.compile(
        "[a-zA-Z0-9_+\\-\\.]{1,64}@(?!\\.)(?![A-Za-z0-9\\-.]*\\.\\.)([A-Za-z0-9](?:[A-Za-z0-9\\-.]*[A-Za-z0-9]+)?\\.[A-Za-z]{2,})",
    )
}

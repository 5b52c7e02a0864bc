/*
 * Checks whether candidate strings taken from OCR text have the shape of particular identifier
 * formats, and returns a plain true or false for each format. The separator check is shared.
 * Bank-account validation is only that check, and card validation runs it before its Luhn
 * checksum. Both passport checks first require a passport keyword somewhere in the full OCR text,
 * so callers must pass that text along with the match. Several methods wrap their parsing in
 * try/catch and turn any exception into false.
 */
package app.ocr

object IdValidator {
    /**
     * Twelve weights, one for each of the first twelve resident-number digits, applied in position
     * order.
     */
    private val residentWeights = intArrayOf(2, 3, 4, 5, 6, 7, 8, 9, 2, 3, 4, 5)

    private val dashSeparatedPattern = Regex("^\\d+(-\\d+)+$")

    private val spaceSeparatedPattern = Regex("^\\d+( \\d+)+$")

    private val passportLeadingLetters = setOf('M', 'S', 'R', 'O', 'D')

    /**
     * A mixed string such as "12-34 56" is rejected. Dash-only and space-only strings must be
     * digit groups joined by single separators, with none at either end. An empty string returns
     * true, because all on an empty string is true.
     */
    fun hasUniformSingleSeparator(candidate: String): Boolean {
        return when {
            '-' in candidate && ' ' in candidate -> false
            '-' in candidate -> dashSeparatedPattern.matches(candidate)
            ' ' in candidate -> spaceSeparatedPattern.matches(candidate)
            else -> candidate.all { it.isDigit() }
        }
    }

    fun isValidResidentNumber(candidate: String): Boolean {
        return try {
            val digits = candidate.filter { it.isDigit() }
            if (digits.length != 13) return false

            val birthPart = digits.substring(0, 6)
            val remaining = digits.substring(6, 13)
            val month = birthPart.substring(2, 4).toInt()
            val day = birthPart.substring(4, 6).toInt()

            if (month !in 1..12 || day !in 1..31) return false

            val genderDigit = remaining[0].digitToInt()
            if (genderDigit !in 1..4) return false

            if (!remaining.substring(1).all { it.isDigit() }) return false

            val checkDigit = digits[12].digitToInt()
            val first12 = digits.substring(0, 12)
            val sum = first12.indices.sumOf { idx ->
                first12[idx].digitToInt() * residentWeights[idx]
            }
            // With sum % 11 == 0 this gives 11 % 10 = 1, and with sum % 11 == 1 it gives 10 % 10 =
            // 0.
            val calculatedCheck = (11 - (sum % 11)) % 10

            checkDigit == calculatedCheck
        } catch (_: Exception) {
            false
        }
    }

    fun isValidBankAccount(candidate: String): Boolean = hasUniformSingleSeparator(candidate)

    fun isValidCreditCard(cardNumber: String): Boolean {
        return try {
            if (!hasUniformSingleSeparator(cardNumber)) return false
            // This runs only after the separator check, so at most one kind of separator is
            // removed here.
            val cleanNumber = cardNumber.replace(Regex("[\\s-]"), "")
            if (!cleanNumber.all { it.isDigit() }) return false

            if (cleanNumber.length !in 15..16) return false

            // Luhn checksum
            var sum = 0
            var alternate = false
            val len = cleanNumber.length
            var i = len - 1
            // Walks from the rightmost digit and doubles every second digit.
            while (i >= 0) {
                var n = cleanNumber[i].digitToInt()
                if (alternate) {
                    n *= 2
                    // Equivalent to subtracting 9, so 8 doubled is 16 and becomes 7.
                    if (n > 9) n = (n % 10) + 1
                }
                sum += n
                alternate = !alternate
                i--
            }
            (sum % 10) == 0
        } catch (_: Exception) {
            false
        }
    }

    fun normalizePassportLeading(c: Char): Char = c.uppercaseChar()

    fun supportsPassportByContext(fullOcrText: String): Boolean {
        return fullOcrText.contains("여권") || fullOcrText.contains("passport", ignoreCase = true)
    }

    fun isValidPassportLegacy(matchedNormalized: String, fullOcrText: String): Boolean {
        // Whitespace, dots and dashes are removed before the length check, so "M12 345 678" counts
        // as nine characters.
        val stripped = matchedNormalized.trim().replace(Regex("[\\s.-]"), "")
        if (!supportsPassportByContext(fullOcrText)) {
            return false
        }
        if (stripped.length != 9) return false

        val first = normalizePassportLeading(stripped.first())
        if (first !in passportLeadingLetters) return false
        return stripped.drop(1).all { it.isDigit() }
    }

    /**
     * Unlike the legacy form, the text is not stripped. It must be a listed letter, three digits,
     * any letter, then four digits, as in "M123A4567".
     */
    fun isValidPassportNew(matchedNormalized: String, fullOcrText: String): Boolean {
        if (!supportsPassportByContext(fullOcrText)) {
            return false
        }
        val s = matchedNormalized.trim()
        if (s.length != 9) return false
        val first = normalizePassportLeading(s.first())
        if (first !in passportLeadingLetters) return false
        if (!s[4].isLetter()) return false
        if (!s.substring(1, 4).all { it.isDigit() }) return false
        if (!s.substring(5, 9).all { it.isDigit() }) return false
        return true
    }

    private val vehiclePurposeAllowedChars =
        "가나다라마거너더러머버서어저고노도로모보소오조구누두루무부수우주하허호" +
            "바사아자배영국외기협"

    fun matchesVehiclePurposeChar(candidate: String): Boolean {
        // Digits, whitespace and dots are dropped. If nothing remains, the result is false, so a
        // digits-only candidate never matches.
        val filtered = candidate.replace(Regex("[\\d\\s.]"), "").filter { !it.isWhitespace() }
        if (filtered.isEmpty()) return false
        return filtered.all { it in vehiclePurposeAllowedChars }
    }

    fun isDriverLicenseRegionCode(candidate: String): Boolean {
        return try {
            // The first two characters before the first dash are parsed, so "12-345" gives 12 and
            // passes. A non-numeric prefix throws and gives false.
            val prefix = candidate.substringBefore('-').take(2)
            val num = prefix.toInt()
            num in 11..28
        } catch (_: Exception) {
            false
        }
    }
}

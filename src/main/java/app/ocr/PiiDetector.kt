/*
 * PiiDetector scans text with compiled patterns from PiiPatterns and keeps only the matches that
 * pass the matching IdValidator check; phone and email matches are accepted as found. It offers
 * three views of the same scan: the first valid match per type, every distinct matched text, and a
 * distinct count per type. Matches are de-duplicated through normalization keys (digits only,
 * lowercased email, uppercased alphanumerics, whitespace-free plates), so spellings that differ
 * only in separators count once. The object holds no mutable state, and every scan builds a fresh
 * Matcher from the shared Pattern. Enabled types are always visited in the same fixed order.
 */
package app.ocr

import app.detection.DetectionType
import app.privacy2.PiiPatterns
import java.util.Locale
import java.util.regex.Pattern

/**
 * 정규표현식 패턴 매칭 클래스
 * 텍스트에서 다양한 PII(개인식별정보) 패턴을 탐지합니다.
 *
 * - 주민등록번호 (Resident Registration Number)
 * - 운전면허번호 (Driver License Number)
 * - 계좌번호 (Bank Account Number)
 * - 신용카드 번호 (Credit Card Number)
 * - 전화번호 (Phone Number)
 * - 차량번호판 (Vehicle Plate Number)
 * - 여권번호 (Passport Number)
 * - 이메일 (Email)
 *
 * 유효성 검증 로직은 [IdValidator]에서 담당합니다.
 */
object PiiDetector {

    // ── 첫 매칭만 반환하는 헬퍼 ──────────────────────────────────────────────
    /**
     * [pattern] 의 첫 번째 매칭 중 [filter] 를 통과하는 것을 반환합니다.
     *
     * @param text    검사 대상 텍스트
     * @param pattern 사전 컴파일된 [Pattern]
     * @param filter  유효성 필터 (null 이면 매칭 자체가 유효성의 증거)
     */
    private fun findFirstMatch(
        text: String,
        pattern: Pattern,
        filter: ((String) -> Boolean)? = null
    ): PatternMatchResult? {
        // The loop keeps going past candidates that fail the filter, so an invalid first candidate
        // does not hide a later valid one. For example, if the first candidate fails its check and
        // the second passes, the second is returned.
        val matcher = pattern.matcher(text)
        while (matcher.find()) {
            val matched = matcher.group()
            // A null filter accepts every match, so the returned result always carries true as its
            // second argument.
            val isValid = filter?.invoke(matched) ?: true
            if (isValid) return PatternMatchResult(matched, true)
        }
        // Returns null when no candidate passes, and callers skip the type through ?.let.
        return null
    }

    // ── 중복 제거용 정규화 키 (표기만 다른 동일 PII는 한 번만) ─────────────────
    private fun digitsOnlyContentKey(text: String): String = buildString(text.length) {
        // Keeps only digits, so "010-1234-5678" and "010 1234 5678" both become "01012345678" and
        // count as one.
        for (c in text) if (c.isDigit()) append(c)
    }

    private fun emailContentKey(text: String): String = text.trim().lowercase(Locale.ROOT)

    /**
     * Drops every character that is not a letter or digit, then uppercases, so a lowercase, spaced
     * or hyphenated spelling collapses to the same key as the plain uppercase form.
     */
    private fun passportContentKey(text: String): String = buildString(text.length) {
        for (c in text) if (c.isLetterOrDigit()) append(c)
    }.uppercase(Locale.ROOT)

    /** 공백 제거·대문자로 통일 (동일 번호판이 줄바꿈/공백만 다른 경우) */
    private fun vehiclePlateContentKey(text: String): String =
        text.trim().uppercase(Locale.ROOT).replace(Regex("\\s+"), "")

    /** 패턴 매칭(필터 통과) 시 [keyOf] 로 정규화한 키를 집합에 추가 */
    private fun collectMappedDistinct(
        text: String,
        pattern: Pattern,
        filter: ((String) -> Boolean)?,
        keyOf: (String) -> String
    ): LinkedHashSet<String> {
        // Stores only the normalized keys, not the original text, so callers can use this result
        // for counting but not for display.
        val out = LinkedHashSet<String>()
        val matcher = pattern.matcher(text)
        while (matcher.find()) {
            val matched = matcher.group()
            if (filter?.invoke(matched) ?: true) {
                out.add(keyOf(matched))
            }
        }
        return out
    }

    /** 동일 키는 한 번만 — 키가 처음 나온 매칭 원문만 반환 */
    private fun collectUniqueMatches(
        text: String,
        pattern: Pattern,
        filter: ((String) -> Boolean)?,
        keyOf: (String) -> String
    ): ArrayList<String> {
        // seen holds keys while out holds raw text. For "123가1234" followed by "123가 1234", both
        // map to "123가1234", so only the first spelling is kept.
        val seen = LinkedHashSet<String>()
        val out = ArrayList<String>()
        val matcher = pattern.matcher(text)
        while (matcher.find()) {
            val matched = matcher.group()
            if (filter?.invoke(matched) ?: true) {
                val k = keyOf(matched)
                // LinkedHashSet.add returns false for a key already present, which is what skips
                // later duplicates.
                if (seen.add(k)) out.add(matched)
            }
        }
        return out
    }

    /**
     * 모든 PII 패턴을 검사합니다 (유형별 첫 번째 유효 매칭)
     */
    fun checkAllPatterns(
        text: String,
        enabledTypes: Set<DetectionType> = DetectionType.defaultSet()
    ): List<PatternMatchResult> {
        // Each enabled type contributes at most one result, except passports, which can contribute
        // two. The list is empty when no type is enabled or nothing passes.
        val results = mutableListOf<PatternMatchResult>()

        if (DetectionType.RESIDENT_NUMBER in enabledTypes) {
            checkResidentNumber(text)?.let { results.add(it) }
        }
        if (DetectionType.DRIVER_LICENSE in enabledTypes) {
            checkDriverLicense(text)?.let { results.add(it) }
        }
        if (DetectionType.BANK_ACCOUNT in enabledTypes) {
            checkBankAccount(text)?.let { results.add(it) }
        }
        if (DetectionType.CREDIT_CARD in enabledTypes) {
            checkCreditCard(text)?.let { results.add(it) }
        }
        if (DetectionType.PHONE_NUMBER in enabledTypes) {
            checkPhoneNumber(text)?.let { results.add(it) }
        }
        if (DetectionType.VEHICLE_PLATE in enabledTypes) {
            checkVehiclePlate(text)?.let { results.add(it) }
        }
        if (DetectionType.PASSPORT in enabledTypes) {
            // The two passport checks run independently with no de-duplication between them, so
            // one number accepted by both patterns appears twice here.
            checkPassportNew(text)?.let { results.add(it) }
            checkPassportLegacy(text)?.let { results.add(it) }
        }
        if (DetectionType.EMAIL in enabledTypes) {
            checkEmail(text)?.let { results.add(it) }
        }

        return results
    }

    // ── 주민등록번호 ──────────────────────────────────────────────────────────
    fun checkResidentNumber(text: String): PatternMatchResult? =
        findFirstMatch(text, PiiPatterns.RESIDENT_PATTERN) { IdValidator.isValidResidentNumber(it) }

    // ── 운전면허번호 ──────────────────────────────────────────────────────────
    fun checkDriverLicense(text: String): PatternMatchResult? =
        findFirstMatch(text, PiiPatterns.DRIVER_LICENSE_PATTERN) { IdValidator.isDriverLicenseRegionCode(it) }

    // ── 계좌번호 ──────────────────────────────────────────────────────────────
    fun checkBankAccount(text: String): PatternMatchResult? =
        findFirstMatch(text, PiiPatterns.ACCOUNT_PATTERN) { IdValidator.isValidBankAccount(it) }

    // ── 신용카드 ──────────────────────────────────────────────────────────────
    fun checkCreditCard(text: String): PatternMatchResult? =
        findFirstMatch(text, PiiPatterns.CARD_PATTERN) { IdValidator.isValidCreditCard(it) }

    // ── 전화번호 ──────────────────────────────────────────────────────────────
    fun checkPhoneNumber(text: String): PatternMatchResult? =
        findFirstMatch(text, PiiPatterns.PHONE_PATTERN)

    // ── 차량번호판 ────────────────────────────────────────────────────────────
    fun checkVehiclePlate(text: String): PatternMatchResult? =
        findFirstMatch(text, PiiPatterns.VEHICLE_PLATE_PATTERN) { IdValidator.matchesVehiclePurposeChar(it) }

    // ── 여권번호 ──────────────────────────────────────────────────────────────
    fun checkPassportNew(text: String): PatternMatchResult? =
        findFirstMatch(text, PiiPatterns.PASSPORT_NEW_PATTERN) { IdValidator.isValidPassportNew(it, text) }

    /**
     * The passport validators receive the whole text as well as the match, so whether a match is
     * accepted can depend on what surrounds it.
     */
    fun checkPassportLegacy(text: String): PatternMatchResult? =
        findFirstMatch(text, PiiPatterns.PASSPORT_LEGACY_PATTERN) { IdValidator.isValidPassportLegacy(it, text) }

    // ── 이메일 ────────────────────────────────────────────────────────────────
    fun checkEmail(text: String): PatternMatchResult? =
        findFirstMatch(text, PiiPatterns.EMAIL_PATTERN)

    // ── 전체 매칭 수집 ────────────────────────────────────────────────────────
    /**
     * 각 탐지 유형에서 유효한 매칭을 모두 수집합니다.
     *
     * 같은 패턴·같은 정규화 키(숫자·이메일·번호판 등)는 한 번만 넣습니다.
     * 예: 차량번호 "123가1234"와 "123가 1234"는 한 번만 들어갑니다.
     */
    fun collectAllDistinctMatchedTexts(
        text: String,
        enabledTypes: Set<DetectionType> = DetectionType.defaultSet()
    ): List<String> {
        // De-duplication applies only within one type. The same digits matched by two types, such
        // as phone and bank account, appear once under each type.
        val result = mutableListOf<String>()

        if (DetectionType.RESIDENT_NUMBER in enabledTypes) {
            result += collectUniqueMatches(
                text, PiiPatterns.RESIDENT_PATTERN,
                { IdValidator.isValidResidentNumber(it) },
                ::digitsOnlyContentKey,
            )
        }
        if (DetectionType.DRIVER_LICENSE in enabledTypes) {
            result += collectUniqueMatches(
                text, PiiPatterns.DRIVER_LICENSE_PATTERN,
                { IdValidator.isDriverLicenseRegionCode(it) },
                ::digitsOnlyContentKey,
            )
        }
        if (DetectionType.BANK_ACCOUNT in enabledTypes) {
            result += collectUniqueMatches(
                text, PiiPatterns.ACCOUNT_PATTERN,
                { IdValidator.isValidBankAccount(it) },
                ::digitsOnlyContentKey,
            )
        }
        if (DetectionType.CREDIT_CARD in enabledTypes) {
            result += collectUniqueMatches(
                text, PiiPatterns.CARD_PATTERN,
                { IdValidator.isValidCreditCard(it) },
                ::digitsOnlyContentKey,
            )
        }
        if (DetectionType.PHONE_NUMBER in enabledTypes) {
            // With no filter, every phone pattern match is kept, reduced only by the digit-key
            // check.
            result += collectUniqueMatches(
                text, PiiPatterns.PHONE_PATTERN, null, ::digitsOnlyContentKey,
            )
        }
        if (DetectionType.VEHICLE_PLATE in enabledTypes) {
            result += collectUniqueMatches(
                text, PiiPatterns.VEHICLE_PLATE_PATTERN,
                { IdValidator.matchesVehiclePurposeChar(it) },
                ::vehiclePlateContentKey,
            )
        }
        if (DetectionType.PASSPORT in enabledTypes) {
            // 구형·신형 패턴이 같은 원문을 잡으면 한 번만 넣음
            val passportOut = LinkedHashSet<String>()
            passportOut += collectUniqueMatches(
                text, PiiPatterns.PASSPORT_LEGACY_PATTERN,
                { IdValidator.isValidPassportLegacy(it, text) },
                ::passportContentKey,
            )
            passportOut += collectUniqueMatches(
                text, PiiPatterns.PASSPORT_NEW_PATTERN,
                { IdValidator.isValidPassportNew(it, text) },
                ::passportContentKey,
            )
            // Adds the passport strings in set order, legacy results first.
            result += passportOut
        }
        if (DetectionType.EMAIL in enabledTypes) {
            result += collectUniqueMatches(
                text, PiiPatterns.EMAIL_PATTERN, null, ::emailContentKey,
            )
        }

        // Types appear in the fixed order of the checks above, and within each type in the order
        // they appear in the text.
        return result
    }

    /**
     * 유형별 탐지 건수 (동일 정규화 문자열은 건수 1로 집계).
     * 키: [DetectionType.detectionKey]
     */
    fun countAllPatternMatches(
        text: String,
        enabledTypes: Set<DetectionType> = DetectionType.defaultSet()
    ): Map<String, Int> {
        // Only types with at least one valid match get an entry, so a missing key means zero. The
        // LinkedHashMap keeps the same type order as the other entry points.
        val m = LinkedHashMap<String, Int>()
        if (DetectionType.RESIDENT_NUMBER in enabledTypes) {
            val u = LinkedHashSet<String>()
            // This inline loop does what collectMappedDistinct does with a filter: each valid
            // match adds its digit key, and the count is the number of distinct keys.
            PiiPatterns.RESIDENT_PATTERN.matcher(text).let { mat ->
                while (mat.find()) {
                    val s = mat.group()
                    if (IdValidator.isValidResidentNumber(s)) u.add(digitsOnlyContentKey(s))
                }
            }
            if (u.isNotEmpty()) m[DetectionType.RESIDENT_NUMBER.detectionKey] = u.size
        }
        if (DetectionType.DRIVER_LICENSE in enabledTypes) {
            val u = LinkedHashSet<String>()
            PiiPatterns.DRIVER_LICENSE_PATTERN.matcher(text).let { mat ->
                while (mat.find()) {
                    val s = mat.group()
                    if (IdValidator.isDriverLicenseRegionCode(s)) u.add(digitsOnlyContentKey(s))
                }
            }
            if (u.isNotEmpty()) m[DetectionType.DRIVER_LICENSE.detectionKey] = u.size
        }
        if (DetectionType.BANK_ACCOUNT in enabledTypes) {
            val u = LinkedHashSet<String>()
            PiiPatterns.ACCOUNT_PATTERN.matcher(text).let { mat ->
                while (mat.find()) {
                    val s = mat.group()
                    if (IdValidator.isValidBankAccount(s)) u.add(digitsOnlyContentKey(s))
                }
            }
            if (u.isNotEmpty()) m[DetectionType.BANK_ACCOUNT.detectionKey] = u.size
        }
        if (DetectionType.CREDIT_CARD in enabledTypes) {
            val u = LinkedHashSet<String>()
            PiiPatterns.CARD_PATTERN.matcher(text).let { mat ->
                while (mat.find()) {
                    val s = mat.group()
                    if (IdValidator.isValidCreditCard(s)) u.add(digitsOnlyContentKey(s))
                }
            }
            if (u.isNotEmpty()) m[DetectionType.CREDIT_CARD.detectionKey] = u.size
        }
        if (DetectionType.PHONE_NUMBER in enabledTypes) {
            val u = collectMappedDistinct(
                text, PiiPatterns.PHONE_PATTERN, null, ::digitsOnlyContentKey,
            )
            if (u.isNotEmpty()) m[DetectionType.PHONE_NUMBER.detectionKey] = u.size
        }
        if (DetectionType.VEHICLE_PLATE in enabledTypes) {
            val u = LinkedHashSet<String>()
            PiiPatterns.VEHICLE_PLATE_PATTERN.matcher(text).let { mat ->
                while (mat.find()) {
                    val s = mat.group()
                    if (IdValidator.matchesVehiclePurposeChar(s)) u.add(vehiclePlateContentKey(s))
                }
            }
            if (u.isNotEmpty()) m[DetectionType.VEHICLE_PLATE.detectionKey] = u.size
        }
        if (DetectionType.PASSPORT in enabledTypes) {
            // Keys from both passport patterns go into one set. A number accepted by both patterns
            // therefore counts once even when its spellings differ, so this count can be lower
            // than the number of passport strings collectAllDistinctMatchedTexts returns.
            val u = LinkedHashSet<String>()
            u.addAll(
                LinkedHashSet<String>().also { leg ->
                    PiiPatterns.PASSPORT_LEGACY_PATTERN.matcher(text).let { mat ->
                        while (mat.find()) {
                            val s = mat.group()
                            if (IdValidator.isValidPassportLegacy(s, text)) leg.add(passportContentKey(s))
                        }
                    }
                },
            )
            u.addAll(
                LinkedHashSet<String>().also { nw ->
                    PiiPatterns.PASSPORT_NEW_PATTERN.matcher(text).let { mat ->
                        while (mat.find()) {
                            val s = mat.group()
                            if (IdValidator.isValidPassportNew(s, text)) nw.add(passportContentKey(s))
                        }
                    }
                },
            )
            if (u.isNotEmpty()) m[DetectionType.PASSPORT.detectionKey] = u.size
        }
        if (DetectionType.EMAIL in enabledTypes) {
            // Counts distinct trimmed, lowercased addresses, so case variants of one address count
            // as one.
            val u = collectMappedDistinct(
                text, PiiPatterns.EMAIL_PATTERN, null, ::emailContentKey,
            )
            if (u.isNotEmpty()) m[DetectionType.EMAIL.detectionKey] = u.size
        }
        // The map goes from detectionKey to distinct count, and every value is at least 1.
        return m
    }
}

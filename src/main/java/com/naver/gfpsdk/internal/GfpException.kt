package com.naver.gfpsdk.internal

import ads.mediation2.AdErrorCode
import ads.mediation2.AdResultType
import com.naver.gfpsdk.GfpError

/**
 * GfpException
 *
 * @property errorType error type, [AdErrorCode.INTERNAL_ERROR] when only a message is given.
 * @property errorSubCode error sub code, "GFP_INTERNAL_ERROR" when only a message is given.
 * @property stat optional stat info, default to [AdResultType.ERROR]
 */
class GfpException(
    message: String,
    val errorType: AdErrorCode,
    val errorSubCode: String,
    val stat: AdResultType? = AdResultType.ERROR,
) : Exception(message) {

    /**
     * A message-only exception reports an internal error with sub code GFP_INTERNAL_ERROR and the
     * default ERROR stat.
     */
    constructor(message: String) : this(message, AdErrorCode.INTERNAL_ERROR, "GFP_INTERNAL_ERROR")

    val error: GfpError = GfpError(errorType, errorSubCode, message, stat)
}

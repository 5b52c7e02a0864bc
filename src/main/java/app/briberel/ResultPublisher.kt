package app.briberel

/**
 * Overwrites any earlier save result with this one.
 */
internal fun KeywordHistoryViewModel.publishResult(result: AddResult) {
    mutableKeywordSaveResult.value = result
}

/*
 * Stores the given AddResult as the current value of keywordSaveResultData.
 */
package app.briberel

internal fun HistoryViewModel.publishResult(result: AddResult) {
    keywordSaveResultData.value = result
}

/*
 * Events a media scan emits: progress counts, each found item, then completion.
 */
package app.media

sealed class ScanEvent {
    /** 扫描进度：已处理数 / 总数。 */
    data class Progress(val processed: Int, val total: Int) : ScanEvent()
    data class Found(val item: DalteNiaItem) : ScanEvent()
    object Done : ScanEvent()
}

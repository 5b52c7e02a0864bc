/*
 * Scan UI states: finished results, or in-progress items with done and total counts.
 */
package app.telvator

import app.media.DalteNiaItem

abstract class ScanState {
    data class Result(val items: List<DalteNiaItem>) : ScanState()
    data class Scanning(val items: List<DalteNiaItem>, val done: Int, val total: Int) : ScanState()
}

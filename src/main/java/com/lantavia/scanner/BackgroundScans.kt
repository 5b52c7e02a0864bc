/*
 * Holds a process-wide list of listeners that receive the results of each finished background
 * scan. Registering the same listener twice has no effect, and clearing replaces the list.
 */
package com.lantavia.scanner

object BackgroundScans {
    @JvmStatic
    private var scanFinishedListeners: MutableList<IBackgroundScanFinished> = ArrayList()

    fun clearListeners() {
        scanFinishedListeners = ArrayList()
    }

    fun notifyListeners(resultScan: ArrayList<ResultInfo>) {
        for (item in scanFinishedListeners)
            item.reportMalware(resultScan)
    }

    fun registerListener(listener: IBackgroundScanFinished) {
        if (!scanFinishedListeners.contains(listener)) {
            scanFinishedListeners.add(listener)
        }
    }

    interface IBackgroundScanFinished {
        /**
         * The default body does nothing, so implementers may leave it out.
         */
        fun reportMalware(resultScan: ArrayList<ResultInfo>){}
    }
}

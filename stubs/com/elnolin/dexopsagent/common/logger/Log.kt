// Stand-in for the ElnoLin ad agent SDK's logger (the SDK isn't served): writes to the Android log.
package com.elnolin.dexopsagent.common.logger

class Log {
    fun debug(tag: String, message: String) {
        android.util.Log.d(tag, message)
    }

    fun info(tag: String, message: String) {
        android.util.Log.i(tag, message)
    }
}

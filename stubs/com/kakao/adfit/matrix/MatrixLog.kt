// Stand-in for the Kakao AdFit SDK (not served by Maven Central): one Matrix log entry, a message and its level.
package com.kakao.adfit.matrix

import com.kakao.adfit.common.matrix.MatrixLevel

class MatrixLog(val message: String?, val level: MatrixLevel?) {
    override fun toString(): String = "[${level ?: "-"}] $message"

    companion object {
        @JvmStatic
        fun create(message: String?, level: MatrixLevel? = null): MatrixLog = MatrixLog(message, level)
    }
}

// Stand-in for the Kakao AdFit SDK (not served by Maven Central): the level of a Matrix log entry.
package com.kakao.adfit.common.matrix

enum class MatrixLevel {
    DEBUG,
    LOG,
    INFO,
    WARNING,
    ERROR
}

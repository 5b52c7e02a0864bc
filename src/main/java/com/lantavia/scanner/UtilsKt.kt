/*
 * Path helpers. For example, "/a/b.txt" gives "b.txt", and a path with no slash, or ending in "/",
 * gives "".
 */
@file:JvmName("UtilsKt")

package com.lantavia.scanner

import java.io.File

fun getFileNameFromPath(filePath: String): String {
    val pos = filePath.lastIndexOf("/")
    return if (-1 != pos) {
        filePath.substring(pos + 1)
    } else {
        ""
    }
}

fun getFileSizeForPath(pathName: String): Long {
    // File.length() returns 0 for a missing file, so a missing path is reported as size 0.
    return File(pathName).length()
}

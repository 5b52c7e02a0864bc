/*
 * Immutable record describing one captured photo file and its optional source app.
 */
package com.bd.android.shared.sphoto

import java.io.File

/**
 * Data class, so equality compares all five fields.
 */
data class SnapPhotoDetails(
    val fileName: String,
    val fileObject: File,
    val timestamp: Long,
    val packageName: String?,
    val appName: String?
)

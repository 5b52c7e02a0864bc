/*
 * Pairs a media Uri and file path with flags for whether the item is editable and which metadata
 * it carries.
 */
package app.media

import android.net.Uri

data class DalteNiaItem(
    val uri: Uri,
    val filePath: String,
    val canEdit: Boolean,
    val hasLocation: Boolean,
    val hasDateTime: Boolean,
    val hasDeviceInfo: Boolean,
)

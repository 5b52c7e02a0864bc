/*
 * Reads one image file's EXIF data into a DalteNiaDetail holding formatted coordinates with their
 * raw numbers, a capture time and a device summary from describeDevice. A missing file, an
 * IOException or a SecurityException each give a detail whose location, dateTime and deviceInfo
 * are null, and only the security case is logged.
 */
package app.media

import androidx.annotation.WorkerThread
import androidx.exifinterface.media.ExifInterface
import app.log.Logger2
import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * 读取单个图片文件的 EXIF 摘要（位置、拍摄时间、设备信息）。
 */
class ExifReader {

    @WorkerThread
    fun read(filePath: String): DalteNiaDetail {
        val file = File(filePath)
        // The file is checked before ExifInterface opens it, so a missing file returns the empty
        // detail without raising an IOException.
        if (!file.exists()) return DalteNiaDetail(location = null, dateTime = null, deviceInfo = null)
        return try {
            val ei = ExifInterface(file)
            val latLong = ei.latLong
            // latLong is null when the image has no usable GPS tags; getOrNull also gives null if
            // the array is shorter than two.
            val lat = latLong?.getOrNull(0)?.toDouble()
            val lng = latLong?.getOrNull(1)?.toDouble()
            val locationApprox = if (lat != null && lng != null) {
                // Locale.US keeps a dot as the decimal separator on any device; for example
                // 31.2304 and 121.4737 become "31.230400, 121.473700".
                String.format(Locale.US, "%.6f, %.6f", lat, lng)
            } else null

            // A blank original time counts as absent, so the general date tag is tried next; if
            // both are blank, dateTime is null.
            val dateOriginal = ei.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)
                ?.takeIf { it.isNotBlank() }
                ?: ei.getAttribute(ExifInterface.TAG_DATETIME)
                    ?.takeIf { it.isNotBlank() }

            val deviceInfo = describeDevice(ei)

            DalteNiaDetail(
                location = locationApprox,
                dateTime = dateOriginal,
                deviceInfo = deviceInfo,
                latitude = lat,
                longitude = lng,
            )
        } catch (e: IOException) {
            // Read failures return the same empty detail as a missing file.
            DalteNiaDetail(location = null, dateTime = null, deviceInfo = null)
        } catch (e: SecurityException) {
            Logger2.exception(e)
            DalteNiaDetail(location = null, dateTime = null, deviceInfo = null)
        }
    }

    companion object {
        /**
         * 根据 Make/Model/Software 生成“设备信息”展示文本。
         *
         * 以 " / " 连接非空的各项；全部为空时返回 null。
         */
        fun describeDevice(ei: ExifInterface): String? {
            val make = ei.getAttribute(ExifInterface.TAG_MAKE)
                ?.takeIf { it.isNotBlank() }
            val model = ei.getAttribute(ExifInterface.TAG_MODEL)
                ?.takeIf { it.isNotBlank() }
            val software = ei.getAttribute(ExifInterface.TAG_SOFTWARE)
                ?.takeIf { it.isNotBlank() }

            val parts = listOfNotNull(make, model, software)
            return if (parts.isEmpty()) null else parts.joinToString(" / ")
        }
    }
}

package appicon

import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.Base64
import java.io.ByteArrayOutputStream

/** Encodes an installed app's launcher icon as a Base64 PNG string. */
object IconEncoder {
    /** Null when the app has no application info or its icon can't be drawn. */
    @JvmStatic
    fun makeIconBase64(context: Context, packageInfo: PackageInfo): String? {
        val applicationInfo = packageInfo.applicationInfo ?: return null
        return try {
            val drawable = context.packageManager.getApplicationIcon(applicationInfo)
            val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: 1
            val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: 1
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, canvas.width, canvas.height)
            drawable.draw(canvas)
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            bitmap.recycle()
            Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

/*
 * Debug fragment that binds OtherLayoutBinding and offers a QR image helper. The helper encodes a
 * string with ZXing's QRCodeWriter into a square BitMatrix. It copies each module into an
 * ARGB_8888 bitmap of the same size, black where the matrix bit is set and white elsewhere.
 */
package app.debug

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.navigation.BaseViewBindingFragment
import com.dorvira.alyac.R
import app.databinding.OtherLayoutBinding
import com.dorvira.alyac.event.Event
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

class QrCodeTestFragment : BaseViewBindingFragment<OtherLayoutBinding>()
{
    /**
     * The loops make size² setPixel calls, 262,144 at the default 512. encode throws
     * WriterException when it cannot encode the content.
     */
    fun generateQrCodeBitmap(content: String, size: Int = 512): Bitmap {
        val writer = QRCodeWriter()
        val bitmapMatrix = writer.encode(content, BarcodeFormat.QR_CODE, size, size)

        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        for (x in 0 until size) {
            for (y in 0 until size) {
                bitmap.setPixel(x, y, if (bitmapMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }

        return bitmap
    }

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String {
        return ""
    }

    override fun getTitleStringId(): Int =
        R.string.title_test_other

    override fun getLayoutResId(): Int =
        R.layout.test_fragment_other_layout

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        return null
    }

    /**
     * View binding is created through OtherLayoutBinding.bind on the inflated layout.
     */
    override fun getViewBind(): (View) -> OtherLayoutBinding =
        OtherLayoutBinding::bind

    override fun init() {
        binding!!.btnQShingMakeImage.setOnClickListener {
        }

    }
}

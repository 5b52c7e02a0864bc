/*
 * Handles clicks in the image viewer: kind 0 acts as the system back press, and any other kind
 * reports analytics and reopens the viewer on the current image.
 */
package app.files2

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import vallavik.AnalyticsReporter

class DetailClickListener(val fragment: ImageViewerFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            
            else -> {
                AnalyticsReporter.INSTANCE.reportDetailMoreClicked()
                // Returns without opening anything when position is outside imagePaths, though the
                // analytics event was already sent.
                val targetPath = fragment.imagePaths.getOrNull(fragment.position) ?: return
                fragment.viewLifecycleOwner.lifecycleScope.launch {
                    fragment.openImageViewer(targetPath)
                }
            }
        }
    }
}

/*
 * Shows one image full screen in a zoomable PhotoView dialog. newInstance stores an optional
 * content URI string and an optional file path in the fragment arguments, and onViewCreated reads
 * them back and loads the image through Glide. onStart stretches the dialog window to fill the
 * screen, and onDestroyView cancels the Glide request tied to the view.
 */
package app.guide

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.dorvira.alyac.R
import com.github.chrisbanes.photoview.PhotoView
import java.io.File

class VallaVikFullscreenFragment : DialogFragment() {

    companion object {
        /**
         * Both parameters are optional; if neither is given, the bundle stays empty and the dialog
         * opens with nothing loaded.
         */
        fun newInstance(sourceImageUri: Uri? = null, sourceImagePath: String? = null) = VallaVikFullscreenFragment().apply {
            arguments = Bundle().apply {
                // The Uri is kept as its string form and rebuilt with Uri.parse in onViewCreated.
                sourceImageUri?.let { putString(ARG_IMAGE_URI, it.toString()) }
                sourceImagePath?.let { putString(ARG_IMAGE_PATH, it) }
            }
        }

        private const val ARG_IMAGE_URI = "privacy_full_image_uri"
        private const val ARG_IMAGE_PATH = "privacy_full_image_path"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the full-screen black theme without a title bar is applied before
        // the dialog is built.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_privacy_image_fullscreen, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so the MATCH_PARENT size can be set here to make
        // the dialog fill the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val photoView = view.findViewById<PhotoView>(R.id.photo_view)
        val imageUriString = arguments?.getString(ARG_IMAGE_URI)
        val imagePath = arguments?.getString(ARG_IMAGE_PATH)

        val requestManager = Glide.with(photoView)
        // The URI wins when both arguments are set, and blank strings count as absent. If both are
        // missing or blank, no branch runs and the PhotoView stays empty.
        when {
            !imageUriString.isNullOrBlank() -> {
                requestManager
                    .load(Uri.parse(imageUriString))
                    .fitCenter()
                    .into(photoView)
            }

            !imagePath.isNullOrBlank() -> {
                requestManager
                    .load(File(imagePath))
                    .fitCenter()
                    .into(photoView)
            }
        }
    }

    override fun onDestroyView() {
        // The view is looked up again by id because no field keeps it; clearing before super
        // cancels any pending load for this view.
        view?.findViewById<PhotoView>(R.id.photo_view)?.let { photoView ->
            Glide.with(photoView).clear(photoView)
        }
        super.onDestroyView()
    }
}

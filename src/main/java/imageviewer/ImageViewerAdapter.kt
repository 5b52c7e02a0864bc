package imageviewer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import app.adapters.ImageSlidingListener
import app.filecleaner.FileInfo
import com.bumptech.glide.Glide
import com.dorvira.alyac.R
import com.github.chrisbanes.photoview.PhotoView
import java.io.File

/**
 * One zoomable page per file. Glide draws a picture, or the first frame of a video; a file that is
 * gone shows the failure view and is reported to the sliding listener.
 */
class ImageViewerAdapter(
    private val context: Context,
    private val fileInfos: List<FileInfo>,
    private val imageType: Int
) : PagerAdapter() {
    private var imageSlidingListener: ImageSlidingListener? = null

    fun setImageSlidingListener(listener: ImageSlidingListener?) {
        imageSlidingListener = listener
    }

    override fun getCount() = fileInfos.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layout = RelativeLayout(context).apply {
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        val photoView = PhotoView(context)
        layout.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        val failedView = LayoutInflater.from(context).inflate(R.layout.view_image_page_load_failed, layout, false).apply {
            visibility = View.GONE
        }
        layout.addView(failedView)

        val path = fileInfos[position].path
        if (path == null || !File(path).exists()) {
            failedView.visibility = View.VISIBLE
            imageSlidingListener?.onImageMissing(position)
        } else if (imageType == ImageViewerFragment.IMAGE_TYPE_VIDEO) {
            Glide.with(photoView).asBitmap().load(File(path)).fitCenter().into(photoView)
        } else {
            Glide.with(photoView).load(File(path)).fitCenter().into(photoView)
        }

        container.addView(layout)
        return layout
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        ((obj as ViewGroup).getChildAt(0) as? PhotoView)?.let { Glide.with(it).clear(it) }
        container.removeView(obj)
    }
}

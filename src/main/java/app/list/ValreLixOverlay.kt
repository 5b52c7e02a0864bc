/*
 * Keeps one overlay view, its window parameters and a copy of the app list it shows, and sends all
 * view work to the main thread. addView first queues removal of any earlier overlay, copies the
 * list and its size, inflates the layout and then posts ProgressWindowTask. removeView and
 * updateProgressView do nothing until addView has set overlayView.
 */
package app.list

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.valrelix.LayoutIds
import app.valrelix.ValreLix
import com.airbnb.lottie.LottieAnimationView
import com.google.common.collect.Lists
import adapter.DataSetUpdater
import runnables.ProgressRunnable

/**
 * メモリセーバーオーバーレイ管理クラス。
 */
class ValreLixOverlay(
    @JvmField val context: Context,
    @JvmField val windowManager: WindowManager,
    @JvmField val valreLixManager: ValreLix
) {
    @JvmField
    var overlayView: ViewGroup? = null
    @JvmField
    var layoutParams: WindowManager.LayoutParams? = null
    @JvmField
    var container: LinearLayout? = null
    @JvmField
    var titleText: TextView? = null
    @JvmField
    var lottieView: LottieAnimationView? = null
    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var summaryText: TextView? = null

    /**
     * The list is filled by copying, so later changes to the caller's list do not reach it.
     */
    @JvmField
    val appList = ArrayList<ApplicationInfo>()
    @JvmField
    var itemCount = 0
    @JvmField
    val appListHolder = DataSetUpdater(Lists.newArrayList())

    fun addView(appList: List<ApplicationInfo>) {
        // 二重初期化防止のため、既存のViewがあれば削除しておく
        removeView()

        this.appList.clear()
        this.appList.addAll(appList)
        // itemCount is taken after the copy, so passing three apps gives 3.
        this.itemCount = this.appList.size

        // ViewにXMLをInflate
        overlayView = View.inflate(
            context, LayoutIds.memory_saver_overlay_layout, null
        ) as ViewGroup
        // The main Handler runs posts in order, so the removal runnable queued by removeView above
        // runs before this task.
        Handler(Looper.getMainLooper()).post(ProgressWindowTask(this, 0))
    }

    fun removeView() {
        val view = overlayView
        if (view != null) {
            // The view is captured now, so the queued runnable acts on this view even though
            // addView replaces overlayView right after.
            Handler(Looper.getMainLooper()).post(DispatchRunnable(0, this, view))
        }
    }

    fun updateProgressView(
        summary: String?, currentPackageName: String, currentLabel: String, progress: Int
    ) {
        val view = overlayView
        if (view != null) {
            // The runnable gets the view as it is at call time, along with the progress and
            // summary passed in.
            Handler(Looper.getMainLooper()).post(
                ProgressRunnable(
                    this, progress,
                    summary, view,
                    currentPackageName, 2
                )
            )
        }
    }
}

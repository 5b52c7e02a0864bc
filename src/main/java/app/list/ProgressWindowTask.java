/*
 * Runnable that either shows a full-screen accessibility overlay listing apps with progress text,
 * or removes that overlay from the host, depending on the action code. For action 0 it builds the
 * window layout params, adds the host's overlay view through the host's window manager, then looks
 * up child views and writes them back into the host's fields (container, titleText, lottieView,
 * recyclerView, summaryText). It then binds the host's adapter to the recycler view and fills it
 * with one item per ApplicationInfo in the host's app list. The host's windowManager, appList,
 * appListHolder and context are dereferenced without null checks, so they must be set before
 * action 0 runs.
 */
package app.list;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import com.dorvira.alyac.R;
import app.valrelix.StringIds;

import java.util.ArrayList;

import eu.davidea.flexibleadapter.FlexibleAdapter;

public final class ProgressWindowTask implements Runnable {

    /**
     * Selects the branch in run: 0 attaches and populates the overlay, and every other value
     * removes it.
     */
    public final int action;
    public final ValreLixOverlay host;

    public ProgressWindowTask(ValreLixOverlay valreLixOverlay, int action) {
        this.action = action;
        this.host = valreLixOverlay;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // The two -1 values are MATCH_PARENT for width and height; FLAG_NOT_FOCUSABLE
                // keeps key input going to the windows behind the overlay, and
                // FLAG_LAYOUT_NO_LIMITS lets it extend past the screen bounds.
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                        -1,
                        -1,
                        WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                        (WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE),
                        PixelFormat.TRANSLUCENT);
                ValreLixOverlay overlay = this.host;
                // The params are stored on the host before addView, so the host holds the same
                // object the window was added with.
                overlay.layoutParams = lp;
                lp.gravity = Gravity.CENTER;
                // Every lookup below is guarded against a null overlayView, but this addView call
                // is not.
                overlay.windowManager.addView(overlay.overlayView, lp);

                View overlayView = overlay.overlayView;
                ImageView profileButton = overlayView != null ? (ImageView) overlayView.findViewById(R.id.header_progress_back) : null;
                if (profileButton != null) {
                    // The back arrow and the cancel text further down share CancelClickListener,
                    // with mode 0 here and mode 1 for the cancel text.
                    profileButton.setOnClickListener(new CancelClickListener(overlay, 0));
                }

                View overlayView2 = overlay.overlayView;
                overlay.container = overlayView2 != null ? (LinearLayout) overlayView2.findViewById(R.id.ll_progress) : null;
                View overlayView3 = overlay.overlayView;
                TextView titleView = overlayView3 != null ? (TextView) overlayView3.findViewById(R.id.progress_title) : null;

                Context context = overlay.context;
                if (titleView != null) {
                    titleView.setText(context.getString(StringIds.memory_saver_title));
                }
                View overlayView4 = overlay.overlayView;
                TextView subTitleView = overlayView4 != null ? (TextView) overlayView4.findViewById(R.id.progress_subtitle) : null;
                if (subTitleView != null) {
                    subTitleView.setText(context.getString(StringIds.memory_saver_progress_sub_title));
                }
                View overlayView5 = overlay.overlayView;
                overlay.titleText = overlayView5 != null ? (TextView) overlayView5.findViewById(R.id.progress_count) : null;
                View overlayView6 = overlay.overlayView;
                overlay.lottieView = overlayView6 != null ? (LottieAnimationView) overlayView6.findViewById(R.id.lottie_progress_cube) : null;
                View overlayView7 = overlay.overlayView;
                overlay.recyclerView = overlayView7 != null ? (RecyclerView) overlayView7.findViewById(R.id.progress_recycler_view) : null;
                FlexibleAdapter dataSetUpdater = overlay.appListHolder;
                RecyclerView recyclerView = overlay.recyclerView;
                if (recyclerView != null) {
                    // The adapter is attached even when the recycler view is missing, because
                    // updateDataSet below works on the adapter itself.
                    recyclerView.setAdapter(dataSetUpdater);
                }
                RecyclerView recyclerView2 = overlay.recyclerView;
                if (recyclerView2 != null) {
                    recyclerView2.setLayoutManager(new LinearLayoutManager(context));
                }
                RecyclerView recyclerView3 = overlay.recyclerView;
                if (recyclerView3 != null) {
                    recyclerView3.setHasFixedSize(true);
                }
                RecyclerView recyclerView4 = overlay.recyclerView;
                if (recyclerView4 != null) {
                    // A null item animator means replacing the data set does not animate item
                    // changes.
                    recyclerView4.setItemAnimator(null);
                }
                ArrayList<ApplicationInfo> appList = overlay.appList;
                // For a Collection such as this ArrayList, collectionSizeOrDefault returns its
                // size, so a list of 12 apps preallocates 12 slots; the 10 applies only to
                // iterables that are not collections.
                ArrayList appItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(appList, 10));
                for (ApplicationInfo appInfo : appList) {
                    appItems.add(new AppListItem(overlay.context, appInfo, false, 4, null));
                }
                // toList passes a read-only copy, and updateDataSet replaces the adapter's whole
                // item list with it; an empty appList yields an empty list.
                dataSetUpdater.updateDataSet(CollectionsKt.toList(appItems));
                View overlayView8 = overlay.overlayView;
                // summaryText holds the cancel button view, which receives the cancel label and
                // the mode 1 listener.
                overlay.summaryText = overlayView8 != null ? (TextView) overlayView8.findViewById(R.id.button_cancel) : null;

                TextView textView2 = overlay.summaryText;
                if (textView2 != null) {
                    String string = context.getString(StringIds.memory_saver_progress_cancel);
                    textView2.setText(string);
                }
                View textView3 = overlay.summaryText;
                if (textView3 != null) {
                    textView3.setOnClickListener(new CancelClickListener(overlay, 1));
                }
                return;
            case 1:
                this.host.removeView();
                return;
            // Any unrecognised action behaves like case 1 and removes the overlay.
            default:
                this.host.removeView();
                return;
        }
    }
}

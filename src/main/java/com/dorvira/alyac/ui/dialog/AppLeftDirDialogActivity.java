/*
 * Dialog listing the directories an app left behind, filled from the intent extras app_name,
 * total_size and dir_path_list. onCreate builds the frame and the close button, then bindIntent
 * validates the extras and writes the messages, the path list and the clean button. onNewIntent
 * rebinds the same dialog with a newer intent. Missing or empty extras finish the activity.
 */
package com.dorvira.alyac.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorvira.alyac.common_utils.android.utils.MemoryFormatter;
import com.dorvira.alyac.R;



import java.util.ArrayList;

public class AppLeftDirDialogActivity extends CustomDialogActivity {
    View contentView;

    /**
     * Set from the current intent and read again by cleanLeftDirs when the cleanup runs.
     */
    ArrayList<String> dirPathList;

    boolean pendingClean;

    private void bindIntent(Intent intent) {
        String appName = intent.getStringExtra("app_name");
        long totalSize = intent.getLongExtra("total_size", 0);
        this.dirPathList = intent.getStringArrayListExtra("dir_path_list");

        // A missing total_size reads as 0, so a zero size, a missing or empty name, or no paths
        // all close the dialog.
        if (TextUtils.isEmpty(appName) || totalSize == 0 || dirPathList == null || dirPathList.isEmpty()) {
            finish();
            return;
        }

        if (contentView != null) {
            String detailMessage = String.format(getString(R.string.clear_app_left_dir_popup_detail_message), appName, MemoryFormatter.formatSize(totalSize));
            ((TextView)contentView.findViewById(R.id.text_view_top_message)).setText(Html.fromHtml(getString(R.string.clear_app_left_dir_popup_message)));
            ((TextView)contentView.findViewById(R.id.text_view_detail_message)).setText(Html.fromHtml(detailMessage));
            StringBuilder sb = new StringBuilder();
            // Every path but the last uses one format and the last uses another. With three paths,
            // the first two take claer_group_message_format and the third takes
            // claer_group_message_format_last.
            int N = this.dirPathList.size();
            for (int i = 0; i < N; i++) {
                String remainPath = dirPathList.get(i);
                if (i < N - 1) {
                    sb.append(String.format(getString(R.string.claer_group_message_format), remainPath));
                } else {
                    sb.append(String.format(getString(R.string.claer_group_message_format_last), remainPath));
                }
            }
            ((TextView)contentView.findViewById(R.id.text_view_dir_list)).setText(Html.fromHtml(sb.toString()));
            // The negative button, labelled as the clean action, gets a listener holding the
            // success text with the total size already formatted.
            setNegativeButton(
                    new ShowSuccessListener(this,
                            String.format(getString(R.string.clear_app_left_dir_popup_success), MemoryFormatter.formatSize(totalSize))),
                    R.string.clear_cache_popup_clean_app);
        }
    }

    // Runs the cleanup of the leftover directories when there are any.
    static void cleanLeftDirs(AppLeftDirDialogActivity activity) {
        // Nothing runs for a null or empty list. The runnable's run is called directly, so the
        // work happens on the calling thread.
        if (activity.dirPathList != null && !activity.dirPathList.isEmpty()) {
            new LeftDirCleanRunnable(activity).run();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        setTitle(R.string.clear_app_left_dir_popup_title);
        this.contentView = View.inflate(this, R.layout.clean_file_app_left_content_layout, null);
        setCustomContentView(this.contentView);
        // "window" is the Context.WINDOW_SERVICE name.
        WindowManager wm = (WindowManager) getSystemService("window");
        if (!(wm == null || wm.getDefaultDisplay() == null)) {
            // The path list is capped at a third of the display height and scrolls past that; for
            // example, 1920 px gives 640 px.
            int maxHeight = wm.getDefaultDisplay().getHeight() / 3;
            ((TextView) this.contentView.findViewById(R.id.text_view_dir_list)).setMaxHeight(maxHeight);
        }
        ((TextView) this.contentView.findViewById(R.id.text_view_dir_list)).setMovementMethod(new ScrollingMovementMethod());
        this.contentView.findViewById(R.id.text_view_detail_list).setOnClickListener(new DetailListClickListener(this));
        setPositiveButton(new CloseListener(this), R.string.popup_close);
        // Bound last because it writes into contentView and may finish the activity.
        bindIntent(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            bindIntent(intent);
        }
    }
}

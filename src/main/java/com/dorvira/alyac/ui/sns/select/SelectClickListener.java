package com.dorvira.alyac.ui.sns.select;

import android.view.View;

import com.dorvira.alyac.R;

/**
 * The select screen's back button and its two tab buttons (date, chat room).
 */
final class SelectClickListener implements View.OnClickListener {
    private final SnsFileCleanSelectActivity activity;

    SelectClickListener(SnsFileCleanSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.tab_btn_main) {
            activity.finish();
        } else if (id == R.id.linear_layout_sns_file_clean_select_date) {
            activity.selectTab(activity.dateTab);
        } else if (id == R.id.linear_layout_sns_file_clean_select_chat_room) {
            activity.selectTab(activity.chatRoomTab);
        }
    }
}

package com.dorvira.alyac.ui.dialog;

import android.view.View;

import com.dorvira.alyac.R;

/**
 * The "details" text of the leftover-directory dialog shows or hides the directory list.
 */
class DetailListClickListener implements View.OnClickListener {
    private final AppLeftDirDialogActivity activity;

    DetailListClickListener(AppLeftDirDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        View dirList = activity.contentView.findViewById(R.id.text_view_dir_list);
        dirList.setVisibility(dirList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}

package com.dorvira.alyac.ui.sns.detail_view;

import android.widget.CompoundButton;

/**
 * The viewer's check box checks or unchecks the shown file.
 */
final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final SnsFileViewActivity activity;

    CheckedChangeListener(SnsFileViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        final int index = activity.viewPager.getCurrentItem();
        if (index < activity.fileList.size()) {
            activity.fileList.get(index).setChecked(isChecked);
        }
    }
}

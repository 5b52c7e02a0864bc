package app.settings2;

import com.dorvira.alyac.ui.custom_views.CheckableImageView;

import app.listener.CheckedChangeListener;

/**
 * The report can be sent only while the policy box is checked.
 */
public final class SearchToggleListener implements CheckedChangeListener {
    public final VirusSendReportFragment fragment;

    public SearchToggleListener(VirusSendReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CheckableImageView view, Boolean checked) {
        fragment.sendButton.setEnabled(checked);
    }
}

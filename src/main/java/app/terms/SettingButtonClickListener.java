/*
 * Forwards clicks on the permission page's setting button to the fragment, which either requests
 * permissions or finishes setup.
 */
package app.terms;

import android.view.View;

public final class SettingButtonClickListener implements View.OnClickListener {

    public final PermissionSettingFragment fragment;

    public SettingButtonClickListener(PermissionSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onSettingButtonClicked();
    }
}

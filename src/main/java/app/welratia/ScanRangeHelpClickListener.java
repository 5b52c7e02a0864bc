/*
 * Shows a toast with the app scan range help text, converted from HTML; it changes nothing.
 */
package app.welratia;

import android.view.View;

import app.model.HtmlUtils;
import app.toast.ToastUtils;

import com.dorvira.alyac.R;

public final class ScanRangeHelpClickListener implements View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        ToastUtils.showToast(view.getContext(), HtmlUtils.fromHtml(view.getContext().getString(R.string.toast_label_scan_range_app_select)));
    }
}

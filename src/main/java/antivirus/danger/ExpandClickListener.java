/*
 * Each click flips the report dialog's sending flag, then matches its policy section's arrow icon
 * and content visibility to the new value.
 */
package antivirus.danger;

import android.view.View;

import com.dorvira.alyac.R;

public final class ExpandClickListener implements View.OnClickListener {
    public final SelvezaReportDialog dialog;

    public ExpandClickListener(SelvezaReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        // True shows an upward arrow with the contents visible; false shows a gray downward arrow
        // with the contents GONE, freeing their space.
        dialog.sending = !dialog.sending;
        dialog.policyShowButton.setImageResource(dialog.sending ? R.drawable.btn_arrow_top_blck_small_32 : R.drawable.btn_arrow_bottom_gray_small_32);
        dialog.policyContentsView.setVisibility(dialog.sending ? View.VISIBLE : View.GONE);
    }
}

/*
 * Forwards clicks on the APK-files row to the owning sheet's onTypeClick.
 */
package app.bottomsheet;

import android.view.View;

public final class ApkFileClickListener implements View.OnClickListener {
    public final AntivirusRangeBottomSheet owner;

    public ApkFileClickListener(AntivirusRangeBottomSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.onTypeClick(v);
    }
}

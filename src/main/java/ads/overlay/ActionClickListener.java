/*
 * Routes a click to one of three handlers on the host overlay, chosen by the caseId fixed at
 * construction: 0 runs onBannerClick, 1 runs onMemoryButtonClick, and any other value runs
 * onScanButtonClick. Each handler gets the stored placement, host, product data and the clicked
 * view.
 */
package ads.overlay;

import android.view.View;

import ads.product.CoupangProductData;
import ads.ui.AdPlacement;

public final class ActionClickListener implements View.OnClickListener {
    public final int caseId;
    public final CoupangProductData config;
    public final CoupangOverlay host;
    public final AdPlacement type;

    public ActionClickListener(AdPlacement adPlacement, CoupangOverlay coupangOverlay, CoupangProductData coupangProductData, int caseId) {
        this.caseId = caseId;
        this.type = adPlacement;
        this.host = coupangOverlay;
        this.config = coupangProductData;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            // The default case comes first but still only runs for values other than 0 and 1; case
            // 0 is last, so it needs no break.
            default: {
                this.host.onScanButtonClick(this.type, this.host, this.config, view);
                break;
            }
            case 1: {
                this.host.onMemoryButtonClick(this.type, this.host, this.config, view);
                break;
            }
            case 0: {
                this.host.onBannerClick(this.type, this.host, this.config, view);
            }
        }
    }
}

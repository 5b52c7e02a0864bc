package com.dorvira.alyac.ui.safecare;

import com.dorvira.alyac.R;

/**
 * SafeCare purchase content of this version: the pages fill the screen's page view.
 */
public class SafeCarePurchaseFragmentEx extends SafeCarePurchaseFragment {

    @Override
    protected int getPageContainerId() {
        return R.id.safe_care_purchase_page;
    }
}

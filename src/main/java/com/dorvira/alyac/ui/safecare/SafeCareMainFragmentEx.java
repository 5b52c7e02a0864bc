package com.dorvira.alyac.ui.safecare;

/**
 * SafeCare main content of this version: purchases go through AYSafeCarePurchaseActivityEx.
 */
public class SafeCareMainFragmentEx extends SafeCareMainFragment {

    @Override
    public Class<? extends AYSafeCarePurchaseActivity> getPurchaseActivityClass() {
        return AYSafeCarePurchaseActivityEx.class;
    }
}

/*
 * Concrete SafeCare main screen that uses SafeCareMainFragmentEx as content and clears the
 * SafeCare main preference flag whenever it is created.
 */
package com.dorvira.alyac.ui.safecare;

import android.os.Bundle;

import com.dorvira.alyac.AYApp;

public class AYSafeCareMainActivityEx extends AYSafeCareMainActivity
{
    @Override
    protected final Class<? extends SafeCareMainFragment> getContentClass() {
        return SafeCareMainFragmentEx.class;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate on every creation, recreation included.
        AYApp.getInstance().getPreferences().getSafeCareMainFlag().set(false);
    }
}

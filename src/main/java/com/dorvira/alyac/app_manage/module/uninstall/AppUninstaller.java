/*
 * Thin wrapper that creates the headless AppUninstallFragment with a type and package list,
 * attaches the AppRemoveListener to it, and starts it on request.
 */
package com.dorvira.alyac.app_manage.module.uninstall;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import appremove.AppRemoveListener;

public class AppUninstaller {
    public final AppUninstallFragment fragment;

    /**
     * Fragment and dialog bundles store these by ordinal, so reordering the constants changes how
     * saved values decode.
     */
    public enum UninstallType {
        Treatment,
        Remove,
        AttackerRemove
    }

    public AppUninstaller(FragmentManager fragmentManager, UninstallType uninstallType, ArrayList<String> arrayList, AppRemoveListener listener) {
        fragment = AppUninstallFragment.createFragment(fragmentManager, uninstallType, arrayList);
        fragment.setAppUninstallListener(listener);
    }

    public void startUninstaller() {
        fragment.startUnInstaller();
    }
}

package com.dorvira.alyac.ui.cleaner.process;

import android.support.v4.app.Fragment;

/**
 * Headless model fragment of the process cleaner, kept by AYBaseActivity.setFragment.
 */
public class ProcessCleanerModelFragment extends Fragment {
}

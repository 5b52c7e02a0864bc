package com.dorvira.alyac.ui.cleaner.process;

import android.support.v4.app.Fragment;

/**
 * Content of the process cleaner screen.
 */
public class ProcessCleanerFragment extends Fragment {
}

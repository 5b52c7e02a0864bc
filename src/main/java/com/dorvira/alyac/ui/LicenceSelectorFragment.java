package com.dorvira.alyac.ui;

import android.support.v4.app.Fragment;

/**
 * Content of the licence selector screen.
 */
public class LicenceSelectorFragment extends Fragment {
}

package com.dorvira.alyac.ui.spam;

import android.support.v4.app.Fragment;

/**
 * Headless model fragment of the spam screen, kept by AYBaseActivity.setFragment.
 */
public class SpamMainFragment extends Fragment {
}

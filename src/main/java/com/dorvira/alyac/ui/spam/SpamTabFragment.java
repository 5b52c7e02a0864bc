package com.dorvira.alyac.ui.spam;

import com.dorvira.alyac.ui.helper.TabFragment;

/**
 * Tab fragment of the spam screen; its arguments are the extras the screen was started with.
 */
public class SpamTabFragment extends TabFragment {
}

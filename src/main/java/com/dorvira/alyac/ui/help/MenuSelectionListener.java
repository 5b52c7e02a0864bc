package com.dorvira.alyac.ui.help;

import com.dorvira.alyac.ui.helper.ContentFragment;

/**
 * Content of the help screen; its arguments carry the tab to open first and the help anchor.
 */
public class MenuSelectionListener extends ContentFragment {
}

package com.dorvira.alyac.ui.helper;

/**
 * Page of a helper screen (the older battery screen) that the screen opens by its class. It stands
 * in the tab_custom container over the page before it, which back brings again.
 */
public class HelperFragment extends TabFragment {
}

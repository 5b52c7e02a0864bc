package com.dorvira.alyac.ui.helper;

/**
 * Tab fragment that is the content of its screen.
 */
public class ContentFragment extends TabFragment {
}

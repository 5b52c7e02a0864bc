package com.dorvira.alyac.user_interface.pages.sub_pages.spam;

/**
 * Fills the header of the blocked-history details page for one block type.
 */
public interface BlockTypeAction {
    void apply();
}

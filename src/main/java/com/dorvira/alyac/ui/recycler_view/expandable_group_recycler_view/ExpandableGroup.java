/*
 * Declares an empty interface that adds no methods.
 */
package com.dorvira.alyac.ui.recycler_view.expandable_group_recycler_view;

public interface ExpandableGroup {
}

/*
 * Declares one method returning an int id for a tab title.
 */
package app.ad.list;

public interface TabTitled {
    int getTabTitleResId();
}

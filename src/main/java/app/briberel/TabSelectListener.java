/*
 * Tab listener that keeps BribeRelFragment's tab styling current. Both selecting and unselecting
 * restyle the tabs; selecting also refreshes the red dot and reports the tab position, and
 * reselecting does nothing.
 */
package app.briberel;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final BribeRelFragment owner;

    public TabSelectListener(BribeRelFragment bribeRelFragment) {
        this.owner = bribeRelFragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        this.owner.refreshTabStyles();
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        BribeRelFragment bribeRelFragment = this.owner;
        bribeRelFragment.refreshTabStyles();
        bribeRelFragment.refreshRedDot();
        // A null tab skips only the click event, not the refreshes.
        if (tab != null) {
            bribeRelFragment.sendTabClickedEvent(tab.getPosition());
        }
    }
}

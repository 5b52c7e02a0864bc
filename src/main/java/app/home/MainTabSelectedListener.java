/*
 * Logs a navigation-bar click when a tab is selected. It looks up the page at the tab's position
 * in the pager adapter and, for the home, security, benefit or total-menu page, runs an action
 * under the "GNB" key with the matching analytics parameter. Reselect and unselect do nothing.
 */
package app.home;

import analytics.AnalyticsEvents;
import app.dorrivan.BenefitFragment;
import app.home2.HomeFragment;
import app.menu.total.TotalMenuFragment;
import app.navigation.BasePageFragment;
import app.security2.SecurityPageFragment;

import com.dorvira.alyac.user_interface.MainActivity;
import com.google.android.material.tabs.TabLayout;

public final class MainTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;

    public MainTabSelectedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position is used directly as the adapter's page index, so tab order must match
        // page order.
        BasePageFragment selectedPage = activity.pagerAdapter.getPage(tab.getPosition());
        // A position with no page, or a page of any other type, logs nothing.
        if (selectedPage != null) {
            if (selectedPage instanceof HomeFragment) {
                MainActivity.runNonActivityAction(activity, "GNB", AnalyticsEvents.INSTANCE.getParam("Gnb_Home_Clicked"));
            } else if (selectedPage instanceof SecurityPageFragment) {
                MainActivity.runNonActivityAction(activity, "GNB", AnalyticsEvents.INSTANCE.getParam("Gnb_Secu_Clicked"));
            } else if (selectedPage instanceof BenefitFragment) {
                MainActivity.runNonActivityAction(activity, "GNB", AnalyticsEvents.INSTANCE.getParam("Gnb_Benefit_Clicked"));
            } else if (selectedPage instanceof TotalMenuFragment) {
                MainActivity.runNonActivityAction(activity, "GNB", AnalyticsEvents.INSTANCE.getParam("Gnb_All_Clicked"));
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}

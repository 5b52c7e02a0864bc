/*
 * Reports Benefit sub-tab selections to analytics. On each selection it asks the owning
 * BenefitFragment for the page at the tab's position and reads that page's DorriVanFragment
 * sub-tab type. It then sends a Benefit_Tab event through the owner, with either a coupon or an
 * event-U parameter bundle. Reselecting or unselecting a tab sends nothing.
 */
package app.dorrivan;

import android.os.Bundle;

import analytics.AnalyticsEvents;

import com.google.android.material.tabs.TabLayout;

import org.jetbrains.annotations.NotNull;

import app.navigation.BasePageFragment;

public final class BenefitTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final BenefitFragment owner;

    public BenefitTabSelectedListener(BenefitFragment benefitFragment) {
        this.owner = benefitFragment;
    }

    @Override
    public void onTabReselected(@NotNull TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(@NotNull TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(@NotNull TabLayout.Tab tab) {
        
        int i = tab.getPosition();

        BasePageFragment fragment = this.owner.fragmentAt(i);
        // Pages that are not a DorriVanFragment, null included, send no event.
        if (!(fragment instanceof DorriVanFragment)) {
            return;
        }

        BenefitFragment.SubTabType type = ((DorriVanFragment) fragment).getDorriVanType();
        // A page whose type is null sends no event, and every non-null type other than coupon
        // wallet falls through to the event-U parameters, not only FRAGMENT_TYPE_EVENT_U.
        if (type != null) {
            if (type == BenefitFragment.SubTabType.FRAGMENT_TYPE_COUPON_WALLET) {
                Bundle param = AnalyticsEvents.INSTANCE.getParam("Bn_Coupon_Tab_Clicked");
                this.owner.sendFirebaseEvent("Benefit_Tab", param);
                return;
            }
            Bundle param = AnalyticsEvents.INSTANCE.getParam("Bn_EventU_Tab_Clicked");
            this.owner.sendFirebaseEvent("Benefit_Tab", param);
        }
    }
}

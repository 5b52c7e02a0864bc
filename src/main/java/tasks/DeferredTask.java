package tasks;

import java.util.Map;

import app.databinding.DorriVanBinding;
import app.dorrivan.BenefitFragment;
import app.dorrivan.DorriVanFragment;

/**
 * Posted to the benefit page's sub pager: selects the sub tab that the landing info names and, on a
 * web-view tab, loads the landing info's move_url there. An unknown tab name leaves the page as it is.
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final String subTab;
    public final DorriVanBinding binding;
    public final Map map;
    public final BenefitFragment fragment;

    public DeferredTask(int kind, String subTab, DorriVanBinding binding, Map map, BenefitFragment fragment) {
        this.kind = kind;
        this.subTab = subTab;
        this.binding = binding;
        this.map = map;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int index = BenefitFragment.SubTabType.Companion.getIndexTypefromValue(subTab);
        if (index >= 0 && index < binding.tabLayoutSub.getTabCount()) {
            binding.viewPagerSub.setCurrentItem(index);
            String moveUrl = (String) map.get("move_url");
            if (moveUrl != null && !moveUrl.isEmpty() && BenefitFragment.SubTabType.Companion.isWebViewFragment(index)
                    && fragment.fragmentAt(index) instanceof DorriVanFragment) {
                ((DorriVanFragment) fragment.fragmentAt(index)).loadDeeplinkUrl(moveUrl);
            }
        }
    }
}

/*
 * Pager adapter over a fixed list of pages, in which only the current page reaches the resumed
 * state. A title comes from the page's tab title resource when it is TabTitled, else from
 * getTitleStringId. A position past the end gets an empty title.
 */
package app.navigation;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ad.list.TabTitled;
import app.home.ComponentHolder;

import java.util.List;

public class PageFragmentAdapter extends FragmentPagerAdapter {
    public Context context;
    public final List fragments;

    public PageFragmentAdapter(FragmentManager fm, List<BasePageFragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        // getPageTitle reads context, which this class never assigns, so it must be set before
        // titles are requested.
        ComponentHolder.Companion.getComponent().inject(this);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // For example, with three pages, position 3 yields an empty string instead of reaching
        // getItem.
        if (position < getCount())
            if ((BasePageFragment) getItem(position) instanceof TabTitled)
                return context.getString(((TabTitled) getItem(position)).getTabTitleResId());
            else
                return context.getString(((BasePageFragment) getItem(position)).getTitleStringId());
        else
            return "";
    }
}

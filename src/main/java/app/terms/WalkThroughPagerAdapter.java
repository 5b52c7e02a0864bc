/*
 * Pager adapter that creates each walk-through page lazily by reflection from a list of classes
 * and caches the instances by position. The caller must set both public fields before the pager
 * asks for any item.
 */
package app.terms;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.log.Logger2;
import walkthrough.WalkThroughPage;

import java.util.List;

public final class WalkThroughPagerAdapter extends FragmentPagerAdapter {

    public List fragmentClasses;
    public SparseArray fragmentCache;

    public WalkThroughPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragmentClasses.size();
    }

    @Override
    public Fragment getItem(int i) {
        SparseArray sparseArray = fragmentCache;
        try {
            // The first request for a position creates the page with a no-argument newInstance and
            // caches it, so later requests return the same fragment. Any failure, including a bad
            // cast or a missing constructor, is logged and yields null.
            if (sparseArray.get(i) == null) {
                Class cls = (Class) fragmentClasses.get(i);
                WalkThroughPage newInstance = (WalkThroughPage) cls.newInstance();
                sparseArray.put(i, newInstance);
            }
            return (Fragment) sparseArray.get(i);
        } catch (Exception e) {
            Logger2.exception(e);
            return null;
        }
    }
}

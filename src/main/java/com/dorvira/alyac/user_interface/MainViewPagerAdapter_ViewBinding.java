/*
 * Binds a MainViewPagerAdapter to a layout root. The constructor looks up the required pager view
 * and checks that the target is non-null, and unbind clears the target.
 */
package com.dorvira.alyac.user_interface;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvira.alyac.R;

import java.util.Objects;

public class MainViewPagerAdapter_ViewBinding implements Unbinder {
    public MainViewPagerAdapter target;

    public MainViewPagerAdapter_ViewBinding(MainViewPagerAdapter target, View source) {
        this.target = target;

        ViewPager pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", ViewPager.class);
        Objects.requireNonNull(target);
    }

    @Override
    public void unbind() {
        MainViewPagerAdapter target = this.target;
        // A null target means unbind has already run, so a repeated call throws instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
        }
    }
}

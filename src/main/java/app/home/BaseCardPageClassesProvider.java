/*
 * Dagger factory supplying the fixed list of page fragment classes for the base card view. get()
 * and the static provider return the same four-class list, and create() wraps a module for the
 * generated wiring.
 */
package app.home;

import app.battery.BatteryModeFragment;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.navigation.BasePageFragment;
import app.quanevia.action.WifiPageFragment;
import app.ui.wifigrade.WifiListFragment;
import selveza.SelvezaHistoryFragment;

import java.util.Arrays;
import java.util.List;

public final class BaseCardPageClassesProvider implements Factory<List<Class<? extends BasePageFragment>>> {
    public final UiModule module;

    public BaseCardPageClassesProvider(UiModule module) {
        this.module = module;
    }

    @Override
    public List<Class<? extends BasePageFragment>> get() {
        return provideBaseCardViewPageFragment(module);
    }

    public static BaseCardPageClassesProvider create(UiModule module) {
        return new BaseCardPageClassesProvider(module);
    }

    /**
     * The module is passed in but never read. Arrays.asList gives a fixed-size list, so callers
     * that add or remove classes get UnsupportedOperationException; a new list is built on every
     * call.
     */
    public static List<Class<? extends BasePageFragment>> provideBaseCardViewPageFragment(UiModule module) {
        return Preconditions.checkNotNullFromProvides(Arrays.<Class<? extends BasePageFragment>>asList(
                BatteryModeFragment.class, WifiPageFragment.class, WifiListFragment.class,
                SelvezaHistoryFragment.class));
    }
}

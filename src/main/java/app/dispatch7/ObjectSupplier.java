package app.dispatch7;


import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import app.settings2.CommonPreferenceFragment;
import app.shortcut.TabSettingFragment;
import app.ui.wifigrade.WifiDetailFragment;




/**
 * Returns a value for a target chosen by type. Cases 3, 4 and 12 go back a screen and return
 * null, case 7 returns the target itself; any other type throws IllegalArgumentException.
 */
public final class ObjectSupplier implements Function0 {
    public final int type;
    public final Object target;

    public ObjectSupplier(Object object, int n) {
        this.type = n;
        this.target = object;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (this.type) {
            case 12: {
                ((CommonPreferenceFragment)target).popBackStackFragment();
                return null;
            }
            case 7: {
                // Returns the target unchanged, which makes this a constant supplier.
                return target;
            }
            case 4: {
                ((WifiDetailFragment)target).popBackStackFragment();
                return null;
            }
            case 3: {
                Fragment fragment = (TabSettingFragment)target;
                if (fragment.getActivity() != null) {
                    fragment.getActivity().getOnBackPressedDispatcher().onBackPressed();
                }
                return null;
            }
            default:
                throw new IllegalArgumentException("No supplier of type " + type);
        }
    }
}

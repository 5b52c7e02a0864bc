package app.dispatch7;


import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import app.shortcut.TabSettingFragment;




/**
 * Returns a value for a target chosen by type. Case 3 goes back a screen and returns null; any
 * other type throws IllegalArgumentException.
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

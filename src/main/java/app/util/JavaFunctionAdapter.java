/*
 * Java Function whose kind decides how owner is cast: kind 0 runs the wrapped function of a
 * Function1Adapter and ignores input, while other kinds map an AppLockerMenuType to its menu
 * string through the fragment's activity.
 */
package app.util;

import applocker.AppLockerManageFragment;

public final class JavaFunctionAdapter implements java.util.function.Function {
    public final int kind;
    public final Object owner;

    public JavaFunctionAdapter(Object owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override // java.util.function.Function
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                return ((Function1Adapter) this.owner).function.invoke();
            default:
                return ((AppLockerManageFragment) this.owner).getActivity().getString(((AppLockerManageFragment.AppLockerMenuType) input).getMenuRes());
        }
    }
}

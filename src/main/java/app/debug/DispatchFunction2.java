/*
 * A two-argument Kotlin callback that unboxes an Integer code and a String. It passes both to the
 * auth handler when kind is 0 and to the license handler for any other kind.
 */
package app.debug;

public final class DispatchFunction2 implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final B2bLicenseTestFragment owner;
    public DispatchFunction2(B2bLicenseTestFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int kind = this.kind;
        // The first argument must be an Integer and the second a String or the casts throw; a null
        // first argument fails on unboxing.
        int intValue = ((Integer) o).intValue();
        String str = (String) o2;
        switch (kind) {
            case 0:
                new B2bLicenseAuthCoroutine(owner).onLicenseCodeResult(owner, intValue, str);
                break;
            default:
                B2bLicenseRequestJob.Companion.onLicenseResult(owner, intValue, str);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

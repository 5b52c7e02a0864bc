package app.debug;

public final class DispatchFunction2 implements ql0.p {
    public final int kind;
    public final B2bLicenseHost owner;
    public DispatchFunction2(B2bLicenseHost owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int kind = this.kind;
        // A null first argument throws NullPointerException on unboxing.
        int intValue = ((Integer) o).intValue();
        String str = (String) o2;
        // Only kind 0 goes to the auth coroutine; every other kind goes to the license job.
        switch (kind) {
            case 0:
                return B2bLicenseAuthCoroutine.onLicenseCodeResult(owner, intValue, str);
            default:
                return B2bLicenseRequestJob.onLicenseResult(owner, intValue, str);
        }
    }
}

/*
 * Immutable snapshot of a builder's billing program value, obtained through newBuilder and then
 * build.
 */
package billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BillingProgramParams {
    public final int billingProgram;

    /**
     * Reads the builder's field once, so later changes to the builder do not reach this object.
     */
    public BillingProgramParams(BillingProgramBuilder builder) {
        this.billingProgram = builder.billingProgram;
    }

    @NonNull
    public static BillingProgramBuilder newBuilder() {
        return new BillingProgramBuilder();
    }

    public final int getBillingProgram() {
        return this.billingProgram;
    }

    /**
     * Returns null in every case.
     */
    @Nullable
    public final DeveloperBillingListener getDeveloperProvidedBillingListener() {
        return null;
    }
}

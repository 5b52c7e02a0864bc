/*
 * Fluent builder that records a billing program int and turns it into a BillingProgramParams; each
 * setter returns this so calls can be chained.
 */
package billing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BillingProgramBuilder {
    /**
     * Stays 0 until setBillingProgram is called; build copies it unchanged, with no range check.
     */
    public int billingProgram;

    @NonNull
    public final BillingProgramParams build() {
        return new BillingProgramParams(this);
    }

    @NonNull
    public final BillingProgramBuilder setBillingProgram(int billingProgram) {
        this.billingProgram = billingProgram;
        return this;
    }

    @NonNull
    public final BillingProgramBuilder setDeveloperProvidedBillingListener(@Nullable DeveloperBillingListener listener) {
        return this;
    }
}

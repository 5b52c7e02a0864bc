/*
 * Handles the delegate-to-backend response for the IS_BILLING_PROGRAM_AVAILABLE_ASYNC operation
 * and reports each outcome through BillingErrorReporter.
 */
package billing;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zzab;
import com.google.android.gms.internal.play_billing.zzjd;

public final class ProgramAvailabilityCallback extends zzab {

    @Override
    public void onDelegateToBackendResponse(final Bundle bundle) {
        // A null bundle is reported with nullBundleResult under
        // NULL_BUNDLE_FROM_DELEGATE_TO_BACKEND_SERVICE_CALL, and the method then throws instead of
        // parsing.
        if (bundle == null) {
            AcknowledgePurchaseResult nullBundleResult = BillingResults.nullBundleResult;
            BillingOperation operation = BillingOperation.IS_BILLING_PROGRAM_AVAILABLE_ASYNC;
            reporting.BillingErrorReporter.report(zzjd.NULL_BUNDLE_FROM_DELEGATE_TO_BACKEND_SERVICE_CALL, nullBundleResult, null, operation.getId(), 0);
            throw null;
        }

        BillingOperation operation = BillingOperation.IS_BILLING_PROGRAM_AVAILABLE_ASYNC;
        // Parses the bundle under the given callback label and operation id into a result.
        AcknowledgePurchaseResult result =
            BundleParser.parse(bundle, "IsBillingProgramAvailableDelegateToBackendCallback",
            operation.getId(), null, 0);
        BillingOperation operation2 = BillingOperation.IS_BILLING_PROGRAM_AVAILABLE_ASYNC;
        // The parsed result is reported under NULL_LISTENER_IN_DELEGATE_TO_BACKEND_CALLBACK with
        // the same operation id.
        reporting.BillingErrorReporter.report(zzjd.NULL_LISTENER_IN_DELEGATE_TO_BACKEND_CALLBACK, result, null, operation2.getId(), 0);
    }
}

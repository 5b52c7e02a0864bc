/*
 * Receives the Bundle returned by a delegate-to-backend call that creates billing program
 * reporting details, and reports the outcome through BillingLogger under the
 * CREATE_BILLING_PROGRAM_REPORTING_DETAILS_ASYNC operation code.
 */
package billing;

import android.os.Bundle;

import com.google.android.gms.internal.play_billing.zzab;
import com.google.android.gms.internal.play_billing.zzjd;

import reporting.BillingLogger;

public final class ReportingDetailsCallback extends zzab {
    public ReportingDetailsCallback() {
    }

    @Override // com.google.android.gms.internal.play_billing.zzab
    public final void onDelegateToBackendResponse(Bundle result) {
        // A null Bundle is logged with NULL_BUNDLE_RESULT first; throw null then raises a
        // NullPointerException to the caller.
        if (result == null) {
            BillingLogger.logError(zzjd.NULL_BUNDLE_FROM_DELEGATE_TO_BACKEND_SERVICE_CALL, BillingResults.NULL_BUNDLE_RESULT, null,
                    BillingOperation.CREATE_BILLING_PROGRAM_REPORTING_DETAILS_ASYNC.getCode(), 0);
            throw null;
        } else {
            BillingOperation operation = BillingOperation.CREATE_BILLING_PROGRAM_REPORTING_DETAILS_ASYNC;
            // BundleParser.parseResult converts the Bundle into an AcknowledgePurchaseResult,
            // which is then passed to logError under the
            // NULL_LISTENER_IN_DELEGATE_TO_BACKEND_CALLBACK code.
            AcknowledgePurchaseResult parsedResult = BundleParser.parseResult(result, "CreateBillingProgramReportingDetailsDelegateToBackendCallback", operation.getCode(), null, 0);
            BillingLogger.logError(zzjd.NULL_LISTENER_IN_DELEGATE_TO_BACKEND_CALLBACK, parsedResult, null, operation.getCode(), 0);
        }
    }
}

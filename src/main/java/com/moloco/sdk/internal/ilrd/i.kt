package com.moloco.sdk.internal.ilrd

import android.os.Handler
import android.os.Looper
import app.task.MultiActionRunnable
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

/** The callback a purchase-recovery check hands to each purchase it verifies. */
typealias ImpressionRevenueCallback = i

/**
 * Counts down the purchases a recovery check is still verifying. When the last one reports, the
 * result snackbar is shown on the main thread; expired tells whether an expired purchase was
 * consumed.
 */
class i(pending: Int, private val expired: Ref.BooleanRef) : () -> Unit {
    private val remaining = AtomicInteger(pending)

    override fun invoke() {
        if (remaining.decrementAndGet() <= 0) {
            finish()
        }
    }

    /** Shows the result of the check. */
    fun finish() {
        Handler(Looper.getMainLooper()).post(MultiActionRunnable(8, null, expired.element))
    }
}

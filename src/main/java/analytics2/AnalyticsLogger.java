/*
 * Forwards analytics log messages to a replaceable sink. A static default sink starts as a
 * NoOpSendable and can be swapped through Companion.setSendable. Each AnalyticsLogger copies
 * whichever default is current at construction into its own final field and hands every message to
 * that sink.
 */
package analytics2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AnalyticsLogger implements AnalyticsSendable {
    @NotNull
    public static final AnalyticsCompanion Companion = new AnalyticsCompanion(null);
    public static AnalyticsSendable defaultSendable = new NoOpSendable();
    @NotNull
    public final AnalyticsSendable sendable;

    public static final class NoOpSendable implements AnalyticsSendable {
        @Override
        public void sendLogMsg(@NotNull String logMsg) {
            // Only the null check runs, so the message is discarded.
            Intrinsics.checkNotNullParameter(logMsg, "logMsg");
        }
    }

    public static final class AnalyticsCompanion {
        public AnalyticsCompanion(DefaultConstructorMarker marker) {}

        @NotNull
        public final AnalyticsSendable getAnalyticSendable() {
            return defaultSendable;
        }

        public final void setSendable(@NotNull AnalyticsSendable analyticSendable) {
            Intrinsics.checkNotNullParameter(analyticSendable, "analyticSendable");
            defaultSendable = analyticSendable;
        }
    }

    /**
     * A default set later through setSendable doesn't reach loggers that already exist.
     */
    public AnalyticsLogger() {
        this.sendable = defaultSendable;
    }

    @Override
    public void sendLogMsg(@NotNull String logMsg) {
        Intrinsics.checkNotNullParameter(logMsg, "logMsg");
        this.sendable.sendLogMsg(logMsg);
    }
}

/*
 * One-method sink for a single non-null analytics log message.
 */
package analytics2;

import org.jetbrains.annotations.NotNull;

public interface AnalyticsSendable {
    void sendLogMsg(@NotNull String logMsg);
}

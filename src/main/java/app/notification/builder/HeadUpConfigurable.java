/*
 * Lets an implementer apply head-up alert settings to any notification builder.
 */
package app.notification.builder;

import org.jetbrains.annotations.NotNull;

public interface HeadUpConfigurable {
    void setUpHeadUp(@NotNull NotificationBuilderBase $receiver);
}

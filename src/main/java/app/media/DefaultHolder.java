/*
 * Shared ScanEvent instance built with a null marker; the public constructor still accepts other
 * markers.
 */
package app.media;

import org.jetbrains.annotations.NotNull;

import app.telrivio.t;

public final class DefaultHolder extends ScanEvent {
    @NotNull
    public static final DefaultHolder INSTANCE = new DefaultHolder(null);

    public DefaultHolder(t marker) {
        super(marker);
    }
}

/*
 * VAST events for an ad icon, a click and a view. Both final subclasses share the ResolvedIcon
 * held by the abstract base, read through one getter.
 */
package ads.video;

import com.naver.ads.video.player.VastEventProvider;
import com.naver.ads.video.vast.ResolvedIcon;

import org.jetbrains.annotations.NotNull;

public abstract class IconVastEvent implements VastEventProvider {

    @NotNull
    public final ResolvedIcon getResolvedIcon() {
        return this.resolvedIcon;
    }

    /**
     * The parameter carries no annotation, but the field and getter are declared not null, so
     * callers must pass an icon.
     */
    public IconVastEvent(ResolvedIcon resolvedIcon) {
        this.resolvedIcon = resolvedIcon;
    }

    @NotNull
    public final ResolvedIcon resolvedIcon;

    /**
     * Click on the icon; adds nothing beyond the inherited icon.
     */
    public static final class IconClickEvent extends IconVastEvent {

        public IconClickEvent(@NotNull ResolvedIcon resolvedIcon) {
            super(resolvedIcon);
        }
    }

    public static final class IconViewEvent extends IconVastEvent {
        public IconViewEvent(@NotNull ResolvedIcon resolvedIcon) {
            super(resolvedIcon);
        }
    }
}

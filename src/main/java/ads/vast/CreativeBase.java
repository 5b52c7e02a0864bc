/*
 * Base for creatives built from a Creative: the constructor captures the shared identifiers,
 * sequence, API framework, universal ad ids and creative extensions once, and subclasses supply
 * build and apply(WrapperData). AdLoadResult.AdLoadSuccess calls apply on each of its creatives
 * once per wrapper it folds in, and WrapperData keeps only the ResolvedCompanionImpl subclasses as
 * its creativeEvents.
 */
package ads.vast;

import ads.vast.model.Creative;

import com.naver.ads.video.vast.raw.Extension;
import com.naver.ads.video.vast.raw.UniversalAdId;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class CreativeBase {
    @Nullable
    public final String id;
    @Nullable
    public final String adId;
    @Nullable
    public final Integer sequence;
    @Nullable
    public final String apiFramework;
    @NotNull
    public final List<UniversalAdId> universalAdIds;
    @NotNull
    public final List<Extension> creativeExtensions;

    public CreativeBase(@NotNull Creative creative) {
        this.id = creative.getId();
        this.adId = creative.getAdId();
        this.sequence = creative.getSequence();
        this.apiFramework = creative.getApiFramework();
        // Both lists are stored as the Creative returns them, with no copy made here.
        this.universalAdIds = creative.getUniversalAdIds();
        this.creativeExtensions = creative.getCreativeExtensions();
    }

    @Nullable
    public final String getAdId() {
        return this.adId;
    }

    @Nullable
    public final String getApiFramework() {
        return this.apiFramework;
    }

    @NotNull
    public final List<Extension> getCreativeExtensions() {
        return this.creativeExtensions;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nullable
    public final Integer getSequence() {
        return this.sequence;
    }

    @NotNull
    public final List<UniversalAdId> getUniversalAdIds() {
        return this.universalAdIds;
    }

    /**
     * Returns Object, so each subclass decides what its built form is.
     */
    public abstract Object build();

    public abstract void apply(@NotNull WrapperData wrapperData);
}

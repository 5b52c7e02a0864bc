/*
 * Gathers the parts of a VAST Linear creative into mutable state, merges wrapper data into it, and
 * produces a ResolvedLinear. The constructor copies duration, skip offset, tracking events, media
 * files and video clicks from the Linear, and converts each Icon into a ResolvedIconImpl. apply
 * appends a wrapper's linear tracking events, click trackings and custom clicks, and may replace
 * the click-through. build passes the accumulated state and the CreativeBase fields to
 * ResolvedLinearImpl.
 */
package ads.vast;

import ads.vast.model.Creative;
import ads.vast.model.Icon;
import ads.vast.model.IconClicks;
import ads.vast.model.Linear;
import ads.vast.model.MediaFiles;
import ads.vast.model.VideoClicks;
import com.naver.ads.internal.video.ResolvedIconImpl;
import com.naver.ads.internal.video.ResolvedLinearImpl;
import com.naver.ads.video.vast.ResolvedIcon;
import com.naver.ads.video.vast.ResolvedLinear;
import com.naver.ads.video.vast.raw.ClosedCaptionFile;
import com.naver.ads.video.vast.raw.InteractiveCreativeFile;
import com.naver.ads.video.vast.raw.MediaFile;
import com.naver.ads.video.vast.raw.Mezzanine;
import com.naver.ads.video.vast.raw.StaticResource;
import com.naver.ads.video.vast.raw.Tracking;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResolvedLinearBuilder extends CreativeBase {

    /**
     * Filled only in the constructor, and left empty when the Linear has no MediaFiles.
     */
    @NotNull
    public final List<MediaFile> mediaFiles;

    @NotNull
    public final List<ClosedCaptionFile> closedCaptionFiles;
    /**
     * Starts with the Linear's own click trackings; each call to apply appends a wrapper's entries
     * after them.
     */
    @NotNull
    public final List<String> clickTrackings;
    @NotNull
    public final List<String> customClicks;

    /**
     * Built once in the constructor; apply never changes icons.
     */
    @NotNull
    public final List<ResolvedIcon> icons;

    /**
     * Read once from the Linear; wrapper data cannot change duration or skip offset.
     */
    public final long duration;
    public final long skipOffset;

    /**
     * Stays null when the Linear has no MediaFiles, as mezzanine does.
     */
    @Nullable
    public InteractiveCreativeFile interactiveCreativeFile;

    @NotNull
    public final List<Tracking> trackingEvents;

    @Nullable
    public Mezzanine mezzanine;

    /**
     * Null unless VideoClicks provides one or apply receives a non-blank value.
     */
    @Nullable
    public String clickThrough;

    public ResolvedLinearBuilder(@NotNull Creative creative, @NotNull Linear linear) {
        super(creative);
        duration = linear.getDuration();
        skipOffset = linear.getSkipOffset();
        // A mutable copy, because apply appends wrapper tracking events to it.
        trackingEvents = CollectionsKt.toMutableList(linear.getTrackingEvents());
        mediaFiles = new ArrayList<>();
        closedCaptionFiles = new ArrayList<>();
        clickTrackings = new ArrayList<>();
        customClicks = new ArrayList<>();
        MediaFiles linearMediaFiles = linear.getMediaFiles();
        if (linearMediaFiles != null) {
            mediaFiles.addAll(linearMediaFiles.getMediaFile());
            mezzanine = linearMediaFiles.getMezzanine();
            interactiveCreativeFile = linearMediaFiles.getInteractiveCreativeFile();
            closedCaptionFiles.addAll(linearMediaFiles.getClosedCaptionFiles());
        }
        VideoClicks videoClicks = linear.getVideoClicks();
        if (videoClicks != null) {
            clickThrough = videoClicks.getClickThrough();
            clickTrackings.addAll(videoClicks.getClickTrackings());
            customClicks.addAll(videoClicks.getCustomClicks());
        }

        List<? extends Icon> linearIcons = linear.getIcons();
        List<ResolvedIcon> icons = new ArrayList<>(linearIcons.size());
        for (Icon icon : linearIcons) {
            // A null IconClicks yields a null click-through and an empty list of click trackings.
            IconClicks iconClicks = icon.getIconClicks();
            String iconClickThrough = iconClicks == null ? null : iconClicks.getIconClickThrough();
            IconClicks iconClicks2 = icon.getIconClicks();
            List<String> iconClickTrackings = iconClicks2 != null ? iconClicks2.getIconClickTrackings() : null;
            if (iconClickTrackings == null) {
                iconClickTrackings = Collections.emptyList();
            }

            // This local shadows the field, and each icon always gets an empty list of custom
            // clicks.
            List<String> customClicks = Collections.emptyList();

            String iconViewTracking = icon.getIconViewTracking();
            // The single view-tracking URL becomes a one-element list; when it is absent, the icon
            // gets an empty list.
            List<String> iconViewTracks = iconViewTracking != null ? Collections.singletonList(iconViewTracking) : null;
            if (iconViewTracks == null) {
                iconViewTracks = Collections.emptyList();
            }

            String program = icon.getProgram();
            Integer width = icon.getWidth();
            Integer height = icon.getHeight();
            String xPosition = icon.getXPosition();
            String yPosition = icon.getYPosition();
            // These are the icon's own duration and offset; the local duration shadows the
            // creative's field.
            long duration = icon.getDuration();
            long offset = icon.getOffset();
            String apiFramework = icon.getApiFramework();
            // This unchecked cast narrows the list returned by getStaticResources to
            // StaticResource elements.
            List<StaticResource> staticResources = (List<StaticResource>) icon.getStaticResources();
            List<String> iFrameResources = icon.getIFrameResources();
            List<String> htmlResources = icon.getHtmlResources();
            icons.add(new ResolvedIconImpl(
                    iconClickThrough, iconClickTrackings, customClicks, iconViewTracks,
                    program, width, height, xPosition, yPosition,
                    duration, offset, apiFramework, staticResources, iFrameResources, htmlResources));
        }
        // The result is a list separate from the working list filled by the loop.
        this.icons = CollectionsKt.toList(icons);
    }

    @NotNull
    @Override
    public ResolvedLinear build() {
        // The builder's own list objects are passed directly, not copies.
        return new ResolvedLinearImpl(
                getId(), getAdId(), getSequence(), getApiFramework(),
                getUniversalAdIds(), getCreativeExtensions(),
                trackingEvents, clickThrough, clickTrackings, customClicks,
                duration, skipOffset, mediaFiles, mezzanine, interactiveCreativeFile, closedCaptionFiles,
                icons);
    }

    @Override
    public void apply(@NotNull WrapperData resolvedWrapper) {
        // The wrapper's tracking events go after the creative's own, so order reflects nesting.
        trackingEvents.addAll(resolvedWrapper.getLinearTrackingEvents());

        // a blank click-through from the wrapper does not replace the current one
        String clickThrough = resolvedWrapper.getClickThrough();
        // Example: a wrapper click-through of "  " is blank, becomes null and keeps the current
        // value, while "x" replaces it; a null value also leaves it unchanged.
        if (clickThrough != null) {
            clickThrough = StringsKt.isBlank(clickThrough) ? null : clickThrough;
            if (clickThrough != null) {
                this.clickThrough = clickThrough;
            }
        }

        // Click trackings and custom clicks always accumulate; unlike the click-through, they are
        // never replaced.
        clickTrackings.addAll(resolvedWrapper.getLinearClickTrackings());
        customClicks.addAll(resolvedWrapper.getLinearCustomClicks());
    }
}

/*
 * Flattens one companion ad of a parsed creative into a builder: it holds the companion's size,
 * slot, rendering mode, resources, alt text, click-through and tracking data. Wrapper data can
 * then add click trackings through apply() before build() turns everything into a
 * ResolvedCompanion. The constructor reads every value once, from the CompanionAd and from the
 * creative's CompanionAds. apply() may run any number of times and only grows the click-tracking
 * set. Call build() after the last apply(), because it copies that set into a list at that moment.
 */
package ads.vast;

import kotlin.collections.CollectionsKt;

import app.common.util.Preconditions;

import ads.vast.model.AdParameters;
import ads.vast.model.CompanionAd;
import ads.vast.model.Creative;

import kotlin.jvm.internal.Intrinsics;

import com.naver.ads.video.vast.ResolvedCompanion;
import com.naver.ads.video.vast.raw.StaticResource;
import com.naver.ads.video.vast.raw.Tracking;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ResolvedCompanionImpl extends CreativeBase {

	@Nullable
	public final ResolvedCompanion.RequiredMode required;

	public final int width;

	public final int height;

	@Nullable
	public final Integer assetWidth;

	@Nullable
	public final Integer assetHeight;

	@Nullable
	public final Integer expandedWidth;

	@Nullable
	public final Integer expandedHeight;

	@Nullable
	public final String adSlotId;

	@NotNull
	public final ResolvedCompanion.RenderingMode renderingMode;

	@NotNull
	public final List<StaticResource> staticResources;

	@NotNull
	public final List<String> iFrameResources;

	@NotNull
	public final List<String> htmlResources;

	@Nullable
	public final Boolean adParametersXmlEncoded;

	@Nullable
	public final String altText;

	@Nullable
	public final String companionClickThrough;

	@NotNull
	public final Set<String> companionClickTrackings;

	@NotNull
	public final List<Tracking> trackingEvents;

	public ResolvedCompanionImpl(@NotNull Creative creative, @NotNull CompanionAd companionAd) {
		super(creative);
		Intrinsics.checkNotNullParameter(creative, "creative");
		Intrinsics.checkNotNullParameter(companionAd, "companion");
		// The required mode is read from the creative's CompanionAds container, not from the
		// companion itself. Constructing from a creative whose getCompanionAds() is null goes
		// through Preconditions.checkNotNull with the message "CompanionAds is required.".
		this.required = Preconditions.checkNotNull(creative.getCompanionAds(), "CompanionAds is required.").getRequired();
		this.width = companionAd.getWidth();
		this.height = companionAd.getHeight();
		this.assetWidth = companionAd.getAssetWidth();
		this.assetHeight = companionAd.getAssetHeight();
		this.expandedWidth = companionAd.getExpandedWidth();
		this.expandedHeight = companionAd.getExpandedHeight();
		this.adSlotId = companionAd.getAdSlotId();
		this.renderingMode = companionAd.getRenderingMode();
		this.staticResources = (List<StaticResource>) companionAd.getStaticResources();
		this.iFrameResources = companionAd.getIFrameResources();
		this.htmlResources = companionAd.getHtmlResources();
		AdParameters adParameters = companionAd.getAdParameters();
		// Only the XML-encoded flag of AdParameters is kept. When the companion has no
		// AdParameters this stays null rather than false.
		this.adParametersXmlEncoded = adParameters == null ? null : adParameters.getXmlEncoded();
		this.altText = companionAd.getAltText();
		this.companionClickThrough = companionAd.getCompanionClickThrough();
		// The click trackings are copied into a mutable, insertion-ordered set so that apply() can
		// append wrapper URLs. A URL that appears both inline and in a wrapper is kept only once.
		this.companionClickTrackings = CollectionsKt.toMutableSet(companionAd.getCompanionClickTrackings());
		this.trackingEvents = (List<Tracking>) companionAd.getTrackingEvents();
	}

	@Override
	public void apply(@NotNull WrapperData wrapperData) {
		Intrinsics.checkNotNullParameter(wrapperData, "resolvedWrapper");
		// Adding to a set ignores URLs already present. Repeated calls for a chain of wrappers
		// keep accumulating into the same set.
		this.companionClickTrackings.addAll(wrapperData.getCompanionClickTrackings());
	}

	@Override
	@NotNull
	public ResolvedCompanion build() {
		// The shared creative fields come from CreativeBase. The click-tracking set becomes a list
		// in its current order: inline URLs first, then each applied wrapper's new URLs in call
		// order.
		return new com.naver.ads.internal.video.ResolvedCompanionImpl(this.getId(), this.getAdId(), this.getSequence(), this.getApiFramework(), this.getUniversalAdIds(), this.getCreativeExtensions(), this.trackingEvents, this.companionClickThrough, CollectionsKt.toList(this.companionClickTrackings), CollectionsKt.emptyList(),
				this.required, this.width, this.height, this.assetWidth, this.assetHeight, this.expandedWidth, this.expandedHeight, this.adSlotId, this.renderingMode, this.staticResources, this.iFrameResources, this.htmlResources, this.adParametersXmlEncoded, this.altText);
	}
}

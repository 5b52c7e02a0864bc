/*
 * Immutable value for one video ad event: its type, an optional resolved ad and a string map of
 * extra data, with equality, hashing, toString and copy over those three fields.
 */
package ads.vast;

import app.video.ads.AdEventType;
import app.video.ads.VideoAdEvent;

import com.naver.ads.video.vast.ResolvedAd;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class VideoAdEventImpl implements VideoAdEvent {

	@Nullable
	public final ResolvedAd ad;

	@NotNull
	public final AdEventType type;

	@NotNull
	public final Map<String, String> adData;

	public VideoAdEventImpl(
			@Nullable ResolvedAd ad,
			@NotNull AdEventType type,
			@NotNull Map<String, String> adData) {
		// ad may be null. type and adData are null-checked, and the map is stored by reference
		// rather than copied.
		super();
		this.ad = ad;
		Intrinsics.checkNotNullParameter(type, "type");
		Intrinsics.checkNotNullParameter(adData, "adData");
		this.type = type;
		this.adData = adData;
	}

	public static VideoAdEventImpl copy$default(VideoAdEventImpl event, ResolvedAd ad, AdEventType type, Map adData, int mask, Object marker) {
		// Mask bits keep the current value: 1 is ad, 2 is type, 4 is adData. For example, mask 5
		// keeps ad and adData and takes only the new type.
		return event.copy((mask & 1) != 0 ? event.getAd() : ad, (mask & 2) != 0 ? event.getType() : type, (mask & 4) != 0 ? event.getAdData() : adData);
	}

	@Override
	public boolean equals(@Nullable Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof VideoAdEventImpl)) {
			return false;
		}
		VideoAdEventImpl other = (VideoAdEventImpl) obj;
		if (!Intrinsics.areEqual(this.getAd(), other.getAd())) {
			return false;
		}
		// type is compared with != (reference identity), while ad and adData use null-safe equals.
		if (this.getType() != other.getType()) {
			return false;
		}
		if (!Intrinsics.areEqual(this.getAdData(), other.getAdData())) {
			return false;
		}
		return true;
	}

	@Nullable
	public final ResolvedAd adValue() {
		return this.getAd();
	}

	@Override
	@Nullable
	public ResolvedAd getAd() {
		return this.ad;
	}

	@Override
	@NotNull
	public Map<String, String> getAdData() {
		return this.adData;
	}

	@Override
	@NotNull
	public AdEventType getType() {
		return this.type;
	}

	@Override
	public int hashCode() {
		// A null ad contributes 0, so for ad == null the result is type.hashCode() * 31 +
		// adData.hashCode().
		return ((((this.getAd() == null ? 0 : this.getAd().hashCode()) * 31) + this.getType().hashCode()) * 31) + this.getAdData().hashCode();
	}

	@Override
	@NotNull
	public String toString() {
		return "VideoAdEventImpl(ad=" + this.getAd() + ", type=" + this.getType() + ", adData=" + this.getAdData() + ")";
	}

	@NotNull
	public final VideoAdEventImpl copy(@Nullable ResolvedAd ad, @NotNull AdEventType type, @NotNull Map<String, String> adData) {
		Intrinsics.checkNotNullParameter(type, "type");
		Intrinsics.checkNotNullParameter(adData, "adData");
		return new VideoAdEventImpl(ad, type, adData);
	}

	@NotNull
	public final AdEventType eventType() {
		return this.getType();
	}

	@NotNull
	public final Map<String, String> adDataMap() {
		return this.getAdData();
	}
}

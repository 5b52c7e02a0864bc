/*
 * Holds one parsed VAST Icon element as an immutable value and builds it from an XmlPullParser
 * placed on that element. IconCompanion.createFromXmlPullParser reads every attribute first, then
 * hands parseElements a table of child element names paired with callbacks. Each callback writes
 * into local lists or ValueDelegate holders, which are read after parseElements returns to
 * construct the VastIcon. Equality, hashing, toString and copy cover all thirteen fields, and each
 * xxxValue() method simply returns the matching getter.
 */
package ads.vast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import ads.vast.model.Icon;
import app.common.util.ValueDelegate;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference0Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import com.naver.ads.internal.video.StaticResourceImpl;
import xml.XmlElementParser;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

public final class VastIcon implements Icon {

	/**
	 * Despite its name, this string is used as the name of a child element in the parser table,
	 * not as an attribute name.
	 */
	@NotNull
	public static final String iconViewTrackingAttribute = "IconViewTracking";

	/**
	 * Attribute names read from the Icon start tag. Each string must match the XML name exactly,
	 * including case, or that attribute is read as absent.
	 */
	@NotNull
	public static final String programAttribute = "program";

	@NotNull
	public static final String widthAttribute = "width";

	@NotNull
	public static final String heightAttribute = "height";

	@NotNull
	public static final String xPositionAttribute = "xPosition";

	@NotNull
	public static final String yPositionAttribute = "yPosition";

	@NotNull
	public static final String durationAttribute = "duration";

	@NotNull
	public static final String offsetAttribute = "offset";

	@NotNull
	public static final String apiFrameworkAttribute = "apiFramework";

	/**
	 * Child element names used as keys in the parser table. Each key selects the callback that
	 * handles that child.
	 */
	@NotNull
	public static final String staticResourceElement = "StaticResource";

	@NotNull
	public static final String iFrameResourceElement = "IFrameResource";

	@NotNull
	public static final String htmlResourceElement = "HTMLResource";

	@NotNull
	public static final String iconClicksElement = "IconClicks";

	/**
	 * One shared parser instance; parse() delegates to it.
	 */
	@NotNull
	public static final IconCompanion companion = new IconCompanion(null);

	@Nullable
	public final String program;

	@Nullable
	public final Integer width;

	@Nullable
	public final Integer height;

	/**
	 * The position is kept as the raw attribute text, not converted to a number, so any
	 * non-numeric value survives exactly as written.
	 */
	@Nullable
	public final String xPosition;

	@Nullable
	public final String yPosition;

	/**
	 * Result of TimeParser.parseTime on the duration attribute text. The unit, and the value
	 * produced when the attribute is absent, are decided by TimeParser.
	 */
	public final long duration;

	/**
	 * Produced by the same TimeParser conversion as duration, applied to the offset attribute.
	 */
	public final long offset;

	@Nullable
	public final String apiFramework;

	/**
	 * The three resource lists keep the order in which their child elements appear in the XML.
	 * They can be empty but are never null, because the constructor checks them.
	 */
	@NotNull
	public final List<StaticResourceImpl> staticResources;

	@NotNull
	public final List<String> iFrameResources;

	@NotNull
	public final List<String> htmlResources;

	/**
	 * Filled from an IconClicks child through a ValueDelegate. If several such children appear,
	 * each one writes the same delegate slot.
	 */
	@Nullable
	public final IconClicks iconClicks;

	/**
	 * The text content of the IconViewTracking child, stored through the second ValueDelegate
	 * slot.
	 */
	@Nullable
	public final String iconViewTracking;

	public VastIcon(
			@Nullable String program,
			@Nullable Integer width,
			@Nullable Integer height,
			@Nullable String xPosition,
			@Nullable String yPosition,
			long duration,
			long offset,
			@Nullable String apiFramework,
			@NotNull List<StaticResourceImpl> staticResources,
			@NotNull List<String> iFrameResources,
			@NotNull List<String> htmlResources,
			@Nullable IconClicks iconClicks,
			@Nullable String iconViewTracking) {
		// Only the three lists are null-checked. The lists are stored by reference, not copied, so
		// later changes a caller makes to them show through this icon.
		super();
		Intrinsics.checkNotNullParameter(staticResources, "staticResources");
		Intrinsics.checkNotNullParameter(iFrameResources, "iFrameResources");
		Intrinsics.checkNotNullParameter(htmlResources, "htmlResources");
		this.program = program;
		this.width = width;
		this.height = height;
		this.xPosition = xPosition;
		this.yPosition = yPosition;
		this.duration = duration;
		this.offset = offset;
		this.apiFramework = apiFramework;
		this.staticResources = staticResources;
		this.iFrameResources = iFrameResources;
		this.htmlResources = htmlResources;
		this.iconClicks = iconClicks;
		this.iconViewTracking = iconViewTracking;
	}

	@Nullable
	public final String apiFrameworkValue() {
		return this.getApiFramework();
	}

	@NotNull
	public final List<StaticResourceImpl> staticResourceList() {
		return this.getStaticResources();
	}

	@NotNull
	public final List<String> iFrameResourceList() {
		return this.getIFrameResources();
	}

	@NotNull
	public final List<String> htmlResourceList() {
		return this.getHtmlResources();
	}

	@Nullable
	public final IconClicks iconClicksValue() {
		return this.getIconClicks();
	}

	@Nullable
	public final String iconViewTrackingValue() {
		return this.getIconViewTracking();
	}

	/**
	 * Compares all thirteen fields in constructor order. Intrinsics.areEqual is null-safe, two
	 * nulls count as equal, and the lists compare element by element; duration and offset compare
	 * as numbers.
	 */
	@Override
	public boolean equals(@Nullable Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof VastIcon)) {
			return false;
		}
		VastIcon other = (VastIcon) obj;
		if (!Intrinsics.areEqual(this.getProgram(), other.getProgram())) {
			return false;
		}
		if (!Intrinsics.areEqual(this.getWidth(), other.getWidth())) {
			return false;
		}
		if (!Intrinsics.areEqual(this.getHeight(), other.getHeight())) {
			return false;
		}
		if (!Intrinsics.areEqual(this.getXPosition(), other.getXPosition())) {
			return false;
		}
		if (!Intrinsics.areEqual(this.getYPosition(), other.getYPosition())) {
			return false;
		}
		if (this.getDuration() != other.getDuration()) {
			return false;
		}
		if (this.getOffset() != other.getOffset()) {
			return false;
		}
		if (!Intrinsics.areEqual(this.getApiFramework(), other.getApiFramework())) {
			return false;
		}
		if (!Intrinsics.areEqual(this.getStaticResources(), other.getStaticResources())) {
			return false;
		}
		if (!Intrinsics.areEqual(this.getIFrameResources(), other.getIFrameResources())) {
			return false;
		}
		if (!Intrinsics.areEqual(this.getHtmlResources(), other.getHtmlResources())) {
			return false;
		}
		if (!Intrinsics.areEqual(this.getIconClicks(), other.getIconClicks())) {
			return false;
		}
		if (!Intrinsics.areEqual(this.getIconViewTracking(), other.getIconViewTracking())) {
			return false;
		}
		return true;
	}

	@Nullable
	public final Integer widthValue() {
		return this.getWidth();
	}

	@Nullable
	public final Integer heightValue() {
		return this.getHeight();
	}

	@Override
	@Nullable
	public String getApiFramework() {
		return this.apiFramework;
	}

	@Override
	public long getDuration() {
		return this.duration;
	}

	@Override
	public Integer getHeight() {
		return this.height;
	}

	@Override
	public List<String> getHtmlResources() {
		return this.htmlResources;
	}

	@Override
	public List<String> getIFrameResources() {
		return this.iFrameResources;
	}

	@Override
	public String getIconViewTracking() {
		return this.iconViewTracking;
	}

	@Override
	public long getOffset() {
		return this.offset;
	}

	@Override
	public String getProgram() {
		return this.program;
	}

	@Override
	public List<StaticResourceImpl> getStaticResources() {
		return this.staticResources;
	}

	@Override
	public Integer getWidth() {
		return this.width;
	}

	@Override
	public String getXPosition() {
		return this.xPosition;
	}

	@Override
	public String getYPosition() {
		return this.yPosition;
	}

	@Nullable
	public final String xPositionValue() {
		return this.getXPosition();
	}

	/**
	 * Combines the same fields in the same order as equals, multiplying by 31 at each step, with
	 * null contributing 0, so equal icons hash equally. Empty lists still contribute
	 * List.hashCode() of an empty list, which is 1.
	 */
	@Override
	public int hashCode() {
		int hash = (((((((((((this.getProgram() == null ? 0 : this.getProgram().hashCode()) * 31) + (this.getWidth() == null ? 0 : this.getWidth().hashCode())) * 31) + (this.getHeight() == null ? 0 : this.getHeight().hashCode())) * 31) + (this.getXPosition() == null ? 0 : this.getXPosition().hashCode())) * 31) + (this.getYPosition() == null ? 0 : this.getYPosition().hashCode())) * 31) + Long.hashCode(this.getDuration())) * 31;
		// The running hash is split at this point and continues with offset and the remaining
		// fields in the return expression.
		long offset = this.getOffset();
		return ((((((((((((hash + Long.hashCode(offset)) * 31) + (this.getApiFramework() == null ? 0 : this.getApiFramework().hashCode())) * 31) + this.getStaticResources().hashCode()) * 31) + this.getIFrameResources().hashCode()) * 31) + this.getHtmlResources().hashCode()) * 31) + (this.getIconClicks() == null ? 0 : this.getIconClicks().hashCode())) * 31) + (this.getIconViewTracking() != null ? this.getIconViewTracking().hashCode() : 0);
	}

	@Nullable
	public final String yPositionValue() {
		return this.getYPosition();
	}

	public final long durationValue() {
		return this.getDuration();
	}

	public final long offsetValue() {
		return this.getOffset();
	}

	@Override
	@Nullable
	public IconClicks getIconClicks() {
		return this.iconClicks;
	}

	@Override
	@NotNull
	public String toString() {
		// The text starts with "IconImpl(" and lists every field in constructor order.
		return "IconImpl(program=" + this.getProgram() + ", width=" + this.getWidth() + ", height=" + this.getHeight() + ", xPosition=" + this.getXPosition() + ", yPosition=" + this.getYPosition() + ", duration=" + this.getDuration() + ", offset=" + this.getOffset() + ", apiFramework=" + this.getApiFramework() + ", staticResources=" + this.getStaticResources() + ", iFrameResources=" + this.getIFrameResources() + ", htmlResources=" + this.getHtmlResources() + ", iconClicks=" + this.getIconClicks() + ", iconViewTracking=" + this.getIconViewTracking() + ")";
	}

	/**
	 * Each bit of mask keeps this icon's current value for one argument instead of the one passed:
	 * 1 is program, 2 width, 4 height, and so on up to 4096 for iconViewTracking. For example,
	 * mask 6 (2 + 4) keeps width and height and takes every other argument as given.
	 */
	public static VastIcon copy$default(VastIcon icon, String program, Integer width, Integer height, String xPosition, String yPosition, long duration, long offset, String apiFramework, List staticResources, List iFrameResources, List htmlResources, IconClicks iconClicks, String iconViewTracking, int mask, Object marker) {
		return icon.copy((mask & 1) != 0 ? icon.getProgram() : program, (mask & 2) != 0 ? icon.getWidth() : width, (mask & 4) != 0 ? icon.getHeight() : height, (mask & 8) != 0 ? icon.getXPosition() : xPosition, (mask & 16) != 0 ? icon.getYPosition() : yPosition, (mask & 32) != 0 ? icon.getDuration() : duration, (mask & 64) != 0 ? icon.getOffset() : offset, (mask & 128) != 0 ? icon.getApiFramework() : apiFramework, (mask & 256) != 0 ? icon.getStaticResources() : staticResources, (mask & 512) != 0 ? icon.getIFrameResources() : iFrameResources, (mask & 1024) != 0 ? icon.getHtmlResources() : htmlResources, (mask & 2048) != 0 ? icon.getIconClicks() : iconClicks, (mask & 4096) != 0 ? icon.getIconViewTracking() : iconViewTracking);
	}

	/**
	 * The three lists are null-checked and passed through uncopied, so the copy shares them with
	 * whatever the caller supplied.
	 */
	@NotNull
	public final VastIcon copy(@Nullable String program, @Nullable Integer width, @Nullable Integer height, @Nullable String xPosition, @Nullable String yPosition, long duration, long offset, @Nullable String apiFramework, @NotNull List<StaticResourceImpl> staticResources, @NotNull List<String> iFrameResources, @NotNull List<String> htmlResources, @Nullable IconClicks iconClicks, @Nullable String iconViewTracking) {
		Intrinsics.checkNotNullParameter(staticResources, "staticResources");
		Intrinsics.checkNotNullParameter(iFrameResources, "iFrameResources");
		Intrinsics.checkNotNullParameter(htmlResources, "htmlResources");
		return new VastIcon(program, width, height, xPosition, yPosition, duration, offset, apiFramework, staticResources, iFrameResources, htmlResources, iconClicks, iconViewTracking);
	}

	/**
	 * Static entry point. The parser must be on the Icon start tag so the attributes can be read
	 * before children are parsed.
	 */
	@NotNull
	public static VastIcon parse(@NotNull XmlPullParser xmlPullParser) throws XmlPullParserException, IOException {
		return companion.createFromXmlPullParser(xmlPullParser);
	}

	/**
	 * Parser for the Icon element. Its attribute and content helpers come from the
	 * XmlElementParser interface, and its delegate accessors pair each ValueDelegate with a
	 * property reference.
	 */
	public static final class IconCompanion implements XmlElementParser {

		// Local delegated properties holding the parsed IconClicks and IconViewTracking values.
		public static final KProperty<Object>[] properties = new KProperty[]{Reflection.mutableProperty0(new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinClass(IconCompanion.class), "iconClicks", "<v#0>")), Reflection.mutableProperty0(new MutablePropertyReference0Impl(Reflection.getOrCreateKotlinClass(IconCompanion.class), "iconViewTracking", "<v#1>"))};

		/**
		 * Forwards to the no-argument constructor. The marker argument only distinguishes this
		 * signature.
		 */
		public IconCompanion(DefaultConstructorMarker marker) {
			this();
		}

		public IconCompanion() {
		}

		@Override
		@NotNull
		public VastIcon createFromXmlPullParser(@NotNull XmlPullParser xpp) throws XmlPullParserException, IOException {
			Intrinsics.checkNotNullParameter(xpp, "xpp");
			// All attributes are read before parseElements runs, while the parser still refers to
			// the Icon start tag, since child parsing moves it on.
			String programAttributeValue = getStringAttributeValue(xpp, VastIcon.programAttribute);
			Integer widthAttributeValue = getIntegerAttributeValue(xpp, VastIcon.widthAttribute);
			Integer heightAttributeValue = getIntegerAttributeValue(xpp, VastIcon.heightAttribute);
			String xPositionAttributeValue = getStringAttributeValue(xpp, VastIcon.xPositionAttribute);
			String yPositionAttributeValue = getStringAttributeValue(xpp, VastIcon.yPositionAttribute);
			// duration and offset are converted to longs here, so the icon stores numbers rather
			// than the raw time strings.
			long duration = TimeParser.parseTime(getStringAttributeValue(xpp, VastIcon.durationAttribute));
			long offset = TimeParser.parseTime(getStringAttributeValue(xpp, VastIcon.offsetAttribute));
			String apiFrameworkValue = getStringAttributeValue(xpp, VastIcon.apiFrameworkAttribute);
			// Holds five name-to-callback pairs. Its size must grow with the entries filled in
			// below, or a slot stays null.
			Pair[] parsers = new Pair[5];
			// These collectors are final so that the anonymous callbacks can write into them. They
			// fill up only while parseElements runs.
			final ArrayList<StaticResourceImpl> staticResources = new ArrayList<>();
			final ArrayList<String> iFrameResources = new ArrayList<>();
			final ArrayList<String> htmlResources = new ArrayList<>();
			// A callback cannot assign a local variable, so each single-valued child is stored in
			// its own ValueDelegate and read back after parsing.
			final ValueDelegate iconClicksDelegate = new ValueDelegate();
			final ValueDelegate iconViewTrackingDelegate = new ValueDelegate();
			parsers[0] = TuplesKt.to(VastIcon.staticResourceElement, new Function0<Object>() {
				void execute() {
					try {
						// Each StaticResource child is parsed by StaticResourceImpl's own parser
						// and appended in document order.
						staticResources.add(StaticResourceImpl.Companion.createFromXmlPullParser(xpp));
					} catch (Throwable thrown) {
						// Function0.invoke cannot declare checked exceptions.
						// XmlPullParserException and IOException are therefore rethrown unchanged
						// and reach callers of createFromXmlPullParser as its throws clause
						// states.
						throw sneakyThrow(thrown);
					}
				}

				@Override
				public Object invoke() {
					this.execute();
					return Unit.INSTANCE;
				}
			});
			parsers[1] = TuplesKt.to(VastIcon.iFrameResourceElement, new Function0<Object>() {
				void execute() {
					try {
						// addIfNotNull skips any child for which getContent returns null, so the
						// list holds only contents that are present.
						CompanionSelectionKt.addIfNotNull(iFrameResources, VastIcon.companion.getContent(xpp));
					} catch (Throwable thrown) {
						throw sneakyThrow(thrown);
					}
				}

				@Override
				public Object invoke() {
					this.execute();
					return Unit.INSTANCE;
				}
			});
			parsers[2] = TuplesKt.to(VastIcon.htmlResourceElement, new Function0<Object>() {
				void execute() {
					try {
						CompanionSelectionKt.addIfNotNull(htmlResources, VastIcon.companion.getContent(xpp));
					} catch (Throwable thrown) {
						throw sneakyThrow(thrown);
					}
				}

				@Override
				public Object invoke() {
					this.execute();
					return Unit.INSTANCE;
				}
			});
			parsers[3] = TuplesKt.to(VastIcon.iconClicksElement, new Function0<Object>() {
				void execute() {
					try {
						// IconClicks has its own nested parser. Its result goes into the first
						// delegate slot rather than a list.
						setIconClicks(iconClicksDelegate, IconClicks.Companion.createFromXmlPullParser(xpp));
					} catch (Throwable thrown) {
						throw sneakyThrow(thrown);
					}
				}

				@Override
				public Object invoke() {
					this.execute();
					return Unit.INSTANCE;
				}
			});
			parsers[4] = TuplesKt.to(VastIcon.iconViewTrackingAttribute, new Function0<Object>() {
				void execute() {
					try {
						// The child's text content is stored in the second delegate slot and
						// becomes iconViewTracking.
						setIconViewTracking(iconViewTrackingDelegate, VastIcon.companion.getContent(xpp));
					} catch (Throwable thrown) {
						throw sneakyThrow(thrown);
					}
				}

				@Override
				public Object invoke() {
					this.execute();
					return Unit.INSTANCE;
				}
			});
			// parseElements drives the callbacks above. The lists and delegates are complete only
			// after it returns.
			parseElements(xpp, parsers);
			// The delegates are read only here, after all children have been handled.
			return new VastIcon(programAttributeValue, widthAttributeValue, heightAttributeValue, xPositionAttributeValue, yPositionAttributeValue, duration, offset, apiFrameworkValue,
				staticResources,
				iFrameResources,
				htmlResources,
				readIconClicks(iconClicksDelegate),
				readIconViewTracking(iconViewTrackingDelegate));
		}

		// Rethrows a checked exception from a function body that cannot declare it.
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			// The cast to T is unchecked and erased at runtime, so the original throwable is
			// thrown as it is. The RuntimeException return type only lets callers write "throw
			// sneakyThrow(...)".
			throw (T) thrown;
		}

		public static final IconClicks readIconClicks(ValueDelegate $this$readValue) {
			// Reads the delegate slot that belongs to properties[0], the iconClicks reference, and
			// casts the result to IconClicks.
			return (IconClicks) $this$readValue.getValue(null, properties[0]);
		}

		public static final void setIconClicks(ValueDelegate $this$writeValue, IconClicks value) {
			// Forwards to writeIconClicks, which sets the same properties[0] slot that
			// readIconClicks reads.
			writeIconClicks($this$writeValue, value);
		}

		public static final void writeIconClicks(ValueDelegate $this$writeValue, IconClicks value) {
			$this$writeValue.setValue(null, properties[0], value);
		}

		public static final String readIconViewTracking(ValueDelegate $this$readValue) {
			// Reads the slot for properties[1], the iconViewTracking reference. It must use the
			// same index as writeIconViewTracking.
			return (String) $this$readValue.getValue(null, properties[1]);
		}

		public static final void setIconViewTracking(ValueDelegate $this$writeValue, String value) {
			writeIconViewTracking($this$writeValue, value);
		}

		public static final void writeIconViewTracking(ValueDelegate $this$writeValue, String value) {
			// Writes with properties[1], pairing with readIconViewTracking.
			$this$writeValue.setValue(null, properties[1], value);
		}
	}

	@Nullable
	public final String programValue() {
		return this.getProgram();
	}
}

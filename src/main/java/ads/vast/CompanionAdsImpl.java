/*
 * Holds a VAST companion-ads group: an optional required mode plus the list of companion ads, with
 * value-style equals, hashCode, toString and copy helpers. Parsing goes through the static
 * Creator, which parse() calls with the pull parser. It reads the required attribute, then lets
 * parseElements run a handler for companion children that appends each parsed CompanionAdImpl to a
 * growing list. That list is passed to the constructor and kept as the same object, so copies made
 * with copyWith share it unless a new list is supplied.
 */
package ads.vast;

import ads.vast.model.CompanionAds;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import com.naver.ads.video.vast.ResolvedCompanion;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import xml.XmlElementParser;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;

public final class CompanionAdsImpl implements CompanionAds {

    /**
     * Child element name that the Creator maps to its companion handler.
     */
    @NotNull
    public static final String COMPANION_TAG = "companion";
    @NotNull
    public final List<CompanionAdImpl> companions;
    @NotNull
    public static final Creator CREATOR;
    /**
     * Attribute whose value the Creator turns into the required mode.
     */
    @NotNull
    public static final String REQUIRED_ATTRIBUTE = "required";
    /**
     * Nullable; hashCode counts a null mode as 0 and toString prints it as null.
     */
    @Nullable
    public final ResolvedCompanion.RequiredMode required;

    public CompanionAdsImpl(@Nullable ResolvedCompanion.RequiredMode requiredMode, @NotNull List<CompanionAdImpl> companions) {
        Intrinsics.checkNotNullParameter(companions, "companions");
        this.required = requiredMode;
        this.companions = companions;
    }

    // Bit 0 of the mask keeps the current required mode, bit 1 the current companions.
    public static CompanionAdsImpl copy$default(CompanionAdsImpl source, ResolvedCompanion.RequiredMode required, List companions, int mask, Object marker) {
        // Example: mask 2 with a new mode keeps the source's companion list and replaces only the
        // mode, while mask 3 yields an equal copy that shares the same list.
        if ((mask & 1) != 0) {
            required = source.getRequired();
        }

        if ((mask & 2) != 0) {
            companions = source.getCompanions();
        }

        return source.copyWith(required, companions);
    }

    @NotNull
    public final List<CompanionAdImpl> getCompanionList() {
        return this.getCompanions();
    }

    @Override
    @NotNull
    public String toString() {
        return "CompanionAdsImpl(required=" + this.getRequired() + ", companions=" + this.getCompanions() + ")";
    }

    @Override
    public int hashCode() {
        int result;
        int requiredHash;
        if (this.getRequired() == null) {
            requiredHash = 0;
        } else {
            requiredHash = this.getRequired().hashCode();
        }

        // Worked example: a null mode and an empty list give 0 * 31 + 1 = 1, because an empty List
        // hashes to 1.
        result = requiredHash * 31 + this.getCompanions().hashCode();
        return result;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof CompanionAdsImpl)) {
            return false;
        } else {
            CompanionAdsImpl that = (CompanionAdsImpl) other;
            // The mode is compared by identity, so instances match only when both hold the same
            // mode object or both hold null; the lists then compare element by element.
            if (this.getRequired() != that.getRequired()) {
                return false;
            } else if (!Intrinsics.areEqual(this.getCompanions(), that.getCompanions())) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    @NotNull
    public List<CompanionAdImpl> getCompanions() {
        return this.companions;
    }

    @Override
    @Nullable
    public ResolvedCompanion.RequiredMode getRequired() {
        return this.required;
    }

    @NotNull
    public final CompanionAdsImpl copyWith(@Nullable ResolvedCompanion.RequiredMode required, @NotNull List<CompanionAdImpl> companions) {
        Intrinsics.checkNotNullParameter(companions, "companions");
        // The given list is stored as is, not copied.
        return new CompanionAdsImpl(required, companions);
    }

    @Nullable
    public final ResolvedCompanion.RequiredMode requiredValue() {
        return this.getRequired();
    }

    static {
        Creator creator = new Creator(null);
        CREATOR = creator;
    }

    @NotNull
    public static CompanionAdsImpl parse(@NotNull XmlPullParser xpp) throws XmlPullParserException, IOException {
        // Delegates to the shared Creator; an XmlPullParserException or IOException from reading,
        // including one raised inside the companion handler, reaches the caller.
        return CREATOR.createFromXmlPullParser(xpp);
    }

    // Lets checked parser exceptions pass through Function0.invoke() unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static final class Creator implements XmlElementParser {
        public Creator() {
        }

        public Creator(DefaultConstructorMarker marker) {
          this();
        }

        @Override
        @NotNull
        public CompanionAdsImpl createFromXmlPullParser(@NotNull final XmlPullParser xpp) throws XmlPullParserException, IOException {
            Intrinsics.checkNotNullParameter(xpp, "xpp");
            String requiredValue = this.getStringAttributeValue(xpp, REQUIRED_ATTRIBUTE);
            // The mode is settled before the children are walked.
            ResolvedCompanion.RequiredMode requiredMode = ResolvedCompanion.RequiredMode.parse(requiredValue);
            // Captured by the handler below and filled as companion children are parsed; it stays
            // empty when the handler never runs.
            final ArrayList<CompanionAdImpl> companions = new ArrayList<>();
            // Each pair maps a child tag name to a Function0 for parseElements to invoke; only the
            // companion tag has a handler, and each run parses one CompanionAdImpl from the same
            // parser.
            Pair[] elementParsers = new Pair[]{TuplesKt.to(COMPANION_TAG, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    try {
                        companions.add(CompanionAdImpl.Companion.createFromXmlPullParser(xpp));
                    } catch (Throwable throwable) {
                        // sneakyThrow never returns, so this throw only gives the compiler a
                        // terminating statement.
                        throw sneakyThrow(throwable);
                    }
                    return Unit.INSTANCE;
                }
            })};
            this.parseElements(xpp, elementParsers);
            return new CompanionAdsImpl(requiredMode, companions);
        }
    }
}

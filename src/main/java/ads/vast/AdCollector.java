/*
 * Wraps one parse step as a Kotlin no-argument function. Each invoke() builds a VastAd from the
 * shared pull parser at its current position and appends it to the shared list, and any checked
 * parser exception is rethrown unchanged.
 */
package ads.vast;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public final class AdCollector extends Lambda implements Function0 {
    public final List<VastAd> ads;
    public final XmlPullParser xpp;

    public AdCollector(List<VastAd> ads, XmlPullParser xpp) {
        super(0);
        this.ads = ads;
        this.xpp = xpp;
    }

    public final void collectAd() {
        try {
            this.ads.add(VastAd.PARSER.createFromXmlPullParser(this.xpp));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object invoke() {
        this.collectAd();
        // Unit is returned only to satisfy Function0; the real result is the VastAd added to ads.
        return Unit.INSTANCE;
    }

    // lets the checked parser exceptions pass through invoke(), which declares none
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

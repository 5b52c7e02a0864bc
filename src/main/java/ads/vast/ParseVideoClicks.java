/*
 * Runs for a VideoClicks child: it parses that child with VideoClicks.Companion and stores the
 * result in the delegate that LinearParser reads back as videoClicks.
 */
package ads.vast;

import app.common.util.ValueDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.xmlpull.v1.XmlPullParser;

public final class ParseVideoClicks extends Lambda implements Function0 {
    public final ValueDelegate $videoClicksDelegate;
    public final XmlPullParser $parser;

    public ParseVideoClicks(XmlPullParser xmlPullParser, ValueDelegate valueDelegate) {
        super(0);
        this.$parser = xmlPullParser;
        this.$videoClicksDelegate = valueDelegate;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        try {
            LinearImpl.LinearParser.assignVideoClicks(this.$videoClicksDelegate, VideoClicks.Companion.createFromXmlPullParser(this.$parser));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked parser exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

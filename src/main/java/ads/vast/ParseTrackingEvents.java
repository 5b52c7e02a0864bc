/*
 * Runs for the TrackingEvents child: it calls parseElements again on the same parser with only a
 * Tracking handler. Each handled Tracking child then adds one entry to the shared list.
 */
package ads.vast;

import com.naver.ads.internal.video.TrackingImpl;
import java.util.List;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.xmlpull.v1.XmlPullParser;

public final class ParseTrackingEvents extends Lambda implements Function0 {
    public final XmlPullParser $parser;
    public final List<TrackingImpl> $trackingEvents;

    public ParseTrackingEvents(XmlPullParser xmlPullParser, List<TrackingImpl> list) {
        super(0);
        this.$parser = xmlPullParser;
        this.$trackingEvents = list;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        try {
            XmlPullParser xmlPullParser = this.$parser;
            // The same parser object goes to parseElements and to ParseTracking, so the nested
            // handler reads from wherever parseElements has left the parser.
            LinearImpl.PARSER.parseElements(xmlPullParser, TuplesKt.to("Tracking", new ParseTracking(this.$trackingEvents, xmlPullParser)));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked parser exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast never fails, so a checked exception from the nested parsing reaches the
        // caller of invoke unchanged.
        throw (T) thrown;
    }
}

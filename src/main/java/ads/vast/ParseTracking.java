/*
 * Runs for each Tracking element: it parses one entry with TrackingImpl.Companion and appends it
 * to the trackingEvents list that LinearParser created.
 */
package ads.vast;

import com.naver.ads.internal.video.TrackingImpl;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.xmlpull.v1.XmlPullParser;

public final class ParseTracking extends Lambda implements Function0 {
    public final XmlPullParser $parser;
    public final List<TrackingImpl> $trackingEvents;

    /**
     * The constructor takes the list first and the parser second, the reverse of
     * ParseTrackingEvents.
     */
    public ParseTracking(List<TrackingImpl> list, XmlPullParser xmlPullParser) {
        super(0);
        this.$trackingEvents = list;
        this.$parser = xmlPullParser;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        try {
            this.$trackingEvents.add(TrackingImpl.Companion.createFromXmlPullParser(this.$parser));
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

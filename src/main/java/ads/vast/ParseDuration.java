/*
 * Runs for a Duration child: it reads the element text through LinearImpl.PARSER.getContent and
 * stores that raw string in the duration delegate. Conversion to a number happens later in
 * createFromXmlPullParser.
 */
package ads.vast;

import app.common.util.ValueDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.xmlpull.v1.XmlPullParser;

public final class ParseDuration extends Lambda implements Function0 {
    public final ValueDelegate $durationDelegate;
    public final XmlPullParser $parser;

    public ParseDuration(XmlPullParser xmlPullParser, ValueDelegate valueDelegate) {
        super(0);
        this.$parser = xmlPullParser;
        this.$durationDelegate = valueDelegate;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        try {
            // The text is stored as is. Nothing here checks its format, which is left to
            // TimeParser.parseTime once all children are read.
            LinearImpl.LinearParser.assignDuration(this.$durationDelegate, LinearImpl.PARSER.getContent(this.$parser));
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

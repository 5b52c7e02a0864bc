/*
 * Wraps parsing of one Wrapper element as a no-argument function, so it can be paired with the
 * Wrapper tag in AdParser's parseElements call. invoke() parses from the shared pull parser at its
 * current position and stores the result in the given holder, which AdParser reads back
 * afterwards. Checked parser exceptions pass through unchanged instead of being wrapped.
 */
package ads.vast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.xmlpull.v1.XmlPullParser;

import app.common.util.ValueDelegate;

public final class WrapperParseTask extends Lambda implements Function0 {
    public final XmlPullParser parser;
    public final ValueDelegate holder;

    public WrapperParseTask(XmlPullParser parser, ValueDelegate holder) {
        super(0);
        this.parser = parser;
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        parseWrapper();
        return Unit.INSTANCE;
    }

    public final void parseWrapper() {
        try {
            VastAd.AdParser.assignWrapper(this.holder, VastWrapper.PARSER.createFromXmlPullParser(this.parser));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked parser exceptions, which invoke() cannot declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

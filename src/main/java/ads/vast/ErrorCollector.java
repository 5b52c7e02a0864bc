/*
 * Wraps one parse step as a Kotlin no-argument function. Each invoke() reads the text content at
 * the shared pull parser's current position through VastDocument.PARSER and hands it, with the
 * shared error list, to CompanionSelectionKt.addIfNotNull. Any checked parser exception is
 * rethrown unchanged.
 */
package ads.vast;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public final class ErrorCollector extends Lambda implements Function0 {
    public final List<String> errors;
    public final XmlPullParser xpp;

    public ErrorCollector(List<String> errors, XmlPullParser xpp) {
        super(0);
        this.errors = errors;
        this.xpp = xpp;
    }

    public final void collectError() {
        try {
            CompanionSelectionKt.addIfNotNull(this.errors, VastDocument.PARSER.getContent(this.xpp));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object invoke() {
        // Unit only satisfies Function0; the real result is whatever collectError adds to errors.
        this.collectError();
        return Unit.INSTANCE;
    }

    // lets the checked parser exceptions pass through invoke(), which declares none
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

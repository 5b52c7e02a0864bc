/*
 * Runs for the Icons child: it calls parseElements again on the same parser with a single Icon
 * handler, so each handled Icon child is appended to the list that LinearParser puts into the new
 * LinearImpl.
 */
package ads.vast;

import java.util.List;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.xmlpull.v1.XmlPullParser;

public final class ParseIcons extends Lambda implements Function0 {
    public final List<VastIcon> $icons;
    public final XmlPullParser $parser;

    public ParseIcons(XmlPullParser xmlPullParser, List<VastIcon> list) {
        super(0);
        this.$parser = xmlPullParser;
        this.$icons = list;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        try {
            XmlPullParser xmlPullParser = this.$parser;
            // The single ParseIcon holds only the list and the parser, so each time it runs it
            // appends one more icon.
            LinearImpl.PARSER.parseElements(xmlPullParser, TuplesKt.to("Icon", new ParseIcon(this.$icons, xmlPullParser)));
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

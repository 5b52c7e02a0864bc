/*
 * Runs for each Icon element: it parses one icon with VastIcon.companion and appends it to the
 * list shared with ParseIcons and LinearParser.
 */
package ads.vast;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import org.xmlpull.v1.XmlPullParser;

public final class ParseIcon extends Lambda implements Function0 {
    public final List<VastIcon> $icons;
    public final XmlPullParser $parser;

    /**
     * The constructor takes the list first and the parser second, the reverse of ParseIcons.
     */
    public ParseIcon(List<VastIcon> list, XmlPullParser xmlPullParser) {
        super(0);
        this.$icons = list;
        this.$parser = xmlPullParser;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        try {
            this.$icons.add(VastIcon.companion.createFromXmlPullParser(this.$parser));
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

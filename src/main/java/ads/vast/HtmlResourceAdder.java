/*
 * Callback that hands the parser's current element content to addIfNotNull with the HTML resource
 * list. That list is the same instance createFromXmlPullParser passes into the ad, so additions
 * made during parseElements appear in getHtmlResources.
 */
package ads.vast;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

    public final class HtmlResourceAdder extends Lambda implements Function0 {
        public final List<String> htmlResources;
        public final XmlPullParser parser;

        public HtmlResourceAdder(List<String> htmlResources, XmlPullParser parser) {
            super(0);
            this.htmlResources = htmlResources;
            this.parser = parser;
        }

        public final void addHtmlResource() {
            try {
                CompanionSelectionKt.addIfNotNull(this.htmlResources, NonLinearAdImpl.PARSER.getContent(this.parser));
            } catch (Throwable throwable) {
                // XmlPullParserException or IOException from getContent leave invoke() without
                // wrapping, because Function0.invoke cannot declare checked exceptions.
                throw sneakyThrow(throwable);
            }
        }

        @Override
        public Object invoke() {
            this.addHtmlResource();
            return Unit.INSTANCE;
        }

        // Rethrows checked parser exceptions unchanged through invoke()
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }

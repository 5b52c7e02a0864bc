/*
 * Callback that, when invoked for an IFrameResource child, gives the parser's current element
 * content to addIfNotNull with the shared iframe resource list. It holds no state beyond the list
 * and parser references and relies on parseElements having positioned the parser on the element
 * being handled.
 */
package ads.vast;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

    public final class IFrameResourceAdder extends Lambda implements Function0 {
        public final List<String> iFrameResources;
        public final XmlPullParser parser;

        public IFrameResourceAdder(List<String> iFrameResources, XmlPullParser parser) {
            super(0);
            this.iFrameResources = iFrameResources;
            this.parser = parser;
        }

        public final void addIFrameResource() {
            try {
                CompanionSelectionKt.addIfNotNull(this.iFrameResources, NonLinearAdImpl.PARSER.getContent(this.parser));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        @Override
        public Object invoke() {
            // Returns Unit.INSTANCE, the Kotlin no-value result that Function0 callers expect.
            this.addIFrameResource();
            return Unit.INSTANCE;
        }

        // Rethrows checked parser exceptions unchanged through invoke()
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }

/*
 * Callback that passes the content of the parser's current element to addIfNotNull together with
 * the shared click-tracking list. createFromXmlPullParser creates one per parse and binds it to
 * the same list it later stores in the ad, so entries accumulate in the order this callback runs.
 */
package ads.vast;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

    public final class ClickTrackingAdder extends Lambda implements Function0 {
        public final List<String> nonLinearClickTrackings;
        public final XmlPullParser parser;

        /**
         * super(0) sets the Kotlin lambda arity to zero, matching Function0.
         */
        public ClickTrackingAdder(List<String> nonLinearClickTrackings, XmlPullParser parser) {
            super(0);
            this.nonLinearClickTrackings = nonLinearClickTrackings;
            this.parser = parser;
        }

        public final void addClickTracking() {
            try {
                CompanionSelectionKt.addIfNotNull(this.nonLinearClickTrackings, NonLinearAdImpl.PARSER.getContent(this.parser));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        @Override
        public Object invoke() {
            this.addClickTracking();
            return Unit.INSTANCE;
        }

        // Rethrows checked parser exceptions unchanged through invoke()
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }

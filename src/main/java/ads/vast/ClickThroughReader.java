/*
 * Callback that, when invoked, reads the content of the parser's current element and stores it as
 * the NonLinear click-through in a shared ValueDelegate. createFromXmlPullParser registers it for
 * NonLinearClickThrough children and reads the delegate back only after parseElements returns, so
 * the value reaches the ad through that later read.
 */
package ads.vast;

import org.xmlpull.v1.XmlPullParser;

import app.common.util.ValueDelegate;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

    public final class ClickThroughReader extends Lambda implements Function0 {
        public final XmlPullParser parser;
        public final ValueDelegate clickThrough;

        public ClickThroughReader(XmlPullParser parser, ValueDelegate clickThrough) {
            super(0);
            this.parser = parser;
            this.clickThrough = clickThrough;
        }

        public final void setClickThroughFromParser() {
            try {
                NonLinearAdImpl.Companion.setNonLinearClickThrough(this.clickThrough, NonLinearAdImpl.PARSER.getContent(this.parser));
            } catch (Throwable throwable) {
                // sneakyThrow throws before it can return, so this outer throw is never reached;
                // it only satisfies the compiler.
                throw sneakyThrow(throwable);
            }
        }

        @Override
        public Object invoke() {
            this.setClickThroughFromParser();
            return Unit.INSTANCE;
        }

        // Rethrows checked parser exceptions unchanged through invoke()
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }

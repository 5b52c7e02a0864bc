/*
 * Callback that builds a StaticResourceImpl from the parser's current element through that type's
 * companion parser and appends it to the shared list. Unlike the string adders, it adds the parsed
 * object directly without addIfNotNull, and it leaves parsing of the element to StaticResourceImpl
 * instead of reading plain content.
 */
package ads.vast;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import com.naver.ads.internal.video.StaticResourceImpl;

    public final class StaticResourceAdder extends Lambda implements Function0 {
        public final List<StaticResourceImpl> staticResources;
        public final XmlPullParser parser;

        public StaticResourceAdder(List<StaticResourceImpl> staticResources, XmlPullParser parser) {
            super(0);
            this.staticResources = staticResources;
            this.parser = parser;
        }

        public final void addStaticResource() {
            try {
                // If createFromXmlPullParser throws, nothing is added and the exception propagates
                // through sneakyThrow.
                this.staticResources.add(StaticResourceImpl.Companion.createFromXmlPullParser(this.parser));
            } catch (Throwable throwable) {
                throw sneakyThrow(throwable);
            }
        }

        @Override
        public Object invoke() {
            this.addStaticResource();
            return Unit.INSTANCE;
        }

        // Rethrows checked parser exceptions unchanged through invoke()
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }

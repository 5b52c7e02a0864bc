/*
 * A Function0 that calls one of eight two-argument static Wl methods with the stored parser and
 * helper, and returns the result.
 */
package app.dispatch7;

import com.inmobi.media.Wl;

import kotlin.jvm.functions.Function0;

import org.xmlpull.v1.XmlPullParser;

public final class XmlParserInvoker implements Function0 {
    public final int _switch;
    public final XmlPullParser parser;
    public final Wl helper;

    public XmlParserInvoker(XmlPullParser parser, Wl helper, int index) {
        this._switch = index;
        this.parser = parser;
        this.helper = helper;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 6 call g, h, a, c, b, e and f in that order. Any other index calls d.
        switch (_switch) {
            case 0:
                return Wl.g(parser, helper);
            case 1:
                return Wl.h(parser, helper);
            case 2:
                return Wl.a(parser, helper);
            case 3:
                return Wl.c(parser, helper);
            case 4:
                return Wl.b(parser, helper);
            case 5:
                return Wl.e(parser, helper);
            case 6:
                return Wl.f(parser, helper);
        }
        return Wl.d(parser, helper);
    }
}

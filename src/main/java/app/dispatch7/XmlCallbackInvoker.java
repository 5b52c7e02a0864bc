/*
 * A Function0 that passes an XmlPullParser, a Wl helper and a w0_2 value to one of two static Wl
 * methods and returns the result.
 */
package app.dispatch7;

import com.inmobi.media.Wl;

import kotlin.jvm.functions.Function0;

import org.xmlpull.v1.XmlPullParser;

import app.telrivio.w0_2;

public final class XmlCallbackInvoker implements Function0 {
    public final int _switch;
    public final XmlPullParser parser;
    public final Wl helper;
    public final w0_2 callback;

    public XmlCallbackInvoker(XmlPullParser parser, Wl helper, w0_2 callback, int index) {
        this._switch = index;
        this.parser = parser;
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Index 0 reaches Wl.b and any other index reaches Wl.a. Both take the same three
        // arguments in the same order, so only the index tells the calls apart.
        switch (_switch) {
            case 0:
                Wl currentHelper = this.helper;
                w0_2 currentCallback = this.callback;
                return Wl.b(parser, currentHelper, currentCallback);
        }
        Wl currentHelper = this.helper;
        w0_2 currentCallback = this.callback;
        return Wl.a(parser, currentHelper, currentCallback);
    }
}

/*
 * A Function0 with three constructors, each fixing the index and filling four untyped fields, so
 * invoke must cast each field back to the type its constructor stored. Indexes 0 and 1 pass an
 * XmlPullParser, two w0_2 values and a Wl helper to Wl.a overloads that take them in different
 * orders. Index 2 passes the content, locals and parameter of a MovableContentStateReference to
 * the composer's n method. While it does so, the composer's change list, slot reader and two
 * related fields are swapped out. All of them are restored afterwards, even when an exception is
 * thrown.
 */
package app.dispatch7;

import androidx.collection.MutableIntObjectMap;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MovableContentStateReference;
import androidx.compose.runtime.SlotReader;
import androidx.compose.runtime.changelist.ChangeList;
import androidx.compose.runtime.changelist.ComposerChangeListWriter;

import com.inmobi.media.Wl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.xmlpull.v1.XmlPullParser;

import app.telrivio.w0_2;

public final class ComposeTaskInvoker implements Function0 {
    public final int _switch;
    /**
     * Holds the parser for indexes 0 and 1 and the ComposerImpl for index 2.
     */
    public final Object primary;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ComposeTaskInvoker(ComposerImpl composer, ChangeList list, SlotReader reader, MovableContentStateReference state) {
        // Only this constructor sets index 2, which selects the default branch in invoke.
        this._switch = 2;
        this.primary = composer;
        this.second = list;
        this.third = reader;
        this.fourth = state;
    }

    /**
     * The helper goes into fourth, first into second and last into third. The parameter order
     * differs from the next constructor, but the field layout is the same.
     */
    public ComposeTaskInvoker(XmlPullParser parser, Wl helper, w0_2 first, w0_2 last) {
        this._switch = 1;
        this.primary = parser;
        this.fourth = helper;
        this.second = first;
        this.third = last;
    }

    /**
     * This constructor uses the same field layout as the one above and differs only in its index.
     * invoke uses that index to pick the Wl.a overload whose parameter order matches this
     * constructor.
     */
    public ComposeTaskInvoker(XmlPullParser parser, w0_2 first, Wl helper, w0_2 last) {
        this._switch = 0;
        this.primary = parser;
        this.second = first;
        this.fourth = helper;
        this.third = last;
    }

    @Override
    public final Object invoke() {
        switch(_switch) {
            case 0:
                return Wl.a((XmlPullParser)this.primary, (w0_2)this.second, (Wl)this.fourth, (w0_2)this.third);
            case 1:
                // Index 1 calls the overload that takes the helper before the two w0_2 values.
                return Wl.a((XmlPullParser)this.primary, (Wl)this.fourth, (w0_2)this.second, (w0_2)this.third);
            default:
                ChangeList list = (ChangeList)this.second;
                SlotReader slotReader = (SlotReader)this.third;
                MovableContentStateReference state = (MovableContentStateReference)this.fourth;
                ComposerImpl composer = (ComposerImpl)this.primary;
                ComposerChangeListWriter writer = composer.O;
                // Saved before the swap so the outer finally can put the composer's own change
                // list back.
                ChangeList savedChangeList = writer.getChangeList();

                // Temporarily swaps the composer's change list, reader and state while inserting the movable content, then restores them.
                try {
                    writer.setChangeList(list);
                    SlotReader savedReader = composer.I;
                    int[] savedO = composer.o;
                    MutableIntObjectMap savedW = composer.w;
                    // o and w stay null during the n call and are put back in the inner finally.
                    // Without that restore the composer would keep null in both fields afterwards.
                    composer.o = null;
                    composer.w = null;
                    try {
                        composer.I = slotReader;
                        ComposerChangeListWriter currentWriter = composer.O;
                        // Saved so it can be restored later; implicit root start is turned off
                        // only for the duration of the n call.
                        boolean implicitRootStart = currentWriter.getImplicitRootStart();
                        try {
                            currentWriter.setImplicitRootStart(false);
                            // The content, locals and parameter come from the state reference, and
                            // the final true is passed through as is.
                            composer.n(state.getContent$runtime(), state.getLocals$runtime(), state.getParameter$runtime(), true);
                        } finally {
                            // Restored in finally so an exception in n does not leave the writer
                            // with implicit root start disabled.
                            currentWriter.setImplicitRootStart(implicitRootStart);
                        }
                    } finally {
                        // Restores happen in reverse order of the nesting: the reader and the two
                        // fields first, then the change list in the outer finally.
                        composer.I = savedReader;
                        composer.o = savedO;
                        composer.w = savedW;
                    }
                } finally {
                    writer.setChangeList(savedChangeList);
                }
                // Index 2 always returns Unit because the branch runs only for its side effects on
                // the composer.
                return Unit.INSTANCE;
        }
    }
}

/*
 * A Function0 with two constructors. Each one fixes the index and stores a parser, a Wl helper, a
 * list and two values, which invoke forwards to one of two five-argument Wl.a overloads.
 */
package app.dispatch7;

import com.inmobi.media.Wl;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import org.xmlpull.v1.XmlPullParser;

import app.telrivio.a1;
import app.telrivio.w0_2;

public final class XmlListInvoker implements Function0 {
   public final int _switch;
   public final XmlPullParser parser;
   public final Wl helper;
   /**
    * Holds an a1 for index 0 and a w0_2 for index 1. The field is typed Serializable so both can
    * share it, and invoke casts it back by index.
    */
   public final Serializable firstValue;
   /**
    * Holds an ArrayList for index 0 and a w0_2 for index 1.
    */
   public final Serializable secondValue;
   public final ArrayList items;

   public XmlListInvoker(XmlPullParser parser, Wl helper, w0_2 second, w0_2 first, ArrayList items) {
      this._switch = 1;
      this.parser = parser;
      this.helper = helper;
      // The w0_2 named second is stored in secondValue and first in firstValue. invoke passes
      // secondValue before firstValue, so Wl.a receives them in constructor order.
      this.secondValue = second;
      this.firstValue = first;
      this.items = items;
   }

   public XmlListInvoker(XmlPullParser parser, Wl helper, ArrayList items, a1 first, ArrayList second) {
      this._switch = 0;
      this.parser = parser;
      this.helper = helper;
      this.items = items;
      this.firstValue = first;
      this.secondValue = second;
   }

   @Override
   public final Object invoke() {
      switch(_switch) {
      case 0:
         a1 firstRef = (a1)this.firstValue;
         ArrayList secondList = (ArrayList)this.secondValue;
         Wl currentHelper = this.helper;
         ArrayList currentItems = this.items;
         // Index 0 also keeps the constructor's order: parser, helper, items, the a1 value, then
         // the second list.
         return Wl.a(parser, currentHelper, currentItems, firstRef, secondList);
      default:
         w0_2 firstHolder = (w0_2)this.firstValue;
         ArrayList itemList = this.items;
         Wl helperValue = this.helper;
         w0_2 secondHolder = (w0_2)this.secondValue;
            return Wl.a(parser, helperValue, secondHolder, firstHolder, itemList);
      }
   }
}

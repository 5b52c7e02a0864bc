/*
 * Turns a wire number into a Popup$MarketBender constant, or null, via valueOf.
 */
package com.dorvira.android.update.popup.protobuf;

import com.google.protobuf.Internal;

final class Popup$MarketBender$1 implements Internal.EnumLiteMap<Popup$MarketBender> {
	public final Popup$MarketBender findValueByNumber(int number) {
		return Popup$MarketBender.valueOf(number);
	}
}

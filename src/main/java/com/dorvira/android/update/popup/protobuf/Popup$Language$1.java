/*
 * Maps wire numbers 1 to 3 to Popup$Language constants through valueOf, and any other number to
 * null.
 */
package com.dorvira.android.update.popup.protobuf;

import com.google.protobuf.Internal;

final class Popup$Language$1 implements Internal.EnumLiteMap<Popup$Language> {
	public final Popup$Language findValueByNumber(int number) {
		return Popup$Language.valueOf(number);
	}
}

/*
 * Maps a wire number to a Popup$ALYacType by calling valueOf, so unknown numbers give null.
 */
package com.dorvira.android.update.popup.protobuf;

import com.google.protobuf.Internal;

final class Popup$ALYacType$1 implements Internal.EnumLiteMap<Popup$ALYacType> {
	public final Popup$ALYacType findValueByNumber(int number) {
		return Popup$ALYacType.valueOf(number);
	}
}

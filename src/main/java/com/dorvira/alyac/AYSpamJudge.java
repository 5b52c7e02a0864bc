/*
 * Decides whether an incoming call or SMS should be blocked, using app preferences, the device
 * contacts and the stored AYSpamWantBlockItem rows. Both checks read the preferences first, then
 * let a sender found in contacts through when the contact setting is on. They then key every
 * stored row by its body and body type. A row with body type 0 is matched as an exact phone
 * number, and the SMS check also matches other rows as substrings of the message. On a hit, the
 * row's capture count is raised by one and written back before true is returned.
 */
package com.dorvira.alyac;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Pair;

import com.dorvira.alyac.database.AYBigTableTable;
import com.dorvira.alyac.database.types.AYSpamWantBlockItem;
import com.dorvira.alyac.util.AYLogUtilMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AYSpamJudge {
	Context ctx;

	public AYSpamJudge(Context ctx) {
		this.ctx = ctx;
	}

	/**
	 * True only when the contacts provider's phone lookup returns at least one row for the number.
	 * Null or empty input gives false without a query, and the cursor is closed in finally even on
	 * the early return.
	 */
	public boolean chkContactList(String phoneNumber) {
		if (phoneNumber == null || phoneNumber.length() == 0)
			return false;
		Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
				Uri.encode(phoneNumber));
		final String[] mPhoneNumberProjection = { "_id",
				"number", "display_name" };
		Cursor cur = null;
		try {
			cur = ctx.getContentResolver().query(uri,
					mPhoneNumberProjection, null, null, null);
			if (cur != null && cur.moveToFirst()) {
				return true;
			}
		} finally {
			if (cur != null)
				cur.close();
		}
		return false;
	}

	public boolean isSpamCall(String phoneNumber) {

		AYLogUtilMgr.printLog("check spam pattern");
		// With no caller number, the block-unknown preference alone decides the result, before the
		// spam setting is even read.
		if (phoneNumber == null || phoneNumber.length() == 0) {
			return AYApp.getInstance().getDBPreference().getBlockUnKnown()
					.getValue();
		}
		if (!AYApp.getInstance().getDBPreference().getSpamPhone().getValue()) {
			return false;
		}
		if (AYApp.getInstance().getDBPreference().getContactSpam().getValue()
				&& chkContactList(phoneNumber)) {
			return false;
		}
		AYBigTableTable wanttable = AYApp.getInstance().getBigTableDB()
				.getTable("AYSpamWantBlockItem");
		AYBigTableTable.convertor<AYSpamWantBlockItem> con = new AYBigTableTable.convertor<AYSpamWantBlockItem>();

		ArrayList<AYSpamWantBlockItem> spamArr = con.getData(wanttable
				.getData());
		// Rows sharing the same body and body type collapse to whichever was read last.
		Map<Pair<String, Byte>, AYSpamWantBlockItem> spamMap = new HashMap<Pair<String, Byte>, AYSpamWantBlockItem>();
		for (AYSpamWantBlockItem now : spamArr) {
			spamMap.put(Pair.create(now.getBody(), now.getBodyType()), now);
		}

		// The raw number must equal a stored body exactly, so "0101234" does not match a row
		// stored as "010-1234".
		Pair<String, Byte> val = Pair.create(phoneNumber, (byte) 0);
		if (spamMap.containsKey(val)) {
			AYSpamWantBlockItem want = spamMap.get(val);
			if (want.isPhoneBlock()) {
				want.setCaptureCnt(want.getCaptureCnt() + 1);
				wanttable.updateData(want);
				AYLogUtilMgr.printLog("spam pattern updated");
				return true;
			}
		}

		return false;
	}

	public boolean isSpamSms(String phoneNumber, String body) {
		// Bit 1 enables the number check and bit 2 the keyword check, so both on gives 3, and both
		// off returns false at once.
		int mask = 0;
		mask += (AYApp.getInstance().getDBPreference().getSpamPhone()
				.getValue() ? 1 : 0);
		mask += (AYApp.getInstance().getDBPreference().getSpamKeyword()
				.getValue() ? 2 : 0);

		if (mask == 0)
			return false;
		if (AYApp.getInstance().getDBPreference().getContactSpam().getValue()
				&& chkContactList(phoneNumber)) {
			return false;
		}
		AYBigTableTable wanttable = AYApp.getInstance().getBigTableDB()
				.getTable("AYSpamWantBlockItem");
		AYBigTableTable.convertor<AYSpamWantBlockItem> con = new AYBigTableTable.convertor<AYSpamWantBlockItem>();

		ArrayList<AYSpamWantBlockItem> spamArr = con.getData(wanttable
				.getData());
		Map<Pair<String, Byte>, AYSpamWantBlockItem> spamMap = new HashMap<Pair<String, Byte>, AYSpamWantBlockItem>();
		for (AYSpamWantBlockItem now : spamArr) {
			spamMap.put(Pair.create(now.getBody(), now.getBodyType()), now);
		}

		// A number of just "+" skips the number lookup but can still be caught by the keyword scan
		// below.
		if ((mask & 1) > 0  && !phoneNumber.equals("+")) {
			Pair<String, Byte> val = Pair.create(phoneNumber, (byte) 0);
			if (spamMap.containsKey(val)) {
				AYSpamWantBlockItem want = spamMap.get(val);
				if (want.isSmsBlock()) {
					want.setCaptureCnt(want.getCaptureCnt() + 1);
					wanttable.updateData(want);
					return true;
				}
			}
		}
		if ((mask & 2) > 0) {
			// keyword entries have a non-zero body type
			for (AYSpamWantBlockItem now : spamArr) {
				if (now.getBodyType() == 0 )
					continue;
				if (now.isSmsBlock() && body.contains(now.getBody())) {
					now.setCaptureCnt(now.getCaptureCnt() + 1);
					wanttable.updateData(now);
					return true;
				}
			}
		}
		return false;
	}

}

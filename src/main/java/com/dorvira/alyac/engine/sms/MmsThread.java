package com.dorvira.alyac.engine.sms;

import android.database.Cursor;
import android.net.Uri;

/** Judges the newest received MMS off the main thread. */
class MmsThread extends Thread {
	private final AYSelvezaService service;

	MmsThread(AYSelvezaService service) {
		this.service = service;
	}

	@Override
	public void run() {
		String mmsId = null;
		Cursor cursor = service.getContentResolver().query(Uri.parse("content://mms/inbox"),
				new String[] {"_id"}, null, null, "date DESC");
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				mmsId = cursor.getString(0);
			}
			cursor.close();
		}
		if (mmsId != null) {
			service.scanMms(mmsId);
		}
	}
}

package com.dorvira.alyac.engine.sms;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dorvira.alyac.types.AYSelvezaItem;

/** Hands the verdicts found off the main thread back to the service on the main thread. */
class MessageHandler extends Handler {
	static final int MSG_ITEM = 1;

	private final AYSelvezaService service;

	MessageHandler(AYSelvezaService service) {
		super(Looper.getMainLooper());
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == MSG_ITEM && msg.obj instanceof AYSelvezaItem) {
			service.handleItem((AYSelvezaItem) msg.obj);
		}
	}
}

/*
 * Receives broadcast intents synchronously or asynchronously, and sends intents out.
 */
package com.dorvira.alyac.task;

import android.content.Intent;

public interface IAYTaskIntentReceiver{
	void onAsyncIntentReceived(Intent intent);
	void onIntentReceived(Intent intent);
	void onSendIntent(Intent intent);
}

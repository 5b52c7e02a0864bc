/*
 * Listens for the two spam update broadcasts, and on each one clears the spam-block new flag in
 * settings and reloads the owning fragment's list. It registers itself with the given context as
 * soon as it is constructed, so unregister has to be called to release it.
 */
package com.dorvira.alyac.ui.spam;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.dorvira.alyac.AYApp;

public class AYSpamBlockFragment$UpdateReceiver extends BroadcastReceiver {
	final AYSpamBlockFragment fragment;
	
    public AYSpamBlockFragment$UpdateReceiver(AYSpamBlockFragment frag, Context context) {
    	super();
    	
    	this.fragment = frag;
        
    	IntentFilter filter = new IntentFilter();
    	filter.addAction("AYSmsJudgeEngine.SPAM_UPDATE");
    	filter.addAction("AYSmsJudgeEngine.SPAM_CALL_UPDATE");
    	context.registerReceiver(this, filter);
    }
    
    public final void unregister(Context c) {
    	c.unregisterReceiver(this);
    }

	@Override
	public void onReceive(Context context, Intent intent) {
		AYApp.getInstance().getSettings().getSpamBlockNewFlag().set(false);
		fragment.reloadItems();
	}
}

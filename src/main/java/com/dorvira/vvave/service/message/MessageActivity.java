/*
 * Shows a message dialog in a full-screen translucent overlay window built from intent extras, and
 * reports the user's choice back to the bound service before closing. onCreate binds the service,
 * reads the id, text, sender and a Params parcel, and lets Params pick the dialog class; the
 * dialog then calls onButtonSelected.
 */
package com.dorvira.vvave.service.message;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.dorvira.vvave.VVaveService;
import com.dorvira.vvave.VVaveServiceApi;

public class MessageActivity extends Activity implements MessageCallback {
	VVaveServiceApi service;
	private ServiceConnection serviceConnection = 
		new MessageServiceConnection(this);

	/**
	 * Never throws: returns the service result, or one fixed code for a RemoteException and
	 * another for any other exception, which includes a service still null because binding has not
	 * completed.
	 */
	private int sendAction(int id, int type, int level, int action, int value) {
		int ret;
		try {
			ret = service.performAction(id, type, level, action, value);
		} catch (RemoteException e) {
			e.toString();
			ret = -2147475455;
		} catch (Exception e) {
			e.toString();
			ret = -2147475456;
		}
		return ret;
	}

	private int sendActionWithText(int id, int type, int level, int action, int value, String text) {
		int ret;
		try {
			ret = service.performActionWithText(id, type, level, action, value, text);
		} catch (RemoteException e) {
			e.toString();
			ret = -2147475455;
		} catch (Exception e) {
			e.toString();
			ret = -2147475456;
		}
		return ret;
	}

	@Override
	public final void onButtonSelected(int id, int type, int level, Button b, String text) {
		// Action 2 opens the button URL in a viewer and action 1 forwards the button value; other
		// actions send nothing here. Text, when present, is sent separately whatever the action,
		// so action 1 with text makes two service calls.
		switch(b.getAction()) {
		case 2:
			try {
				Uri uri = Uri.parse(b.getUrl());
				Intent i = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(i);
			} catch (ActivityNotFoundException e) {
				e.toString();
			} catch (Exception e) {
				e.toString();
			}
			break;
		case 1:
			sendAction(id, type, level, b.getAction(), b.getValue());
			break;
		}
		if (text != null) {
			sendActionWithText(id, type, level, b.getAction(), b.getValue(), text);
		}
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Bind to VVaveService
		Intent serviceIntent = new Intent(this, VVaveService.class);
		bindService(serviceIntent, this.serviceConnection, Context.BIND_AUTO_CREATE);

		// Window settings
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout linear = new LinearLayout(this);
		linear.setOrientation(LinearLayout.VERTICAL);
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(
			ViewGroup.LayoutParams.FILL_PARENT,
			ViewGroup.LayoutParams.FILL_PARENT,
			WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY,
			WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
			PixelFormat.TRANSLUCENT);
		this.addContentView(linear, params);

		// Get Intent Data
		Intent i = getIntent();
		int id = i.getIntExtra("id", 0);
		String message = i.getStringExtra("version");
		String from = i.getStringExtra("user");
		// Without this class loader the Params parcel and its Button array could not be rebuilt
		// from the extras.
		i.setExtrasClassLoader(Params.class.getClassLoader());
		Params p = (Params) i.getParcelableExtra("params");

		// Create View
		MessageDialog d;		
		d = Params.createMessageDialog(id, message, from, p, this, this);
		d.show(linear);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unbindService(this.serviceConnection);
	}
}

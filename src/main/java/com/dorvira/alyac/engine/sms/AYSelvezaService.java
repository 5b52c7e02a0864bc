/*
 * Background service that judges MMS text and rechecks URLs that AYSelvezaJudge left undecided.
 * onStartCommand dispatches on the dataAction extra: action_mms starts an MmsThread, and
 * action_sms loads the passed URL in a WebView whose SelvezaWebClient receives the passed item.
 * scanMms reads an MMS sender and text part from the content provider and judges it. handleItem
 * stores type 1 and 2 results, flags a new item, broadcasts an update and shows a dialog when the
 * matching alarm setting is on.
 */
package com.dorvira.alyac.engine.sms;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.webkit.WebView;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.database.BaseTable;
import com.dorvira.alyac.database.DatabaseHelper;
import com.dorvira.alyac.types.AYSelvezaItem;
import com.dorvira.alyac.types.SelvezaRequest;
import com.dorvira.alyac.ui.dialog.NewSelvezaDialogActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;

public class AYSelvezaService extends Service {
	Handler handler = new MessageHandler(this);

	/**
	 * Returns the address of the last type-137 row; a row whose address is null, or not numeric
	 * once dashes are removed, inherits the value carried from the row before. Rows "010-1234"
	 * then "x" give "010-1234"; no rows or no cursor give an empty string.
	 */
	static String getMmsSender(Context ctx, int msg_id) {
		String address = "";
		
    	String selection = new String("msg_id=" + msg_id + " and type = 137");
        Uri uri = Uri.parse(MessageFormat.format("content://mms/{0}/addr", Integer.toString(msg_id)));
		
		Cursor cursor = ctx.getContentResolver().query(uri, null, selection, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					String from = cursor.getString(cursor.getColumnIndex("address"));
					if(from != null)
					{
						// Do this because sometimes returns malformed PhoneNumber object
						try {
				            Long.parseLong(from.replace("-", ""));
				        } catch(NumberFormatException ex) {
				        	from = address;
				        }
					}
					else {
						from = address;
					}

					
					if (!cursor.moveToNext()) {
						address = from;
						break;
					}
					
					address = from;
				} while (true);
			}
		}
		
		if (cursor != null) {
			cursor.close();
		}

		return address;
	}
	
	/**
	 * Reads the part as UTF-8 lines joined with no separator, so "a\nb" becomes "ab"; read errors
	 * are swallowed, leaving partial or empty text rather than null.
	 */
	private String readMmsText(String partId) {
		String body = null;
		
        StringBuilder builder = new StringBuilder();
        InputStream is = null;
        
        // Load part text
        Uri uri = Uri.parse("content://mms/part/" + partId);
        
        try {
        	is = getContentResolver().openInputStream(uri);
        	if(is != null) {
        		InputStreamReader isr = new InputStreamReader(is,"UTF-8");
        		BufferedReader reader = new BufferedReader(isr);
        		
        		String str = reader.readLine();
        		while(str != null) {
        			builder.append(str);
        			str = reader.readLine();
        		}
        	}
        } catch (IOException e) {
        }
        finally {
            if (is != null) {
                try {
                	is.close();
                } catch (IOException e) {}
            }
        }
        
        body = builder.toString();
		
		
		return body;
	}

	// Judges the first plain-text part of the given MMS.
	void scanMms(String mmsId) {
		// A non-numeric id makes parseInt throw.
		String sender = getMmsSender(this, Integer.parseInt(mmsId));
		String selection = "mid=" + mmsId;
		Uri uri = Uri.parse("content://mms/part");
		Cursor cursor = getContentResolver().query(uri, null, selection, null, null);
		if (cursor.moveToFirst()) {
			do {
				String partId = cursor.getString(cursor.getColumnIndex("_id"));
				if ("text/plain".equals(cursor.getString(cursor.getColumnIndex("ct")))) {
					String body;
					// A non-null _data column means the text is stored as a file and is read
					// through the part URI.
					if (cursor.getString(cursor.getColumnIndex("_data")) != null) {
						body = readMmsText(partId);
					} else {
						body = cursor.getString(cursor.getColumnIndex("text"));
					}
					// Parts with empty text, or any part when the sender is empty, are skipped;
					// the first non-empty text part ends the loop even when MMS scanning is
					// disabled.
					if (sender.length() > 0 && body != null && body.length() > 0) {
						if (AYApp.getInstance().getSettings().getSelvezaMmsScan().value.booleanValue()) {
							SelvezaRequest request = new SelvezaRequest();
							request.message = body;
							request.senderMdn = sender;
							// Receiver equals sender here, so judge never sets cause bit 1 for
							// MMS; a new AYSelvezaJudge is created for each message.
							request.receiverMdn = sender;
							handleItem(new AYSelvezaJudge(DatabaseHelper.getInstance(this), this).judge(request));
						}
						break;
					}
				}
			} while (cursor.moveToNext());
		}
		cursor.close();
	}

	void handleItem(AYSelvezaItem item) {
		// Type 0 results are neither stored nor announced.
		if (item == null || item.getType() == 0) return;
		
		// store the item
		DatabaseHelper helper = DatabaseHelper.getInstance(this);
		BaseTable itemTable = helper.getTable("AYSelvezaItem");
		
		itemTable.insert(item);
		
		// mark that a new item exists
		AYApp.getInstance().getSettings().getSelvezaNewItem().setValue(true);
		
		// send broadcast
		sendBroadcast(new Intent("AYSmsJudgeEngine.SELVEZA_UPDATE"));
		
		// handle notification
		switch(item.getType()) {
			case 1:
				if(AYApp.getInstance().getSettings().getSelvezaSuspiciousAlarm().value)
				showSelvezaDialog(item);
				break;
			case 2:
				if(AYApp.getInstance().getSettings().getSelvezaDangerAlarm().value)
			    showSelvezaDialog(item);
				break;
		}
	}
	
	private void showSelvezaDialog(AYSelvezaItem item) {
		Intent intent = new Intent(this, NewSelvezaDialogActivity.class);
		// NEW_TASK is needed to start an activity from a service; with MULTIPLE_TASK each alert
		// gets its own task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		intent.putExtra("NEW_SELVEZA_ITEM", item);

		startActivity(intent);
	}
	
	@Override
	public IBinder onBind(Intent arg0) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent or a missing action stops the service without doing any work.
		if(intent == null)
			stopSelf();
		
		else {
			String dataAction = intent.getStringExtra("dataAction");
			if (dataAction == null)
				stopSelf();
			else if (dataAction.equals("action_mms")) {
				new MmsThread(this).start();
			}
			else if (dataAction.equals("action_sms")) {
				
				String dataUrl = intent.getStringExtra("dataUrl");
				AYSelvezaItem item = intent.getParcelableExtra("dataItem");
				
				// With a missing URL or item, nothing is loaded.
				if (dataUrl == null || item == null)
					return super.onStartCommand(intent, flags, startId);
				
				// Loads the last visited URL with scripts on and images off, handing the item to
				// SelvezaWebClient.
				WebView wv = new WebView(this);
				wv.getSettings().setBlockNetworkImage(true);
				wv.getSettings().setSaveFormData(false);
				wv.getSettings().setJavaScriptEnabled(true);

				wv.setWebViewClient(new SelvezaWebClient(this, item));
				// The same user agent string that followUrl sends.
				wv.getSettings().setUserAgentString("Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17");
				wv.loadUrl(dataUrl);
			}
		}
		
		return super.onStartCommand(intent, flags, startId);
	}
}

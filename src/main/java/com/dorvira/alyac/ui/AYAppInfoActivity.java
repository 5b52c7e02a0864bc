/*
 * Shows the app's version, release date and contact address. When a suitable handler exists, the
 * address becomes a link that opens a plain-text send intent. getMailIntent builds that intent
 * with a body listing the device manufacturer, model and SDK level. getHaveIntent lists the
 * package names that can handle it. If there is no handler, or the only one is com.android.mms,
 * the address stays plain text.
 */
package com.dorvira.alyac.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;

import java.util.ArrayList;
import java.util.Iterator;

public class AYAppInfoActivity extends Activity {
	String email;
	
	public Intent getMailIntent() {
		Intent sendIntent = new Intent("android.intent.action.SEND");
		sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
		sendIntent.putExtra(Intent.EXTRA_SUBJECT,getString(R.string.label_email_subject_customer));
		sendIntent.putExtra(Intent.EXTRA_TEXT,getEmailDefalutBody());
		sendIntent.setType("text/plain");
		
		return sendIntent;
	}
	
	public String getEmailDefalutBody() {
		// Each device line ends with one newline and the last with two; for example, the model
		// line reads its label, a space, Build.MODEL, then a newline.
		return 	getString(R.string.label_email_body_base1) + 
				getString(R.string.label_email_body_base2) + ' ' + Build.MANUFACTURER + "\n" + 
				getString(R.string.label_email_body_base3) + ' ' + Build.MODEL + "\n" + 
				getString(R.string.label_email_body_base4) + ' ' + Build.VERSION.SDK_INT + "\n\n";
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.alyac_info_layout);
		TextView verText = (TextView) findViewById(R.id.about_version);
		TextView dateText = (TextView) findViewById(R.id.about_release_date);
		TextView phoneText = (TextView ) findViewById(R.id.about_phone_number);
		
		verText.setText(String.valueOf(AYApp.getInstance().getVersionName()));
		dateText.setText(getString(R.string.label_about_release_date));
		email = getString(R.string.label_about_phone_number);
		final Intent sendIntent = getMailIntent();
		
		ArrayList<String> lst = getHaveIntent(sendIntent);
		
		boolean haveMail = true;
		
		if( lst.size() == 0 ) {
			haveMail = false;
		}
		
		// A lone com.android.mms handler does not count, so the address is not made clickable.
		if( lst.size() == 1 &&  lst.get(0).equalsIgnoreCase("com.android.mms") ) {
			haveMail = false;
		}
		
		if( !haveMail ) {
			phoneText.setText(email);
		} else {
			phoneText.setText(Html.fromHtml( "<a href=\"\">" + email + "</a>" ));
			phoneText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// The intent and handler list are rebuilt at click time, so handlers
						// installed since onCreate are included.
						final Intent sendInt = getMailIntent();
						final ArrayList<String> lst = getHaveIntent(sendInt);
						boolean gmailEnable = false;
						
						for( final String s : lst ) {
							if( s.equalsIgnoreCase("com.google.android.gm") ) {
								gmailEnable = true;
								break;
							}
						}
						
						// If com.google.android.gm is among the handlers, the intent is pinned to
						// that package; otherwise the system chooses the handler.
						if( gmailEnable ) {
							startActivity(sendInt.setPackage("com.google.android.gm"));
						} else {
							startActivity(sendInt);
						}
						
						
					} catch( final Exception e ) {
						
					}
				}
			});
		}
		
	}
	
	public ArrayList<String> getHaveIntent(Intent intent) {
		ArrayList<String> ret = new ArrayList<String>();
		
		Iterator<ResolveInfo> iterator = getPackageManager().queryIntentActivities(intent, 0).iterator();
		
		if( iterator != null ) {
			while(iterator.hasNext()) 
	        {
	            ResolveInfo resolveinfo = iterator.next();

	            // Entries without a package name are skipped, so the list can be shorter than the
	            // query result.
	            if( resolveinfo.activityInfo.packageName != null ) {
		            final String packName = resolveinfo.activityInfo.packageName;
		            ret.add( packName );
	            }
	        }
		}
		
		return ret;
    }
}

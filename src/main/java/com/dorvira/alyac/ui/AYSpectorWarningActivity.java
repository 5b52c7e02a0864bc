/*
 * Shows a non-cancelable alert for the installed package named in the launching intent, with three
 * buttons and a checkbox, and acts on the user's choice. onCreate puts the package's label in the
 * title and gives the builder to the app's dialog manager, which is the listener for all three
 * buttons. The activity itself is passed as the DialogButtonListener. onButtonClick is the single
 * exit path: it first applies the checkbox, then kills the package, opens the uninstall prompt, or
 * just closes, and every path ends with RESULT_OK and finish. onPause calls it as a negative
 * answer, so leaving the screen also ends it.
 */
package com.dorvira.alyac.ui;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;


import com.dorvira.alyac.ui.toast.ToastHelper;
import com.dorvira.alyac.util.DialogButtonListener;
import com.dorvira.alyac.util.TimeUtils;

public class AYSpectorWarningActivity extends Activity implements DialogButtonListener
{		
	/**
	 * Extra key the caller uses to pass the target package name; it is read once in onCreate.
	 */
	public static String KEY_PACKNAME = "AYSpectorWarningActivity.KEY_PACKNAME";

	/**
	 * Package the kill and uninstall buttons act on; null when the extra is absent.
	 */
	String packageName;
	/**
	 * Read in onButtonClick, so onCreate must set it before any click or pause.
	 */
	CheckBox	checkBox;
		
	@Override
	protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first)
	{
		super.onApplyThemeResource(theme, resid, first);
		// With force set to true, the panel style attributes override the activity's own theme for
		// its window.
		theme.applyStyle(android.R.style.Theme_Panel, true);

	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{		
        super.onCreate(savedInstanceState);
        
        LayoutInflater inflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		View barcodeLayout = inflater.inflate(R.layout.dialog_append_checkbox_layout, null);
		
		packageName = getIntent().getStringExtra(KEY_PACKNAME);
		String title = "";
		try {
			// If the package is not installed, the exception leaves title empty, and the dialog
			// title is just the label string followed by a space.
			PackageInfo pInfo = getPackageManager().getPackageInfo(packageName, 0);
			title = pInfo.applicationInfo.loadLabel(getPackageManager()).toString();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		
		checkBox = (CheckBox)barcodeLayout.findViewById(R.id.dialog_append_checkbox);
		TextView tv= (TextView)barcodeLayout.findViewById(R.id.dialog_append_textbox);
		tv.setText(getString(R.string.label_spector_off));
        
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
									 .setMessage(getString(R.string.label_spector_body))
									 .setTitle(getString(R.string.label_spector_title) + " " + title)		        						        								   
									 .setPositiveButton(getString(R.string.label_spector_btn1), AYApp.getInstance().getDialogManager())
				   					 .setNeutralButton(getString(R.string.label_spector_btn2), AYApp.getInstance().getDialogManager())
				   					 .setNegativeButton(getString(R.string.label_spector_btn3), AYApp.getInstance().getDialogManager())
				   					 .setCancelable(false);
        
        
        builder.setView(barcodeLayout);
        // Marker 0 marks this dialog; onButtonClick only acts on button codes for marker 0, and
        // any other marker just finishes.
        AYApp.getInstance().getDialogManager().show(builder,this, 0);
        
	}
	
	@Override
	protected void onNewIntent(Intent intent) 
	{
		super.onNewIntent(intent);
		// Only the stored intent is replaced; onCreate does not run again, so packageName and the
		// dialog keep the values from creation.
		setIntent(intent);
	}

	@Override
	protected void onResume()
	{

		super.onResume();
	}

	@Override
	protected void onPause()
	{
		// Pausing counts as pressing the negative button: a ticked checkbox still turns the
		// setting off, and the activity finishes.
		onButtonClick(0,DialogInterface.BUTTON_NEGATIVE);
		super.onPause();
	}

	@Override
	public final void onDialogViewEvent(int marker,int which,View view)
	{
		
	}
	@Override
	public final void onButtonClick(int marker, int which)
	{
		// A ticked box turns the spector setting off and stops the real-time inspection; the toast
		// then reports the setting.
		if(checkBox.isChecked())
		{
			AYApp.getInstance().getSettings().getSpectorSetting().set(false);
			AYApp.getInstance().setRealTimeSpector();
			// The setting is read back after the update, so the toast shows the stored value.
			if(AYApp.getInstance().getSettings().getSpectorSetting().value)
			{
				ToastHelper.show(this, R.string.label_realtime_spector_on_toast_message, Toast.LENGTH_SHORT);
			}
			else
			{
				ToastHelper.show(this, R.string.label_realtime_spector_off_toast_message, Toast.LENGTH_SHORT);
			}
		
		}

		switch(marker)
		{
			case 0:
				switch(which)
				{
					case DialogInterface.BUTTON_POSITIVE:
						
						// Positive button: the package name and the activity manager go to
						// TimeUtils.killPackage before closing.
						TimeUtils.killPackage((ActivityManager)getSystemService(Context.ACTIVITY_SERVICE),packageName);
						setResult(Activity.RESULT_OK);
						finish();
						return;
						
					case DialogInterface.BUTTON_NEUTRAL:
						// Neutral button: ACTION_DELETE on a package: URI asks the system to
						// uninstall that package.
						Uri packageUri = Uri.parse("package:"+packageName);
						Intent intent = new Intent(Intent.ACTION_DELETE,packageUri);
				        startActivity(intent);
				        setResult(Activity.RESULT_OK);
						finish();
				        return;
				}
				// The negative button and any other code fall through to the shared finish below.
				break;
			default:
				setResult(Activity.RESULT_OK);
				finish();
				return;
		}
	
		setResult(Activity.RESULT_OK);
		finish();
	}
	
	
	

}

/*
 * Runs initial setup and the first server exchange, then starts the main activity. A background
 * task builds the database and preferences and applies the bundled encrypted default data. It then
 * posts back to the UI handler to start step 0, the package score request through sateLite. The
 * satellite callbacks advance by lastNetState: success or error in step 0 leads to step 1, the
 * data update through sateLiteUpdate, and step 1 always ends in goLaunchMain. When the 3G check
 * cancels a request, dialog 0 offers to retry step 0 or to skip straight to the main screen.
 */
package com.dorvira.alyac.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.satelite.AYSateliteCancelHandler;
import com.dorvira.alyac.satelite.AYSateliteMgr;
import com.dorvira.alyac.satelite.AYSateliteReceiver;
import com.dorvira.alyac.satelite.AYXmlParser;
import com.dorvira.alyac.task.AYOpeartionBase;
import com.dorvira.alyac.task.AYTask;
import com.dorvira.alyac.task.AYTaskStatusListener;
import com.dorvira.alyac.util.AYDialogSelectListener;
import com.dorvira.alyac.util.AYEtcUtilMgr;
import com.dorvira.encryptor.AESEncryptor;
import com.dorvira.encryptor.Encryptor;
import com.dorvira.encryptor.Hash;

import java.io.InputStream;

public class AYInitalizeActivity extends Activity implements AYSateliteReceiver, AYDialogSelectListener, AYSateliteCancelHandler {
	Handler handler;
	
	AYSateliteMgr sateLite;
	AYSateliteMgr sateLiteUpdate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.front_menu);
		LoadingItems();
	}

	public void LoadingItems() {
		// Created on the calling thread, the UI thread when called from onCreate, so posts from
		// the worker run there.
		handler = new Handler();
		AYApp.getInstance().getUiUtilMgr().makeDialogProgress(getString(R.string.label_initalize_init), this);
		AYApp.getInstance().getThreadCollection().pushTask(new Runnable() {
			
			byte[] data;
			String keySpec;
			AYXmlParser.xmlDataUpdate xmlData;
			
			@Override
			public void run() {
				keySpec = getString(R.string.inital);
				// The database and preferences are created before anything below reads
				// getDBPreference or getBigTableDB.
				AYApp.getInstance().createBigTableDB();
				AYApp.getInstance().createPreFerence();
				AYApp.getInstance().getDBPreference().getLicence().setValue(true);
				AYApp.getInstance().getBigTableDB().InitalizeTables();
				// Both managers are assigned before the post below, so startNet and updateProcess
				// find them set.
				sateLite = new AYSateliteMgr(AYInitalizeActivity.this,handler,AYInitalizeActivity.this);
				sateLiteUpdate = new AYSateliteMgr(AYInitalizeActivity.this,handler,AYInitalizeActivity.this);
				
				// 기본 데이터 파일은 AES 로 암호화되어 있다.
				final byte[] key = Hash.SHA256(keySpec);
				final AESEncryptor enc = new AESEncryptor(key);
				
				// Any exception while reading, decrypting, parsing or applying the asset is
				// caught, and setup still goes on to the network step.
				try {
					final InputStream inputStream = getAssets().open("default_info.dat");
					try {
						data = new byte[inputStream.available()];
						inputStream.read(data);
					} finally {
						inputStream.close();
					}

					// The asset bytes become a string, Encryptor.asBytes converts that string, and
					// the decrypted bytes are read back as XML text.
					final String original = new String(enc.decrypt(Encryptor.asBytes(new String(data))));

					xmlData = (AYXmlParser.xmlDataUpdate) new AYXmlParser(original).parse();
					AYApp.getInstance().updateDataFromServer(xmlData,true);
					
				} catch( final Exception e ) {
					
				}
				
				// Runs whatever the asset outcome, closing the progress dialog and starting step 0
				// on the UI thread.
				handler.post(new Runnable() {
					@Override
					public void run() {
						AYApp.getInstance().getUiUtilMgr().dismissDialogProgress();
						startNet();
					}
				});
			}
		});
	}
	
	public void startNet() {
		sateLite.startSendState(0);
	}
	
	@Override
	public void onCanceledWithWifiDisabled(int netState) {
	}
	
	@Override
	public void onCanceledWith3GDiabled(int netState) {
		// onWithViewDialogSelected handles the answer to dialog id 0.
		AYApp.getInstance().getDialogMaker().make3gNetworkDialog(this,this,0);
	}
	
	@Override
	public void onSateLitePreOperation(int lastNetState) {
		if( lastNetState == 0 ) {
			AYApp.getInstance().getUiUtilMgr().makeDialogProgress(getString(R.string.label_initalize_update), this);
		} else if( lastNetState == 1  ) {
			AYApp.getInstance().getUiUtilMgr().makeDialogProgress(getString(R.string.label_update_prog_processing), this);
		}
	}

	@Override
	public void onSateLiteError(int lastNetState, String ErrorMessage) {
		// An error in step 0 still moves on to the update step; an error in step 1 records a
		// pending update and opens the main screen.
		if( lastNetState == 0 ) {
			AYApp.getInstance().getUiUtilMgr().dismissDialogProgress();
			updateProcess();
		} else if( lastNetState == 1  ) {
			AYApp.getInstance().getUiUtilMgr().dismissDialogProgress();
			updateFailOrNoNetwork();
			goLaunchMain();
		}
	}
	
	@Override
	public void onSateLiteReceived(int lastNetState, String Data) {
		if( lastNetState == 0 ) {
			// Step 0 result: parse the package score reply, flag new programs if it differs from
			// the stored score, save it, then start step 1 once the task finishes.
			final AYTask temp = new AYTask(handler);
			temp.setTaskListener(new AYTaskStatusListener() {
				@Override
				public void onTaskFinished(boolean ForceFinish) {
					AYApp.getInstance().getUiUtilMgr().dismissDialogProgress();
					updateProcess();
				}
				@Override
				public void onOperationStart(int nLabel) {

				}
				@Override
				public void onOperationEnd(int nLabel) {

				}
				@Override
				public void onReceiveMessage(Intent intent) {

				}
			});
			
			temp.pushOperation(new AYOpeartionBase() {
				@Override
				public boolean doSomething() {
					final AYXmlParser parser = new AYXmlParser(sateLite.getLastRecvData());
					final AYXmlParser.xmlDataPackageSafeScore data = (AYXmlParser.xmlDataPackageSafeScore) parser.parse();
					
					boolean bFlag =  AYApp.getInstance().isModifedLastPackageScore(data);
					if( bFlag ) {
						AYApp.getInstance().getDBPreference().getNewProg().setValue(true);
					}
					
					sateLite.getAYPackMgr().saveLastPackageScoreFromServer(data);
					AYApp.getInstance().getDBPreference().getPackageListDownloaded().setValue(true);
					return false;
				}
			});
			temp.startAsyncTask();
		} else if( lastNetState == 1  ) {
			final AYTask temp = new AYTask(new Handler());
			
			temp.setTaskListener(new AYTaskStatusListener() {
				@Override
				public void onTaskFinished(boolean ForceFinish) {
					// Success clears the pending-update flag that updateFailOrNoNetwork sets.
					AYApp.getInstance().getDBPreference().getNewUpdate().setValue(false);
					AYApp.getInstance().getUiUtilMgr().dismissDialogProgress();
					goLaunchMain();
				}
				@Override
				public void onOperationStart(int nLabel) {

				}
				@Override
				public void onOperationEnd(int nLabel) {

				}
				@Override
				public void onReceiveMessage(Intent intent) {

				}
			});
			
			temp.pushOperation(new AYOpeartionBase() {
				@Override
				public boolean doSomething() {
					// The setting time is recorded before parsing, so it is updated even when the
					// reply cannot be applied.
					AYApp.getInstance().getDBPreference().getLastDBSettingTime().setValue(AYEtcUtilMgr.getCurrentTime());
					AYXmlParser.xmlDataUpdate data = null;
					final AYXmlParser parser = new AYXmlParser(sateLiteUpdate.getLastRecvData());
					
					boolean rtn = false;
					
					// If the reply parses to another type, the cast fails, rtn stays false and
					// nothing is applied.
					try {
						data = (AYXmlParser.xmlDataUpdate) parser.parse();
						rtn = AYApp.getInstance().updateDataFromServer(data,false);
					} catch( ClassCastException e ) {
						
					}

					return rtn;
				}
			});
			
			temp.startAsyncTask();
		}
	}
	
	@Override
	public void onSateLitePostOperation(int lastNetState) {

	}
	
	public void updateProcess() {
		sateLiteUpdate.setUse3gIgnore(true);
		sateLiteUpdate.startSendState(1);
	}
	
	public void goLaunchMain() {
		// NewProg is set to true on every path into the main screen.
		AYApp.getInstance().getDBPreference().getNewProg().setValue(true);
		AYApp.getInstance().startBootCompleteOperation();
		// Finishing this activity keeps back navigation from returning to the setup screen.
		finish();
		startActivity(new Intent(this, AYApp.getInstance().getComponents().getMainActivityClass()));
	}
	
	@Override
	public void onDialogSelected(int dialogId, int pos) {
		
	}
	
	@Override
	public void onWithViewDialogSelected(int dialogId, int pos, View bodyView) {
		switch( dialogId ) {
			case 0:
				if( pos == AlertDialog.BUTTON_POSITIVE ) {
					// A ticked checkbox stores use3g as true and counts the choice in statistics;
					// either way this retry ignores the 3G check on sateLite.
					CheckBox check_do_not_ask = (CheckBox) bodyView.findViewById(R.id.dialog_append_checkbox);
					final boolean checkState = check_do_not_ask.isChecked();
					
					if( checkState ) {
						AYApp.getInstance().getDBPreference().getUse3g().setValue(true);
						AYApp.getInstance().getStatistics().getUse3gCheckOnPopup().IncValue();
					}
					
					sateLite.setUse3gIgnore(true); 
					startNet();
				} else {
					// Declining shows the pending-update toast, sets NewUpdate to true and opens
					// the main screen without server data.
					updateFailOrNoNetwork();
					goLaunchMain();
				}
				break;
		}
	}
	
	public void updateFailOrNoNetwork() {
		AYApp.getInstance().getUiUtilMgr().showToast(getString(R.string.label_init_new_update), this);
		AYApp.getInstance().getDBPreference().getNewUpdate().setValue(true);
	}
}

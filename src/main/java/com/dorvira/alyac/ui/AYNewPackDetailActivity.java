/*
 * Shows details for one app package and lets the user act on it. onIntentDataReceived takes an
 * AppInfoDetail, loads its icon through a package lookup and fills the views. onResume closes the
 * host frame when no app is set, when back was pressed, or when the package is no longer
 * installed. refreshInfo reloads the exception-app table on each call, so the warning icon
 * reflects exceptions added from the menu. When useNetwork runs, an AYProgScoreCalculator task
 * fetches scores in the background, and onSateLiteReceived swaps in the fetched entry for the same
 * package.
 */
package com.dorvira.alyac.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.database.AYBigTableTable;
import com.dorvira.alyac.database.types.AYPackExPackage;
import com.dorvira.alyac.engine.prog.AYProgScoreCalculator;
import com.dorvira.alyac.engine.prog.AYProgScoreCalculator.AppInfoDetail;
import com.dorvira.alyac.satelite.AYSateliteCancelHandler;
import com.dorvira.alyac.satelite.AYSateliteReceiver;
import com.dorvira.alyac.task.AYTask;
import com.dorvira.alyac.util.AYDialogSelectListener;
import com.dorvira.alyac.util.AYLogUtilMgr;
import com.dorvira.alyac.util.AYPackageUtilMgr;
import com.dorvira.alyac.view.AYRatingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AYNewPackDetailActivity extends AYFrameActivity implements AYSateliteReceiver,AYSateliteCancelHandler,AYDialogSelectListener
{
	ImageView appIcon;
	TextView appName;
	ImageView warnLevel;
	AYRatingView score1;
	AYRatingView score2;
	/**
	 * Shown instead of score2 when the second score is negative.
	 */
	TextView score2Unknown;
	
	/**
	 * Created empty in useNetwork and filled by the calculator; onSateLiteReceived searches it for
	 * the current package.
	 */
	ArrayList<AppInfoDetail> appInfoDetails = null;
	/**
	 * Maps package name to its index in appEx; rebuilt by refreshExData.
	 */
	Map<String,Integer> appExMap = null;
	ArrayList<AYPackExPackage> appEx = null;
	
	/**
	 * Null means no valid app, which makes the next onResume close the page.
	 */
	AppInfoDetail newAppInfo;
	AYProgScoreCalculator calculator;

	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.new_pack_layout);
        
        appIcon = (ImageView) findViewById(R.id.new_pack_icon);
    	appName = (TextView) findViewById(R.id.new_pack_new_pack_name);
    	warnLevel  = (ImageView) findViewById(R.id.new_pack_warning_level);
        score1  = (AYRatingView) findViewById(R.id.new_pack_rating_1);
        score2 = (AYRatingView) findViewById(R.id.new_pack_rating_2);
        score2Unknown = (TextView) findViewById(R.id.new_pack_rating_2_unknown);
        
        score1.setDrawable(R.drawable.prog_ratingbar_star_green);
        score2.setDrawable(R.drawable.prog_ratingbar_star_green);
        
	}
	
	protected void onResume() {
        super.onResume();
        
        if(newAppInfo!=null)
        {
        	if(isValidPackage())
            	refreshInfo();
            else 
            	getFrameParent().finish();
        }
        else
        {
        	getFrameParent().finish();
        }
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
    {
		
		// A back key press clears the app, so the next onResume closes this page.
		if(keyCode == KeyEvent.KEYCODE_BACK)
			newAppInfo = null;
		return super.onKeyDown(keyCode, event);
    }

    /**
     * getPackageGids throws NameNotFoundException for a missing package, so this turns false after
     * the app is uninstalled.
     */
    public boolean isValidPackage()
    {
    	try
    	{
    		getPackageManager().getPackageGids(newAppInfo.getAppPackName());
    		return true;
    	}
    	catch(PackageManager.NameNotFoundException e)
    	{
    		return false;
    	}
    }
    
	/**
	 * Any failure, such as a payload that is not an AppInfoDetail, finishes the host frame, but
	 * the super call below still runs.
	 */
	public void onIntentDataReceived(String Owner,Object obj)
	{
		try
		{
			newAppInfo  = (AppInfoDetail) obj;
			AYLogUtilMgr.printLog("onIntentDataReceived : "+newAppInfo.getAppPackName());
			getAppBaseInfo();
		}
		catch(Exception e)
		{
			getFrameParent().finish();
		}
		super.onIntentDataReceived(Owner,obj);
	}
	
	public void getAppBaseInfo()
	{
		if(newAppInfo==null)
		{
			getFrameParent().finish();
			return ;
		}
		
		
		// A null result means the package could not be found, so the page closes instead of
		// showing a missing icon.
		PackageInfo packInfo = AYPackageUtilMgr.getPackageNamesFromPackageName(newAppInfo.getAppPackName());
		
		if(packInfo==null)
		{
			getFrameParent().finish();
			return ;
		}
		
		newAppInfo.setAppIcon(packInfo.applicationInfo.loadIcon(getPackageManager()));

		refreshInfo();
		
	}
	
	public void refreshExData()
	{
		// The whole exception table is read on every call; if a package name repeats, the map
		// keeps its last index.
		AYBigTableTable exTable = AYApp.getInstance().getBigTableDB().getTable("AYPackExPackage");
		AYBigTableTable.convertor<AYPackExPackage> con = new AYBigTableTable.convertor<AYPackExPackage>();
        appEx=con.getData(exTable.getData());
		appExMap = new HashMap<String,Integer>();
		for(int i=0; i< appEx.size(); i++)
		{
			AYPackExPackage now = appEx.get(i);
			appExMap.put(now.getPackageName(), i);
		}
		
	}
	
	public void refreshInfo()
	{
		refreshExData();
		appIcon.setImageDrawable(newAppInfo.getAppIcon());
		appName.setText(newAppInfo.getAppName());
		// get Warning Level
		if(appExMap.containsKey(newAppInfo.getAppPackName()))
		{
			warnLevel.setImageResource(R.drawable.prog_icon_ex);
		}
		else
		{
			// Kinds 0 and 5 both show the unidentified icon; a value outside 0–3 and 5 leaves the
			// previous icon in place.
			switch(AYProgScoreCalculator.getKindOfPackage(newAppInfo))
			{
			case 0:
			case 5:
				warnLevel.setImageResource(R.drawable.prog_icon_unidentified);
				break;
			case 1:
				warnLevel.setImageResource(R.drawable.prog_icon_danger);
				break;
			case 2:
				warnLevel.setImageResource(R.drawable.prog_icon_warning);
				break;
			case 3:
				warnLevel.setImageResource(R.drawable.prog_icon_safe);
				break;
			}
		}
		
		// The first score is truncated to int by the cast; for example, 3.7 shows as 3 stars.
		score1.setRating((int)newAppInfo.getAppScore1());
		if(newAppInfo.getAppScore2()<0)
		{
			score2Unknown.setVisibility(View.VISIBLE);
			score2.setVisibility(View.GONE);
		}
		else
		{
			score2Unknown.setVisibility(View.GONE);
			score2.setVisibility(View.VISIBLE);
			score2.setRating(newAppInfo.getAppScore2());
		}
	}
	
	public static final String NET_TASK = "NET_TASK";
	/**
	 * Wi-Fi checks the Wi-Fi preference and anything else checks the 3G one. When the preference
	 * is off, a dialog is shown, with id 1 for Wi-Fi and 0 for 3G, and its answer is handled in
	 * onWithViewDialogSelected.
	 */
	public void userChoiceOrGo()
	{
		if(AYApp.getInstance().isWifiConnected())
		{
			if(AYApp.getInstance().isUserEnableWifiNetwork())
			{
				useNetwork();
			}
			else
			{
				AYApp.getInstance().getDialogMaker().makeWifiNetworkDialog(this,this,1);
			}
		}
		else
		{
			if(AYApp.getInstance().isUserEnable3gNetwork())
			{
				useNetwork();
			}
			else
			{
				AYApp.getInstance().getDialogMaker().make3gNetworkDialog(this, this, 0);
			}
		}
	}
	
	public void onCanceledWith3GDiabled(
			int netState) 
	{
		// nothing
	}

	public void useNetwork() 
	{
		
		// This progress dialog is closed in onSateLitePostOperation.
		AYApp.getInstance().getUiUtilMgr().makeDialogProgress(this.getString(R.string.label_new_pack_network), getContext());
		appInfoDetails = new ArrayList<AppInfoDetail>();
		calculator = new  AYProgScoreCalculator(appInfoDetails,true,0);
    	calculator.setSateReceiver(this);
    	// The task is registered under NET_TASK, so the frame can track it.
    	AYTask nowTask = new AYTask(new Handler()).pushOperation(calculator).startAsyncTask();
    	pushTask(NET_TASK, nowTask);
	}
	
	public void onCanceledWithWifiDisabled(
			int netState) 
	{
		// nothing
	}

	
	public void onSateLiteReceived(
			int lastNetState, String Data) 
	{
		// Only the first entry with the same package name replaces newAppInfo before the views are
		// refreshed.
		for(AppInfoDetail now:appInfoDetails)
		{
			if(now.getAppPackName().equals(newAppInfo.getAppPackName())==true)
			{
				newAppInfo = now;
				refreshInfo();
				break;
			}
		}
		
	}

	public void onSateLiteError(
			int lastNetState, String ErrorMessage) 
	{
		// NOTHING
	}

	public void onSateLitePreOperation(
			int lastNetState) 
	{
	}

	public void onSateLitePostOperation(
			int lastNetState) 
	{
		AYApp.getInstance().getUiUtilMgr().dismissDialogProgress();
	}

	@Override
	protected void onSelectedOptionItem(MenuItem item) 
	{
		
		switch(item.getItemId())
		{
		case R.id.menuItem_new_pack_delete_app:
			{
				// The delete intent asks the system to uninstall; on return, onResume finds the
				// package gone and closes the page.
				Uri unistallUri = Uri.parse("package:"+newAppInfo.getAppPackName());
				Intent intent = new Intent(Intent.ACTION_DELETE,unistallUri);
				startActivity(intent);
			}
			break;
		case R.id.menuItem_new_pack_exclusive_app:
			{
				// 예외앱 목록에 등록을합니다.
				
				AYBigTableTable exTable = AYApp.getInstance().getBigTableDB().getTable("AYPackExPackage");
				AYBigTableTable.convertor<AYPackExPackage> con = new AYBigTableTable.convertor<AYPackExPackage>();
		        ArrayList<AYPackExPackage> pack=con.getData(exTable.getData());
				
				// An app already on the list returns early, which also skips the super call at the
				// end.
				for(AYPackExPackage now:pack)
				{
					if(now.getPackageName().equals(newAppInfo.getAppPackName()))
						return ;
				}
				
				// Apps judged dangerous are refused here, and the early return skips the insert.
				if(AYProgScoreCalculator.checkDangerousAndToastMessage(this, newAppInfo))
					return ;
				
				AYPackExPackage par = new AYPackExPackage(newAppInfo.getAppPackName());
				exTable.pushData(par);
				
				// Reloads the table, so the warning icon switches to the exception icon.
				refreshInfo();
				
				AYApp.getInstance().getUiUtilMgr().showToast(getString(R.string.label_scan_ex_toast_message),this);
			}
			break;
		case R.id.menuItem_new_pack_detail_app:
			// 앱 정보 보기
			pushDataAfterPageChanged(newAppInfo, 8);
			getFrameParent().getPageController().setState(8);
			break;
		}
		super.onSelectedOptionItem(item);
	}

	@Override
	protected void onShowOptionMenu(Menu menu, MenuInflater inf) 
	{
		super.onShowOptionMenu(menu, inf);
		inf.inflate(R.menu.new_pack_menu, menu);
	}

	public void onDialogSelected(int dialogId, int pos) 
	{
	}

	public void onWithViewDialogSelected(int dialogId, int pos,
			View bodyView) 
	{
		CheckBox chk;
		boolean checked;
		switch(dialogId)
		{
		// Wi-Fi 사용 확인 대화상자
		case 1:
			if(pos==DialogInterface.BUTTON_POSITIVE)
			{
				// A ticked checkbox saves the network preference so the dialog is skipped next
				// time; the network runs on a positive answer either way.
				chk = (CheckBox) bodyView.findViewById(R.id.dialog_append_checkbox);
				checked = chk.isChecked();
				if(checked)
				{
					AYApp.getInstance().getDBPreference().getUsewifi().setValue(true);
					AYApp.getInstance().getStatistics().getUseWifiCheckOnPopup().IncValue();
				}
				useNetwork();
			}
			break;
		// 3G 사용 확인 대화상자
		case 0:
			if(pos==DialogInterface.BUTTON_POSITIVE)
			{
				chk = (CheckBox) bodyView.findViewById(R.id.dialog_append_checkbox);
				checked = chk.isChecked();
				if(checked)
				{
					AYApp.getInstance().getDBPreference().getUse3g().setValue(true);
					AYApp.getInstance().getStatistics().getUse3gCheckOnPopup().IncValue();
				}
				useNetwork();
			}
			break;
		}
	}
}

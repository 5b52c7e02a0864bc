/*
 * Shows the apps found running, scored by AYProgScoreCalculator, as a checkable list, and lets the
 * user stop all of them or only the checked ones from the options menu. Each onResume runs the
 * calculator on a background AYTask behind a progress dialog. When the task finishes, dataToList
 * loads the exception packages from the big-table database, drops this app's own package, sorts
 * the results and binds them to ListAdapter. The adapter records each row's base view and checkbox
 * against its position in viewDic and checkDic, so the click and check listeners can map a view
 * back to an index into appInfoDetails and isChecked. Tapping a row hands its detail on to page
 * state 8.
 */
package com.dorvira.alyac.ui;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.database.AYBigTableTable;
import com.dorvira.alyac.database.types.AYPackExPackage;
import com.dorvira.alyac.engine.prog.AYProgScoreCalculator;
import com.dorvira.alyac.engine.prog.AYProgScoreCalculator.AppInfoDetail;
import com.dorvira.alyac.task.AYTask;
import com.dorvira.alyac.task.AYTaskStatusListener;
import com.dorvira.alyac.view.AYRatingView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AYRunProgAcitivity extends AYFrameActivity {
	public static final String SCORE_TASK = "SCORE_TASK"; 
	AYProgScoreCalculator calculator;
	/**
	 * Filled by the calculator while the task runs and read only after onTaskFinished.
	 */
	ArrayList<AppInfoDetail> appInfoDetails = null;
	/**
	 * Maps each exception package name to its index in appEx; only its keys are used, to pick the
	 * exception icon.
	 */
	Map<String, Integer> appExMap = null;
	ArrayList<AYPackExPackage> appEx = null;
	ListView progList;
	TextView progAppCntText;
	TextView progText;
	/**
	 * Row views are recycled, so a view's entry is overwritten with the position it last showed;
	 * dataToList clears both maps before rebinding.
	 */
	Map<View, Integer> viewDic = new HashMap<View, Integer>();
	Map<CompoundButton, Integer> checkDic = new HashMap<CompoundButton, Integer>();
	
	/**
	 * One flag per row, in appInfoDetails order, reallocated all false on each reload, so checks
	 * do not survive a kill and reload.
	 */
	boolean[] isChecked;
	boolean isError = false;
	/**
	 * Restored with setSelection after each reload; set by a row click or by the first checked
	 * row.
	 */
	int lastSelectedPos;
	Method killMethod = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.prog_entire);

		lastSelectedPos = 0;
	}
	
	@Override
	protected void onResume() {
		progList = (ListView)findViewById(R.id.prog_entire_list);
		progText = (TextView)findViewById(R.id.prog_entire_empty);
		progAppCntText = (TextView)findViewById(R.id.prog_entire_app_cnt_text);
		// The views must be looked up first, because dataToList uses them when the task ends.
		LoadData();
		progList.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(viewDic.containsKey(view)){
					int pos = viewDic.get(view);
					lastSelectedPos = pos;
					// A recorded position can be past the end after a reload shrinks the list,
					// hence the size check.
					if(appInfoDetails.size() > pos){
						pushDataAfterPageChanged(appInfoDetails.get(pos), 8);
						getFrameParent().getPageController().setState(8);
					}
				}
			}
			
		});
		super.onResume();
	}
	
	public void LoadData(){
		appInfoDetails = new ArrayList<AppInfoDetail>();
		// The calculator fills a new list, so the list held by the current adapter stays unchanged
		// until dataToList binds a new adapter.
		calculator = new AYProgScoreCalculator(appInfoDetails, false, 1);
		
		AYTask nowTask = new AYTask(new Handler());
		nowTask.setTaskListener(new AYTaskStatusListener() {
			
			public void onTaskFinished(boolean ForceFinish) {
				dataToList();
				AYApp.getInstance().getUiUtilMgr().dismissDialogProgress();
			}
			
			public void onReceiveMessage(Intent msg) {
				
			}
			
			public void onOperationStart(int nLabel) {
				AYApp.getInstance().getUiUtilMgr().makeDialogProgress(getString(R.string.label_prog_get_data), getContext());
			}
			
			public void onOperationEnd(int nLable) {
			}
		});
		// The dialog opens in onOperationStart and is dismissed in onTaskFinished, after
		// dataToList has run.
		nowTask.pushOperation(calculator).startAsyncTask();
		pushTask(SCORE_TASK, nowTask);
	}
	
	public void dataToList(){
		AYBigTableTable exTable = AYApp.getInstance().getBigTableDB().getTable(("AYPackExPackage"));
		AYBigTableTable.convertor<AYPackExPackage> con = new 
		AYBigTableTable.convertor<AYPackExPackage>();
		appEx =  con.getData(exTable.getData());
		appExMap = new HashMap<String, Integer>();
		AYPackExPackage now;
		for(int i = 0;i < appEx.size();i++){
			now = appEx.get(i);
			// A duplicate package name keeps the index of its last occurrence.
			appExMap.put(now.getPackageName(),i);
		}
		// leave this app itself out of the list
		for(int i = 0;i < appInfoDetails.size();i++){
			if(appInfoDetails.get(i).getAppPackName().equals(AYApp.getInstance().getPackageName())){
				// Only the first match is removed, and breaking right after remove avoids skipping
				// the element that shifts into index i.
				appInfoDetails.remove(i);
				break;
			}
		}
		// Uses the natural ordering that AppInfoDetail defines.
		Collections.sort(appInfoDetails);
		progAppCntText.setText(getAppCntTitle(appInfoDetails.size()));
		
		// Sized after the removal so its indices line up with adapter positions.
		isChecked = new boolean[appInfoDetails.size()];
		viewDic.clear();
		checkDic.clear();
		progList.setAdapter(new ListAdapter(this,R.layout.prog_entire_row,appInfoDetails));
		progList.invalidateViews();
		if(appInfoDetails.size() != 0){
			progText.setVisibility(View.GONE);
		}
		else{
			progText.setVisibility(View.VISIBLE);
			progText.setText(getString(R.string.label_prog_run_empty));
		}
		progList.setSelection(lastSelectedPos);
	}
	
	public String getAppCntTitle(int cnt){
		String baseString = getString(R.string.label_prog_entire_running_cnt);
		// The count goes between the two labels, e.g. 12 apps gives the first label, a space,
		// "12", then the second label with no space.
		return baseString + " " + String.valueOf(cnt) + getString(R.string.label_prog_entire_appcnt_one);
	}
	
	@Override
	protected void onShowOptionMenu(Menu menu, MenuInflater inf) {
		super.onShowOptionMenu(menu, inf);
		inf.inflate(R.menu.runprog_menu, menu);
	}

	@Override
	protected void onSelectedOptionItem(MenuItem item) {
		// Marks whether a reload is needed: a full kill sets it even on an empty list, while a
		// partial kill sets it only if some row was checked.
		boolean flag = false;
		switch(item.getItemId()){
		case R.id.menuItem_runprog_entire_kill:
			flag = true;
			for(int i = 0; i < appInfoDetails.size();i++){
				killPackage(appInfoDetails.get(i).getAppPackName());
			}
			break;
		case R.id.menuItem_runprog_partial_kill:
			for(int i = 0;i < appInfoDetails.size();i++){
				// Valid because isChecked and appInfoDetails are sized together in dataToList.
				if(isChecked[i]){
					killPackage(appInfoDetails.get(i).getAppPackName());
					flag = true;
				}	
			}
			break;
		}
		if(flag){
			LoadData();
		}
		super.onSelectedOptionItem(item);
	}
	
	public void killPackage(String packName){
		ActivityManager am = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
		// Each package goes to ActivityManager.restartPackage one call at a time, and no result is
		// read back.
		am.restartPackage(packName);
	}
	
	class ListAdapter extends ArrayAdapter<AYProgScoreCalculator.AppInfoDetail>{
		ArrayList<AppInfoDetail> items;	
		public ListAdapter(Context context, int textViewResourceId, ArrayList<AppInfoDetail> objects) {			
			super(context, textViewResourceId, objects);
			items = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if(v == null){
				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.prog_entire_row, null);
			}
			ImageView icon = (ImageView)v.findViewById(R.id.prog_entire_icon);
			ImageView warnLevel = (ImageView)v.findViewById(R.id.prog_entire_warning_level);
			TextView name = (TextView)v.findViewById(R.id.prog_entire_appname);
			TextView unknown = (TextView)v.findViewById(R.id.prog_entire_rating_2_unknown);
			TextView ongoing = (TextView)v.findViewById(R.id.prog_entire_rating_2_ongoing);
			AYRatingView rating1 = (AYRatingView)v.findViewById(R.id.prog_entire_rating_1);
			AYRatingView rating2 = (AYRatingView)v.findViewById(R.id.prog_entire_rating_2);
			LinearLayout base = (LinearLayout)v.findViewById(R.id.prog_entire_base);
			// The base view and checkbox are the keys the listeners use to find this row's index.
			viewDic.put(base, position);
			CheckBox checkBox = (CheckBox)v.findViewById(R.id.prog_entire_ex_chk);
			
			checkDic.put(checkBox, position);
			// The listener is attached before setChecked, so restoring the stored state passes
			// through it and writes the same value back.
			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					int pos = checkDic.get(buttonView);
					AYRunProgAcitivity.this.isChecked[pos] = isChecked;
					// remember the first checked row so the list returns there on reload
					boolean bFlag = false;
					int len = items.size();
					// Starts at len, above any valid index, then takes the minimum checked index:
					// with 5 rows and rows 2 and 4 checked it ends at 2, and with none checked it
					// resets to 0.
					lastSelectedPos = len;
					for(int i = 0; i< len; i++){
						if(AYRunProgAcitivity.this.isChecked[i] ){
							bFlag = true;
							lastSelectedPos = Math.min(lastSelectedPos, i);
						}
					}	
					if(!bFlag){	
						lastSelectedPos = 0;
					}
				}
			});
			checkBox.setChecked(isChecked[position]);
			
			rating1.setDrawable(R.drawable.prog_ratingbar_star_green);
			rating2.setDrawable(R.drawable.prog_ratingbar_star_green);
			
			AppInfoDetail item = items.get(position);
			
			icon.setImageDrawable(item.getAppIcon());
			
			// A negative second score shows the unknown label; kind 5 shows the ongoing label;
			// otherwise the second rating bar shows the score.
			if(item.getAppScore2() < 0 ){
				unknown.setVisibility(View.VISIBLE);
				rating2.setVisibility(View.GONE);
				ongoing.setVisibility(View.GONE);
			}
			else if(AYProgScoreCalculator.getKindOfPackage(item) == 5){
				unknown.setVisibility(View.GONE);
				rating2.setVisibility(View.GONE);
				ongoing.setVisibility(View.VISIBLE);
			}
			else{
				unknown.setVisibility(View.GONE);
				rating2.setVisibility(View.VISIBLE);
				ongoing.setVisibility(View.GONE);
				rating2.setRating(item.getAppScore2());
			}
			
			// Being in the exception list takes precedence over the kind, and kinds 0 and 5 share
			// the unidentified icon.
			if(appExMap.containsKey(item.getAppPackName())){
				warnLevel.setImageResource(R.drawable.prog_icon_ex);
			}
			else{
				switch(AYProgScoreCalculator.getKindOfPackage(item)){
				case 1 :
					warnLevel.setImageResource(R.drawable.prog_icon_danger);
					break;
				case 3 :
					warnLevel.setImageResource(R.drawable.prog_icon_safe);
					break;
				case 2 :
					warnLevel.setImageResource(R.drawable.prog_icon_warning);
					break;
				case 0 :
					warnLevel.setImageResource(R.drawable.prog_icon_unidentified);
					break;
				case 5:
					warnLevel.setImageResource(R.drawable.prog_icon_unidentified);
					break;
				}
			}
			name.setText(item.getAppName());
			// The cast drops any fraction, so a score of 3.7 shows as 3.
			rating1.setRating((int)item.getAppScore1());
			return v;
		}
		
	}
		
}

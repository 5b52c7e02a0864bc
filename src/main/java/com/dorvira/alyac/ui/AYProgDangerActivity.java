/*
 * Lists the apps passed in through onDataReceived, drops any that are in the "AYPackExPackage"
 * exclusion table or are no longer installed, and lets the user check rows to uninstall them or
 * toggle their exclusion. dataToList does all the filtering, check-state rebuilding, sorting and
 * adapter setup, and it runs on resume, when data arrives and after every menu action. A row click
 * saves the check flags and the list into the app bundle before switching to page state 8. When
 * the list is rebuilt, those saved flags are reused only if the saved list is the very same object
 * as the current one.
 */
package com.dorvira.alyac.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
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
import com.dorvira.alyac.util.AYEtcUtilMgr;
import com.dorvira.alyac.view.AYRatingView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AYProgDangerActivity extends AYFrameActivity{
	/**
	 * Apps currently shown; dataToList replaces it with a filtered, sorted copy.
	 */
	ArrayList<AYProgScoreCalculator.AppInfoDetail> appDanger = null;
	/**
	 * Maps each excluded package name to its index in appEx, so a checked, already-excluded app
	 * can find the record to delete.
	 */
	Map<String, Integer> appExMap = null;
	ArrayList<AYPackExPackage> appEx = null;

	ListView progList;
	TextView progText;
	TextView progAppCntText;

	/**
	 * Row base layout to list position; getView overwrites the entry when a view is recycled, and
	 * clicks on views not in the map are ignored.
	 */
	Map<View, Integer> viewDic = new HashMap<View, Integer>();
	Map<CompoundButton, Integer> checkDic = new HashMap<CompoundButton, Integer>();
	/**
	 * One flag per row position, kept at least as long as appDanger.
	 */
	boolean[] isChecked;
	/**
	 * Position restored by setSelection at the end of dataToList; set by a row click or to the
	 * lowest checked row.
	 */
	int lastSelectedPos;

	public static final String DATA_LABEL = "DANGER_CHECK_ARR";
	public static final String SCORE_TASK = "SCORE_TASK";
	private static final String DATA_LIST_LABEL = "DANGER_CHECK_LIST";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.prog_entire);
		lastSelectedPos = 0;

		appDanger = new ArrayList<AYProgScoreCalculator.AppInfoDetail>();
	}





	@Override
	protected void onResume() {
		progList = (ListView) findViewById(R.id.prog_entire_list);
		progText = (TextView) findViewById(R.id.prog_entire_empty);
		progAppCntText = (TextView) findViewById(R.id.prog_entire_app_cnt_text);
		// appDanger is created in onCreate, so in practice the list is rebuilt on every resume.
		if (appDanger != null) {
			dataToList();
		}

		progList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(viewDic.containsKey(view)) {
					int pos = viewDic.get(view);
					lastSelectedPos = pos;
					//open the detail page
					AYProgDangerActivity.this.pushDataAfterPageChanged(appDanger.get(pos), 8);
					AYProgDangerActivity.this.getFrameParent().getPageController().setState(8);
					AYApp.getInstance().getBundle().saveData(DATA_LABEL, isChecked);
					AYApp.getInstance().getBundle().saveData(DATA_LIST_LABEL, appDanger);

				}
			}
		});
		super.onResume();
	}





	@Override
	protected void onShowOptionMenu(Menu menu, MenuInflater inf) {
		super.onShowOptionMenu(menu, inf);
		inf.inflate(R.menu.prog_entire_menu, menu);
	}





	@Override
	protected void onSelectedOptionItem(MenuItem item) {
		// Bounds the loops by the shorter of the two, since isChecked may be longer than the
		// filtered list.
		int n = Math.min(isChecked.length, appDanger.size());
		switch (item.getItemId()) {
		case R.id.menuItem_prog_entire_delete:
			if (AYEtcUtilMgr.isHaveChecked(isChecked) == false)
				break;

			// Starts one system uninstall screen per checked app; the list itself is refreshed
			// only by the dataToList call below.
			for (int i = 0; i < n; i++) {
				if (isChecked[i]) {
					Uri unistallUri = Uri
							.parse("package:" + appDanger.get(i).getAppPackName());
					Intent intent = new Intent(Intent.ACTION_DELETE, unistallUri);
					startActivity(intent);
				}
			}
			break;
		case R.id.menuItem_prog_entire_exclusive:
		{
			// Toggles exclusion for each checked app: one not yet excluded is added unless
			// checkDangerous flags it, and one already excluded is removed using its appExMap
			// index into appEx. All writes share one transaction.
			boolean haveDangerousApp = false;
			boolean isOperated = false;
			AYBigTableTable exTable = AYApp.getInstance().getBigTableDB().getTable("AYPackExPackage");


			AYApp.getInstance().getBigTableDB().beginTransaction();

			for (int i = 0; i < n; i++) {
				if (isChecked[i]) {
					String packName = appDanger.get(i).getAppPackName();
					if (! appExMap.containsKey(packName)) {
						//not in exclusive application
						//dangerous apps cannot be excluded
						if (!AYProgScoreCalculator.checkDangerous(appDanger.get(i))) {
							AYPackExPackage pack = new AYPackExPackage(packName);
							exTable.pushDataWithBeginTransaction(pack);
							isOperated = true;
						}
						else {
							haveDangerousApp = true;
						}

					}
					else {
						exTable.deleteDataWithBeginTransaction(appEx.get(appExMap.get(packName)));
						isOperated = true;
					}
				}
			}
			AYApp.getInstance().getBigTableDB().endTransaction();

			if (isOperated)
				AYApp.getInstance().getUiUtilMgr().showToast(getString(R.string.label_prog_ex_toast_message), this);
			if (haveDangerousApp)
				AYApp.getInstance().getUiUtilMgr().showToast(getString(R.string.label_dangerous_cannot_exclusive), this);

		}
		break;
		default: break;
		}
		// Re-reads the exclusion table, so newly excluded apps drop out of the list.
		dataToList();
		super.onSelectedOptionItem(item);
	}


	public String getAppCntTitle(int cnt) {
		String baseString = getString(R.string.label_prog_entire_appdanger_cnt);

		// For cnt 3 this yields the base label, then " 3", then the count suffix.
		String toLast = " "+String.valueOf(cnt)+getString(R.string.label_prog_entire_appcnt_one);
		return baseString+toLast;
	}

	//data to list
	public void dataToList() {
		AYBigTableTable exTable = AYApp.getInstance().getBigTableDB().getTable("AYPackExPackage");
		AYBigTableTable.convertor<AYPackExPackage> con = new AYBigTableTable.convertor<AYPackExPackage>();
		appEx = con.getData(exTable.getData());
		appExMap = new HashMap();
		for(int i  = 0;i < appEx.size();i ++) {
			AYPackExPackage now = appEx.get(i);
			appExMap.put(now.getPackageName(), i);
		}

		//remove excluded apps
		boolean[] outChk = new boolean[appDanger.size()];
		for (int i = 0; i < appDanger.size(); i++) {
			String packName = appDanger.get(i).getAppPackName();
			if (appExMap.containsKey(packName)) {
				outChk[i] = true;
			}
		}

		//remove App with no package
		PackageManager pm = getFrameParent().getPackageManager();
		for (int i = 0; i < appDanger.size(); i++) {
			String packName = appDanger.get(i).getAppPackName();
			try {
				// Throws NameNotFoundException when the package is gone, and that app is then
				// dropped.
				pm.getPackageInfo(packName, 0);	
			} catch (PackageManager.NameNotFoundException e) {
				outChk[i] = true;
			}
		}

		//removing task
		boolean[] savedChecked = (boolean[]) AYApp.getInstance().getBundle().getData(DATA_LABEL);
		// The comparison is by reference, so a new list from onDataReceived discards the saved
		// flags.
		if (AYApp.getInstance().getBundle().getData(DATA_LIST_LABEL) != appDanger)
			savedChecked = null;
		boolean[] keptChecked = new boolean[appDanger.size()];
		ArrayList<AYProgScoreCalculator.AppInfoDetail> realApp = new ArrayList();
		// Compacts the flags along with the list. For example, with 4 apps where row 1 is dropped
		// and the saved flags are [t,f,f,t], keptChecked becomes [t,f,t,f] and realApp holds rows
		// 0, 2 and 3.
		for (int i = 0; i < appDanger.size(); i++) {
			if (outChk[i] == false) {
				if (savedChecked != null && i < savedChecked.length)
					keptChecked[realApp.size()] = savedChecked[i];
				realApp.add(appDanger.get(i));
			}
		}
		if (savedChecked != null)
			savedChecked = keptChecked;
		appDanger = realApp;



		//check- list integration
		checkDic = new HashMap<CompoundButton, Integer>();
		// Without saved flags every row starts unchecked; a shorter saved array is padded with
		// false up to the list size.
		if (savedChecked == null) {
			isChecked = new boolean[appDanger.size()];
		}
		else {
			isChecked = savedChecked;
			if (isChecked.length < appDanger.size()) {
				boolean[] tempChecked = new boolean[appDanger.size()];
				for  (int i = 0; i < isChecked.length; i++)
					tempChecked[i] = isChecked[i];
				isChecked = tempChecked;
			}
		}
		// Uses the natural ordering of AppInfoDetail.
		Collections.sort(appDanger);


		progAppCntText.setText(getAppCntTitle(appDanger.size()));
		// A new adapter is built on each rebuild over the filtered list.
		progList.setAdapter(new ListAdapter(this, R.layout.prog_entire_row, appDanger));
		progList.invalidateViews();


		if (appDanger.size() != 0)
			progText.setVisibility(View.GONE);
		else {
			progText.setVisibility(View.VISIBLE);
			progText.setText(getString(R.string.label_prog_danger_empty));
		}

		progList.setSelection(lastSelectedPos);
	}

	//when data received
	@Override
	public void onDataReceived(int sendState, Object obj) {
		// obj must be an ArrayList of AppInfoDetail; it replaces the list before filtering.
		appDanger = (ArrayList<AYProgScoreCalculator.AppInfoDetail>) obj;
		dataToList();
		super.onDataReceived(sendState, obj);
	}



	//list adapter
	class ListAdapter extends ArrayAdapter<AYProgScoreCalculator.AppInfoDetail> {
		ArrayList<AYProgScoreCalculator.AppInfoDetail> items;

		public ListAdapter(Context context, int textViewResourceId, ArrayList<AYProgScoreCalculator.AppInfoDetail> objects) {
			super(context, textViewResourceId, objects);
			// Same list instance as appDanger at the time the adapter was built.
			items = objects;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			View v = convertView;
			// Inflates a row only when there is no recycled view to reuse.
			if (v == null) {
				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.prog_entire_row, null);
			}

			//find
			ImageView icon = (ImageView) v.findViewById(R.id.prog_entire_icon);
			ImageView warnLevel = (ImageView) v.findViewById(R.id.prog_entire_warning_level);
			TextView name = (TextView) v.findViewById(R.id.prog_entire_appname);
			TextView unknown = (TextView) v.findViewById(R.id.prog_entire_rating_2_unknown);
			TextView ongoing = (TextView) v.findViewById(R.id.prog_entire_rating_2_ongoing);
			AYRatingView rating1 = (AYRatingView)v.findViewById(R.id.prog_entire_rating_1);
			AYRatingView rating2 = (AYRatingView)v.findViewById(R.id.prog_entire_rating_2);
			LinearLayout base = (LinearLayout) v.findViewById(R.id.prog_entire_base);
			viewDic.put(base, position);
			CheckBox checkBox = (CheckBox) v.findViewById(R.id.prog_entire_ex_chk);
			checkDic.put(checkBox, position);
			// Replaces any listener from the recycled row before setChecked, so restoring the
			// state writes back to this position's flag.
			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					int pos = checkDic.get(buttonView);
					AYProgDangerActivity.this.isChecked[pos] = isChecked;
					int len = items.size();
					boolean bFlag = false;
					// Moves the saved position to the lowest checked row. For example, with rows 2
					// and 5 checked it becomes 2; with none checked it becomes 0.
					lastSelectedPos = len;
					for (int i = 0; i < len; i++)
						if (AYProgDangerActivity.this.isChecked[i]) {
							bFlag = true;
							lastSelectedPos = Math.min(lastSelectedPos, i);
						}

					if (! bFlag) {
						lastSelectedPos = 0;
					}
				}
			});
			checkBox.setChecked(isChecked[position]);

			rating1.setDrawable(R.drawable.prog_ratingbar_star_green);
			rating2.setDrawable(R.drawable.prog_ratingbar_star_green);

			AYProgScoreCalculator.AppInfoDetail item = items.get(position);

			//set data
			icon.setImageDrawable(item.getAppIcon());
			// A negative second score shows the unknown label, a package of kind 5 shows the
			// ongoing label, and otherwise the second rating is shown.
			if (item.getAppScore2() < 0) {
				unknown.setVisibility(View.VISIBLE);
				rating2.setVisibility(View.GONE);
				ongoing.setVisibility(View.GONE);
			} else if (AYProgScoreCalculator.getKindOfPackage(item) == 5) {
				unknown.setVisibility(View.GONE);
				rating2.setVisibility(View.GONE);
				ongoing.setVisibility(View.VISIBLE);
					
			} else {
				unknown.setVisibility(View.GONE);
				rating2.setVisibility(View.VISIBLE);
				ongoing.setVisibility(View.GONE);

				rating2.setRating(item.getAppScore2());
			}
			// Kinds 0 and 5 share the unidentified icon. Any other value not listed leaves
			// whatever image the recycled view already had.
			switch (AYProgScoreCalculator.getKindOfPackage(item)) {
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
			name.setText(item.getAppName());
			rating1.setRating((int) item.getAppScore1());
			// The app's own package gets no visible checkbox; INVISIBLE keeps its layout space.
			if (AYApp.getInstance().getPackageName().equals(item.getAppPackName())) {
				checkBox.setVisibility(View.INVISIBLE);
			}
			else {
				checkBox.setVisibility(View.VISIBLE);
			}

			return v;

		}

	}
}

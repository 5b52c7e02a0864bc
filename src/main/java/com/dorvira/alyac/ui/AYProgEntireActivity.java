/*
 * Shows every installed app with its scores and a warning icon, and lets the user uninstall
 * checked apps or toggle them in and out of an exclusion table. When no list is held, onResume
 * calls refreshDataStart, which may ask about 3G or Wi-Fi use before startGetPackageInfos runs an
 * AYProgScoreCalculator task. With the network, results arrive through the AYSateliteReceiver
 * callbacks; without it, through the task listener. Both routes end in dataToList. dataToList
 * drops uninstalled packages, rebuilds the danger list, sorts the rows and restores the check
 * array that ListAdapter rows and the option menu share by row position.
 */
package com.dorvira.alyac.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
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
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.database.AYBigTableTable;
import com.dorvira.alyac.database.AYBigTableTable.convertor;
import com.dorvira.alyac.database.types.AYPackExPackage;
import com.dorvira.alyac.database.types.AYPackNewPackage;
import com.dorvira.alyac.engine.prog.AYProgScoreCalculator;
import com.dorvira.alyac.engine.prog.AYProgScoreCalculator.AppInfoDetail;
import com.dorvira.alyac.satelite.AYSateliteReceiver;
import com.dorvira.alyac.task.AYTask;
import com.dorvira.alyac.task.AYTaskStatusListener;
import com.dorvira.alyac.util.AYDialogSelectListener;
import com.dorvira.alyac.util.AYEtcUtilMgr;
import com.dorvira.alyac.util.AYLogUtilMgr;
import com.dorvira.alyac.view.AYRatingView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AYProgEntireActivity extends AYFrameActivity implements  AYSateliteReceiver, AYDialogSelectListener{
	ListView progList;
    TextView progText;
    TextView progAppCntText;

    ArrayList<AppInfoDetail> appInfoDetails = null;
    ArrayList<AppInfoDetail> appDanger = null;
    Map<String, Integer> appExMap =null;
    ArrayList<AYPackExPackage> appEx=null;
    Map<String, Boolean> newPackMap = null;
    ArrayList<AYPackNewPackage> newPack = null;

    /**
     * Maps each row's base layout to its current position so that item clicks can be resolved; a
     * recycled row view overwrites its old entry with the new position.
     */
    Map<View, Integer> viewDic = new HashMap<View, Integer>();
    /**
     * Maps each row checkbox to its position for the check listener; it is replaced on every
     * dataToList so stale buttons from an old adapter are dropped.
     */
    Map<CompoundButton, Integer> checkDic = new HashMap<CompoundButton, Integer>();
    /**
     * Parallel to the sorted appInfoDetails: entry i is the check state of row i, shared by the
     * adapter and the option menu.
     */
    boolean [] isChecked;

    AYProgScoreCalculator calculator;

    /**
     * Row to scroll back to when dataToList rebuilds the list; it is set by item clicks and check
     * changes and reset by the delete action.
     */
    int lastSelectedPos;

    public static final String DATA_LABEL = "ENTIRE_CHECK_ARR";
    public static final String SCORE_TASK = "SCORE_TASK";
    /**
     * Set when the network score run fails, so onSateLitePostOperation leaves the progress dialog
     * to the offline task that replaces it.
     */
    boolean isError = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prog_entire);
        lastSelectedPos = 0;
    }

    @Override
    protected void onResume() {
        // Views are looked up on every resume because dataToList, called just below, needs them
        // before any callback fires.
        progList = (ListView)findViewById(R.id.prog_entire_list);
        progText = (TextView)findViewById(R.id.prog_entire_empty);
        progAppCntText = (TextView) findViewById(R.id.prog_entire_app_cnt_text);

        // The new-package table is read only when the preference flag is set, and the flag is
        // cleared right away, so the "new" marks come from one load until the flag is set again.
        if(AYApp.getInstance().getDBPreference().getNewProg().getValue() == true)   {
            getNewPackage();
            AYApp.getInstance().getDBPreference().getNewProg().setValue(false);
        }

        // A list already held is only re-filtered and redrawn; the score calculation runs again
        // only when there is no data.
        if(appInfoDetails==null)    refreshDataStart();
        else    dataToList();

        progList.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            public void onItemClick(AdapterView<?> AdapterView, View view, int index, long id) {
                if(viewDic.containsKey(view)==true) {
                    int pos = viewDic.get(view);
                    lastSelectedPos = pos;

                    // Hands the tapped item to the page that setState(8) shows, and saves the
                    // check array under DATA_LABEL so dataToList can restore it on return.
                    pushDataAfterPageChanged(appInfoDetails.get(pos), 8);
                    getFrameParent().getPageController().setState(8);

                    AYApp.getInstance().getBundle().saveData(DATA_LABEL, isChecked);
                }
            }
        });
        super.onResume();
    }

    /**
     * Copies the pending new-package rows into newPackMap and then empties the table, so each
     * package is marked new only for this load; getView shows the new icon for names in this map.
     */
    public void getNewPackage() {
        AYBigTableTable newTable = AYApp.getInstance().getBigTableDB().getTable("AYPackNewPackage");
        convertor<AYPackNewPackage> con = new convertor<AYPackNewPackage>();
        newPack = con.getData(newTable.getData());
        newTable.deleteAll();

        newPackMap = new HashMap<String, Boolean>();
        for(AYPackNewPackage now : newPack) {
            newPackMap.put(now.getPackName(), true);
        }
    }

    /**
     * Without a downloaded package list, scoring would use the network, so a consent dialog is
     * shown unless the user already allowed that network type. The dialog answer returns through
     * onWithViewDialogSelected with id 0 (3G) or 1 (Wi-Fi). With the list already downloaded,
     * scoring runs offline at once.
     */
    public void refreshDataStart() {
        appInfoDetails = new ArrayList<AppInfoDetail>();
        if( !AYApp.getInstance().getDBPreference().getPackageListDownloaded().getValue() )
        {
            //3G인데 사용자가 3G네트워크 설정을 하지 않은 경우
            if(AYApp.getInstance().isWifiConnected() == false)
            {
                if(AYApp.getInstance().isUserEnable3gNetwork() == false)
                    AYApp.getInstance().getDialogMaker().make3gNetworkDialog(this, this, 0);
                //3G 인데 이전에 3g 네트워크 설정을 한 경우
                else
                    startGetPackageInfos(true);
            }
            //wifi 인데 이전에 wifi 설정을 하지 않은 경우
            else
            {
                if(AYApp.getInstance().isUserEnableWifiNetwork() == false)
                    AYApp.getInstance().getDialogMaker().makeWifiNetworkDialog(this, this, 1);
                //wifi 인데 이전에 wifi 설정을 한 경우
                else
                    startGetPackageInfos(true);
            }
        }
        else
        {
            startGetPackageInfos(false);
        }
    }

    /*
     * 실제 패키지리스트를 구성하기 위해 넘어오는 패키지 정보를 받아 처리하는 루틴
     */
    public void startGetPackageInfos(boolean useNet) {
        // A fresh list is handed to the calculator; in the offline branch dataToList later reads
        // this same field.
        appInfoDetails = new ArrayList<AppInfoDetail>();
        calculator = new AYProgScoreCalculator( appInfoDetails, useNet, 0);

        // With the network, the calculator reports through the satellite callbacks set here, so no
        // task listener is attached; without it, the listener below shows progress and rebuilds
        // the list when the task ends.
        if(useNet == true) {
            isError = false;
            AYApp.getInstance().getUiUtilMgr().makeDialogProgress(getString(R.string.label_initalize_update),getContext());
            calculator.setSateReceiver(this);

            AYTask nowTask = new AYTask(new Handler())
                    .pushOperation(calculator)
                    .startAsyncTask();
            // The task is registered under SCORE_TASK, so both branches store it under the same
            // name.
            pushTask(SCORE_TASK, nowTask);
        }
        else {
            AYTask nowTask = new AYTask(new Handler()).setTaskListener(new AYTaskStatusListener() {

                @Override
                public void onTaskFinished(boolean ForceFinish) {
                    dataToList();
                    AYApp.getInstance().getUiUtilMgr().dismissDialogProgress();
                }

                @Override
                public void onReceiveMessage(Intent intent) { }

                @Override
                public void onOperationStart(int nLabel) {
                    AYApp.getInstance().getUiUtilMgr().makeDialogProgress(getString(R.string.label_prog_get_data),getContext());
                }

                @Override
                public void onOperationEnd(int nLabel) {
                }
            })
                    .pushOperation(calculator)
                    .startAsyncTask();
            pushTask(SCORE_TASK, nowTask);
        }
    }

    /**
     * Builds the count label, e.g. for 12 apps: base label, a space, "12", then the unit suffix.
     */
    public String getAppCntTitle(int cnt) {
        String baseString = getString(R.string.label_prog_entire_appcnt);

        return baseString + " " + String.valueOf(cnt) + getString(R.string.label_prog_entire_appcnt_one);
    }

    /*
     * 일종의 갱신 개념, 최신 리스트로 리프레쉬 함.
     * 리스트에서 이전 항목에 대한 체크 여부 및 스크롤링 정보 등을 저장
     */
    public void dataToList() {
        if(appInfoDetails!=null) {
            // Reloads the exclusion table on every call so the icons reflect changes just made
            // from the option menu.
            AYBigTableTable exTable = AYApp.getInstance().getBigTableDB().getTable("AYPackExPackage");

            convertor<AYPackExPackage> con = new convertor<AYPackExPackage>();
            appEx = con.getData(exTable.getData());

            appExMap = new HashMap<String, Integer>();
            // appExMap stores each excluded package's index in appEx, which lets the exclusion
            // action find the stored row to delete.
            for(int i=0;i<appEx.size();i++) {
                AYPackExPackage now = appEx.get(i);
                appExMap.put(now.getPackageName(), i);
            }

            boolean[] outChk = new boolean[appInfoDetails.size()];

            PackageManager pm = getFrameParent().getPackageManager();
            // A package the PackageManager no longer knows, such as one just uninstalled through
            // the delete action, throws NameNotFoundException and is flagged for removal.
            for(int i=0;i<appInfoDetails.size();i++) {
                String packName = appInfoDetails.get(i).getAppPackName();

                try{
                    pm.getPackageInfo(packName, 0);
                }
                catch( NameNotFoundException e ) {
                    outChk[i] = true;
                }
            }

            ArrayList<AppInfoDetail> realApp = new ArrayList<AppInfoDetail>();
            for(int i=0;i<appInfoDetails.size();i++) {
                if( (i<outChk.length) && (outChk[i] == false) ) {
                    realApp.add(appInfoDetails.get(i));
                }
            }

            appInfoDetails = realApp;

            // The danger list is built from the filtered list and before sorting, and appExMap
            // must already be loaded because pushDangerList reads it.
            pushDangerList();
            Collections.sort(appInfoDetails);

            progAppCntText.setText(getAppCntTitle(appInfoDetails.size()));
            checkDic = new HashMap<CompoundButton, Integer>();
            // Example: a saved array of 3 with 5 rows gets padded so the last 2 rows start
            // unchecked; a saved array of 6 with 5 rows is replaced by 5 unchecked entries.
            boolean []savedChecked = (boolean[])(AYApp.getInstance().getBundle().getData(DATA_LABEL));

            if(savedChecked==null || savedChecked.length>appInfoDetails.size()) {
                isChecked = new boolean[appInfoDetails.size()];
            }
            else {
                // isChecked is indexed by position in the sorted appInfoDetails. A saved array
                // longer than the list is dropped, since rows were removed and positions shifted.
                // It is only padded when shorter.
                isChecked = savedChecked;

                if(isChecked.length<appInfoDetails.size()) {
                    boolean[] tempChecked = new boolean[appInfoDetails.size()];

                    for(int i=0;i<isChecked.length;i++)
                        tempChecked[i] = isChecked[i];

                    isChecked = tempChecked;
                }
            }

            progList.setAdapter(new ListAdapter(this, R.layout.prog_entire_row, appInfoDetails));
            progList.invalidateViews();

            if(appInfoDetails.size()!=0) {
                progText.setVisibility(View.GONE);
            }
            else {
                progText.setVisibility(View.VISIBLE);
                progText.setText(getString(R.string.label_prog_entire_empty));
            }

            // Restores the scroll position; after a delete, lastSelectedPos is 0.
            progList.setSelection(lastSelectedPos);
        }
    }

    /**
     * Collects every non-excluded app whose kind is 1 or 2 (the kinds drawn with the danger and
     * warning icons) and passes the list on for page state 2.
     */
    public void pushDangerList()    {
        appDanger = new ArrayList<AppInfoDetail>();

        for(AppInfoDetail now : appInfoDetails) {
            if(!appExMap.containsKey(now.getAppPackName())) {
                switch(AYProgScoreCalculator.getKindOfPackage(now)) {
                    case 1:
                    case 2:
                        appDanger.add(now);
                    default:
                        break;
                }
            }
        }

        pushDataAfterPageChanged(appDanger, 2, 2);
    }

    @Override
    public void onDialogSelected(int dialogId, int pos) {
    }

    @Override
    public void onWithViewDialogSelected(int dialogId, int pos, View bodyView) {
        // Dialog ids match those given in refreshDataStart: 0 for the 3G prompt and 1 for the
        // Wi-Fi prompt. The positive button starts a network run, and "don't ask again" also saves
        // the consent and counts it. Any other button falls back to an offline run.
        switch( dialogId ) {
            case 0:
                try {
                    if(pos == Dialog.BUTTON_POSITIVE)  {
                        boolean bDontAsk = ((CheckBox)bodyView.findViewById(R.id.dialog_append_checkbox)).isChecked();

                        if(bDontAsk == true) {
                            AYApp.getInstance().getDBPreference().getUse3g().setValue(true);
                            AYApp.getInstance().getStatistics().getUse3gCheckOnPopup().IncValue();
                        }

                        startGetPackageInfos(true);
                    }
                    else    startGetPackageInfos(false);
                }
                catch (Exception ex) {
                    if(ex != null) {
                        AYLogUtilMgr.printException(ex);
                        ex.printStackTrace();
                    }
                }
                break;
            case 1:
                try {
                    if(pos == Dialog.BUTTON_POSITIVE)  {
                        boolean bDontAsk = ((CheckBox)bodyView.findViewById(R.id.dialog_append_checkbox)).isChecked();

                        if(bDontAsk == true) {
                            AYApp.getInstance().getDBPreference().getUsewifi().setValue(true);
                            AYApp.getInstance().getStatistics().getUseWifiCheckOnPopup().IncValue();
                        }

                        startGetPackageInfos(true);
                    }
                    else    startGetPackageInfos(false);
                }
                catch (Exception ex) {
                    if(ex != null) {
                        AYLogUtilMgr.printException(ex);
                        ex.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    protected void onShowOptionMenu(Menu menu, MenuInflater inf) {
        super.onShowOptionMenu(menu, inf);
        inf.inflate(R.menu.prog_entire_menu, menu);
    }

    /**
     * Each action works on rows by position in isChecked and appInfoDetails; these match only
     * because dataToList builds both for the same sorted list.
     */
    @Override
    protected void onSelectedOptionItem(MenuItem item) {
        //리스트마다 체크하는 루틴이 필요한 곳은 먼저 이 루틴을 넣어야 함. 그래야 변경된 경우 리스트를 재조정 함.
        if(isChecked==null) return;

        final int n = isChecked.length;

        switch(item.getItemId()) {
            // One ACTION_DELETE intent is started for each checked row; dataToList below runs
            // before the uninstalls finish, so removed apps drop out on a later rebuild.
            case R.id.menuItem_prog_entire_delete:
                if(AYEtcUtilMgr.isHaveChecked(isChecked)==true)  {
                    for(int i=0; i<n; i++) {
                        if(isChecked[i]==true)  {
                            Uri unistallUri = Uri.parse("package:" + appInfoDetails.get(i).getAppPackName());
                            Intent intent = new Intent(Intent.ACTION_DELETE, unistallUri);
                            startActivity(intent);
                        }
                        lastSelectedPos = 0;
                    }
                }

                break;

            // Works as a toggle: a checked app already in the exclusion table is removed from it,
            // and any other checked app is added unless checkDangerous flags it. Flagged apps are
            // skipped and reported in a separate toast. All writes happen inside one table
            // transaction.
            case R.id.menuItem_prog_entire_exclusive:
                boolean haveDangerousApp = false;
                boolean isOperated = false;
                AYBigTableTable exTable = AYApp.getInstance().getBigTableDB().getTable("AYPackExPackage");

                AYApp.getInstance().getBigTableDB().beginTransaction();

                for(int i=0; i<n; i++) {
                    if(isChecked[i]==true) {
                        String packName = appInfoDetails.get(i).getAppPackName();
                        if( appExMap.containsKey(packName) ) {
                            AYPackExPackage extension = appEx.get(appExMap.get(packName));

                            exTable.deleteDataWithBeginTransaction(extension);
                            isOperated = true;
                        }
                        else {
                        	if(AYProgScoreCalculator.checkDangerous(appInfoDetails.get(i))==false) {
                        		AYPackExPackage pack = new AYPackExPackage(packName);
                        		exTable.pushDataWithBeginTransaction(pack);
                        		isOperated = true;
                        	}
                        	else {
                        		haveDangerousApp = true;
                        	}
                        }
                    }
                }

                AYApp.getInstance().getBigTableDB().endTransaction();

                if(isOperated) {
                	AYApp.getInstance().getUiUtilMgr().showToast(getString(R.string.label_prog_ex_toast_message),this);
                }
                
                if(haveDangerousApp) {
                	AYApp.getInstance().getUiUtilMgr().showToast(getString(R.string.label_dangerous_cannot_exclusive),this);
                }
                
                break;
        }

        // Rebuilds the list so exclusion icons, the danger list and the row filter show the
        // changes.
        dataToList();

        super.onSelectedOptionItem(item);
    }


    @Override
    public void onSateLiteError(int lastNetState, String ErrorMessage) {
        isError = true;
        startGetPackageInfos(false);
    }

    @Override
    public void onSateLitePostOperation(int lastNetState) {
        if(!isError)    AYApp.getInstance().getUiUtilMgr().dismissDialogProgress();
    }

    @Override
    public void onSateLitePreOperation(int lastNetState) {
    }

    @Override
    public void onSateLiteReceived(int lastNetState, String Data) {
    	// The network run returns its results through calculator.getAppInfos, replacing the list
    	// before it is filtered and shown.
    	appInfoDetails = calculator.getAppInfos();
    	dataToList();
    }

    /**
     * Builds each row from a recycled or new view and refreshes the position maps on every bind,
     * so clicks and checks reach the position currently shown.
     */
    class ListAdapter extends ArrayAdapter<AppInfoDetail> {

        ArrayList<AppInfoDetail> items;
        public ListAdapter(Context context, int textViewResourceId, ArrayList<AppInfoDetail> objects)
        {
            super(context, textViewResourceId, objects);
            items = objects;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            View v = convertView;

            if(v==null) {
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
            ImageView newIcon = (ImageView)v.findViewById(R.id.prog_entire_new_icon);
            LinearLayout base = (LinearLayout)v.findViewById(R.id.prog_entire_base);
            viewDic.put(base, position);

            CheckBox checkBox = (CheckBox)v.findViewById(R.id.prog_entire_ex_chk);
            checkDic.put(checkBox, position);
            // The listener is attached before setChecked below, so restoring a row's state also
            // runs it and recomputes lastSelectedPos.
            checkBox.setOnCheckedChangeListener( new OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    int pos = checkDic.get(buttonView);
                    AYProgEntireActivity.this.isChecked[pos] = isChecked;

                    final int len=items.size();
                    boolean bFlag = false;
                    // len is larger than any index, so Math.min gives the first checked row; e.g.
                    // with rows 4 and 2 checked it ends at 2, and with none checked it becomes 0.
                    lastSelectedPos = len;

                    // remember the first checked row so the list scrolls back to it
                    for(int i=0;i<len;i++)  {
                        if(AYProgEntireActivity.this.isChecked[i]==true) {
                            bFlag = true;
                            lastSelectedPos = Math.min(lastSelectedPos, i);
                        }
                    }

                    if(bFlag==false)
                        lastSelectedPos = 0;
                }
            });

            checkBox.setChecked(isChecked[position]);

            rating1.setDrawable(R.drawable.prog_ratingbar_star_green);
            rating2.setDrawable(R.drawable.prog_ratingbar_star_green);

            AppInfoDetail item = items.get(position);

            if(newPackMap != null && newPackMap.containsKey(item.getAppPackName()) == true) {
                newIcon.setVisibility(View.VISIBLE);
            }
            else {
                newIcon.setVisibility(View.GONE);
            }

            icon.setImageDrawable(item.getAppIcon());
            // A negative second score shows the unknown label; kind 5 shows the in-progress label;
            // otherwise the star rating is drawn.
            if(item.getAppScore2() < 0)
            {
                unknown.setVisibility(View.VISIBLE);
                rating2.setVisibility(View.GONE);
                ongoing.setVisibility(View.GONE);
            }
            else if(AYProgScoreCalculator.getKindOfPackage(item) == 5)
            {
            	unknown.setVisibility(View.GONE);
                rating2.setVisibility(View.GONE);
                ongoing.setVisibility(View.VISIBLE);
            }
            else {
            	unknown.setVisibility(View.GONE);
                rating2.setVisibility(View.VISIBLE);
                ongoing.setVisibility(View.GONE);
                rating2.setRating(item.getAppScore2());
            }

            // The exclusion icon takes precedence over the kind icon; kind 3 is safe, 2 warning, 1
            // danger, and 5 or 0 unidentified.
            if( appExMap.containsKey(item.getAppPackName()) == true)
                warnLevel.setImageResource(R.drawable.prog_icon_ex);
            else
            {
                switch (AYProgScoreCalculator.getKindOfPackage(item)) {
                    case 3:
                        warnLevel.setImageResource(R.drawable.prog_icon_safe);
                        break;
                    case 2:
                        warnLevel.setImageResource(R.drawable.prog_icon_warning);
                        break;
                    case 1:
                        warnLevel.setImageResource(R.drawable.prog_icon_danger);
                        break;
                    case 5:
                    case 0:
                        warnLevel.setImageResource(R.drawable.prog_icon_unidentified);
                    default:
                        break;
                }
            }

            name.setText(item.getAppName());
            rating1.setRating((int)item.getAppScore1());
            // The row for this app's own package keeps its space but hides its checkbox, so it
            // cannot be checked for uninstall or exclusion.
            if(AYApp.getInstance().getPackageName().equals(item.getAppPackName()) == true) {
                checkBox.setVisibility(View.INVISIBLE);
            }
            else {
                checkBox.setVisibility(View.VISIBLE);
            }

            return v;
        }
    }
}

/*
 * Lists saved scan records from the AYScanScannedItem table, removes records older than the
 * configured retention term, and lets the user delete checked records or all of them.
 * refreshListView runs on each resume and after each delete dialog. It calls checkRecordTerm to
 * prune and load items, restores per-row checks from the app bundle, and rebuilds the adapter.
 * Tapping a row saves the check array under DATA_LABEL and moves the page controller to state 7
 * with that record, so the checks can be restored when this list is built again. Menu choices open
 * yes/no dialogs whose ids 0 and 1 lead into onDialogSelected.
 */
package com.dorvira.alyac.ui;

import android.content.Context;
import android.graphics.Color;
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.database.AYBigTableTable;
import com.dorvira.alyac.database.types.AYScanScannedItem;
import com.dorvira.alyac.util.AYDialogSelectListener;
import com.dorvira.alyac.util.AYEtcUtilMgr;
import com.dorvira.alyac.view.AYCalendarView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AYScanRecActivity  extends AYFrameActivity implements AYDialogSelectListener {

	ListView recList;
	TextView recText;
	AYBigTableTable recTable;
    ArrayList<AYScanScannedItem> items;
    /**
     * One flag per record in items, by index; getView reads it for each row and the partial delete
     * uses it.
     */
    boolean[] isChecked;
    /**
     * Maps each bound checkbox to its current row, so that listeners on recycled rows update the
     * right flag.
     */
    Map<CompoundButton, Integer> checkDic = new HashMap<CompoundButton, Integer>(); 
    Map<View,Integer> viewDic = new HashMap<View,Integer>();

    public static final String DATA_LABEL = "SCANREC_CHECK_ARR";
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_mal_rec);
    }
    
    @Override
    protected void onResume() {
        recList = (ListView)findViewById(R.id.scan_mal_rec_list);
        recText = (TextView)findViewById(R.id.scan_mal_rec_empty);
        // The table is fetched before refreshListView because checkRecordTerm reads and prunes it.
        recTable = AYApp.getInstance().getBigTableDB().getTable("AYScanScannedItem");
        this.refreshListView();

        recList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position comes from viewDic, which getView fills for each bound row.
                int pos = viewDic.get(view);
                AYScanScannedItem item = items.get(pos);

                pushDataAfterPageChanged(item,7);
                getFrameParent().setDataTextCaption(7,item);
                getPageController().setState(7);
                // The check array is saved after the page switch so that refreshListView can
                // restore it when this list is shown again.
                AYApp.getInstance().getBundle().saveData(AYScanRecActivity.DATA_LABEL, isChecked);
            }
        });
        super.onResume();
    }

    @Override
    protected void onSelectedOptionItem(MenuItem item) {

       switch (item.getItemId()) {
            case R.id.menuItem_scan_rec_partial:
                // The partial dialog (id 0) opens only when AYEtcUtilMgr.isHaveChecked accepts the
                // array; the entire dialog (id 1) always opens.
                if(AYEtcUtilMgr.isHaveChecked(isChecked))
                {
                    AYApp.getInstance().getDialogMaker().makeYesNoDialog(getString(R.string.label_scan_ex_partial_label),getString(R.string.label_scan_ex_partial_body),this,this,R.drawable.dialog_icon_delete,0);
                }
                break;
            case R.id.menuItem_scan_rec_entire:
                AYApp.getInstance().getDialogMaker().makeYesNoDialog(getString(R.string.label_scan_ex_entire_label),getString(R.string.label_scan_ex_entire_body),this,this,R.drawable.dialog_icon_delete,1);				
                break;
            default:
                break;
        }
        super.onSelectedOptionItem(item);
	}


	
	@Override
	protected void onShowOptionMenu(Menu menu, MenuInflater inf) {
		super.onShowOptionMenu(menu, inf);
        inf.inflate(R.menu.scan_rec_tab_menu,menu);
	}


    public boolean checkRecordTerm() {
        boolean ret = false;
        // Reloads items from the table on every call, so items holds every record from before
        // pruning.
        items = (new AYBigTableTable.convertor<AYScanScannedItem>()).getData(recTable.getData());
        long currentTime = AYEtcUtilMgr.getCurrentTime();
        long recordTerm = 0;
        // The terms in milliseconds are 86,400,000 (1 day), 604,800,000 (7 days), 2,592,000,000
        // (30 days) and 31,536,000,000 (365 days). Any other setting leaves 0, so every record
        // aged zero or more is removed.
        switch (AYApp.getInstance().getDBPreference().getRecordTerm().getValue()) {
        case 0:
            recordTerm = 86400000L;
            break;
        case 1:
            recordTerm = 604800000L;
            break;
        case 2:
            recordTerm = 2592000000L;
            break;
        case 3:
            recordTerm = 31536000000L;
            break;
        }

        // All expired records are deleted in one transaction, using the delete call meant for use
        // inside one.
        AYApp.getInstance().getBigTableDB().beginTransaction();
        for(AYScanScannedItem now : items) {
            // Example: with a 1-day term, a record scanned 25 hours ago has an age of 90,000,000
            // ms, which is at least 86,400,000, so it is deleted.
            if(currentTime-now.getScannedDate() >= recordTerm)
            {
                recTable.deleteDataWithBeginTransaction(now);
                ret = true;
            }
        }
        AYApp.getInstance().getBigTableDB().endTransaction();

        // True tells refreshListView that items still holds deleted records and must be reloaded.
        return ret;
    }
    
    public void refreshListView() {
        if(this.checkRecordTerm())
            items = (new AYBigTableTable.convertor<AYScanScannedItem>()).getData(recTable.getData());
        checkDic = new HashMap<CompoundButton, Integer>(); 

        // 이전 체크값이 있는 경우 해당 값을 가져오도록 한다.
        boolean[] savedChecked = (boolean[])AYApp.getInstance().getBundle().getData(DATA_LABEL);
        // With no saved array, or one longer than the list, every row starts unchecked.
        if(savedChecked == null || savedChecked.length > items.size()) {
            isChecked = new boolean[items.size()];
        } else
        {
            isChecked = savedChecked; 
            // Saved checks are matched to records by index. A shorter saved array is widened with
            // false entries so getView can index every position; a longer one means records were
            // removed, so the checks no longer match and are dropped above.
            if(isChecked.length < items.size()) {
                boolean[] tempChecked = new boolean[items.size()];
                for(int i=0;i<isChecked.length;i++)
                    tempChecked[i] = isChecked[i];

                isChecked = tempChecked;
            }
        }
        
        // A new adapter over the current items is set each time, so deleted records disappear from
        // the list.
        recList.setAdapter(new ListAdapter(this, R.layout.scan_mal_rec_row, items));
        recList.invalidateViews();
        if(items.size() != 0) {
            recText.setVisibility(View.GONE);
        } else
        {
            recText.setVisibility(View.VISIBLE);
            recText.setText(getString(R.string.label_scan_rec_empty));
        }
    }
	
	public String getMalWareString(int val) {
		return getString(R.string.label_scan_rec_malware_cnt)+" "+String.valueOf(val);		
	}
	
	/**
	 * Puts the scan count in parentheses after its label.
	 */
	public String getScannedString(int val) {
		return "("+getString(R.string.label_scan_rec_scan_cnt)+" "+String.valueOf(val)+")";
	}

	public void onDialogSelected(int dialogId,int pos ) {
		//-1 is positive, -2 is negative;
		switch(dialogId) {
		// Dialog 0 deletes the checked records and dialog 1 deletes all records; the body is run
		// only on the positive button.
		case 0:
			if( pos == -1) {
				AYApp.getInstance().getBigTableDB().beginTransaction();
				// Bounded by both lengths so that neither array is read past its end.
				for(int i=0;i<isChecked.length && i<items.size();i++)
				{
					if(isChecked[i] == true)
					{
						recTable.deleteDataWithBeginTransaction(items.get(i));
					}					
				}
				AYApp.getInstance().getBigTableDB().endTransaction();				
			}
			break;
		case 1:
			if( pos == -1) {
				AYApp.getInstance().getBigTableDB().beginTransaction();
				recTable.delteAllWithBeginTransaction();
				AYApp.getInstance().getBigTableDB().endTransaction();
			}
			
			break;
		}
		// Runs for every answer, including negative, so the list is pruned and rebuilt after any
		// dialog.
		this.refreshListView();
	}

    public void onWithViewDialogSelected(int dialogId, int pos,View bodyView ) { 
    }
	
	class ListAdapter extends ArrayAdapter<AYScanScannedItem> {
		ArrayList<AYScanScannedItem> items;
		
		public ListAdapter(Context context, int textViewResourceId,
				ArrayList<AYScanScannedItem> objects) {
			
			super(context, textViewResourceId, objects);
			items = objects;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.scan_mal_rec_row, null);
			}
			
            AYCalendarView calendar = (AYCalendarView)v.findViewById(R.id.scan_mal_rec_calendar);
            TextView dateText = (TextView)v.findViewById(R.id.scan_mal_rec_date);
            TextView malCntText = (TextView)v.findViewById(R.id.scan_mal_rec_malware_cnt);
            TextView scanCntText = (TextView)v.findViewById(R.id.scan_mal_rec_scan_cnt);
            CheckBox checkBox = (CheckBox)v.findViewById(R.id.scan_mal_rec_check);
            // Records the position for this checkbox, which may be reused from another row.
            checkDic.put(checkBox, position);

            LinearLayout myView = (LinearLayout)v.findViewById(R.id.scan_mal_rec_view);
            viewDic.put(myView,position);
            
            AYScanScannedItem now = items.get(position);
            calendar.setWithMilliSecond(now.getScannedDate());
            dateText.setText(getString(R.string.label_scan_rec_malware_base));
            malCntText.setText(getMalWareString(now.getList().size()));
            scanCntText.setText(getScannedString(now.getScannedCnt()));


            // A record with any malware is drawn red. Both colours are set because recycled rows
            // keep the last colour given to them.
            if(now.getList().size() > 0)
            {
                dateText.setTextColor(Color.RED);
                malCntText.setTextColor(Color.RED);
                scanCntText.setTextColor(Color.RED);
            } else 
            {
                dateText.setTextColor(Color.BLACK);
                malCntText.setTextColor(Color.BLACK);
                scanCntText.setTextColor(Color.BLACK);
            }
            
            // The listener finds the row through checkDic and stores the new state.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                 
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int pos = checkDic.get(buttonView);
                    AYScanRecActivity.this.isChecked[pos] = isChecked;
                }
             });
            // Applied after the listener is attached; the listener writes the same value back to
            // the same index.
            checkBox.setChecked(isChecked[position]);
            
			return v;
		}
	}
}

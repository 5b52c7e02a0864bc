/*
 * Shows the malware entries of one scan result and lets the user exclude checked file entries or
 * go on to cleaning. onDataReceived takes the scan result, resets the per-row array isChecked, and
 * then calls showData and refreshCheckBoxStatus. The ListAdapter draws rows from scanItems and
 * writes checkbox changes back into isChecked through CheckDic. In isChecked, 1 means checked, 0
 * means unchecked, and -1 means the row cannot be selected, because its path is already in the
 * AYScanExItem exclusion table or its MalType is not 0. Both menu actions read that array.
 */
package com.dorvira.alyac.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.database.AYBigTableBase;
import com.dorvira.alyac.database.AYBigTableTable;
import com.dorvira.alyac.database.types.AYScanExItem;
import com.dorvira.alyac.database.types.AYScanScannedItem;
import com.dorvira.alyac.database.types.AYScanScannedSubItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AYScanMalListActivity extends AYFrameActivity {

    ListView listView;
    TextView textView;
    AYScanScannedItem scanData = null;
    /**
     * One entry per row of scanItems, by index: 1 checked, 0 unchecked, -1 not selectable;
     * reallocated whenever onDataReceived gets new data.
     */
    int[] isChecked;
    int lastSelectItemPos;
    ArrayList<AYScanScannedSubItem> scanItems;
    AYScanScannedSubItem lastSelectedItem;

    /**
     * Maps each bound checkbox to the row it currently shows, so that a recycled checkbox's
     * listener writes to the right index.
     */
    Map<CompoundButton, Integer> CheckDic = new HashMap<CompoundButton, Integer>(); 
    Map<View,Integer> viewDic = new HashMap<View,Integer>();

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_mal_detail);
    }
	
	@Override
    protected void onResume() {
		// The views are looked up on every resume before showData runs, because showData and
		// onDataReceived both use them.
		listView = (ListView)findViewById(R.id.scan_mal_detail_list);
        textView = (TextView)findViewById(R.id.scan_mal_detail_empty);
        showData();
		super.onResume();
	}

	public void showData() {
        // A missing result and an empty list both show the empty-state text instead of the list.
        if(scanData == null || scanData.getList().size() == 0){
            listView.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        }
        else {
            // Cleared because the new adapter registers every visible checkbox again in getView.
            CheckDic.clear();
	        listView.setVisibility(View.VISIBLE);
	        textView.setVisibility(View.GONE);
	        listView.setAdapter(new ListAdapter(this, R.layout.scan_mal_detail_row, scanData.getList()));
        }
	}

    @Override
    protected void onSelectedOptionItem(MenuItem item) {

       switch (item.getItemId()) {
            case R.id.menuItem_scan_exclusive:
                AYBigTableTable exTable = AYApp.getInstance().getBigTableDB().getTable("AYScanExItem");

                boolean bExistPackage = false;
                boolean bExist = false;
                // Relies on isChecked and scanItems having the same length; onDataReceived sets
                // them together.
                for (int i = 0; i < isChecked.length; i++) {
	        		if(isChecked[i] == 1)
                    {
                        // Only MalType 0 entries are stored as path exclusions; any other checked
                        // type just sets a flag for a second toast. Example: checked rows of type
                        // 0 and type 2 push one path and show both toasts.
                        if(scanItems.get(i).getMalType() == 0)
                        {
    	        			AYScanExItem now = new AYScanExItem(scanItems.get(i).getTargetPath());
    	        			exTable.pushData(now);
    	        			bExist = true;
                        }
                        else
                        {
                            bExistPackage = true;
                        }
	        		}
	        	}

                if(bExist == true) {
                    AYApp.getInstance().getUiUtilMgr().showToast(getString(R.string.label_scan_ex_toast_message),this);
                }

                if(bExistPackage == true) {
                    AYApp.getInstance().getUiUtilMgr().showToast(getString(R.string.label_dangerous_cannot_exclusive),this);
                }
                
                // Marks the newly excluded rows -1 so that their checkboxes are hidden on redraw.
                refreshCheckBoxStatus();
                break;
            case R.id.menuItem_scan_cleaning:
                doClean();
                break;
            default:
                break;
        }
        super.onSelectedOptionItem(item);
    }
	
	@Override
	protected void onShowOptionMenu(Menu menu, MenuInflater inf) {
		super.onShowOptionMenu(menu, inf);
        inf.inflate(R.menu.scan_tab_menu,menu);
	}

    public void refreshCheckBoxStatus() {
        this.refreshIsChecked();
        listView.invalidateViews();
    }

    @Override
    public void onDataReceived(int sendState,Object obj) {
        // With no data, the screen still gets an empty list and a zero-length array, so the later
        // size checks and loops work.
        if(obj == null) {
            scanData = null;
            scanItems = new ArrayList<AYScanScannedSubItem>();
            isChecked = new int[0];
        }
        else {
            scanData = (AYScanScannedItem) obj;
            scanItems = scanData.getList();
            CheckDic = new HashMap<CompoundButton, Integer>(); 
            // A new int array starts all 0, so every row begins unchecked.
            isChecked = new int[scanItems.size()];
        }
        this.showData();
        this.refreshCheckBoxStatus();
        // Runs after showData so that the empty text and its message are settled last.
        if(scanItems.size() != 0) {
            textView.setVisibility(View.GONE);
        } else
        {
            textView.setVisibility(View.VISIBLE);
            textView.setText(getString(R.string.label_scan_mal_list_empty));
        }
    }

    public void refreshIsChecked() {
        AYBigTableTable exTable = AYApp.getInstance().getBigTableDB().getTable("AYScanExItem");

        // Used as a set of excluded paths, so each row needs one lookup instead of a scan of the
        // table.
        Map<String,Boolean> checker = new HashMap<String,Boolean>();


        for(AYBigTableBase nows : exTable.getData())
        {
            AYScanExItem now = (AYScanExItem)nows;

            String path = now.getFilePath();
            checker.put(path,true);
        }

        // Only ever sets -1 and never clears it; a row becomes selectable again only when
        // onDataReceived allocates a new array.
        for(int i=0;i<scanItems.size();i++) {
            AYScanScannedSubItem now = scanItems.get(i);
            if(checker.containsKey(now.getTargetPath()))
                isChecked[i] = -1;

            if(now.getMalType() != 0)
                isChecked[i] = -1;
        }
    }

    public void doClean() 
    {
        // Refreshes first so that the test below sees the current exclusions.
        refreshIsChecked();
        boolean haveTarget = false;
        for(int i=0;i<isChecked.length;i++)
        {
            // haveTarget is set when any row is not -1 or has a non-zero MalType. For example, if
            // every row is excluded and has MalType 0, it stays false and the toast is shown.
            if(isChecked[i] != -1 || scanItems.get(i).getMalType() != 0)
                haveTarget = true;
        }
        if(haveTarget) {
            // Passes Boolean true with code 1 to pushDataAfterPageChanged, then goes back one
            // page.
            pushDataAfterPageChanged(Boolean.valueOf(true),1);
            getFrameParent().getPageController().pageBack();
        }
        else 
        {
            AYApp.getInstance().getUiUtilMgr().showToast(getString(R.string.label_scan_nohave_clean_item),this);
        }
    }

	class ListAdapter extends ArrayAdapter<AYScanScannedSubItem> {
		ArrayList<AYScanScannedSubItem> items;
		
		public ListAdapter(Context context, int textViewResourceId,
				ArrayList<AYScanScannedSubItem> objects) {

			super(context, textViewResourceId, objects);
			items = objects;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.scan_mal_detail_row, null);
			}
			TextView malName = (TextView)v.findViewById(R.id.scan_mal_detail_name);
			TextView malType = (TextView)v.findViewById(R.id.scan_mal_detail_file_type);
			TextView malLevel = (TextView)v.findViewById(R.id.scan_mal_detail_file_level);
			TextView malLocation = (TextView)v.findViewById(R.id.scan_mal_detail_file_location);
			CheckBox malBox = (CheckBox)v.findViewById(R.id.scan_mal_detail_check);
			LinearLayout malBase = (LinearLayout)v.findViewById(R.id.scan_mal_detail_baselayout);

            // Records the position on the row's widgets because convertView reuse moves them
            // between rows.
            viewDic.put(malBase, position);
            CheckDic.put(malBox, position);

            if(position == 0)
                malBox.setVisibility(View.VISIBLE);
            else
                malBox.setVisibility(View.INVISIBLE);

            // The stored state decides the final visibility and overrides the position-based
            // choice just above.
            int nVal = isChecked[position];
            if(nVal == -1) {
                malBox.setVisibility(View.INVISIBLE);
            } else
            {
                malBox.setVisibility(View.VISIBLE);
                if(nVal == 1)
                    malBox.setChecked(true);
                else
                    malBox.setChecked(false);
            }

			AYScanScannedSubItem now = items.get(position);

			malName.setText(now.getMalName());
			malType.setText(getString(R.string.label_scan_malware_ext)+now.getTargetExtention());
			String levelStr = getString(R.string.label_scan_malware_level)+" ";

			// Scores outside 0 to 3 show the level label with nothing after it.
			switch (now.getScore()) {	
			case 0:
				levelStr += getString(R.string.label_scan_malware_level_0);
				break;
			case 1:
				levelStr += getString(R.string.label_scan_malware_level_1);
				break;
			case 2:
				levelStr += getString(R.string.label_scan_malware_level_2);
				break;
			case 3:
				levelStr += getString(R.string.label_scan_malware_level_3);
				break;
			}
			malLevel.setText(levelStr);
			malLocation.setText(getString(R.string.label_scan_malware_location)+" "+now.getTargetPath());

            // The listener is replaced on each bind. It looks up CheckDic so that a recycled box
            // updates its current row, and it leaves -1 rows unchanged.
            malBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                 
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Integer pos = CheckDic.get(buttonView);

                    if(AYScanMalListActivity.this.isChecked[pos] != -1)    AYScanMalListActivity.this.isChecked[pos] = isChecked?1:0;
                }
            });

            // Applies the stored state again now that this row's listener is attached; the
            // listener writes the same value back.
            malBox.setChecked(isChecked[position] == 1? true:false);
			
			return v;
		}
	}

}

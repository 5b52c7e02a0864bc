/*
 * Shows the malware entries of one stored scan record with each entry's name, level, path and
 * cleaned state. onDataReceived casts the incoming object to AYScanScannedItem, keeps its sub-item
 * list, and calls refreshList. refreshList builds a new adapter over that list and shows or hides
 * the empty-state text. refreshList uses the views that onResume looks up, so onResume must run
 * first.
 */
package com.dorvira.alyac.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.database.types.AYScanScannedItem;
import com.dorvira.alyac.database.types.AYScanScannedSubItem;

import java.util.ArrayList;

public class AYScanRecMalListActivity extends AYFrameActivity {

	ListView recList;
	TextView recText; 
    ArrayList<AYScanScannedSubItem> items;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scan_mal_rec_detail);
    }
	
	@Override
    protected void onResume() {
        recList = (ListView)findViewById(R.id.scan_mal_rec_detail_list);
        recText = (TextView)findViewById(R.id.scan_mal_rec_detail_empty);
		super.onResume();
	}
	
	public void refreshList() {
		recList.setAdapter(new ListAdapter(this, R.layout.scan_mal_rec_detail_row, items));
		recList.invalidateViews();

        if(items.size() != 0) {
            recText.setVisibility(View.GONE);
        } else
        {
            recText.setVisibility(View.VISIBLE);
            recText.setText(getString(R.string.label_scan_rec_detail_empty));
        }
	}

    /**
     * Chooses the cure icon for a cleaned entry and the no-cure icon otherwise; both branches set
     * an image, so a recycled row never keeps the old one.
     */
    public void setCleaned(ImageView img,boolean isClean) {
        if(isClean)
            img.setImageResource(R.drawable.as_list_icon_cure);
        else
            img.setImageResource(R.drawable.as_list_icon_nocure);
    }

    @Override
    public void onDataReceived(int sendState,Object obj) {

        AYScanScannedItem o = (AYScanScannedItem)obj;
        // Keeps the record's sub-item list as the data for the next adapter.
        items = o.getList();
        refreshList();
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
				v = vi.inflate(R.layout.scan_mal_rec_detail_row, null);
			}
			
			TextView malName = (TextView)v.findViewById(R.id.scan_mal_rec_detail_name);
			TextView malScore = (TextView)v.findViewById(R.id.scan_mal_rec_detail_score);
			TextView malLocation = (TextView)v.findViewById(R.id.scan_mal_rec_detail_location);
            ImageView malCheck = (ImageView)v.findViewById(R.id.scan_mal_rec_detail_cleaned);
			
			AYScanScannedSubItem now = items.get(position);
			malName.setText(now.getMalName());

			// Here the level text follows the label with no space in between.
			String levelStr = getString(R.string.label_scan_malware_level);

			// Scores outside 0 to 3 leave only the label.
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
			malScore.setText(levelStr);
			malLocation.setText(getString(R.string.label_scan_rec_detail_file_location)+now.getTargetPath());
            setCleaned(malCheck,now.getIsCleaned()); 
			
			return v;
		}
	}
}

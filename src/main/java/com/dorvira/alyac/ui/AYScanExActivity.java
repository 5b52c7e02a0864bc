/*
 * Lists the scan exception entries stored in the big-table "AYScanExItem" table, each row showing
 * a type icon chosen by extension, the file name, extension and path, and a checkbox. The options
 * menu asks through a yes/no dialog before deleting every entry (dialog id 1) or only the checked
 * ones (dialog id 0, asked only when something is checked). onDialogSelected does the deletion
 * inside a database transaction and then reloads the list. checkDic and isChecked tie each
 * checkbox back to its row position in items.
 */
package com.dorvira.alyac.ui;

import android.app.Dialog;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.database.AYBigTableTable;
import com.dorvira.alyac.database.types.AYScanExItem;
import com.dorvira.alyac.util.AYDialogSelectListener;
import com.dorvira.alyac.util.AYEtcUtilMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AYScanExActivity extends AYFrameActivity implements AYDialogSelectListener {
	ListView exList;
	TextView exText;
	AYBigTableTable exTable;
	/**
	 * Reread from exTable on each refresh; index i matches isChecked[i] and the adapter position.
	 */
	ArrayList<AYScanExItem> items; 
	Map<CompoundButton, Integer> checkDic = new HashMap<CompoundButton, Integer>();
	boolean[] isChecked;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scan_mal_ex);		
		
	}
	
	@Override
	protected void onResume() {
		
		exList = (ListView)findViewById(R.id.scan_mal_ex_list);
		exText = (TextView)findViewById(R.id.scan_mal_ex_empty);
		exTable = AYApp.getInstance().getBigTableDB().getTable("AYScanExItem");
		refreshListView();	
		super.onResume();
	}
	
	public void refreshListView(){
		AYBigTableTable.convertor<AYScanExItem> con = new AYBigTableTable.convertor<AYScanExItem>();
		items = con.getData(exTable.getData());
		// A new map and an all-false array on each refresh, so checks reset after every deletion
		// or cancel.
		checkDic = new HashMap<CompoundButton, Integer>();
		isChecked = new boolean[items.size()];
		
		exList.setAdapter(new ListAdapter(this,R.layout.scan_mal_ex_row,items));
		exList.invalidateViews();
		if(items.size() != 0){
			exText.setVisibility(View.GONE);
		}
		else{
			exText.setVisibility(View.VISIBLE);
			exText.setText(getString(R.string.label_scan_ex_empty));
		}
	}
	
	public String getFileExtString(String ext){
		String baseString = getString(R.string.label_scan_ex_file_ext);
		// A null or empty extension shows the "none" label after the base text.
		if(ext == null || ext.length() == 0){
			return baseString + " " + getString(R.string.label_scan_ex_file_ext_none);
		}
		else{
			return baseString + " " + ext;
		}
	}
	
	public String getFilePathString(String path){
		String baseString = getString(R.string.label_scan_ex_file_path);
		if(path == null || path.length() == 0){
			// An empty path gives the base label alone, with no trailing space.
			return baseString;
		}
		else{
			return baseString + " " + path;
		}
	}
	
	/**
	 * Case-insensitive linear search; an empty array, or a null str (equalsIgnoreCase returns
	 * false for null), gives false.
	 */
	public boolean isContain(String []arr,String str){
		for(int i = 0; i < arr.length;i++){
			if(arr[i].equalsIgnoreCase(str)){
				return true;
			}
		}
		return false;
	}
	
	public void setImageExt(ImageView view,String ext){
		// The first array containing the extension wins; anything unmatched, including null, gets
		// the binary icon.
		if(isContain(getResources().getStringArray(R.array.ext_txt), ext)){
			view.setImageResource(R.drawable.as_exlist_icon_text);
		}
		else if(isContain(getResources().getStringArray(R.array.ext_midi), ext)){
			view.setImageResource(R.drawable.as_exlist_icon_mp3);
		}
		else if(isContain(getResources().getStringArray(R.array.ext_movie), ext)){
			view.setImageResource(R.drawable.as_exlist_icon_movie);
		}
		else if(isContain(getResources().getStringArray(R.array.ext_img), ext)){
			view.setImageResource(R.drawable.as_exlist_icon_img);
		}
		else{
			view.setImageResource(R.drawable.as_exlist_icon_bin);
		}
	}
	
	@Override
	protected void onSelectedOptionItem(MenuItem item) {
		switch(item.getItemId()){
		case R.id.menuItem_scan_ex_entire_delete:
			AYApp.getInstance().getDialogMaker().makeYesNoDialog(getString(R.string.label_scan_ex_entire_label),getString(R.string.label_scan_ex_entire_body),this,this,R.drawable.dialog_icon_delete,1);
			break;
			
		case R.id.menuItem_scan_ex_partial_delete:
			// The partial dialog is offered only when the helper reports at least one checked row.
			if(AYEtcUtilMgr.isHaveChecked(isChecked)){
				AYApp.getInstance().getDialogMaker().makeYesNoDialog(getString(R.string.label_scan_ex_partial_label),getString(R.string.label_scan_ex_partial_body),this,this,R.drawable.dialog_icon_delete,0);
			}
			break;
		}
		super.onSelectedOptionItem(item);
	}

	@Override
	protected void onShowOptionMenu(Menu menu, MenuInflater inf) {
		super.onShowOptionMenu(menu, inf);
		inf.inflate(R.menu.scan_ex_tab_menu, menu);
	}

	public void onDialogSelected(int dialogId, int pos) {
		switch(dialogId){
		case 1 :
			// Any answer other than the positive button leaves the table untouched, but the list
			// is still refreshed below.
			if( pos == Dialog.BUTTON_POSITIVE){
				AYApp.getInstance().getBigTableDB().beginTransaction();
				exTable.delteAllWithBeginTransaction();
				AYApp.getInstance().getBigTableDB().endTransaction();
			}
			break;	
		case 0 :
			if( pos == Dialog.BUTTON_POSITIVE){
				AYApp.getInstance().getBigTableDB().beginTransaction();
				// Relies on items and isChecked coming from the same refresh, so index i names the
				// same entry.
				for(int i = 0; i < isChecked.length ;i++){
					if(isChecked[i]){
						exTable.deleteDataWithBeginTransaction(items.get(i));
					}
				}
				AYApp.getInstance().getBigTableDB().endTransaction();
			}
			break;
		}	
		// Runs for every answer, which also clears all checks.
		refreshListView();
	}
	
	public void onWithViewDialogSelected(int dialogId, int pos, View bodyView) {
	}
	
	class ListAdapter extends ArrayAdapter<AYScanExItem>{
		ArrayList<AYScanExItem> items;

		public ListAdapter(Context context, int textViewResourceId, ArrayList<AYScanExItem> objects) {			
			super(context, textViewResourceId, objects);
			items = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if(v == null){
				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.scan_mal_ex_row, null);
			}
			ImageView fileIcon = (ImageView)v.findViewById(R.id.scan_mal_ex_icon);
			
			TextView malName = (TextView)v.findViewById(R.id.scan_mal_ex_name);
			TextView fileType= (TextView)v.findViewById(R.id.scan_mal_ex_file_type);
			TextView fileLocation = (TextView)v.findViewById(R.id.scan_mal_ex_file_location);
			
			CheckBox checkBox = (CheckBox)v.findViewById(R.id.scan_mal_ex_check);
			// Keyed by checkbox identity; a recycled checkbox has its position overwritten.
			checkDic.put(checkBox,position);
			
			AYScanExItem now = items.get(position);
			
			setImageExt(fileIcon,now.getExtention());
			malName.setText(now.getFileName());
			fileType.setText(getFileExtString(now.getExtention()));
			fileLocation.setText(getFilePathString(now.getFilePath()));
			
			// The listener is attached before setChecked, so restoring the stored state writes the
			// same value back into isChecked.
			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

				
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					int pos = checkDic.get(buttonView);
					AYScanExActivity.this.isChecked[pos] = isChecked;
				}
				
			});
			checkBox.setChecked(isChecked[position]);
			
			return v;
		}
		
	}
}

/*
 * Lists the user's blocking rules stored in the AYSpamWantBlockItem table, filtered by a spinner.
 * refreshItems reloads from the table and rebuilds the list, the count text and the check flags.
 * It runs on resume, on every spinner change and after each delete dialog. Checkboxes record into
 * isChecked through checkDic, and each row's edit icon opens page 10 with its rule. The menu
 * offers partial or full deletion through yes/no dialogs, plus three entries that open page 11.
 */
package com.dorvira.alyac.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.format.DateFormat;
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
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.database.AYBigTableTable;
import com.dorvira.alyac.database.types.AYSpamWantBlockItem;
import com.dorvira.alyac.util.AYDialogSelectListener;
import com.dorvira.alyac.util.AYEtcUtilMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AYSpamRegisterActivity extends AYFrameActivity implements AdapterView.OnItemSelectedListener,AYDialogSelectListener{

	ListView spamList;
	TextView emptyText;
	TextView cntText;
	Spinner spinner;
	/**
	 * Spinner position used by refreshItems as the filter: 0 is all rules, 1 is body type 0 and 2
	 * is body type 1.
	 */
	int spinnerSelect;
	
	ArrayList<AYSpamWantBlockItem> spamWantBlockItems;
	
	/**
	 * Same length and order as spamWantBlockItems, so an index in one names the same rule in the
	 * other. Both are rebuilt together in refreshItems.
	 */
	boolean isChecked[];
	Map<CompoundButton,Integer> checkDic = new HashMap<CompoundButton,Integer>();

	AYBigTableTable table = AYApp.getInstance().getBigTableDB().getTable("AYSpamWantBlockItem");
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.spam_block_layout);
        
        spinner = (Spinner)findViewById(R.id.spam_spinner);
        spinner.setOnItemSelectedListener(this);
        spinner.setVisibility(View.VISIBLE);
        
        TextView textView = (TextView)findViewById(R.id.spam_spinner_delegate);
        textView.setVisibility(View.GONE);
        spamList = (ListView)findViewById(R.id.spam_list);
        
        emptyText = (TextView)findViewById(R.id.spam_empty);
        cntText = (TextView)findViewById(R.id.spam_cnt_text);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.spam_register_spinner_items, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setPrompt(getString(R.string.label_spam_register_spinner_prompt));
        // Selecting position 0 without animation matches the default spinnerSelect of 0, so the
        // first load and the spinner agree.
        spinner.setSelection(0, false);
	}
	
	@Override
	protected void onResume() {
		// Reloading here keeps the list current after returning from another page.
		refreshItems();
		super.onResume();
	}
	
	public void refreshItems()
	{
		spamWantBlockItems = new ArrayList<AYSpamWantBlockItem>();
		table = AYApp.getInstance().getBigTableDB().getTable("AYSpamWantBlockItem");
		AYBigTableTable.convertor<AYSpamWantBlockItem> con = new  AYBigTableTable.convertor<AYSpamWantBlockItem>();
		
		ArrayList<AYSpamWantBlockItem> items = con.getData(table.getData()); 	
		
		// Any other spinnerSelect leaves spamWantBlockItems empty and the count text unchanged.
		switch(spinnerSelect)
		{
			case 0 :
			{
				// Position 0 uses the loaded list as is; the other cases copy only rules of one
				// body type into the fresh list.
				spamWantBlockItems = items;
				// setTotalCnt reads spamWantBlockItems.size(), so it must run after the list is
				// filled. With 5 number rules among 8, case 1 shows 5.
				setTotalCnt(R.string.label_spam_register_title_cnt_1);
				break;
			}
			case 1 :
			{
				for(AYSpamWantBlockItem now : items)
				{
					if(now.getBodyType() == 0)
					{
						spamWantBlockItems.add(now);	
					}
				}
				setTotalCnt(R.string.label_spam_register_title_cnt_1);
				break;
			}
			case 2 :
			{
				for(AYSpamWantBlockItem now : items)
				{
					if(now.getBodyType() == 1)
					{
						spamWantBlockItems.add(now);	
					}
				}
				setTotalCnt(R.string.label_spam_register_title_cnt_1);
				break;
			}
		}
		checkDic = new HashMap<CompoundButton, Integer>();
		// New all-false flags are sized to the filtered list, so selections are dropped on every
		// reload, including a spinner change.
		isChecked = new boolean[spamWantBlockItems.size()];
		if(spamWantBlockItems.size() == 0)
		{
			spamList.setVisibility(View.GONE);
    		emptyText.setVisibility(View.VISIBLE);
    		emptyText.setText(getString(R.string.label_spam_register_empty_message));
		}
		else
		{
    		spamList.setVisibility(View.VISIBLE);
    		emptyText.setVisibility(View.GONE);
    		spamList.setAdapter(new ListAdapter(this,R.layout.spam_block_layout_row,spamWantBlockItems));
		}
	}

    public void setTotalCnt(int res_id)
    {
    	cntText.setText(getString(res_id) + " " + String.valueOf(getTotalCnt()) + getString(R.string.label_prog_entire_appcnt_one));
    }
	
    public int getTotalCnt()
    {
    	return spamWantBlockItems.size();
    }
    
	
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		spinnerSelect = position;
		refreshItems();
	}


	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		
	}


	
	@Override
    protected void onSelectedOptionItem(MenuItem item) {
		
    	switch(item.getItemId())
    	{
	    	case R.id.menuItem_spam_register_partial_delete : //삭제를 해야지...
	    	{
	    		// Confirmation is offered only when something is checked. Dialog ids 0 and 1 pick
	    		// the branch in onDialogSelected.
	    		if(AYEtcUtilMgr.isHaveChecked(isChecked))
	    		{
		    		AYApp.getInstance().getDialogMaker().makeYesNoDialog(getString(R.string.label_scan_ex_partial_label), getString(R.string.label_scan_ex_partial_body),
		    				this, this, R.drawable.dialog_icon_delete, 0);	
	    		}
	    			    		
	    		break;
	    	}
	    	case R.id.menuItem_spam_register_entire_delete :
	    	{
	    		AYApp.getInstance().getDialogMaker().makeYesNoDialog(getString(R.string.label_scan_ex_entire_label),getString(R.string.label_scan_ex_entire_body), this, this, R.drawable.dialog_icon_delete
	    				, 1);
	    		break;
	    	}
	    	case R.id.menuItem_spam_register_recent_call :
	    	{
	    		// The three add entries all switch to page 11 and differ only in the value 0, 1 or
	    		// 2 pushed to it. The data is pushed before setState changes the page.
	    		pushDataAfterPageChanged(0, 11);
	    		getFrameParent().getPageController().setState(11);
	    		break;
	    	}
	    	case R.id.menuItem_spam_register_direct_call :
	    	{
	    		pushDataAfterPageChanged(1, 11);
	    		getFrameParent().getPageController().setState(11);
	    		break;
	    	}
	    	case R.id.menuItem_spam_register_keyword :
	    	{
	    		pushDataAfterPageChanged(2, 11);
	    		getFrameParent().getPageController().setState(11);
	    		break;
	    	}
    	}
    	
    	super.onSelectedOptionItem(item);
    	
                
    }




	
	@Override
	protected void onShowOptionMenu(Menu menu, MenuInflater inf) {
		super.onShowOptionMenu(menu, inf);
		
		inf.inflate(R.menu.spam_modify_menu, menu);	
	}

	/**
	 * Maps each row's edit icon to the position it currently shows, with the same recycling reason
	 * as checkDic.
	 */
	Map<ImageView,Integer> modifDic = new HashMap<ImageView,Integer>();

	
	@Override
	public void onDialogSelected(int dialogId, int pos) {
		
		switch(dialogId)
		{
			case 0:
			{
				// Deletes only when pos is -1. Checked positions index the filtered list
				// spamWantBlockItems, and all deletes share one transaction.
				if(pos == -1)
				{
					AYApp.getInstance().getBigTableDB().beginTransaction();
					for(int i=0;i<isChecked.length;i++)
					{
						if(isChecked[i])
						{
							table.deleteDataWithBeginTransaction(spamWantBlockItems.get(i));
						}
					}
					AYApp.getInstance().getBigTableDB().endTransaction();
				}
				break;
			}
			
			case 1 :
			{
				if(pos == -1)
				{
					// Clears the whole table, including rules hidden by the current filter.
					table.deleteAll();
				}
				break;
			}
		}
		
		// Reloads after any dialog answer so that the list, the count and the flags match the
		// table.
		refreshItems();
	}


	@Override
	public void onWithViewDialogSelected(int dialogId, int pos, View bodyView) {
		
	}

	class ListAdapter extends ArrayAdapter<AYSpamWantBlockItem> {
		
		ArrayList<AYSpamWantBlockItem> items;
		public ListAdapter(Context context, int textViewResourceId,
				ArrayList<AYSpamWantBlockItem> objects) {
			super(context, textViewResourceId, objects);
			items = objects;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.spam_register_layout_row, null);
			}
			ImageView icon = (ImageView)v.findViewById(R.id.spam_list_icon);
			TextView text1 = (TextView)v.findViewById(R.id.spam_list_phonenumber_text);
			TextView text2 = (TextView)v.findViewById(R.id.spam_list_date_text);
			TextView text3 = (TextView)v.findViewById(R.id.spam_list_phonenumber_cnt_text);
			ImageView img = (ImageView)v.findViewById(R.id.spam_list_modify);
			modifDic.put(img,position);
			CheckBox chk = (CheckBox)v.findViewById(R.id.spam_list_chk);	
			// The box is remapped before the new listener and setChecked run, so a recycled
			// checkbox reports to this row's position.
			checkDic.put(chk,position);
			
			chk.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					int pos = checkDic.get(buttonView);
					AYSpamRegisterActivity.this.isChecked[pos] = isChecked;
				}
			});
			chk.setChecked(isChecked[position]);
			
			img.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
					// The position is looked up in modifDic at click time, and that rule is pushed
					// before switching to page 10.
					int pos = modifDic.get(view);
					pushDataAfterPageChanged(spamWantBlockItems.get(pos),10);
					getFrameParent().getPageController().setState(10);
				}
			});
			AYSpamWantBlockItem now = items.get(position);
			
			int mask = 0;
			// Each flag either sets its bit or leaves mask as it is: phone only gives 2, SMS only
			// gives 1 and both give 3.
			mask = ((now.isPhoneBlock() ? 2 : mask) | (now.isSmsBlock() ?  1 : mask));
			
			switch(mask)
			{
				case 2 : 
				{
					icon.setImageResource(R.drawable.spam_icon_tel);
					break;
				}
				case 1 :
				{
					icon.setImageResource(R.drawable.spam_icon_message);
					break;
				}
				case 3 :
				{
					icon.setImageResource(R.drawable.spam_icon_tel_message);
					break;
				}
			}
			
			// Body type 0 is a phone number and is formatted for display; other types show the
			// body text unchanged.
			if(now.getBodyType() == 0)
			{
				text1.setText(AYEtcUtilMgr.phoneNumberVisualMethod(AYSpamRegisterActivity.this,now.getBody()));
			}
			else
			{
				text1.setText(now.getBody());
			}
			
			// The date reads as month/day, AM/PM marker, then hour:minutes. The third line shows
			// the count label followed by getCaptureCnt.
			text2.setText(DateFormat.format("M/d aa h:mm", now.getDate()));
			text3.setText(getString(R.string.label_spam_total_cnt) + " " + String.valueOf(now.getCaptureCnt()));
			
			return v;
		}
	}
}

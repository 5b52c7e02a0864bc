/*
 * Shows the blocked calls and messages recorded for one spam entry. The entry arrives through
 * onDataReceived and is kept in spamItem. refreshItem rebuilds the phone-number header, the count
 * text, the check flags and the list from that entry, so it must not run before spamItem is set.
 * Row checkboxes write into isChecked through checkDic. The two delete menu items open yes/no
 * dialogs whose answer reaches onDialogSelected, which deletes from the database and from the
 * entry and then calls refreshItem again.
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
import com.dorvira.alyac.database.types.AYSpamBlockedItem;
import com.dorvira.alyac.util.AYDialogSelectListener;
import com.dorvira.alyac.util.AYEtcUtilMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AYSpamBlockSubActivity extends AYFrameActivity implements AYDialogSelectListener{

	AYSpamBlockActivity.spamBlockItem spamItem;
	ListView spamList;
	
	TextView spinner_delegate;
	TextView emptyText;
	TextView cntText;
	
	/**
	 * One flag per blocked item, indexed like spamItem.getItems(). Each refreshItem replaces it
	 * with a new all-false array, so selections do not survive a refresh.
	 */
	boolean isChecked[];
	/**
	 * Maps each row checkbox to the position it currently shows. Row views are recycled, so the
	 * position must be looked up when the box changes rather than captured once.
	 */
	Map<CompoundButton,Integer> checkDic = new HashMap<CompoundButton,Integer>();

	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spam_block_layout);
        // The shared layout's spinner is hidden and disabled here, and a plain text view in its
        // place shows the entry's formatted phone number.
        Spinner spinner = (Spinner)findViewById(R.id.spam_spinner);
        spinner.setVisibility(View.GONE);
        spinner_delegate = (TextView)findViewById(R.id.spam_spinner_delegate);
        spinner_delegate.setVisibility(View.VISIBLE);
        spamList = (ListView)findViewById(R.id.spam_list);
        emptyText = (TextView)findViewById(R.id.spam_empty);
        cntText = (TextView)findViewById(R.id.spam_cnt_text);
        spinner.setEnabled(false);
        
    }
	
    public void setTotalCnt(int res_id)
    {
    	// The text is built from the label, a space, the item count and a suffix string; with four
    	// items the middle reads " 4".
    	cntText.setText(getString(res_id) + " " + String.valueOf(spamItem.getSpamCnt()) + getString(R.string.label_prog_entire_appcnt_one));
    }
    
    public void refreshItem()
    {
    	checkDic = new HashMap<CompoundButton, Integer>();
    	isChecked = new boolean[spamItem.getSpamCnt()];
    	spinner_delegate.setText(AYEtcUtilMgr.phoneNumberVisualMethod(this, spamItem.getPhoneNumber()));
    	// Packs the two flags into bits: phone only gives 1, message only gives 2 and both give 3.
    	// With neither flag set no case matches, and the count text keeps its previous value.
    	switch((spamItem.havePhone ? 0x01 : 0x00) | (spamItem.haveMessage ? 0x02 : 0x00))
    	{
	    	case 0x01 :
	    	{
	    		setTotalCnt(R.string.label_spam_title_cnt_2);
	    		break;
	    	}
	    	case 0x02 :
	    	{
	    		setTotalCnt(R.string.label_spam_title_cnt_3);
	    		break;
	    	}
	    	case 0x03 :
	    	{
	    		setTotalCnt(R.string.label_spam_title_cnt_1);
	    		break;
	    	}
    	}
		
    	if(spamItem.getSpamCnt() == 0)
    	{
    		spamList.setVisibility(View.GONE);
    		emptyText.setVisibility(View.VISIBLE);
    		emptyText.setText(getString(R.string.label_spam_block_empty_message));
    	}
    	else
    	{
    		spamList.setVisibility(View.VISIBLE);
    		emptyText.setVisibility(View.GONE);
    		// A new adapter on every refresh makes each row bind against the fresh isChecked
    		// array.
    		spamList.setAdapter(new ListAdapter(this,R.layout.spam_block_layout_sub_row,spamItem.getItems()));
    	}
    }
    
    @Override
    protected void onSelectedOptionItem(MenuItem item) {
    	
    	super.onSelectedOptionItem(item);
    	switch(item.getItemId())
    	{
	    	case R.id.menuItem_scan_rec_partial : //삭제를 해야지...
	    	{
	    		// Partial delete asks for confirmation only when at least one row is checked;
	    		// otherwise the menu item does nothing. Dialog id 0 here and 1 below select the
	    		// branch in onDialogSelected.
	    		if(AYEtcUtilMgr.isHaveChecked(isChecked))
	    		{
		    		AYApp.getInstance().getDialogMaker().makeYesNoDialog(getString(R.string.label_scan_ex_partial_label), getString(R.string.label_scan_ex_partial_body),
		    				this, this, R.drawable.dialog_icon_delete, 0);	
	    		}

	    		break;
	    	}
	    	case R.id.menuItem_scan_rec_entire :
	    	{
	    		AYApp.getInstance().getDialogMaker().makeYesNoDialog(getString(R.string.label_scan_ex_entire_label),getString(R.string.label_scan_ex_entire_body), this, this, R.drawable.dialog_icon_delete
	    				, 1);
	    		break;
	    	}
    	}
    }

	@Override
	protected void onShowOptionMenu(Menu menu, MenuInflater inf) {
		super.onShowOptionMenu(menu, inf);
		inf.inflate(R.menu.scan_rec_tab_menu,menu);
	}
	
	
	class ListAdapter extends ArrayAdapter<AYSpamBlockedItem> {
        ArrayList<AYSpamBlockedItem> item;
        
		public ListAdapter(Context context, int textViewResourceId,
                ArrayList<AYSpamBlockedItem> objects) {
            super(context, textViewResourceId, objects);
            item = objects;
        }

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.spam_block_layout_sub_row, null);
			}
			ImageView icon = (ImageView)v.findViewById(R.id.spam_list_sub_icon);
			TextView text1 = (TextView)v.findViewById(R.id.spam_list_sub_date);
			TextView text2 = (TextView)v.findViewById(R.id.spam_list_sub_body);
			CheckBox chk = (CheckBox)v.findViewById(R.id.spam_list_sub_chk);	
			// The box is remapped before the new listener is attached and before setChecked runs.
			// A recycled checkbox that fires during setChecked therefore writes to this row's
			// position, not the one it showed before.
			checkDic.put(chk,position);
			
			chk.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					int pos = checkDic.get(buttonView);
					AYSpamBlockSubActivity.this.isChecked[pos] = isChecked;
				}
			});
			// Restores the stored state. The listener then copies the same value back, which
			// leaves isChecked unchanged.
			chk.setChecked(isChecked[position]);
			
			AYSpamBlockedItem now = item.get(position);
			// The pattern gives month/day, the AM/PM marker, then hour and minutes, for example
			// 3/7 PM 2:05.
			text1.setText(DateFormat.format("M/d aa h:mm",now.getDate()));

			
			// Body type 0 is shown as a call with the body line hidden. Any other value is shown
			// as a message, with its text after the received label.
			if(now.getBodyType() == 0)
			{
				icon.setImageResource(R.drawable.spam_icon_tel);
				text2.setVisibility(View.GONE);
			}
			else
			{
				icon.setImageResource(R.drawable.spam_icon_message);
				text2.setVisibility(View.VISIBLE);
				text2.setText(getString(R.string.label_spam_sms_received) + " " + now.getBody());
			}
			
			return v;
		}
	}
	
	@Override
	public void onDataReceived(int sendState, Object obj) {
		// spamItem must be assigned before refreshItem runs, because refreshItem reads it for
		// every view it fills.
		spamItem = (AYSpamBlockActivity.spamBlockItem)obj;
		refreshItem();
	
		super.onDataReceived(sendState, obj);
	}
	
	@Override
	public void onDialogSelected(int dialogId, int pos) {
		AYBigTableTable table = AYApp.getInstance().getBigTableDB().getTable("AYSpamBlockedItem"); 
		ArrayList<AYSpamBlockedItem> items = spamItem.getItems();
		
		switch(dialogId)
		{
			case 0:
				// Each branch acts only when pos is -1; any other pos skips straight to the final
				// refresh.
				if(pos==-1)
				{
					//선택된 애들만 지우면 되는거니까,.
					ArrayList<AYSpamBlockedItem> ritem = new ArrayList<AYSpamBlockedItem>();
					
					AYApp.getInstance().getBigTableDB().beginTransaction();
					
					// All database deletes run inside one transaction. Matched items are collected
					// in ritem and removed from spamItem only after the loop, because removing
					// them from the list while indexing it by isChecked would shift later
					// positions.
					for(int i=0;i<isChecked.length;i++)
					{
						if(isChecked[i])
						{
							AYSpamBlockedItem now = items.get(i);
							table.deleteDataWithBeginTransaction(now);
							ritem.add(now);
						}
					}
					
					AYApp.getInstance().getBigTableDB().endTransaction();
					
					for(AYSpamBlockedItem now : ritem)
					{
						spamItem.deleteItem(now);
					}
					
				}
				break;
			case 1:
				if(pos==-1)
				{
					AYApp.getInstance().getBigTableDB().beginTransaction();
					
					// Removes every item of this entry from the table in one transaction, then
					// clears the in-memory entry with deletAll.
					for(AYSpamBlockedItem now : items)
					{
						table.deleteDataWithBeginTransaction(now);
					}
					
					AYApp.getInstance().getBigTableDB().endTransaction();
					
					spamItem.deletAll();
				}
				break;
		}
		
		//다이얼로그가 사라지면서 모든것을 리프레시, 아무것도 안했을때도 리프레시.
		refreshItem();		
	}

	@Override
	public void onWithViewDialogSelected(int dialogId, int pos, View bodyView) {
		
	}

}

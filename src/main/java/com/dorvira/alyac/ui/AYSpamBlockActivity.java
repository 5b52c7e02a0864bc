/*
 * Lists blocked calls and messages from the big table "AYSpamBlockedItem", grouped into one row
 * per phone number and filtered by a spinner. Each row has a checkbox for partial deletion, and an
 * option menu also offers deleting everything. refreshItems rebuilds the grouped list, the per-row
 * check array and the adapter on a filter change, on resume and after any delete dialog. viewDic
 * and checkDic map row views and checkboxes back to list positions, and the click and check
 * listeners use these maps. Tapping a row passes its group to page state 12 and saves the check
 * array in the app bundle, so refreshItems can restore it later.
 */
package com.dorvira.alyac.ui;

import android.app.AlertDialog;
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
import com.dorvira.alyac.database.types.AYSpamBlockedItem;
import com.dorvira.alyac.util.AYDialogSelectListener;
import com.dorvira.alyac.util.AYEtcUtilMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AYSpamBlockActivity extends AYFrameActivity implements AdapterView.OnItemSelectedListener, AYDialogSelectListener {
	Spinner spinner;
	ListView spamList;
	TextView emptyText;
	TextView cntText;
	/**
	 * Maps each row view handed out by the adapter to its list position. getView overwrites the
	 * entry when a view is recycled for a new position.
	 */
	Map<View, Integer> viewDic;
	/**
	 * Same mapping for each row's checkbox. The change listener reads it to find which slot of
	 * isChecked to set.
	 */
	Map<CompoundButton, Integer> checkDic;
	/**
	 * One flag per grouped row, indexed like spamBlockedItems. The partial delete reads it to
	 * choose which groups to remove.
	 */
	boolean[] isChecked;
	ArrayList<spamBlockItem> spamBlockedItems;
	AYBigTableTable table;

	/**
	 * Spinner position. 0 shows everything; 1 and 2 skip one body type and select a different
	 * count label.
	 */
	int spinnerSelect;

	/**
	 * Bundle key under which isChecked is kept while the detail page is open.
	 */
	public static final String DATA_LABEL = "SPAMBLOCK_CHECK_ARR";

	public AYSpamBlockActivity() {
		super();
		viewDic = new HashMap<View, Integer>();
		checkDic = new HashMap<CompoundButton, Integer>();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spam_block_layout);
		spinner = (Spinner) findViewById(R.id.spam_spinner);
		spinner.setOnItemSelectedListener(this);
		spinner.setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.spam_spinner_delegate)).setVisibility(View.GONE);
		spamList = (ListView) findViewById(R.id.spam_list);
		emptyText = (TextView) findViewById(R.id.spam_empty);
		cntText = (TextView) findViewById(R.id.spam_cnt_text);

		ArrayAdapter<CharSequence> day = ArrayAdapter.createFromResource(this,
				R.array.spam_block_spinner_items, android.R.layout.simple_spinner_item);
		day.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(day);
		spinner.setPrompt(getString(R.string.label_spam_block_spinner_prompt));
		spinner.setSelection(0, false);

		// Opening the list clears any pending spam notification.
		AYApp.getInstance().cancelSpamNotification();
	}

	@Override
	protected void onResume() {
		// Clears the new-spam flag once the list has been seen.
		if (AYApp.getInstance().getDBPreference().getNewSpam().getValue()) {
			AYApp.getInstance().getDBPreference().getNewSpam().setValue(false);
		}
		refreshItems();
		// The click listener is set again on every resume. A view that is not in viewDic is
		// ignored.
		spamList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (viewDic.containsKey(view)) {
					int pos = viewDic.get(view);
					pushDataAfterPageChanged(spamBlockedItems.get(pos), 12);
					getFrameParent().PageController.setState(12);
					// Saves the check array after the page switch, so checked rows come back when
					// refreshItems next runs with a list of the same length.
					AYApp.getInstance().getBundle().saveData(DATA_LABEL, isChecked);
				}
			}
		});
		super.onResume();
	}

	/**
	 * Rebuilds everything shown from the table. For example, entries A (type 0), B (type 1) and A
	 * (type 1) under filter 0 give two groups: A with 2 entries and B with 1, for a total count of
	 * 3.
	 */
	public void refreshItems() {
		spamBlockedItems = new ArrayList<spamBlockItem>();
		table = AYApp.getInstance().getBigTableDB().getTable("AYSpamBlockedItem");
		AYBigTableTable.convertor<AYSpamBlockedItem> con = new AYBigTableTable.convertor<AYSpamBlockedItem>();
		ArrayList<AYSpamBlockedItem> items = con.getData(table.getData());

		// group the blocked entries by phone number
		Map<String, Integer> addedItem = new HashMap<String, Integer>();
		for (AYSpamBlockedItem now : items) {
			
			// Type 0 entries are skipped under filter 2, and type 1 entries under filter 1.
			if (((now.getBodyType() == 0) && (spinnerSelect == 2))
					|| ((now.getBodyType() == 1) && (spinnerSelect == 1))) {
				continue;
			} else {
				// addedItem records the index of each number's group, so later entries with the
				// same number join that group instead of adding a row. Groups keep the order in
				// which their numbers were first seen.
				if (!addedItem.containsKey(now.getPhoneNumber())) {
					spamBlockItem item = new spamBlockItem(now.getPhoneNumber());
					spamBlockedItems.add(item);
					addedItem.put(item.getPhoneNumber(), spamBlockedItems.size() - 1);
				}

				spamBlockItem real = spamBlockedItems.get(addedItem.get(now.getPhoneNumber()));
				real.pushItem(now);
			}

		}
		
		if (spinnerSelect == 0) {
			//모두
			setTotalCnt(R.string.label_spam_title_cnt_1);
		} else if (spinnerSelect == 1) {
			ArrayList<spamBlockItem> item = new ArrayList<AYSpamBlockActivity.spamBlockItem>();
			for(spamBlockItem now : spamBlockedItems)
			{
				if(now.haveMessage)
				{
					spamBlockItem filter = new spamBlockItem(now.getPhoneNumber());
					for(AYSpamBlockedItem subNow : now.getItems())
					{
						if(subNow.getBodyType() == 0)
						{
							filter.pushItem(subNow);
						}
					}
					item.add(now);
				}
				else
					item.add(now);
			}
			
			spamBlockedItems = item;
			setTotalCnt(R.string.label_spam_title_cnt_2);
		} else if (spinnerSelect == 2) {
			ArrayList<spamBlockItem> item = new ArrayList<AYSpamBlockActivity.spamBlockItem>();
			for(spamBlockItem now : spamBlockedItems)
			{
				if(now.havePhone)
				{
					spamBlockItem filter = new spamBlockItem(now.getPhoneNumber());
					for(AYSpamBlockedItem subNow : now.getItems())
					{
						if(subNow.getBodyType() == 1)
						{
							filter.pushItem(subNow);
						}
					}
					item.add(now);
				}
				else
					item.add(now);
			}
			
			spamBlockedItems = item;
			setTotalCnt(R.string.label_spam_title_cnt_3);
		}
		// New maps so that positions from the previous list do not linger.
		viewDic = new HashMap<View, Integer>();
		checkDic = new HashMap<CompoundButton, Integer>();
		// A saved array is reused only when its length matches the current list.
		boolean[] savedChecked = (boolean[]) AYApp.getInstance().getBundle().getData(DATA_LABEL);
		if (savedChecked == null || savedChecked.length != spamBlockedItems.size())
			isChecked = new boolean[spamBlockedItems.size()];
		else
			isChecked = savedChecked;
		// With no groups, the ListView is hidden and the empty message is shown in its place.
		if (spamBlockedItems.size() == 0) {
			spamList.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
			emptyText.setText(getString(R.string.label_spam_block_empty_message));
		} else {
			spamList.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
			spamList.setAdapter(new ListAdapter(this, R.layout.spam_block_layout_row, spamBlockedItems));
		}
	}

	/**
	 * Shows the label text, the total entry count and then a unit suffix.
	 */
	public void setTotalCnt(int res_id) {
		cntText.setText(getString(res_id) + " " + String.valueOf(getTotalCnt())
				+ getString(R.string.label_prog_entire_appcnt_one));
	}

	/**
	 * Counts individual blocked entries, not groups; two numbers with 3 and 2 entries give 5.
	 */
	public int getTotalCnt() {
		int ret = 0;
		for (spamBlockItem now : spamBlockedItems) {
			ret += now.getSpamCnt();
		}
		return ret;
	}

	class ListAdapter extends ArrayAdapter<spamBlockItem> {

		private ArrayList<spamBlockItem> items;

		public ListAdapter(Context context, int textViewResourceId, ArrayList<spamBlockItem> objects) {
			super(context, textViewResourceId, objects);
			this.items = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;

			// Inflates a row only when no recycled view is offered. A recycled row keeps its child
			// views and is rebound below.
			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.spam_block_layout_row, null);
			}
			final ImageView icon = (ImageView) v.findViewById(R.id.spam_list_icon);
			final TextView text1 = (TextView) v.findViewById(R.id.spam_list_phonenumber_text);
			final TextView text2 = (TextView) v.findViewById(R.id.spam_list_date_text);
			final TextView text3 = (TextView) v.findViewById(R.id.spam_list_phonenumber_cnt_text);
			// 삭제 선택 체크박스
			CheckBox chk = (CheckBox) v.findViewById(R.id.spam_list_chk);

			// The listener is attached before setChecked, so restoring the state also writes the
			// same value back into isChecked.
			checkDic.put(chk, position);
			chk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					int pos = checkDic.get(buttonView);
					AYSpamBlockActivity.this.isChecked[pos] = isChecked;
				}

			});
			chk.setChecked(isChecked[position]);
			spamBlockItem now = items.get(position);
			// Messages add 1 and calls add 2. A value of 3 means both and picks the combined icon;
			// 0 leaves whatever icon the view already shows.
			int mask = 0;
			if (now.isHaveMessage()) {
				++mask;
			}
			if (now.isHavePhone()) {
				mask += 2;
			}
			switch (mask) {
			case 1:
				icon.setImageResource(R.drawable.spam_icon_message);
				break;
			case 2:
				icon.setImageResource(R.drawable.spam_icon_tel);
				break;
			case 3:
				icon.setImageResource(R.drawable.spam_icon_tel_message);
				break;
			default:
				break;
			}

			text1.setText(AYEtcUtilMgr.phoneNumberVisualMethod(AYSpamBlockActivity.this, now.getPhoneNumber()));
			// Shows the newest entry time in the group, as kept by pushItem.
			text2.setText(DateFormat.format("M/d aa h:mm", now.getDate()));
			text3.setText(getString(R.string.label_spam_total_cnt) + " " + String.valueOf(now.getSpamCnt()));

			viewDic.put(v, position);
			return v;
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		spinnerSelect = position;
		refreshItems();
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}
	
	/**
	 * Holds the blocked entries that share one phone number. The flags record which body types
	 * were pushed, and date holds the latest entry time.
	 */
	public static class spamBlockItem {
		ArrayList<AYSpamBlockedItem> items;

		public ArrayList<AYSpamBlockedItem> getItems() {
			return items;
		}

		String phoneNumber;
		boolean haveMessage;
		boolean havePhone;
		long date;

		public spamBlockItem(String phoneNumber) {
			items = new ArrayList<AYSpamBlockedItem>();
			this.phoneNumber = phoneNumber;
			date = 0;
		}

		public void pushItem(AYSpamBlockedItem item) {
			
			// Type 0 sets havePhone and type 1 sets haveMessage. Other types are stored without
			// setting a flag.
			switch (item.getBodyType()) {
			case 0:
				havePhone = true;
				break;
			case 1:
				haveMessage = true;
				break;
			default:
				break;
			}
			// Keeps the largest date seen. Because date starts at 0, the first pushed item always
			// sets it.
			if (item.getDate() >= date) {
				date = item.getDate();
			}
			items.add(item);
		}

		public String getPhoneNumber() {
			return phoneNumber;
		}

		public long getDate() {
			return date;
		}

		public boolean isHaveMessage() {
			return haveMessage;
		}

		public boolean isHavePhone() {
			return havePhone;
		}

		public int getSpamCnt() {
			return items.size();
		}

		/**
		 * deleteItem and deletAll change only this in-memory group, not the table.
		 */
		public void deleteItem(AYSpamBlockedItem item) {
			items.remove(item);
		}

		public void deletAll() {
			items.clear();
		}
	}

	@Override
	protected void onSelectedOptionItem(MenuItem item) {
		super.onSelectedOptionItem(item);
		switch (item.getItemId()) {
		// The confirmation dialog appears only if at least one row is checked. Dialog id 0 leads
		// to the partial deletion.
		case R.id.menuItem_scan_rec_partial:
			// 일부 삭제.
			if (AYEtcUtilMgr.isHaveChecked(isChecked)) {
				AYApp.getInstance()
						.getDialogMaker()
						.makeYesNoDialog(
								getString(R.string.label_block_partial_delete_label),
								getString(R.string.label_block_partial_delete_body), this, this,
								R.drawable.dialog_icon_delete, 0);
			}
			break;
		// No checked rows are needed here. Dialog id 1 leads to deleting every listed group.
		case R.id.menuItem_scan_rec_entire:
			// 전체 삭제.
			AYApp
					.getInstance()
					.getDialogMaker()
					.makeYesNoDialog(
							getString(R.string.label_block_entire_delete_label),
							getString(R.string.label_block_entire_delete_body), this, this,
							R.drawable.dialog_icon_delete, 1);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onShowOptionMenu(Menu menu, MenuInflater inf) {
		super.onShowOptionMenu(menu, inf);
		inf.inflate(R.menu.scan_rec_tab_menu, menu);
	}

	@Override
	public void onDialogSelected(int dialogId, int pos) {
		switch (dialogId) {
		case 0: {
			// 일부 삭제.
			if (pos == AlertDialog.BUTTON_POSITIVE) {
				boolean toastSet = false;
				
				// Deletes every entry of each checked group inside one big-table transaction. The
				// toast appears only if at least one group was checked.
				AYApp.getInstance().getBigTableDB().beginTransaction();
				for(int i = 0 ; i < isChecked.length ; i++)
				{
					if(isChecked[i])
					{	
						for(AYSpamBlockedItem now : spamBlockedItems.get(i).getItems())	
						{
							table.deleteDataWithBeginTransaction(now);
						}
						toastSet = true;
					}
				}
				AYApp.getInstance().getBigTableDB().endTransaction();	
		
				if (toastSet)
					AYApp
							.getInstance()
							.getUiUtilMgr()
							.showToast(getString(R.string.label_block_delete_toast_message), this);
			}
		}
			break;
		case 1: {
			// 전체 삭제.
			if (pos == AlertDialog.BUTTON_POSITIVE) {
				AYApp.getInstance().getBigTableDB().beginTransaction();
				// Deletes only the entries in the current list, so entries hidden by the spinner
				// filter stay in the table.
				for(int i = 0 ; i < spamBlockedItems.size() ; i++)
				{
					for(AYSpamBlockedItem now : spamBlockedItems.get(i).getItems())
					{
						table.deleteDataWithBeginTransaction(now);
					}
				}
				AYApp.getInstance().getBigTableDB().endTransaction();		
		
				AYApp
						.getInstance()
						.getUiUtilMgr()
						.showToast(getString(R.string.label_block_delete_toast_message), this);
			}
			break;
		}
		default:
			break;
		}
		// Runs after every dialog result, including a negative answer, and rebuilds the list from
		// the table.
		refreshItems();
	}

	@Override
	public void onWithViewDialogSelected(int dialogId, int pos, View bodyView) {

	}
}

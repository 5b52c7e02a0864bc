/*
 * Lets the user add block rules in one of three modes chosen by the top spinner: checked entries
 * from the device call log (0), a typed number (1) or a typed keyword (2). The spinner position
 * sets which sub-layout is inflated into bodyView and which register method the OK button runs.
 * onResume loads stored rows of the "AYSpamWantBlockItem" table into spamMap, keyed by body.
 * AddThisItem consults that map to insert, update or skip each item inside a begin/end
 * transaction. After a successful save, a yes/no dialog may ask to enable phone and keyword
 * blocking before the page goes back.
 */
package com.dorvira.alyac.ui;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.database.AYBigTableTable;
import com.dorvira.alyac.database.AYDBTypeCallLog;
import com.dorvira.alyac.database.types.AYSpamWantBlockItem;
import com.dorvira.alyac.util.AYDialogSelectListener;
import com.dorvira.alyac.util.AYEtcUtilMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AYSpamRegisterSubActivity extends AYFrameActivity implements
		AYDialogSelectListener {

	/**
	 * Mode index from the top spinner or onDataReceived; both layoutSetting and the OK handler
	 * switch on it, so a value outside 0 to 2 shows no body and saves nothing.
	 */
	int SpinnerSelector;

	/**
	 * Row adapter for the call-log list; check state is kept in the outer isChecked array by
	 * position, not in the row views, because rows are recycled.
	 */
	class ListAdapter extends ArrayAdapter<AYDBTypeCallLog> {
		ArrayList<AYDBTypeCallLog> items;

		public ListAdapter(Context context, int textViewResourceId,
				ArrayList<AYDBTypeCallLog> objects) {
			super(context, textViewResourceId, objects);

			items = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;

			if (v == null) {
				LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.spam_register_sub_0_layout_row, null);
			}

			final TextView phoneText = (TextView) v
					.findViewById(R.id.spam_register_sub_0_phonenumber);
			final TextView dateText = (TextView) v
					.findViewById(R.id.spam_register_sub_0_date);
			final CheckBox chkText = (CheckBox) v
					.findViewById(R.id.spam_register_sub_0_chk);
			// A recycled CheckBox gets its entry overwritten with the new position, so the
			// listener looks up the position when it fires instead of capturing it here.
			checkDic.put(chkText, position);
			chkText
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(
								CompoundButton buttonView,
								boolean isChecked) {

							int pos = checkDic.get(buttonView).intValue();

							AYSpamRegisterSubActivity.this.isChecked[pos] = isChecked;
						}
					});
			// The listener is attached first, so restoring the state can only write the same value
			// back into isChecked for this position.
			chkText.setChecked(isChecked[position]);

			AYDBTypeCallLog now = items.get(position);
			// Rows show the cached contact name when the call log has one, otherwise the formatted
			// number.
			if (now.getName() == null) {
				phoneText
						.setText(AYEtcUtilMgr.phoneNumberVisualMethod(
								AYSpamRegisterSubActivity.this,
								now.getAddress()));
			} else {
				phoneText.setText(now.getName());
			}

			// For example, a call at 14:05 on 7 March shows as "3/7 PM 2:05" in an English locale.
			dateText.setText(DateFormat.format("M/d aa h:mm", now.getDate()));
			return v;
		}
	}

	/**
	 * Positions of the block-method spinners in modes 0 and 1; InitalizeRegister turns them into
	 * phoneBlock and smsBlock.
	 */
	int SpinnerBlockSelector;
	int SpinnerPhoneSelector;
	boolean phoneBlock;
	boolean smsBlock;

	Spinner spinnerRegister;

	LinearLayout bodyView;

	Button btnOk;
	Button btnCancel;

	ArrayList<AYDBTypeCallLog> items;
	ListView recentList;

	EditText textPhoneNumber;
	EditText textBody;

	Spinner spinnerBlock;
	Spinner spinnerPhone;

	TextView emptyText;

	/**
	 * Parallel to items, one flag per row; recentCallLayout recreates it whenever items is
	 * rebuilt, so the lengths always match.
	 */
	boolean[] isChecked;

	Map<CompoundButton, Integer> checkDic = new HashMap<CompoundButton, Integer>();

	AYBigTableTable regTable;
	/**
	 * Body string to stored item; AddThisItem keeps it in step with the table, so a repeat in the
	 * same session is seen as a duplicate.
	 */
	Map<String, AYSpamWantBlockItem> spamMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spam_register_sub_layout);

		regTable = AYApp.getInstance().getBigTableDB().getTable(
				"AYSpamWantBlockItem");

		spinnerRegister = (Spinner) findViewById(R.id.spam_register_method_spinner);
		btnOk = (Button) findViewById(R.id.spam_register_btn_ok);
		btnCancel = (Button) findViewById(R.id.spam_register_btn_cancel);
		bodyView = (LinearLayout) findViewById(R.id.spam_register_changable_body);

		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Must run before the register call, because each register method copies
				// phoneBlock and smsBlock into the new item.
				InitalizeRegister();

				boolean ok = false;
				switch (SpinnerSelector) {
				case 0:
					ok = recentCallRegister();
					break;
				case 1:
					ok = directCallRegister();
					break;
				case 2:
					ok = keywordRegister();
					break;
				}

				if (ok) {
					// Both preferences on means nothing to ask; otherwise dialog id 0 is shown,
					// and onDialogSelected finishes the flow.
					if (AYApp.getInstance().getDBPreference().getSpamPhone().getValue()
							&& AYApp.getInstance().getDBPreference()
									.getSpamKeyword().getValue()) {
						// Already given
						getFrameParent().getPageController().pageBack();
					} else {
						// ask to turn both on
						AYApp.getInstance().getDialogMaker().makeYesNoDialog(
								AYSpamRegisterSubActivity.this
										.getString(R.string.label_spam_dialog_give_on_title),
								AYSpamRegisterSubActivity.this
										.getString(R.string.label_spam_dialog_give_on_body),
								AYSpamRegisterSubActivity.this,
								AYSpamRegisterSubActivity.this, 0, 0);

					}
				}
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getFrameParent().getPageController().pageBack();
			}
		});

		ArrayAdapter<CharSequence> data = ArrayAdapter.createFromResource(this,
				R.array.spam_register_sub_spinner_items,
				android.R.layout.simple_spinner_item);
		data.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerRegister.setAdapter(data);
		spinnerRegister.setPrompt(getString(R.string.label_spam_register_spinner_prompt));
		spinnerRegister
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// Selecting a mode rebuilds the body, so typed text and checked rows from
						// the previous mode are discarded.
						SpinnerSelector = position;
						layoutSetting(position);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
	}

	@Override
	public void onDialogSelected(int dialogId, int pos) {
		switch (dialogId) {
		case 0:
			// A pos of -1 turns both preferences on and calls setReceiverService; any answer then
			// returns to the previous page.
			if (pos == -1) {
				AYApp.getInstance().getDBPreference().getSpamPhone().setValue(true);
				AYApp.getInstance().getDBPreference().getSpamKeyword()
						.setValue(true);
				AYApp.getInstance().setReceiverService();
			}
			getFrameParent().getPageController().pageBack();
			break;
		default:
			break;
		}
	}

	@Override
	public void onWithViewDialogSelected(int dialogId, int pos,
			View bodyView) {
	}

	@Override
	protected void onResume() {
		// map gen
		spamMap = new HashMap<String, AYSpamWantBlockItem>();

		// The map is rebuilt on every resume; if two rows share a body, the later row in the list
		// wins.
		AYBigTableTable.convertor<AYSpamWantBlockItem> con = new AYBigTableTable.convertor<AYSpamWantBlockItem>();
		ArrayList<AYSpamWantBlockItem> _item = con.getData(regTable.getData());
		for (AYSpamWantBlockItem now : _item) {
			spamMap.put(now.getBody(), now);
		}
		super.onResume();
	}

	public void layoutSetting(int state) {
		// Cleared first so only one sub-layout is shown; fields such as textPhoneNumber still
		// point at views from earlier layouts.
		bodyView.removeAllViews();

		switch (state) {
		case 0:
			recentCallLayout();
			break;
		case 1:
			directCallLayout();
			break;
		case 2:
			keywordLayout();
			break;
		}
	}

	public void InitalizeRegister() {
		phoneBlock = false;
		smsBlock = false;

		// Masks map as 0 to both, 1 to SMS only, 2 to phone only; keyword mode is fixed to 1, so
		// keywords only block SMS. Example: recent mode with the block spinner at 2 gives
		// phoneBlock true and smsBlock false.
		int judgeMask = 0;
		switch (SpinnerSelector) {
		case 0:
			judgeMask = SpinnerBlockSelector;
			break;
		case 1:
			judgeMask = SpinnerPhoneSelector;
			break;
		case 2:
			judgeMask = 1;
			break;
		}

		switch (judgeMask) {
		case 0:
			phoneBlock = true;
			smsBlock = true;
			break;
		case 1:
			smsBlock = true;
			break;
		case 2:
			phoneBlock = true;
			break;
		}
	}

	/**
	 * Every checked address must contain only digits and hyphens: "010-1234-5678" passes, while
	 * "+821012345678" fails on '+'. Unchecked rows are not inspected.
	 */
	public boolean isRecentCallRegisterOK() {
		for (int i = 0; i < items.size(); i++) {
			if (isChecked[i]) {
				AYDBTypeCallLog callLog = items.get(i);

				String addr = callLog.getAddress();
				for (int j = 0; j < addr.length(); j++) {
					char ch = addr.charAt(j);

					if ((ch >= '0' && ch <= '9') || ch == '-')
						continue;
					else
						return false;
				}
			}
		}

		return true;
	}

	public boolean recentCallRegister() {
		// The check covers the whole batch, so one bad checked entry rejects everything and
		// nothing is written.
		if (isRecentCallRegisterOK()) {
			// begin transaction!
			AYApp.getInstance().getBigTableDB().beginTransaction();

			for (int i = 0; i < items.size(); i++) {
				if (isChecked[i]) {
					AYDBTypeCallLog callLog = items.get(i);

					// The address is stored with its hyphens and body type 0, unlike direct mode,
					// which strips them; "010-1234" and "0101234" therefore become separate
					// spamMap keys.
					AYSpamWantBlockItem now = new AYSpamWantBlockItem(
							AYEtcUtilMgr.getCurrentTime(), callLog.getAddress(),
							(byte) 0, phoneBlock,
							smsBlock);
					AddThisItem(now);
				}
			}
			AYApp.getInstance().getBigTableDB().endTransaction();
			return true;
		} else {
			AYApp.getInstance().getUiUtilMgr().showToast(getString(R.string.label_spam_cannot_register),
					AYSpamRegisterSubActivity.this);
			// On rejection all checks are cleared, and invalidateViews redraws the rows so the
			// cleared boxes show.
			for (int i = 0; i < isChecked.length; i++)
				isChecked[i] = false;
			recentList.invalidateViews();
			return false;
		}
	}

	public void recentCallLayout() {
		getLayoutInflater().inflate(R.layout.spam_register_sub_0_layout,
				bodyView);

		recentList = (ListView) bodyView.findViewById(R.id.spam_register_list);
		emptyText = (TextView) bodyView
				.findViewById(R.id.spam_register_list_empty);
		spinnerBlock = (Spinner) bodyView
				.findViewById(R.id.spam_register_block_spinner);

		ArrayAdapter<CharSequence> data = ArrayAdapter.createFromResource(this,
				R.array.spam_modify_spinner_items,
				android.R.layout.simple_spinner_item);
		data.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerBlock.setAdapter(data);
		spinnerBlock.setPrompt(getString(R.string.label_spam_modify_block_method));
		spinnerBlock
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						SpinnerBlockSelector = position;
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

		items = getCallLog();

		// Entries whose number starts with "-" are dropped from the list shown.
		ArrayList<AYDBTypeCallLog> real = new ArrayList<AYDBTypeCallLog>();

		for (int i = 0; i < items.size(); i++) {
			AYDBTypeCallLog now = items.get(i);
			if (now.getAddress().startsWith("-"))
				;
			else
				real.add(now);
		}
		if (real.size() != items.size())
			items = real;

		// Reset to match the filtered list, because getView indexes isChecked by the adapter
		// position.
		checkDic = new HashMap<CompoundButton, Integer>();
		isChecked = new boolean[items.size()];
		recentList.setAdapter(new ListAdapter(AYSpamRegisterSubActivity.this,
				R.layout.spam_register_sub_0_layout_row, items));

		// An empty list shows a text instead, and recentCallRegister then saves nothing and
		// returns true.
		if (items.size() == 0) {
			emptyText.setVisibility(View.VISIBLE);
			recentList.setVisibility(View.GONE);
			emptyText.setText(getString(R.string.label_spam_register_list_empty));
		} else {
			emptyText.setVisibility(View.GONE);
			recentList.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Reads every call-log row in the provider's default order into plain objects. The cursor is
	 * closed in finally even if reading throws.
	 */
	public ArrayList<AYDBTypeCallLog> getCallLog() {
		ArrayList<AYDBTypeCallLog> ret = new ArrayList<AYDBTypeCallLog>();
		Cursor cur = null;

		try {
			cur = getContentResolver().query(CallLog.Calls.CONTENT_URI, null,
					null, null, CallLog.Calls.DEFAULT_SORT_ORDER);
			int numCol = cur.getColumnIndex(CallLog.Calls.NUMBER);
			int dateColumn = cur.getColumnIndex(CallLog.Calls.DATE);
			int typeColumn = cur.getColumnIndex(CallLog.Calls.TYPE);
			int nameColumn = cur.getColumnIndex(CallLog.Calls.CACHED_NAME);

			// Read all rows in turn
			if (cur.moveToFirst()) {
				do {
					AYDBTypeCallLog obj = new AYDBTypeCallLog();

					obj.setAddress(cur.getString(numCol));
					obj.setDate(cur.getLong(dateColumn));
					obj.setType(cur.getInt(typeColumn));
					obj.setName(cur.getString(nameColumn));

					ret.add(obj);
				} while (cur.moveToNext());
			}
		} finally {
			if (cur != null)
				cur.close();
		}

		return ret;
	}

	/**
	 * Returns true for an empty string, so callers must reject empty input first, as
	 * directCallRegister does.
	 */
	public boolean isNumberOnly(String number) {
		for (int i = 0; i < number.length(); i++) {
			char ch = number.charAt(i);

			if (ch >= '0' && ch <= '9')
				continue;
			else
				return false;
		}

		return true;
	}
	
	/**
	 * If the body is new, the item is inserted. If the stored item has a different body type, a
	 * new row is inserted and the map entry replaced, with the old row left in the table. If the
	 * type matches but a block flag differs, the stored row is updated under its table index. If
	 * everything matches, nothing happens. Callers wrap this in beginTransaction and
	 * endTransaction on the shared database.
	 */
	public void AddThisItem(AYSpamWantBlockItem item){
		if(spamMap.containsKey(item.getBody())){
			AYSpamWantBlockItem preItem = spamMap.get(item.getBody());
			if(preItem.getBodyType() != item.getBodyType())
			{
				regTable.pushDataWithBeginTransaction(item);
				spamMap.put(item.getBody(), item);
				
			}
			else
			{//get Table IDX
				if(preItem.isPhoneBlock() != item.isPhoneBlock() || preItem.isSmsBlock() != item.isSmsBlock())
				{
					// Reusing the stored index makes the update hit the existing row; for example,
					// stored phone-only "0101234" becomes phone and SMS.
					item.setTableIdx(preItem.getTableIdx());
					regTable.updateDataWithBeginTransaction(item);
					spamMap.put(item.getBody(), item);
				}
			}
		}
		else
		{//add!
			regTable.pushDataWithBeginTransaction(item);
			spamMap.put(item.getBody(), item);
		}
	}

	/**
	 * Removes every hyphen, e.g. "010-12-34" becomes "0101234"; other characters pass through for
	 * isNumberOnly to judge.
	 */
	public String delHipen(String number) {
		String ret = "";
		for (int i = 0; i < number.length(); i++) {
			char ch = number.charAt(i);

			if (ch != '-')
				ret += ch;
		}
		return ret;
	}

	/**
	 * Rejects, with an alert, input that is empty after hyphens are removed or that holds any
	 * non-digit; otherwise it saves the digits as a number rule (body type 0).
	 */
	public boolean directCallRegister() {
		// check safety.
		String t = delHipen(textPhoneNumber.getText().toString());

		if (t.length() == 0) {
			AYApp.getInstance().getDialogMaker().makeAlertDialog(
					AYSpamRegisterSubActivity.this,
					getString(R.string.label_spam_register_insert_phonenumber));
			return false;
		} else if (!isNumberOnly(t)) {
			AYApp.getInstance().getDialogMaker().makeAlertDialog(
					AYSpamRegisterSubActivity.this,
					getString(R.string.label_spam_register_insert_onlynumber));
			return false;
		}
		AYSpamWantBlockItem now = new AYSpamWantBlockItem(
				AYEtcUtilMgr.getCurrentTime(), t,
				(byte) 0, phoneBlock, smsBlock);
		AYApp.getInstance().getBigTableDB().beginTransaction();
		AddThisItem(now);
		AYApp.getInstance().getBigTableDB().endTransaction();
		return true;
	}

	public void directCallLayout() {
		getLayoutInflater().inflate(R.layout.spam_register_sub_1_layout,
				bodyView);

		textPhoneNumber = (EditText) bodyView
				.findViewById(R.id.spam_register_body_edit);
		spinnerPhone = (Spinner) bodyView
				.findViewById(R.id.spam_register_block_spinner);

		ArrayAdapter<CharSequence> data = ArrayAdapter.createFromResource(this,
				R.array.spam_modify_spinner_items,
				android.R.layout.simple_spinner_item);
		data.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerPhone.setAdapter(data);
		spinnerPhone.setPrompt(getString(R.string.label_spam_modify_block_method));
		spinnerPhone
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						SpinnerPhoneSelector = position;
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
	}

	/**
	 * Any non-empty text is accepted as is, untrimmed, so a single space is a valid keyword; it is
	 * stored with body type 1.
	 */
	public boolean keywordRegister() {
		// check safety.
		String body = textBody.getText().toString();

		if (body.length() == 0) {
			AYApp.getInstance().getDialogMaker().makeAlertDialog(
					AYSpamRegisterSubActivity.this,
					getString(R.string.label_spam_register_insert_keyword));
			return false;
		}

		AYSpamWantBlockItem now = new AYSpamWantBlockItem(AYEtcUtilMgr
				.getCurrentTime(), body, (byte) 1,
				phoneBlock, smsBlock);
		AYApp.getInstance().getBigTableDB().beginTransaction();
		AddThisItem(now);
		AYApp.getInstance().getBigTableDB().endTransaction();

		return true;
	}

	/**
	 * This layout has no block-method spinner; InitalizeRegister fixes the mask for this mode
	 * instead.
	 */
	public void keywordLayout() {
		getLayoutInflater().inflate(R.layout.spam_register_sub_2_layout,
				bodyView);

		textBody = (EditText) bodyView.findViewById(R.id.spam_register_body_edit);
	}

	@Override
	public void onDataReceived(int sendState, Object obj) {
		// The payload must be an Integer mode index, or the cast throws.
		SpinnerSelector = (Integer) obj;
		spinnerRegister.setSelection(SpinnerSelector, false);
		// Called directly so the body matches the mode even when the spinner listener does not
		// fire, such as when the position is unchanged.
		layoutSetting(SpinnerSelector);

		super.onDataReceived(sendState, obj);
	}
}

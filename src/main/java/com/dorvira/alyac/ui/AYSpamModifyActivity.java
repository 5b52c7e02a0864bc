/*
 * Edits the body of one blocking rule, a phone number or a keyword, handed in through
 * onDataReceived. refreshViews fills the editor, the method label and the body caption from that
 * item. The OK button passes the edited text to the item and, if the item accepts it, writes it to
 * the AYSpamWantBlockItem table and goes back one page.
 */
package com.dorvira.alyac.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.database.AYBigTableTable;
import com.dorvira.alyac.database.types.AYSpamWantBlockItem;

public class AYSpamModifyActivity extends AYFrameActivity{

	AYSpamWantBlockItem item;
	
	EditText bodyEdit;
	TextView bodyText;
	TextView methodText;
	Button okBtn;
	
	AYBigTableTable table;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.spam_modify_layout);
        bodyText = (TextView)findViewById(R.id.spam_modify_body_text);
        bodyEdit = (EditText)findViewById(R.id.spam_modify_body_edit);
        
        methodText = (TextView)findViewById(R.id.spam_modify_method_text);
        okBtn = (Button)findViewById(R.id.spam_modify_btn_ok);
        okBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// An empty field is ignored without any feedback.
				if(bodyEdit.getText().length()==0)
				{
					return;	
				}
				// When setBody returns false, nothing is saved and an alert says that only numbers
				// may be entered.
				if(item.setBody(bodyEdit.getText().toString()))
				{
					table.updateData(item);
					getFrameParent().getPageController().pageBack();
				}
				else
				{
					AYApp.getInstance().getDialogMaker().makeAlertDialog(AYSpamModifyActivity.this,getString(R.string.label_spam_register_insert_onlynumber));				
				}
			}
		});
        
        // The table is looked up after the listener is attached; it is only used on click, by
        // which time onCreate has finished.
        table = AYApp.getInstance().getBigTableDB().getTable("AYSpamWantBlockItem");
	}

	public void refreshViews()
	{
		bodyEdit.setText(item.getBody());
		
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.spam_modify_spinner_items, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //차단 방식 플래그로 표시할 항목의 인덱스를 구한다.
        int mask = 0x03;
        // XOR clears bits from 3. Both flags give index 0, phone only gives 2, SMS only gives 1
        // and neither gives 3, and that index is read from spam_modify_spinner_items.
        mask ^= (item.isPhoneBlock() ? 1 : 0);
        mask ^= (item.isSmsBlock() ? 2 : 0);

		methodText.setText(getResources().getStringArray(R.array.spam_modify_spinner_items)[mask]);
		
		if(item.getBodyType() == 0)
		{
			bodyText.setText(getString(R.string.label_spam_modify_phonenumber));
		}
		else
		{
			bodyText.setText(getString(R.string.label_spam_modify_keyword));	
		}
		
	}
	
	@Override
	public void onDataReceived(int sendState, Object obj) {
		// item must be set before refreshViews reads it.
		item = (AYSpamWantBlockItem)obj;
		
		refreshViews();
		
		super.onDataReceived(sendState, obj);
	}
}

/*
 * Shows a main status screen as a list of four summary rows (scan, apps, running apps, spam) built
 * from AYMainInfoItems, plus last-scan and database-update labels. refreshList builds the items
 * and a new ListAdapter. Both onCreate and onResume call it, so the list is rebuilt whenever the
 * activity comes to the foreground. Each row's button passes a number from 1 to 4 to the parent
 * frame's page controller. The options menu opens the settings, info and help activities.
 */
package com.dorvira.alyac.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.helper.AYMainInfoItems;
import com.dorvira.alyac.ui.helper.AYMainInfoItems.AppItem;
import com.dorvira.alyac.ui.helper.AYMainInfoItems.ListItemBase;
import com.dorvira.alyac.ui.helper.AYMainInfoItems.RunAppItem;
import com.dorvira.alyac.ui.helper.AYMainInfoItems.ScanItem;
import com.dorvira.alyac.ui.helper.AYMainInfoItems.ScanItemStatus;
import com.dorvira.alyac.ui.helper.AYMainInfoItems.SpamItem;

import java.util.ArrayList;

public class AYMainInfoActivity extends AYFrameActivity {
	
	ListView mListView;
	final int  ListCount = 3;

	/**
	 * Renders each ListItemBase into main_info_row_layout: a title, two body lines from
	 * getRowString(0) and getRowString(1), and a button whose label and click action depend on the
	 * item's concrete type.
	 */
	class ListAdapter extends ArrayAdapter<ListItemBase> {
		
		ArrayList<ListItemBase> mItems;
		public ListAdapter(Context context, int textViewResourceId, ArrayList<ListItemBase> objects) 
		{
			super(context, textViewResourceId, objects);
			mItems = objects;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses the recycled row when the ListView offers one and inflates a new row only
			// otherwise; the child views are looked up again on every call because no holder is
			// kept.
			View v = convertView;
			if (v == null) {
				LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				v = vi.inflate(R.layout.main_info_row_layout, null);
			}
			
			TextView titleView = (TextView) v.findViewById(R.id.label_main_info_title);
			TextView bodyView = (TextView) v.findViewById(R.id.label_main_info_body1);
			TextView body2View = (TextView) v.findViewById(R.id.label_main_info_body2);
			Button btn = (Button) v.findViewById(R.id.btn_main_info);
			
			ListItemBase recentItem = mItems.get(position);
			titleView.setText(recentItem.getTitleString());
			bodyView.setText(recentItem.getRowString(0));
			body2View.setText(recentItem.getRowString(1));
			btn.setText(recentItem.getBtnString());
			
			// Each of the four types sets its own listener, so a recycled row that last showed
			// another type has its old listener replaced. In refreshList's order the number passed
			// to setState follows list position: scan 1, apps 2, running apps 3, spam 4.
			if(recentItem instanceof AYMainInfoItems.ScanItem)
			{
				btn.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						AYMainInfoActivity.this.getFrameParent().getPageController().setState(1);
					}
				});
			}
			
			if(recentItem instanceof AYMainInfoItems.AppItem)
			{
				btn.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						AYMainInfoActivity.this.getFrameParent().getPageController().setState(2);
					}
				});
			}
			
			if(recentItem instanceof AYMainInfoItems.RunAppItem)
			{
				btn.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						AYMainInfoActivity.this.getFrameParent().getPageController().setState(3);
					}
				});
			}
			
			if(recentItem instanceof AYMainInfoItems.SpamItem)
			{
				btn.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						AYMainInfoActivity.this.getFrameParent().getPageController().setState(4);
					}
				});
			}

			return v;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_info_layout);
		
		// Must be assigned before refreshList runs, because refreshList calls setAdapter on
		// mListView.
		mListView = (ListView) findViewById(R.id.main_info_layout_list);
		
		refreshList();
	}
	
	public void refreshList()
	{
		// The order of these adds fixes the row order on screen. With these values the scan row
		// shows the DANGER phrase and count 3, and the running-apps row shows count 10.
		ArrayList<ListItemBase> array = new ArrayList<ListItemBase>();
		array.add(new ScanItem(ScanItemStatus.DANGER, 3));
		array.add(new AppItem(3, 3));
		array.add(new RunAppItem(10));
		array.add(new SpamItem(3, 3));
		
		// A new adapter replaces the previous one on every call rather than updating its data.
		mListView.setAdapter(new ListAdapter(this, R.layout.main_info_row_layout, array));
		
		// These two labels sit in main_info_layout outside the list rows and are set to fixed
		// text.
		TextView scandate = (TextView)findViewById(R.id.text_lastscan);
		TextView dbdate = (TextView)findViewById(R.id.text_dbupdate);
		
		scandate.setText("TEST 1");
		dbdate.setText("TEST 2");
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		refreshList();
	}

	@Override
	public void onShowOptionMenu(Menu menu, MenuInflater inf) {
		super.onShowOptionMenu(menu, inf);
		inf.inflate(R.menu.main_tab_menu, menu);
	}

	@Override
	public void onSelectedOptionItem(MenuItem item) {
		switch (item.getItemId()){
			
			case R.id.menuItem_setting:
				startActivity(new Intent(this, AYSettingActivity.class));
			break;
			case R.id.menuItem_info:
				startActivity(new Intent(this, AYAppInfoActivity.class));
			break;
			case R.id.menuItem_help:
				startActivity(new Intent(this, AYAppHelpALYacActivity.class));
			break;
		}

		// Runs after the switch for every item, whether or not its id matched one of the cases
		// above.
		super.onSelectedOptionItem(item);
	}
}

/*
 * Lists blocked spam records grouped by phone number, filtered by the spinner position, and
 * deletes them after a confirmation. reloadItems reads every AYSpamBlockedItem from the table,
 * groups the records into spamBlockItem entries, updates the count label and then shows either the
 * adapter or the empty message. It runs on spinner selection, on the update broadcast, in f_ and
 * after each dialog answer. Deletion goes through a confirm dialog whose tag, 0 for checked rows
 * or 1 for all rows, selects the branch in onButtonClick, and checkedItems is indexed in step with
 * items. The update receiver is created in a(Activity) and unregistered in b().
 */
package com.dorvira.alyac.ui.spam;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.database.AYBigTableTable;
import com.dorvira.alyac.database.AYBigTableDB;
import com.dorvira.alyac.database.types.AYSpamBlockedItem;
import com.dorvira.alyac.ui.toast.ToastHelper;
import com.dorvira.alyac.util.AYTracker;
import com.dorvira.alyac.util.DialogButtonListener;
import com.dorvira.alyac.util.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AYSpamBlockFragment extends AYBaseFragment implements PopupMenu.OnMenuItemClickListener, View.OnClickListener, AdapterView.OnItemSelectedListener, DialogButtonListener {
    Spinner spinner;
    ListView listView;
    TextView emptyView;
    TextView countText;
    
    AYSpamBlockFragment$UpdateReceiver updateReceiver;

    ArrayList<AYSpamBlockFragment$spamBlockItem> items;
    
    /**
     * Spinner position, used as 0, 1 or 2 by reloadItems; set in onItemSelected just before each
     * reload.
     */
    int filterType;
    
    AYBigTableDB databaseHelper;
    AYBigTableTable spamBlockedDao;
    /**
     * Reallocated to items.size() on every reload, so all checks reset to false; partial deletion
     * reads it by the same index as items.
     */
    boolean[] checkedItems;

    @Override
    public final void G() {
        super.G();
        if (!I) {
            AYTracker.sendGoogleScreen("Spam-block");
        }
    }

    /**
     * Both menu ids open a confirm dialog; the result of super.a is returned in every case.
     */
    @Override
    public final boolean a(MenuItem item) {
        if(item.getItemId() == R.id.menuItem_scan_rec_partial) {
            showDeletePartialDialog();
        }
        else if(item.getItemId() == R.id.menuItem_scan_rec_entire) {
            showDeleteAllDialog();
        }

        return super.a(item);
    }

    @Override
    public final void a(Menu menu, MenuInflater inflater) {
        super.a(menu, inflater);
        // Clears whatever the superclass added, leaving no menu entries from this fragment.
        menu.clear();
    }

    @Override
    public final View getRootView() {
        return getActivity().findViewById(R.id.relative_layout_spam_block_root);
    }

    @Override
    public final View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootLayout = inflater.inflate(R.layout.spam_block_layout, null);

        spinner = (Spinner)rootLayout.findViewById(R.id.spam_spinner);
        spinner.setOnItemSelectedListener(this);
        spinner.setVisibility(View.VISIBLE);
        rootLayout.findViewById(R.id.spam_spinner_delegate).setVisibility(View.GONE);
        
        listView = (ListView)rootLayout.findViewById(R.id.spam_list);
        emptyView = (TextView)rootLayout.findViewById(R.id.spam_empty);
        countText = (TextView)rootLayout.findViewById(R.id.spam_cnt_text);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(), R.array.spam_block_spinner_items, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setPrompt(getString(R.string.label_spam_block_spinner_prompt));
        spinner.setSelection(0, false);
        
        listView.setOnItemClickListener(new spamBlockItemClickListener(this));

        rootLayout.findViewById(R.id.spam_block_sel_delete_btn).setOnClickListener(this);
        rootLayout.findViewById(R.id.spam_block_all_delete_btn).setOnClickListener(this);

        return rootLayout;
    }

    @Override
    public final void a(Activity activity) {
        super.a(activity);

        // Registers with the activity right away; b() unregisters it through getActivity().
        updateReceiver = new AYSpamBlockFragment$UpdateReceiver(this, activity);

        databaseHelper = AYBigTableDB.getInstance(activity);
        // Table accessor keyed by the name "AYSpamBlockedItem"; reloadItems and both deletion
        // branches go through it.
        spamBlockedDao = databaseHelper.getQuerier("AYSpamBlockedItem");
    }

    public final void reloadItems() {
        items = new ArrayList<AYSpamBlockFragment$spamBlockItem>();
        
        // Loads every stored record; filtering is done in memory below.
        ArrayList<AYSpamBlockedItem> tempItem = new AYBigTableTable.convertor<AYSpamBlockedItem>().getData(spamBlockedDao.queryAll());

        // Maps a phone number to its index in items, so records with the same number join one
        // group in first-seen order; numbers A, B, A give items [A with 2 records, B with 1].
        Map<String, Integer> mapItem = new HashMap<String, Integer>();

        for(AYSpamBlockedItem p : tempItem) {
            // Filter 1 skips records whose getType is 1, filter 2 skips those whose getType is 0,
            // and filter 0 keeps all of them.
            if((p.getType() == 0 && filterType == 2) ||
                    (p.getType() == 1 && filterType == 1)) {
                continue;
            }

            if(!mapItem.containsKey(p.getNumber())) {
                AYSpamBlockFragment$spamBlockItem pi = new AYSpamBlockFragment$spamBlockItem(p.getNumber());
                items.add(pi);
                mapItem.put(pi.getPhoneNumber(), items.size()-1);
            }

            items.get(mapItem.get(p.getNumber())).addItem(p);
        }

        // Each filter picks its own count label; updateCountText adds the records of all groups to
        // it.
        if(filterType == 0) {
            updateCountText(R.string.label_spam_title_cnt_1);
        }
        else if(filterType == 1) {
            ArrayList<AYSpamBlockFragment$spamBlockItem> r = new ArrayList<AYSpamBlockFragment$spamBlockItem>();
            for(AYSpamBlockFragment$spamBlockItem p : items) {
                if(p.hasCallItems()) {
                    AYSpamBlockFragment$spamBlockItem pi = new AYSpamBlockFragment$spamBlockItem(p.getPhoneNumber());
                    for(AYSpamBlockedItem q : p.getBlockedItems()) {
                        if(q.getType() == 0) {
                            pi.addItem(q);
                        }
                    }
                    
                    r.add(p);
                }
                else {
                    r.add(p);
                }
            }
            
            items = r;
            updateCountText(R.string.label_spam_title_cnt_2);
        }
        else if(filterType == 2) {
            ArrayList<AYSpamBlockFragment$spamBlockItem> r = new ArrayList<AYSpamBlockFragment$spamBlockItem>();
            for(AYSpamBlockFragment$spamBlockItem p : items) {
                if(p.hasSmsItems()) {
                    AYSpamBlockFragment$spamBlockItem pi = new AYSpamBlockFragment$spamBlockItem(p.getPhoneNumber());
                    for(AYSpamBlockedItem q : p.getBlockedItems()) {
                        if(q.getType() == 1) {
                            pi.addItem(q);
                        }
                    }
                    
                    r.add(p);
                }
                else {
                    r.add(p);
                }
            }
            
            items = r;
            updateCountText(R.string.label_spam_title_cnt_3);
        }
        
        // Allocated only after items is final for this pass, so its indexes match the list the
        // adapter receives.
        checkedItems = new boolean[items.size()];
        
        // With no groups the list view is hidden and no new adapter is set; only the empty message
        // shows.
        if (items.size() == 0) {
        	listView.setVisibility(View.GONE);
        	emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(getString(R.string.label_spam_block_empty_message));
        } else {
	        listView.setVisibility(View.VISIBLE);
	        emptyView.setVisibility(View.GONE);
        	
			SpamBlockAdapter adapter = new SpamBlockAdapter(this, getActivity(), R.layout.spam_block_layout_row, items);
			listView.setAdapter(adapter);
        }
    }
    
    @Override
    public void onClick(View v) {
        // The selective-delete button opens a popup with partial and entire options, while the
        // other button goes straight to the delete-all confirmation.
        if(v.getId() == R.id.spam_block_sel_delete_btn) {
            PopupMenu menu = new PopupMenu(getActivity(), v);
            MenuInflater mInflater = menu.getMenuInflater();
            mInflater.inflate(R.menu.spam_delete_menu, menu.getMenu());

            menu.setOnMenuItemClickListener(this);
            menu.show();
        }
        else if(v.getId() == R.id.spam_block_all_delete_btn) {
            showDeleteAllDialog();
        }
    }
    
    private void showDeletePartialDialog() {
        // Confirms only when at least one row is checked, otherwise shows a toast. Tag 0 routes
        // the answer to case 0 of onButtonClick.
        if(TimeUtils.containsTrue(checkedItems)) {
            int deleteIcon = R.drawable.dialog_icon_delete;
            AYApp.getInstance().getDialogHelper().showConfirmDialog(getString(R.string.label_block_partial_delete_label), getString(R.string.label_block_partial_delete_body), this, getActivity(), 0);
        }
        else {
        	ToastHelper.show(getActivity(), R.string.label_no_check_item, Toast.LENGTH_SHORT);
        }
    }
    
    /**
     * Tag 1 routes the answer to the delete-all branch of onButtonClick.
     */
    private void showDeleteAllDialog() {
        int deleteIcon = R.drawable.dialog_icon_delete;
        AYApp.getInstance().getDialogHelper().showConfirmDialog(getString(R.string.label_block_entire_delete_label), getString(R.string.label_block_entire_delete_body), this, getActivity(), 1);
    }
    
    /**
     * Adds up the record counts of the groups; groups holding 2 and 3 records give 5.
     */
    private int getTotalCount() {
        int s = 0;
        for(AYSpamBlockFragment$spamBlockItem i : items) {
            s += i.getItemCount();
        }
        
        return s;
    }
    
    private void updateCountText(int baseLabel) {
        // The text is the label, a space, the total and a suffix string; a total of 5 gives the
        // label, then " 5", then the suffix.
        countText.setText(getString(baseLabel) + " " + String.valueOf(getTotalCount()) + getString(R.string.label_prog_entire_appcnt_one));
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View arg1, int i, long l) {
        // The position is used directly as filterType, so the order of the spinner entries must
        // match the 0, 1 and 2 cases in reloadItems.
        filterType = i;
        reloadItems(); 
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    @Override
    public boolean onMenuItemClick(MenuItem arg0) {
        if(arg0.getItemId() == R.id.menuItem_spam_partial_delete) {
            showDeletePartialDialog();
        }
        else if(arg0.getItemId() == R.id.menuItem_spam_entire_delete) {
            showDeleteAllDialog();
        }

        return false;
    }

    @Override
    public final void onDialogViewEvent(int type, int result, View extra) {
    }

    @Override
    public final void onButtonClick(int tag, int result) {
    	// Tag 1 deletes every record of every listed group, and tag 0 deletes only the groups
    	// whose checkedItems flag is set. Each branch runs between beginTransaction and
    	// endTransaction and does nothing unless the result is RESULT_OK.
    	switch (tag) {
	    	case 1: {
				if (result == Activity.RESULT_OK) {
					databaseHelper.beginTransaction();
					
					// Only the groups currently in items are deleted, that is, those the active
					// filter kept.
					for (int i = 0; i < items.size(); i++) {
						for (AYSpamBlockedItem item : items.get(i).getBlockedItems()) {
							spamBlockedDao.delete(item);
						}
					}
					
					databaseHelper.endTransaction();

					ToastHelper.show(getActivity(), R.string.label_block_delete_toast_message, Toast.LENGTH_SHORT);
				}
	    	} break;

	    	case 0: {
	    		if (result == Activity.RESULT_OK) {
	    			boolean hasItem = false;
	    			
					databaseHelper.beginTransaction();
					
					for (int i = 0; i < items.size(); i++) {
						if (checkedItems[i]) {
							for (AYSpamBlockedItem item : items.get(i).getBlockedItems()) {
								spamBlockedDao.delete(item);
							}
							
							hasItem = true;
						}
					}
					
					databaseHelper.endTransaction();

					// The toast appears only when at least one group was checked.
					if(hasItem) {
						ToastHelper.show(getActivity(), R.string.label_block_delete_toast_message, Toast.LENGTH_SHORT);
					}
				}
	    	} break;
    	}

        // Runs for any tag and result, cancel included, so the list and the checks are rebuilt
        // after every dialog.
        reloadItems();
    }

	@Override
	public final void b() {
		super.b();
		
        updateReceiver.unregister(getActivity());
	}

	@Override
	public final void e_() {
		super.e_();
		
        AYTracker.sendGoogleScreen("Spam-block");
	}

	@Override
	public final void f_() {
		// Clears the new-item flag, as the receiver and c(Bundle) also do, and then reloads the
		// list.
		AYApp.getInstance().getSettings().getSpamBlockNewFlag().set(false);
		
        reloadItems();
        AYTracker.sendGoogleScreen("Spam-block");
	}
	
	@Override
	public final void c(Bundle savedInstanceState) {
		super.c(savedInstanceState);
		
		AYApp.getInstance().getSettings().getSpamBlockNewFlag().set(false);
	}
}

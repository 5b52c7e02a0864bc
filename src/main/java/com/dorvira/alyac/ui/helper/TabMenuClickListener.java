package com.dorvira.alyac.ui.helper;

import android.support.v7.widget.PopupMenu;
import android.view.View;

/**
 * Opens the screen's popup menu under the menu icon; the activity handles the chosen item.
 */
class TabMenuClickListener implements View.OnClickListener {
	private final TabLogoActivity activity;

	TabMenuClickListener(TabLogoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PopupMenu popupMenu = new PopupMenu(activity, v);
		popupMenu.inflate(activity.getMenuResId());
		popupMenu.setOnMenuItemClickListener(activity);
		popupMenu.show();
	}
}

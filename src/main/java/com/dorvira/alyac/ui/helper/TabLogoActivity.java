/*
 * Tab activity with a top bar holding either a logo or a title, plus an optional overflow menu.
 * logoMode, read during super.onCreate through getTabLayoutId, picks the layout, so a subclass
 * must set it before calling onCreate. Title handling applies only outside logo mode. The menu
 * leads to the settings or help activity supplied by the app's components, passing the help
 * anchor.
 */
package com.dorvira.alyac.ui.helper;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.license.LicenseManager;
import com.dorvira.alyac.R;


import com.dorvira.alyac.ui.font.FontType;

public class TabLogoActivity extends AYTabActivity implements PopupMenu.OnMenuItemClickListener {
	/**
	 * Defaults to false, which selects logo_tab_layout and uses its title view.
	 */
	public boolean logoMode;
	
	private View menuView;
	private TextView titleView;

	/**
	 * In logo mode titleView is never looked up, so this guard keeps title updates off it.
	 */
	private void setLogoTitle(CharSequence title) {
		if (!this.logoMode) {
			titleView.setText(title);
		}
	}
	public final void setMenuVisibility(int visibility) {
		menuView.setVisibility(visibility);
	}

	protected boolean hasMenu() {
		return false;
	}
	@Override
	protected void onBackAction() {}

	protected int getHelpAnchor() {
		return 0;
	}

	@Override
	public int getTabLayoutId() {
		if (this.logoMode) {
			return (LicenseManager.getInstance(this).isLicensed()) ? R.layout.main_tab_layout : R.layout.p_main_tab_layout;
		} else {
			return R.layout.logo_tab_layout;
		}
	}


	public final int getMenuResId() {
		return (hasMenu()) ? R.menu.tab_common_menu : 0;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (!this.logoMode) {
			titleView = (TextView) findViewById(R.id.text_view_tab_title);
			FontType.Medium.apply(titleView);
			setLogoTitle(getTitle());
		}

		menuView = findViewById(R.id.image_view_tab_menu);
		if (menuView != null) {
			// Subclasses turn the menu on by overriding hasMenu; while it returns false the icon
			// is hidden.
			if (getMenuResId() == 0) {
				menuView.setVisibility(View.GONE);
			} else {
				menuView.setOnClickListener(new TabMenuClickListener(this));
			}
		}
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		if (item.getItemId() == R.id.menuItem_setting) {
			startActivity(new Intent(this, AYApp.getInstance().getComponents().getSettingsActivityClass()));
		} else if (item.getItemId() == R.id.menuItem_help) {
			Intent intent = new Intent(this, AYApp.getInstance().getComponents().getHelpActivityClass());
			// Subclasses override getHelpAnchor to open help at their section; 0 means no anchor.
			intent.putExtra("HELP_ANCHOR_NAME", getHelpAnchor());
			startActivity(intent);
		} else {
			// Unknown items return false so they are left unhandled.
			return false;
		}
		return true;
	}
	@Override
	public void setTitle(int titleId) {
		super.setTitle(titleId);
		setLogoTitle(getTitle());
	}
	@Override
	public void setTitle(CharSequence title) {
		super.setTitle(title);
		setLogoTitle(title);
	}
}

/*
 * Shows a detail page for one installed app: icon, name, two star ratings, a warning-level icon
 * with a colored description, version, file size, download count, creator name and email, and a
 * list of described permissions. The app record arrives through onDataReceived or
 * onIntentDataReceived, which store it and fill the views through dataToList. onResume inflates
 * the layout again, rebinds every view, and refills it only while the package is still installed;
 * otherwise it steps back a page. dataToList reloads the exclusion table each time into a list
 * plus a name-to-index map, and the exclusive menu action uses both to add or remove an entry.
 */
package com.dorvira.alyac.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.R;
import com.dorvira.alyac.database.AYBigTableTable;
import com.dorvira.alyac.database.types.AYPackExPackage;
import com.dorvira.alyac.engine.prog.AYPermDescriptor;
import com.dorvira.alyac.engine.prog.AYProgScoreCalculator;
import com.dorvira.alyac.util.AYDialogSelectListener;
import com.dorvira.alyac.util.AYLogUtilMgr;
import com.dorvira.alyac.view.AYRatingView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AYProgDetailActivity extends AYFrameActivity implements
		AYDialogSelectListener {
	/**
	 * The app record on display; null until processingData casts the received data into it, and
	 * onResume and the menu actions skip their work while it is null.
	 */
	AYProgScoreCalculator.AppInfoDetail item = null;

	ImageView icon;

	ImageView warnLevel;

	TextView name;

	TextView unknown;

	TextView ongoing;

	AYRatingView rating1;

	AYRatingView rating2;

	LinearLayout permBase;

	TextView appVersion;

	TextView appSize;

	TextView appDownload;

	TextView creatorName;

	TextView creatorEmail;

	TextView desText;

	ScrollView scView;

	/**
	 * Maps each excluded package name to its index in appEx; dataToList rebuilds both together so
	 * the indexes stay valid.
	 */
	Map<String, Integer> appExMap = null;

	/**
	 * Rows of the "AYPackExPackage" table as last loaded by dataToList.
	 */
	ArrayList<AYPackExPackage> appEx = null;

	public AYProgDetailActivity() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		// The layout is set and every view is looked up again on each resume, so the fields point
		// at the current content view before dataToList writes to them.
		setContentView(R.layout.prog_detail_layout);

		icon = (ImageView) findViewById(R.id.prog_detail_icon);

		warnLevel = (ImageView) findViewById(R.id.prog_detail_warning_level);

		name = (TextView) findViewById(R.id.prog_detail_appname);

		unknown = (TextView) findViewById(R.id.prog_detail_rating_2_unknown);
		ongoing = (TextView) findViewById(R.id.prog_detail_rating_2_ongoing);

		rating1 = (AYRatingView) findViewById(R.id.prog_detail_rating_1);

		rating2 = (AYRatingView) findViewById(R.id.prog_detail_rating_2);

		permBase = (LinearLayout) findViewById(R.id.prog_detail_perm_info);

		appVersion = (TextView) findViewById(R.id.prog_detail_version);

		appSize = (TextView) findViewById(R.id.prog_detail_filesize);

		appDownload = (TextView) findViewById(R.id.prog_detail_downloadcount);

		creatorName = (TextView) findViewById(R.id.prog_detail_creator_name);

		creatorEmail = (TextView) findViewById(R.id.prog_detail_creator_email);

		desText = (TextView) findViewById(R.id.prog_detail_addition_text);

		scView = (ScrollView) findViewById(R.id.prog_detail_scroll);

		super.onResume();

		// With no record yet, nothing is filled. If the package was uninstalled meanwhile, for
		// example through the delete action, the page goes back instead of showing stale data.
		if (item != null) {
			if (isValidPackage()) {
				dataToList();
			} else {
				getFrameParent().getPageController().pageBack();
			}

		}

	}

	/**
	 * getPackageGids serves only as an existence test: it throws NameNotFoundException for a
	 * package that is not installed, which leaves ret false; the returned ids are discarded.
	 */
	public boolean isValidPackage() {
		boolean ret = false;
		try {
			getPackageManager().getPackageGids(item.getAppPackName());
			ret = true;
		} catch (PackageManager.NameNotFoundException e) {
		}

		return ret;
	}

	public String getAppVersionString(String str) {
		String version = new StringBuilder().append(
				getString(R.string.label_prog_detail_app_version)).append(" ")
				.append(str).toString();

		return version;
	}

	/**
	 * Picks the largest unit with a nonzero whole part, after the size label. Example: 1,572,864
	 * bytes gives mb 1, val 150 and "1.50MB"; 512,000 bytes gives mb 0, kb 500 and "500KB"; 0
	 * bytes, used when package info is missing, gives "0B".
	 */
	public String getAppSizeString(long billSize) {
		String sz = "";

		long mb = ((billSize) / 1024) / 1024;
		long kb = ((billSize) / 1024);

		if (mb > 0) {
			// size in hundredths of a megabyte, shown with two decimals
			long val = (long) (billSize * 100.0F / 1024.0 / 1024.0);
			String mbString = String.valueOf(val / 100);
			String fraction = String.valueOf(val % 100);
			// Pads a one-digit fraction, so val 105 shows as 1.05 and not 1.5.
			if (val % 100 < 10) {
				fraction = "0" + fraction;
			}

			sz = new StringBuilder()
					.append(getString(R.string.label_prog_detail_app_size))
					.append(" ").append(mbString).append(".").append(fraction)
					.append("MB").toString();

		} else if (kb > 0) {
			sz = new StringBuilder()
					.append(getString(R.string.label_prog_detail_app_size))
					.append(" ").append(String.valueOf(kb)).append("KB")
					.toString();

		} else {
			sz = new StringBuilder()
					.append(getString(R.string.label_prog_detail_app_size))
					.append(" ").append(String.valueOf(billSize)).append("B")
					.toString();
		}

		return sz;

	}

	/**
	 * A null value, or the text "unknown" or "null" in any letter case, is replaced by the
	 * label_scan_malware_level_0 string after the creator label.
	 */
	public String getCreatorName(String str) {
		String name = "";
		if (str == null || str.equalsIgnoreCase("unknown")
				|| str.equalsIgnoreCase("null")) {
			name = new StringBuilder().append(
					getString(R.string.label_prog_detail_creator_name))
					.append(" ")
					.append(getString(R.string.label_scan_malware_level_0))
					.toString();
		} else {
			name = new StringBuilder().append(
					getString(R.string.label_prog_detail_creator_name))
					.append(" ").append(str).toString();
		}

		return name;
	}

	/**
	 * Same fallback rule as getCreatorName, with the email label.
	 */
	public String getCreatorEmail(String str) {
		String name = "";
		if (str == null || str.equalsIgnoreCase("unknown")
				|| str.equalsIgnoreCase("null")) {
			name = new StringBuilder().append(
					getString(R.string.label_prog_detail_creator_email))
					.append(" ")
					.append(getString(R.string.label_scan_malware_level_0))
					.toString();
		} else {
			name = new StringBuilder().append(
					getString(R.string.label_prog_detail_creator_email))
					.append(" ").append(str).toString();
		}

		return name;
	}

	/**
	 * Unlike the creator helpers, only null or empty counts as missing here; a value of "unknown"
	 * is shown as it is.
	 */
	public String getAppDownloadString(String str) {
		String count = "";
		if (str == null || str.length() == 0) {
			count = new StringBuilder()
					.append(getString(R.string.label_prog_detail_app_downloadcount))
					.append(" ")
					.append(getString(R.string.label_scan_malware_level_0))
					.toString();
		} else {
			count = new StringBuilder()
					.append(getString(R.string.label_prog_detail_app_downloadcount))
					.append(" ").append(str).toString();
		}

		return count;
	}

	/**
	 * Maps a package kind to the description color and text: 0 and 5 share the undefined style, 1
	 * is dangerous, 2 warning, 3 safe, 4 exclusive. Any other value leaves the previous text and
	 * color unchanged.
	 */
	public void setDesText(int kind) {
		switch (kind) {
		case 0:
		case 5:
			desText.setTextColor(getResources().getColor(
					R.color.color_app_undefined));
			desText.setText(R.string.label_prog_detail_undefined);
			break;

		case 1:
			desText.setTextColor(getResources().getColor(
					R.color.color_app_dangerous));
			desText.setText(R.string.label_prog_detail_dangerous);
			break;

		case 2:
			desText.setTextColor(getResources().getColor(
					R.color.color_app_warning));
			desText.setText(R.string.label_prog_detail_warning);
			break;

		case 3:
			desText.setTextColor(getResources().getColor(
					R.color.color_app_safe));
			desText.setText(R.string.label_prog_detail_safe);
			break;

		case 4:
			desText.setTextColor(getResources().getColor(
					R.color.color_app_exclusive));
			desText.setText(R.string.label_prog_detail_exclusive);
			break;

		}
	}

	/**
	 * Fills every view from item. It reloads the exclusion table first, then sets the ratings, the
	 * warning icon and description, the detail lines and the permission list. It is called from
	 * onResume, from processingData and after an exclusion toggle.
	 */
	public void dataToList() {
		AYBigTableTable exTable = AYApp.getInstance().getBigTableDB()
				.getTable("AYPackExPackage");
		AYBigTableTable.convertor<AYPackExPackage> con = new AYBigTableTable.convertor<AYPackExPackage>();
		appEx = con.getData(exTable.getData());

		appExMap = new HashMap<String, Integer>();
		// Stores index i so that appEx.get(appExMap.get(name)) returns the row; if a name appears
		// twice, the later index wins.
		for (int i = 0; i < appEx.size(); i++) {
			AYPackExPackage now = appEx.get(i);
			appExMap.put(now.getPackageName(), i);
		}

		rating1.setDrawable(R.drawable.prog_ratingbar_star_green);
		rating2.setDrawable(R.drawable.prog_ratingbar_star_green);
		int res = -1;
		icon.setImageDrawable(item.getAppIcon());
		// For the second rating, a negative score shows the unknown label, kind 5 shows the
		// ongoing label, and any other case shows the star bar with the score. Exactly one of the
		// three views stays visible.
		if (item.getAppScore2() < 0) {
			unknown.setVisibility(View.VISIBLE);
			rating2.setVisibility(View.GONE);
			ongoing.setVisibility(View.GONE);
		} else if (AYProgScoreCalculator.getKindOfPackage(item) == 5) {
			unknown.setVisibility(View.GONE);
			rating2.setVisibility(View.GONE);
			ongoing.setVisibility(View.VISIBLE);
		} else {
			unknown.setVisibility(View.GONE);
			rating2.setVisibility(View.VISIBLE);
			ongoing.setVisibility(View.GONE);
			rating2.setRating(item.getAppScore2());
		}

		// An excluded package gets the exclusive icon and text whatever its computed kind; only
		// other packages use getKindOfPackage. For kinds the switch does not list, the icon keeps
		// its previous image.
		if (appExMap.containsKey(item.getAppPackName())) {
			warnLevel.setImageResource(R.drawable.prog_icon_ex);
			setDesText(4);
		} else {
			res = AYProgScoreCalculator.getKindOfPackage(item);
			setDesText(res);
			switch (res) {
			case 0:
			case 5:
				warnLevel.setImageResource(R.drawable.prog_icon_unidentified);
				break;

			case 1:
				warnLevel.setImageResource(R.drawable.prog_icon_danger);
				break;

			case 2:
				warnLevel.setImageResource(R.drawable.prog_icon_warning);
				break;

			case 3:
				warnLevel.setImageResource(R.drawable.prog_icon_safe);
				break;
			}
		}

		name.setText(item.getAppName());

		// Score 1 is cast to int, dropping any fraction, before it reaches the rating bar.
		rating1.setRating((int) item.getAppScore1());

		appVersion
				.setText(getAppVersionString(String.valueOf(item
						.getAppVersionCode())));

		// The size is the length of the installed APK file at sourceDir; if the package is gone, 0
		// is passed and "0B" is shown.
		PackageInfo pinfo;
		try {
			pinfo = getPackageManager().getPackageInfo(item.getAppPackName(), 0);
			String src = pinfo.applicationInfo.sourceDir;
			File app = new File(src);
			long billSize = app.length();
			appSize.setText(getAppSizeString(billSize));
		} catch (PackageManager.NameNotFoundException e) {
			appSize.setText(getAppSizeString(0));
		}

		appDownload.setText(getAppDownloadString(item.getDownloadCount()));

		creatorName.setText(getCreatorName(item.getCreator()));

		creatorEmail.setText(getCreatorEmail(item.getEmail()));

		pushPermItemDescription();

	}

	/**
	 * Each child is added at wrap-content size after the previous ones, so the order of calls is
	 * the display order.
	 */
	public void pushTextView(View view) {
		permBase.addView(view, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
	}

	public void pushPermItemDescription() {
		// Clearing first keeps each refill from dataToList from duplicating the list.
		permBase.removeAllViews();

		TextView start = new TextView(this);
		start.setTextColor(Color.BLACK);
		start.setText(getString(R.string.label_prog_detail_perm_base));
		start.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		pushTextView(start);

		AYPermDescriptor des = new AYPermDescriptor();
		// Only permissions that AYPermDescriptor knows get an entry: denim, left empty, as a gap,
		// then the label in black and the description in dark gray, both at 12 dip.
		for (String perm : item.getPerms()) {
			if (des.isExist(perm)) {
				TextView denim = new TextView(this);
				TextView title = new TextView(this);
				TextView body = new TextView(this);

				title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
				body.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);

				title.setTextColor(Color.BLACK);
				body.setTextColor(Color.DKGRAY);
				title.setText(des.getPermLabel(perm));
				body.setText(des.getPermDescription(perm));
				pushTextView(denim);
				pushTextView(title);
				pushTextView(body);
			}
		}
	}

	@Override
	public void onDataReceived(int sendState, Object data) {
		processingData(data);
		super.onDataReceived(sendState, data);
	}

	@Override
	public void onIntentDataReceived(String Owner, Object data) {
		processingData(data);
		super.onIntentDataReceived(Owner, data);
	}

	public void processingData(Object data) {
		AYLogUtilMgr.printLog("ProcessingData is Called");
		// The cast assumes data is an AppInfoDetail; anything else throws ClassCastException. The
		// views are refilled right away.
		item = (AYProgScoreCalculator.AppInfoDetail) data;
		dataToList();
	}

	@Override
	protected void onSelectedOptionItem(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menuItem_prog_detail_back:
			getFrameParent().getPageController().pageBack();
			break;

		case R.id.menuItem_prog_detail_delete:
			// Without a record, the method returns before super.onSelectedOptionItem is reached.
			if (this.item != null) {
				// This app's own package cannot be uninstalled from here, so an alert with command
				// id 0 is shown instead, and onDialogSelected handles its button.
				if (this.item.getAppPackName().equalsIgnoreCase(
						AYApp.getInstance().getPackageName())) {
					AYApp.getInstance().getDialogMaker()
							.makeAlertDialog(
									AYProgDetailActivity.this,
									getString(R.string.label_dialog_can_not_delete_alyac),
									Integer.valueOf(0), this);
				} else {
					// ACTION_DELETE with a package: URI opens the system uninstall prompt; when
					// this page resumes, isValidPackage decides whether to go back.
					Uri unistallUri = Uri.parse("package:"
							+ this.item.getAppPackName());
					Intent intent = new Intent(Intent.ACTION_DELETE,
							unistallUri);
					startActivity(intent);
				}
			} else {
				return;
			}

			break;

		case R.id.menuItem_prog_detail_exclusive:
			if (this.item != null) {
				if (this.item.getAppPackName().equalsIgnoreCase(
						AYApp.getInstance().getPackageName())) {
					AYApp.getInstance()
							.getUiUtilMgr()
							.showToast(
									getString(R.string.label_dialog_can_not_exclusive_alyac),
									AYProgDetailActivity.this);

				} else {
					AYBigTableTable exTable = AYApp.getInstance()
							.getBigTableDB()
							.getTable("AYPackExPackage");
					String packName = this.item.getAppPackName();
					// Toggles exclusion. An excluded package has its row removed, found by the
					// index in appExMap. Otherwise, if checkDangerousAndToastMessage returns true,
					// the method returns without adding; if not, a new row is pushed.
					if (appExMap.containsKey(packName)) {
						exTable.deleteData(appEx.get(appExMap.get(packName)));
					} else {
						if (AYProgScoreCalculator.checkDangerousAndToastMessage(
								AYProgDetailActivity.this, this.item)) {
							return;
						} else {
							AYPackExPackage pack = new AYPackExPackage(
									packName);
							exTable.pushData(pack);
						}
					}
					AYApp.getInstance()
							.getUiUtilMgr()
							.showToast(
									getString(R.string.label_prog_ex_toast_message),
									AYProgDetailActivity.this);

					// Reloading rebuilds appEx and appExMap from the table, so the icon, the text
					// and the next toggle see the change.
					dataToList();
				}
			} else {
				return;
			}
			break;

		}
		super.onSelectedOptionItem(item);
	}

	@Override
	protected void onShowOptionMenu(Menu menu, MenuInflater inflater) {
		super.onShowOptionMenu(menu, inflater);
		inflater.inflate(R.menu.prog_detail_menu, menu);
	}

	@Override
	public void onDialogSelected(int commandId, int which) {
		// Only command 0, the cannot-delete alert, is handled; its neutral button takes the page
		// back.
		switch (commandId) {
		case 0:
			if (which == DialogInterface.BUTTON_NEUTRAL) {
				getFrameParent().getPageController().pageBack();
			}
		}
	}

	@Override
	public void onWithViewDialogSelected(int dialogId, int pos, View bodyView) {
	}
}

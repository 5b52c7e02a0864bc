/*
 * Dialog that shows one running process from the memory cleaner list, with its icon, label and
 * memory use, and offers four actions: clean, toggle exclusion, delete and force stop.
 * bindDialogData reads the process and its list position from the dialog event and fills the
 * views. Each action button then posts those same values, together with the chosen
 * ButtonEventType, to the item actions bus and dismisses the dialog. The standard positive,
 * neutral and negative callbacks do nothing.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.memory_cleaning;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import app.util4.VersionChecks;
import app.util4.PackageUtils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.engine.cleaner.process.ProcessInfo;
import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog;

import app.dialog.DialogInfo;

import app.event.ParamKey;
import app.event.ParamMap;
import app.event.EventType;

import event.bus.EventTarget;
import event.bus.EventBuses;

import app.log.Logger2;

import app.format.FileSizeFormatter;

public class ProcessCleanerCustomDialog extends CustomDialog {
	@BindView(R.id.image_view_icon)
	ImageView mAppIcon;
	@BindView(R.id.text_view_app_label)
	TextView mAppLabel;
	@BindView(R.id.text_view_memory_info)
	TextView mMemoryInfo;
	@BindView(R.id.button_toggle_exclusion)
	TextView mToggleExclusion;
	/**
	 * Both are set in bindDialogData and sent back unchanged in every event this dialog posts.
	 */
	public int itemPosition;
	public ProcessInfo processInfo;

	public ProcessCleanerCustomDialog(Context context) {
		super(context);
	}

	/**
	 * One constant per action button; it is sent as DialogEventType so the receiver can tell which
	 * button was pressed.
	 */
	public enum ButtonEventType {
		EVENT_TYPE_BUTTON_CLEAN, EVENT_TYPE_BUTTON_TOGGLE_EXCLUSION, EVENT_TYPE_BUTTON_DELETE, EVENT_TYPE_BUTTON_FORCE_STOP
	}

	@Override
	public void setContentView(@NonNull View view) {
		super.setContentView(view);
	}

	@Override
	public final void bindDialogData(DialogInfo dialogEvent) {
		Event event = dialogEvent.getEvent();
		// The event must carry a ProcessInfo under UsingProcessInfo; any other type fails this
		// cast.
		processInfo = (ProcessInfo) event.params.get(ParamKey.UsingProcessInfo);
		itemPosition = event.params.getInt(ParamKey.ItemPosition);
		try {
			// If the package cannot be found the lookup throws, the error is logged, and the icon
			// view keeps whatever it showed before.
			Drawable icon = PackageUtils.getApplicationIcon(getContext(), processInfo.getPackageName());
			mAppIcon.setImageDrawable(icon);
		} catch (PackageManager.NameNotFoundException e) {
			Logger2.exception(e);
		}
		mAppLabel.setText(processInfo.getAppLabel());
		// The memory line is hidden when VersionChecks.isOverN() is true, but its text is still
		// set below.
		mMemoryInfo.setVisibility(VersionChecks.isOverN() ? View.GONE : View.VISIBLE);
		// Converts kilobytes to bytes in long arithmetic: 2,097,152 KB gives 2,147,483,648 bytes,
		// just past the int range, without wrapping.
		mMemoryInfo.setText(FileSizeFormatter.formatFileSize(getContext(), processInfo.getUseMemoryKB() * 1024L));
		// Shows the add label when userSelection is 1, or when it is non-zero and the process is
		// not whitelisted; otherwise it shows the remove label. For example, selection 0 gives
		// remove, selection 2 on a whitelisted process gives remove, and selection 2 on a
		// non-whitelisted process gives add.
		mToggleExclusion.setText(processInfo.getUserSelection() != 0 && (!processInfo.isWhiteList() || processInfo.getUserSelection() == 1) ? R.string.clean_process_dialog_add_exclusion : R.string.clean_process_dialog_remove_exclusion);
	}

	/**
	 * Final and empty, so in this class the actions come only from the four custom buttons below.
	 */
	@Override
	public final void onClickPositiveButton() {

	}

	@Override
	public final void onClickNeutralButton() {

	}

	@Override
	public final void onClickNegativeButton() {

	}

	@OnClick(R.id.button_clean)
	public void onClickCleanMemory() {
		// The event is posted before dismiss and uses the fields bound in bindDialogData.
		sendDialogEvent(ButtonEventType.EVENT_TYPE_BUTTON_CLEAN);
		dismiss();
	}

	@OnClick(R.id.button_toggle_exclusion)
	public void onAddExcludeButtonClick() {
		sendDialogEvent(ButtonEventType.EVENT_TYPE_BUTTON_TOGGLE_EXCLUSION);
		dismiss();
	}

	@OnClick(R.id.button_delete)
	public void onDeleteButtonClick() {
		sendDialogEvent(ButtonEventType.EVENT_TYPE_BUTTON_DELETE);
		dismiss();
	}

	@OnClick(R.id.button_force_stop)
	public void onForceStopButtonClick() {
		sendDialogEvent(ButtonEventType.EVENT_TYPE_BUTTON_FORCE_STOP);
		dismiss();
	}

	/** Posts the chosen action with the process and its list position to the item actions bus stop. */
	public final void sendDialogEvent(ButtonEventType eventType) {
		final ParamMap params = new ParamMap(getClass());
		// Passes along the base dialog's requesterClass unchanged.
		params.put(ParamKey.Requester, requesterClass);
		params.put(ParamKey.DialogEventType, eventType);
		params.put(ParamKey.UsingProcessInfo, this.processInfo);
		params.put(ParamKey.ItemPosition, this.itemPosition);
		// Posted to EventTarget.toItemActions instead of being returned to the caller directly.
		EventBuses.postTo(EventType.UsingProcessInfoResponseDialog, params, EventTarget.toItemActions);
	}

}

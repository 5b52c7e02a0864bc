/*
 * Binds a ProcessCleanerCustomDialog to its views on top of the base CustomDialog binding. It
 * binds three display views, the exclusion toggle, which is both a field and a click target, and
 * three more action buttons. Each button view is kept in its own field so unbind can detach its
 * listener after clearing the dialog's fields, before the base unbind runs.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.memory_cleaning;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.CustomDialog_ViewBinding;

public class ProcessCleanerCustomDialog_ViewBinding extends CustomDialog_ViewBinding {
	public ProcessCleanerCustomDialog target;
	public View toggleExclusionButtonView;
	public View cleanButtonView;
	public View deleteButtonView;
	public View forceStopButtonView;
	@UiThread
	public ProcessCleanerCustomDialog_ViewBinding(ProcessCleanerCustomDialog target) {
		// With no explicit root, the dialog window's decor view is searched, so the dialog's
		// content must already be in the window for the ids to be found.
		this(target, target.getWindow().getDecorView());
	}

	@Override
	public void unbind() {
		ProcessCleanerCustomDialog target = this.target;
		// A second unbind throws before super.unbind can run again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mAppIcon = null;
		target.mAppLabel = null;
		target.mMemoryInfo = null;
		target.mToggleExclusion = null;

		toggleExclusionButtonView.setOnClickListener(null);
		toggleExclusionButtonView = null;
		cleanButtonView.setOnClickListener(null);
		cleanButtonView = null;
		deleteButtonView.setOnClickListener(null);
		deleteButtonView = null;
		forceStopButtonView.setOnClickListener(null);
		forceStopButtonView = null;

		// Base bindings are released last, after this class has cleared its own.
		super.unbind();
	}

	@UiThread
	public ProcessCleanerCustomDialog_ViewBinding(ProcessCleanerCustomDialog target, View view) {
		// The base binding runs first, before this class fills its own fields.
		super(target, view);
		this.target = target;

		target.mAppIcon = Utils.findRequiredViewAsType(view, R.id.image_view_icon, "field 'mAppIcon'", ImageView.class);
		target.mAppLabel = Utils.findRequiredViewAsType(view, R.id.text_view_app_label, "field 'mAppLabel'", TextView.class);
		target.mMemoryInfo = Utils.findRequiredViewAsType(view, R.id.text_view_memory_info, "field 'mMemoryInfo'", TextView.class);
		View view1;
		// The toggle view is found once, cast to TextView for mToggleExclusion, and reused as the
		// click target.
		target.mToggleExclusion = Utils.castView(view1 = Utils.findRequiredView(view, R.id.button_toggle_exclusion, "field 'mToggleExclusion' and method 'onAddExcludeButtonClick'"), R.id.button_toggle_exclusion, "field 'mToggleExclusion'", TextView.class);
		toggleExclusionButtonView = view1;
		view1.setOnClickListener(new ToggleExclusionClickListener(target));
		view1 = Utils.findRequiredView(view, R.id.button_clean, "method 'onClickCleanMemory'");
		cleanButtonView = view1;
		view1.setOnClickListener(new CleanClickListener(target));
		view1 = Utils.findRequiredView(view, R.id.button_delete, "method 'onDeleteButtonClick'");
		deleteButtonView = view1;
		view1.setOnClickListener(new DeleteClickListener(target));
		view1 = Utils.findRequiredView(view, R.id.button_force_stop, "method 'onForceStopButtonClick'");
		forceStopButtonView = view1;
		view1.setOnClickListener(new ForceStopClickListener(target));
	}
}

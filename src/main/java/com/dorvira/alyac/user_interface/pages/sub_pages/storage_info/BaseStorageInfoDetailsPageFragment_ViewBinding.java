/*
 * Binds the spinner and fast scroller of BaseStorageInfoDetailsPageFragment after the parent
 * binding has bound the fields it declares. unbind clears these two fields before handing over to
 * the parent's unbind.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.storage_info;

import android.view.View;
import android.widget.Spinner;

import butterknife.internal.Utils;

import com.dorvira.alyac.R;
import com.dorvira.alyac.user_interface.pages.sub_pages.common.AbstractFileInfoDetailsPageFragment_ViewBinding;

import eu.davidea.fastscroller.FastScroller;

public class BaseStorageInfoDetailsPageFragment_ViewBinding extends AbstractFileInfoDetailsPageFragment_ViewBinding {
	public BaseStorageInfoDetailsPageFragment target;

	public BaseStorageInfoDetailsPageFragment_ViewBinding(BaseStorageInfoDetailsPageFragment target, View source) {
		// The parent binding runs first, so inherited views such as the recycler view are set
		// before these two.
		super(target, source);

		this.target = target;

		target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner_list_header, "field 'mSpinner'", Spinner.class);
		target.mFastScroller = Utils.findRequiredViewAsType(source, R.id.fast_scroller, "field 'mFastScroller'", FastScroller.class);
	}

	@Override
	public void unbind() {
		BaseStorageInfoDetailsPageFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mSpinner = null;
		target.mFastScroller = null;

		super.unbind();
	}
}

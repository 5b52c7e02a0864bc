/*
 * Returns R.raw.help_function as the raw data ID for AYHelpActivityBase.
 */
package com.dorvira.alyac.ui;

import com.dorvira.alyac.R;

public class AYAppHelpFunctionActivity extends AYHelpActivityBase {
	
	@Override
	public int getRawDataID() {
		return R.raw.help_function;
	}

}

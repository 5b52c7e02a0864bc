/*
 * Clones the intent that started this activity, so its action, data and extras carry over, and
 * points the copy at AYMainTabActivity. It then starts that copy, and because finish() is called
 * first this screen does not stay open.
 */
package com.dorvira.alyac.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AYSpamLauncher extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//받은 인텐트를 그대로 메인 탭 액티비티로 넘긴다.
		finish();
		
		Intent spamIntent = (Intent)getIntent().clone();
		spamIntent.setClass(this,AYMainTabActivity.class);
		startActivity(spamIntent);
	
	}

}

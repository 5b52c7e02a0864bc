/*
 * Startup screen that picks and runs an initialization task: a NewUserTask when the intent marks
 * the user as new or no user token is stored, otherwise an ExistingUserTask. It first prepares a
 * Handler and a CloudService from CrawlingClientFactory, which tasks and the init thread read
 * through the getters. If the service cannot be created, an error dialog is shown and task
 * selection still runs.
 */
package com.dorvira.alyac.ui.initalize;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.dorvira.alyac.AYApp;
import com.dorvira.alyac.client.CloudService;
import com.dorvira.alyac.client.CrawlingClientFactory;
import com.dorvira.alyac.database.SettingsDatabase;
import com.dorvira.alyac.floating.MotionCheckService;
import com.dorvira.alyac.R;
import com.dorvira.alyac.ui.initalize.task.ExistingUserTask;
import com.dorvira.alyac.ui.initalize.task.InitTask;
import com.dorvira.alyac.ui.initalize.task.NewUserTask;

public class AYInitalizeActivity extends Activity {

	InitTask initTask;
	CloudService initHelper;
	Handler handler = null;
	boolean newUser = false;

	public final void startInitThread() {
		new InitThread(this).start();
	}

	/**
	 * Executes at once; the field keeps the latest task.
	 */
	public final void setInitTask(InitTask initTask) {
		this.initTask = initTask;
		this.initTask.execute();
	}

	public final boolean isNewUser() {
		return newUser;
	}

	public final Handler getHandler() {
		return this.handler;
	}

	public final CloudService getInitHelper() {
		return this.initHelper;
	}

	@Override
	public void onBackPressed() {
		// Leaving this screen by back also stops MotionCheckService.
		stopService(new Intent(this, MotionCheckService.class));
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.front_menu);

		newUser = getIntent().getBooleanExtra("new", false);

		// Created in onCreate, so it posts to the main thread's looper.
		handler = new Handler();

		try {
			initHelper = CrawlingClientFactory.create(this);
		} catch (Exception e) {
			e.printStackTrace();
			AYApp.getInstance().getDialogFactory().create(this, new InitErrorListener(this)).show();
		}

		// A stored token is only used when the user is not new
		if (newUser || TextUtils.isEmpty(SettingsDatabase.getInstance(this).getAccount().userToken)) {
			setInitTask(new NewUserTask(this));
		} else {
			setInitTask(new ExistingUserTask(this));
		}
	}
}

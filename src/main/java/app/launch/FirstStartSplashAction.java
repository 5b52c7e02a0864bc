/*
 * Finishes the first-run flow. It records that the first process is done, starts the core app
 * modules, and then launches the splash activity in a new task. mContext is filled by injection in
 * the constructor and must be set before doStartAction runs. Below Lollipop, the shortcut
 * notification is refreshed a second time three seconds later.
 */
package app.launch;

import android.content.Context;
import android.content.Intent;

import app.actions.ItemProvider;
import app.actions.SuggestionItem;
import app.home.ComponentHolder;

import com.dorvira.alyac.event.Event;
import com.dorvira.alyac.user_interface.SplashActivity;
import com.safedk.android.utils.Logger;

import app.event.ParamKey;
import app.prefs.AppSettings;
import app.core2.AppInitializer;
import app.installer.DownloadModule;
import app.notification3.PromotedIssueNotifier;
import applocker2.AppLockManager;
import app.injection.ValreLixManager;
import app.util4.VersionChecks;
import task.MainThreadHandler;
import intents.ActionType;

public class FirstStartSplashAction extends SuggestionItem {
	public Context mContext;

	public FirstStartSplashAction() {
		super();
		// Injection runs in the constructor so mContext is set before any action starts; without
		// it the splash intent and startActivity have no context.
		ComponentHolder.Companion.getComponent().inject(this);
	}

	@Override
	public final boolean isSpecialItem() {
		return false;
	}

	@Override
	public final void doStartAction(Event event) {
		// finish first power on process
		AppSettings.INSTANCE.setFinishFirstProcess(true);

		AppInitializer.INSTANCE.initialize();

		DownloadModule.INSTANCE.toggleTrigger();

		PromotedIssueNotifier.INSTANCE.refreshOnGoingShortCutNotification();

		AppLockManager.INSTANCE.initEnable();

		ValreLixManager.INSTANCE.usedMemoryCheckEnable();

		// start splash
		Intent intent = new Intent(mContext, SplashActivity.class);
		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		// NEW_TASK is needed when an activity is started from a context that is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("IGNORE_REPACKAGE_MESSAGE", true);
		intent.putExtra("SKIP_SPLASH", event.params.getBoolean(ParamKey.IsIgnoreSplashActivity));
		startContextActivity(mContext, intent);

		if(!VersionChecks.isOverLollipop()) {
			ShortcutNotificationRefresher refresher = new ShortcutNotificationRefresher();
			// Three-second delay; the refresher repeats the same notification refresh that was
			// done above.
			handler.postDelayed(refresher, 3000L);
		}
	}


	/**
	 * Created along with the instance and used only for the delayed refresh.
	 */
	public final MainThreadHandler handler = new MainThreadHandler();

	@Override
	public void onEvent(Event event) {

	}

	@Override
	public ItemProvider getItemType() {
		return ActionType.FirstStartSplashActivity;
	}

	/**
	 * After logging, a null intent is ignored; otherwise the context must be non-null for
	 * startActivity.
	 */
	public static void startContextActivity(Context context, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
		if (intent == null) {
			return;
		}
		context.startActivity(intent);
	}

}

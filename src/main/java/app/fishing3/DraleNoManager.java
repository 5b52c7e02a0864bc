/*
 * Keeps an in-memory list of package names, loaded from DraleNoPrefs as one comma-separated string
 * and written back by saveTargetApps. initialize must run first: it injects mContext, loads the
 * list, then registers with EventBus so that a PackageRemovedMonitor event on the main thread
 * removes the uninstalled package from the list and saves it. toggleDraleNoTarget only changes the
 * list in memory; saveTargetApps writes it.
 */
package app.fishing3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.core.EventBusHolder;
import app.home.ComponentHolder;
import app.prefs.DraleNoPrefs;
import app.task3.Initializable;
import app.trigger.PackageRemovedMonitor;

import com.google.common.collect.Lists;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public enum DraleNoManager implements Initializable {
	INSTANCE;

	@NotNull
	private final List<String> mDraleNoTargetPackageList;

	public Context mContext;

	private DraleNoManager() {
		this.mDraleNoTargetPackageList = Lists.newArrayList();
	}

	// Drops the package named in the intent's data from the target list and persists the change.
	private void getPackageName(Intent packageRemovedIntent) {
		String packageName = null;
		Uri data = packageRemovedIntent.getData();

		if (data != null) {
			// For a data URI such as package:com.example.app the scheme-specific part is
			// com.example.app.
			packageName = data.getSchemeSpecificPart();
		}

		if (packageName != null) {
			mDraleNoTargetPackageList.remove(packageName);
			saveTargetApps();
		}
	}

	private void loadTargetApps() {
		mDraleNoTargetPackageList.clear();
		String appString = DraleNoPrefs.INSTANCE.getDraleNoTargetList();
		if (appString.length() > 0) {
			// Saved strings end with a comma, and Kotlin's Regex.split keeps the trailing empty
			// piece: a,b, gives a, b and an empty string, which the remove below drops.
			String[] appList = new Regex(",").split(appString, 0).toArray(new String[0]);
			mDraleNoTargetPackageList.addAll(CollectionsKt.listOf(appList));
			mDraleNoTargetPackageList.remove("");
		}
	}

	@NotNull
	public List<String> getDraleNoExcludedList() {
		// Returns the live list, so changes made by callers alter this manager's state.
		return mDraleNoTargetPackageList;
	}

	@NotNull
	public Context getMContext() {
		Context context = this.mContext;
		if (context == null) {
			// Throws until injection in initialize has set mContext.
			Intrinsics.throwUninitializedPropertyAccessException("mContext");
		}

		return context;
	}

	@Override
	public void initialize() {
		ComponentHolder.Companion.getComponent().inject(this);
		this.loadTargetApps();
		EventBusHolder.event.register(this);
	}

	public boolean isDraleNoExcluded(@NotNull String packageName) {
		Intrinsics.checkNotNullParameter(packageName, "packageName");
		return mDraleNoTargetPackageList.contains(packageName);
	}

	@Subscribe(
		threadMode = ThreadMode.MAIN
	)
	public final void onTrigger(@NotNull PackageRemovedMonitor trigger) {
		Intrinsics.checkNotNullParameter(trigger, "trigger");

		// Any failure while reading the intent is printed and swallowed, so it does not propagate
		// out of the subscriber.
		try {
			Intent lastIntent = trigger.getLastIntent();
			Intrinsics.checkNotNullExpressionValue(lastIntent, "getLastIntent(...)");
			this.getPackageName(lastIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void saveTargetApps() {
		// An empty list is stored as an empty string, which loadTargetApps reads as no packages.
		if (mDraleNoTargetPackageList.isEmpty()) {
			DraleNoPrefs.INSTANCE.setDraleNoTargetList("");
		} else {
			StringBuilder output = new StringBuilder();
			for (String cur : mDraleNoTargetPackageList) {
				// Every name gets a trailing comma, so a and b are saved as a,b,.
				output.append(cur).append(',');
			}

			String appString = output.toString();
			Intrinsics.checkNotNullExpressionValue(appString, "toString(...)");
			if (appString.length() > 0) {
				DraleNoPrefs.INSTANCE.setDraleNoTargetList(appString);
			}
		}
	}

	public void setMContext(@NotNull Context mContext) {
		Intrinsics.checkNotNullParameter(mContext, "<set-?>");
		this.mContext = mContext;
	}

	public void toggleDraleNoTarget(@NotNull String packageName) {
		Intrinsics.checkNotNullParameter(packageName, "packageName");
		if (this.isDraleNoExcluded(packageName)) {
			mDraleNoTargetPackageList.remove(packageName);
		} else {
			mDraleNoTargetPackageList.add(packageName);
		}

	}
}

/*
 * Runs the action of an in-app message: if the resumed activity is the in-app web view (matched by
 * simple class name) and still alive, it is finished first. Then an empty action ends the call, a
 * deep-link URI goes to DeepLinkHandler, and an http or https URI is opened from the application
 * context via ContextUtils.startActionView; other schemes do nothing.
 */
package app.inappmessage;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import app.messaging.InitConfig;
import app.notify.DeepLinkHandler;
import app.util4.ContextUtils;

import com.dorvira.alyac.MainApplication;
import com.ixvotor.InAppMessage;

import kotlin.jvm.internal.Intrinsics;

public final class InAppMessageActionHandler implements InitConfig {
	/**
	 * Closes the IxvoTor in-app web view if it is on top, then opens the action
	 * as a deep link or as a web page.
	 *
	 * @param inAppMessage inAppMessage Object
	 * @param actionString actionString
	 */
	@Override
	public void onExecute(InAppMessage inAppMessage, String actionString) {
		Intrinsics.checkNotNullParameter(inAppMessage, "inAppMessage");
		Intrinsics.checkNotNullParameter(actionString, "actionString");
		if (MainApplication.getInstance().isExistResumedActivity()) {
			Activity top = MainApplication.getInstance().getResumedActivity();
			if (Intrinsics.areEqual(top.getClass().getSimpleName(), "IxvoTorInAppWebViewActivity")) {
				if (!top.isFinishing() && !top.isDestroyed()) {
					try {
						// Errors from finishing are ignored so the action still runs.
						top.finish();
					} catch (Exception e) {
					}
				}
			}
		}
		if (actionString.length() == 0) {
			return;
		}

		final Uri uri = Uri.parse(actionString);

		Intrinsics.checkNotNull(uri);
		// Deep links are checked first, so a URI that counts as a deep link is never opened as a
		// web page even with an http scheme.
		if (DeepLinkHandler.isDeepLinkAction(uri)) {
			DeepLinkHandler.handleDeepLink(uri);

		} else if (Intrinsics.areEqual(uri.getScheme(), "http") || Intrinsics.areEqual(uri.getScheme(), "https")) {

			Context context = MainApplication.getInstance();
			if (context != null) {
				context = context.getApplicationContext();
				if (context != null) {
					ContextUtils.startActionView(context, actionString, new int[]{268435456});
				}
			}
		}
	}
}
